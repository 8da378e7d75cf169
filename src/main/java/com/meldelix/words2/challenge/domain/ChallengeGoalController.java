/*
 * Holds one challenge goal copied from a ChallengeGoal record and adds three values derived at
 * construction: whether copy should be plural, the progress fraction capped at 1, and whether a
 * subtype is present. The goal state is the only field that can change afterwards, through
 * setGoalState. Goals order by index via compareTo, which the owning challenge uses to sort its
 * goal list. Custom view data lookups return a nested map or a new empty map, never null.
 */
package com.meldelix.words2.challenge.domain;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.meldelix.wfframework.challenge.datamodel.ChallengeGoal;
import com.meldelix.wfframework.challenge.datamodel.ChallengeGoalState;
import com.meldelix.wfframework.challenge.datamodel.ChallengeGoalType;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChallengeGoalController implements Comparable {
    // Base data fields
    private int index;
    private long targetProgress;
    private boolean usePluralCopy;
    private long currentProgress;
    /**
     * A fraction of at most 1, fixed at construction; it does not follow later state changes.
     */
    private float progressPercentage;
    private ChallengeGoalType goalType;
    private boolean subtypePresent;
    /**
     * The one field with a setter; getState and the owning challenge's state-based completion read
     * its current value.
     */
    private ChallengeGoalState goalState;
    private String subtype;
    private Map<String, Object> customViewData;
    private Map<String, Object> rewardsData;
    private Map<String, Object> attemptMeta;
    private long claimableRewardId;
    private boolean repeatable;
    private long numTimesCompleted;
    private String uniqueIdentifier;
    private long completionScore;
    private List<Integer> starThresholds;

    private boolean completed;
    private boolean attemptsMayFail;
    private Date nextAttemptAt;
    private long attemptWaitInterval;
    private boolean lastAttemptFailed;
    private int bypassAttemptWaitCoinCost;

    /**
     * Reads each field of the record once; primitive values are fixed from then on, while the
     * maps, lists and date are the record's own objects.
     */
    public ChallengeGoalController(ChallengeGoal goal) {
        index = goal.getIndex();
        targetProgress = goal.getTargetProgress();
        // Plural only for targets above 1; a target of 1 or 0 uses singular copy.
        usePluralCopy = targetProgress > 1;
        currentProgress = goal.getCurrentProgress();
        // Float division gives a fraction; example: 3 of 4 is 0.75. Progress past the target is
        // capped, so 5 of 4 gives 1. A target of 0 counts as reached and gives 1.
        float rawProgress = targetProgress == 0 ? 1f : (float)currentProgress / (float)targetProgress;
        progressPercentage = Math.min(rawProgress, 1f);
        goalState = goal.getState();
        goalType = goal.getType();
        subtype = goal.getSubtype();
        // False for both a null and an empty subtype string.
        subtypePresent = !TextUtils.isEmpty(subtype);
        customViewData = goal.getCustomViewData();
        completed = goal.getCompleted();
        attemptsMayFail = goal.getAttemptsMayFail();
        nextAttemptAt = goal.getNextAttemptAt();
        attemptWaitInterval = goal.getAttemptWaitInterval();
        lastAttemptFailed = goal.getLastAttemptFailed();
        bypassAttemptWaitCoinCost = goal.getBypassAttemptWaitCoinCost();
        rewardsData = goal.getRewardsData();
        attemptMeta = goal.getAttemptMeta();
        claimableRewardId = goal.getClaimableRewardId();
        repeatable = goal.isRepeatable();
        numTimesCompleted = goal.getNumTimesCompleted();
        uniqueIdentifier = goal.getUniqueIdentifier();
        completionScore = goal.getCompletionScore();
        starThresholds = goal.getStarThresholds();
    }

    public int getIndex()
    {
        return index;
    }

    public long getTargetProgress()
    {
        return targetProgress;
    }

    public boolean shouldUsePluralCopy()
    {
        return usePluralCopy;
    }

    public long getCurrentProgress()
    {
        return currentProgress;
    }

    public float getProgressPercentage()
    {
        return progressPercentage;
    }

    public ChallengeGoalType getType()
    {
        return goalType;
    }

    public String getSubtype()
    {
        return subtype;
    }

    public boolean hasSubtype()
    {
        return subtypePresent;
    }

    public ChallengeGoalState getState()
    {
        return goalState;
    }

    public Map<String, Object> getCustomViewData()
    {
        return customViewData;
    }

    public boolean getCompleted()
    {
        return completed;
    }

    public boolean getAttemptsMayFail()
    {
        return attemptsMayFail;
    }

    public Date getNextAttemptAt()
    {
        return nextAttemptAt;
    }

    public long getAttemptWaitInterval()
    {
        return attemptWaitInterval;
    }

    public boolean getLastAttemptFailed()
    {
        return lastAttemptFailed;
    }

    public int getBypassAttemptWaitCoinCost()
    {
        return bypassAttemptWaitCoinCost;
    }

    public Map<String, Object> getRewardsData()
    {
        return rewardsData;
    }

    /**
     * Reads the "claimables" list from rewardsData through ChallengeManagerUtils.extractField and
     * returns the "id" string of its first entry; when that list comes back null or empty, the
     * method returns null without reading any id.
     */
    public String getFirstClaimableIdFromRewardsData()
    {
        List<Map<String, Object>> claimables = ChallengeManagerUtils.extractField(rewardsData, "claimables", null, List.class);
        if (claimables != null && claimables.size() > 0) {
            return ChallengeManagerUtils.extractField(claimables.get(0), "id", null, String.class);
        }
        return null;
    }

    public Map<String, Object> getAttemptMeta()
    {
        return attemptMeta;
    }

    public boolean isRepeatable()
    {
        return repeatable;
    }

    public long getNumTimesCompleted()
    {
        return numTimesCompleted;
    }

    public String getUniqueIdentifier()
    {
        return uniqueIdentifier;
    }

    public long getCompletionScore()
    {
        return completionScore;
    }

    public List<Integer> getStarThresholds()
    {
        return starThresholds;
    }

    /**
     * Updates only the in-memory state; the progress fields and the derived fraction stay as
     * built.
     */
    public void setGoalState(ChallengeGoalState state)
    {
        goalState = state;
    }

    /**
     * Returns the map under textKey, or a new empty map when custom view data is null, the key is
     * missing or the value is not a Map.
     */
    public Map<String, Object> getLocalizedCustomData(String textKey)
    {
        Map<String, Object> customViewData = getCustomViewData();
        if (customViewData != null) {
            Object textData = customViewData.get(textKey);
            if (textData instanceof Map) {
                return (Map<String, Object>)textData;
            }
        }

        return new HashMap<>();
    }

    /**
     * Same rule for the fixed key "config", so callers may read from the result without a null
     * check.
     */
    public Map<String, Object> getConfigCustomData()
    {
        Map<String, Object> customViewData = getCustomViewData();
        if (customViewData != null) {
            Object configData = customViewData.get("config");
            if (configData instanceof Map) {
                return (Map<String, Object>)configData;
            }
        }

        return new HashMap<>();
    }

    public long getClaimableRewardId() {
        return claimableRewardId;
    }

    @Override
    public String toString()
    {
        // Calls toString on type and state, so both must be non-null; Gson writes the text null
        // for a missing map.
        return "ChallengeGoal\n" +
                "Goal Index: " + getIndex() + "\n" +
                "Goal Type: " + getType().toString() + "\n" +
                "Goal Subtype: " + getSubtype() + "\n" +
                "Repeatable:" + repeatable + "\n" +
                "Goal State: " + getState().toString() + "\n" +
                "Current Progress: " + getCurrentProgress() + "\n" +
                "Target Progress: " + getTargetProgress() + "\n" +
                "Num Times Completed: " + numTimesCompleted + "\n" +
                "Completion Score: " + getCompletionScore() + "\n" +
                "Custom Attributes: " + new Gson().toJson(getCustomViewData()).toString() + "\n" +
                "SS V2 Params:\n" +
                "Completed: " + completed + "\n" +
                "Failable: " + attemptsMayFail + "\n" +
                "Next attempt at: " + nextAttemptAt + "\n" +
                "Wait interval: " + attemptWaitInterval + "\n" +
                "Retrying: " + lastAttemptFailed + "\n" +
                "Wait cost: " + bypassAttemptWaitCoinCost + "\n" +
                "Rewards data: " + new Gson().toJson(rewardsData) + "\n" +
                "Attempt meta: " + new Gson().toJson(attemptMeta) + "\n";
    }

    @Override
    public int compareTo(Object another) {
        // Any other argument type, including null, is rejected with ClassCastException rather than
        // compared.
        if (!(another instanceof ChallengeGoalController)) {
            throw new ClassCastException("another is now an instance of WeeklyChallengeGoalPresenter");
        }

        ChallengeGoalController controller = (ChallengeGoalController)another;
        int indexA = this.getIndex();
        int indexB = controller.getIndex();
        if (indexA < indexB) {
            return -1;
        } else if (indexA == indexB) {
            return 0;
        } else if (indexA > indexB){
            return 1;
        }

        return 0;
    }
}
