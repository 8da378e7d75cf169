package com.meldelix.wfframework.challenge;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.meldelix.wfframework.challenge.datamodel.ChallengeGoal;
import com.meldelix.wfframework.challenge.datamodel.ChallengeGoalState;
import com.meldelix.wfframework.challenge.datamodel.ChallengeGoalType;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * The goal controller wraps a challenge goal data model object and describes the state of that goal.
 * The values are copied from the goal when the controller is created, so a new controller has to be
 * created to pick up later changes to the goal.
 *
 * This object also facilitates comparison and easier sorting of goals by their index.
 */
public class ChallengeGoalController implements Comparable {
    /**
     * Reads every value from the goal once, and the getters below return these snapshots.
     */
    private int index;

    private boolean usePluralCopy;

    private long targetProgress;
    private long currentProgress;
    private float progressPercentage;
    
    private ChallengeGoalType type;
    private String subtype;
    private boolean hasSubtype;
    private String uniqueIdentifier;
    private long completionScore;
    /**
     * Package-private, so code in this package can read or replace the state without going through
     * the getter.
     */
    ChallengeGoalState state;

    private Map<String, Object> customViewData;

    private boolean completed;
    private boolean attemptsMayFail;
    private Date nextAttemptAt;
    private long attemptWaitInterval;
    private boolean lastAttemptFailed;
    private int bypassAttemptWaitCoinCost;

    private long claimableRewardId;
    private Map<String, Object> rewardsData;
    private Map<String, Object> attemptMeta;

    private boolean repeatable;
    private long numTimesCompleted;

    public ChallengeGoalController(@NonNull ChallengeGoal challengeGoal) {
        index = challengeGoal.getIndex();

        targetProgress = challengeGoal.getTargetProgress();
        // Plural copy is used only for targets above one, so a target of 1 or 0 keeps singular
        // copy.
        usePluralCopy = targetProgress > 1L;
        currentProgress = challengeGoal.getCurrentProgress();
        // Float division keeps partial progress fractional. For example, 3 of 4 gives 0.75, while
        // 6 of 4 gives 1.5 and is capped to 1.0. The raw counts stay uncapped in their own fields.
        progressPercentage = targetProgress == 0L ? 1.0f : Math.min((float) currentProgress / targetProgress, 1.0f);
        state = challengeGoal.getState();

        type = challengeGoal.getType();
        subtype = challengeGoal.getSubtype();
        // TextUtils.isEmpty treats both null and "" as no subtype, so getSubtype() may return
        // either of them when this is false.
        hasSubtype = !TextUtils.isEmpty(subtype);
        uniqueIdentifier = challengeGoal.getUniqueIdentifier();

        customViewData = challengeGoal.getCustomViewData();

        completed = challengeGoal.getCompleted();
        attemptsMayFail = challengeGoal.getAttemptsMayFail();
        nextAttemptAt = challengeGoal.getNextAttemptAt();
        attemptWaitInterval = challengeGoal.getAttemptWaitInterval();
        lastAttemptFailed = challengeGoal.getLastAttemptFailed();
        bypassAttemptWaitCoinCost = challengeGoal.getBypassAttemptWaitCoinCost();

        rewardsData = challengeGoal.getRewardsData();
        attemptMeta = challengeGoal.getAttemptMeta();
        claimableRewardId = challengeGoal.getClaimableRewardId();

        repeatable = challengeGoal.isRepeatable();
        numTimesCompleted = challengeGoal.getNumTimesCompleted();

        completionScore = challengeGoal.getCompletionScore();
    }

    /** Gets the goals index in the parent challenge */
    public int getIndex() {
        return index;
    }

    /** gets the target progress for this goal */
    public long getTargetProgress() {
        return targetProgress;
    }

    /** if this goal is more than one target, we may need to adjust copy for plurality */
    public boolean shouldUsePluralCopy() {
        return usePluralCopy;
    }

    /**
     * The current progress this goal has made towards the target
     */
    public long getCurrentProgress() {
        return currentProgress;
    }

    /**
     * The current percentage of progress this goal has made towards the target progress
     * @note this value is capped at 1.0 and may not represent an exact percentage when @see ChallengeGoalController.getCurrentProgress() / @see ChallengeGoalController.getTargetProgress()
     * @return a float value of at most 1.0 of the percentage of how complete this goal is
     */
    public float getProgressPercentage() {
        return progressPercentage;
    }

    /**
     * gets the type of the goal
     */
    public ChallengeGoalType getType() {
        return type;
    }

    /**
     * Gets the subtype of the goal. Some custom goals may have subtype classification
     */
    public String getSubtype() {
        return subtype;
    }

    /**
     * determines if this goal has a subtype associated with it
     * @return whether the goal has a subtype or not
     */
    public boolean hasSubtype() {
        return hasSubtype;
    }

    /**
     * gets the state of the challenge goal
     */
    public ChallengeGoalState getState() {
        return state;
    }

    /**
     * gets key / value custom data from the parent goal
     */
    public Map<String, Object> getCustomViewData() {
        return customViewData;
    }

    /** is the goal complete */
    public boolean getCompleted() {
        return completed;
    }

    public boolean getAttemptsMayFail() {
        return attemptsMayFail;
    }

    /** When the next attempt on this goal may occur */
    public Date getNextAttemptAt() {
        return nextAttemptAt;
    }

    /** How long to wait after an attempt before trying again */
    public long getAttemptWaitInterval() {
        return attemptWaitInterval;
    }

    /** Did the last attempt we made fail */
    public boolean getLastAttemptFailed() {
        return lastAttemptFailed;
    }

    /** How much it costs to bypass the attempt interval */
    public int getBypassAttemptWaitCoinCost() {
        return bypassAttemptWaitCoinCost;
    }

    /**
     * Key/Value pairs describing the rewards of the goal
     */
    public Map<String, Object> getRewardsData() {
        return rewardsData;
    }

    /**
     * Extra data about the goal's attempts.
     */
    public Map<String, Object> getAttemptMeta() {
        return attemptMeta;
    }

    /**
     * Is the goal repeatable
     */
    public boolean isRepeatable() {
        return repeatable;
    }

    /**
     * For repeating goals, the number of times the goal has been completed
     */
    public long getNumTimesCompleted() {
        return numTimesCompleted;
    }

    public String getUniqueIdentifier() {
        return uniqueIdentifier;
    }

    /**
     * gets the completion score for this goal
     * @return the completion score for this goal
     */
    public long getCompletionScore() {
        return completionScore;
    }

    /**
     * gets language specific custom data from this goal's custom view data based on the supplied userLanguage
     * @return a Map<String, Object> of language specific custom data if it exists, otherwise an empty map
     */
    public Map<String, Object> getLocalizedCustomData(@NonNull String userLanguage) {
        // The entry is looked up by the language code itself, e.g. "en", and only a nested map
        // counts as localized data.
        Map<String, Object> customViewData = getCustomViewData();
        if (customViewData != null) {
            Object languageData = customViewData.get(userLanguage);
            // Any other value type, or a missing key, falls back to a new empty map, so callers
            // never get null.
            if (languageData instanceof Map) {
                // The cast is unchecked. The nested map is returned as it is stored, and its keys
                // and values are not checked to be of the declared types.
                return (Map<String, Object>) languageData;
            }
        }
        return new HashMap<>();
    }

    /**
     * This is the same lookup as getLocalizedCustomData, but under the fixed "config" key. It
     * returns an empty map when that entry is missing or is not a map.
     */
    public Map<String, Object> getConfigCustomData() {
        Map<String, Object> customViewData = getCustomViewData();
        if (customViewData != null) {
            Object config = customViewData.get("config");
            if (config instanceof Map) {
                return (Map<String, Object>) config;
            }
        }

        return new HashMap<>();
    }

    /**
     * gets the id for the reward this goal lays claim to
     */
    public long getClaimableRewardId() {
        return claimableRewardId;
    }

    /**
     * Type and state are dereferenced here, so both must be non-null. Subtype, the date and the
     * maps may be null, and Gson writes a null map as "null".
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ChallengeGoal\n");
        sb.append("Goal Index: ").append(getIndex()).append("\n");
        sb.append("Goal Type: ").append(getType().toString()).append("\n");
        sb.append("Goal Subtype: ").append(getSubtype()).append("\n");
        sb.append("Repeatable:").append(repeatable).append("\n");
        sb.append("Goal State: ").append(getState().toString()).append("\n");
        sb.append("Current Progress: ").append(getCurrentProgress()).append("\n");
        sb.append("Target Progress: ").append(getTargetProgress()).append("\n");
        sb.append("Num Times Completed: ").append(numTimesCompleted).append("\n");
        sb.append("Completion Score: ").append(getCompletionScore()).append("\n");
        sb.append("Custom Attributes: ").append(new Gson().toJson(getCustomViewData()).toString()).append("\n");
        sb.append("SS V2 Params:").append("\n");
        sb.append("Completed: ").append(completed).append("\n");
        sb.append("Failable: ").append(attemptsMayFail).append("\n");
        sb.append("Next attempt at: ").append(nextAttemptAt).append("\n");
        sb.append("Wait interval: ").append(attemptWaitInterval).append("\n");
        sb.append("Retrying: ").append(lastAttemptFailed).append("\n");
        sb.append("Wait cost: ").append(bypassAttemptWaitCoinCost).append("\n");
        sb.append("Rewards data: ").append(new Gson().toJson(rewardsData)).append("\n");
        sb.append("Attempt meta: ").append(new Gson().toJson(attemptMeta)).append("\n");
        return sb.toString();
    }

    /**
     * The goal controller is sortable based on the index from the parent challenge
     */
    @Override
    public int compareTo(Object another) {
        // A null or non-controller argument fails this check and ends in the ClassCastException
        // below. For two ints, one of the three branches always returns.
        if (another instanceof ChallengeGoalController) {
            ChallengeGoalController otherGoalObject = (ChallengeGoalController)another;

            // Ordering is by index alone, so goals with equal index compare as 0 whatever their
            // other fields hold.
            int index1 = getIndex();
            int index2 = otherGoalObject.getIndex();

            if (index1 < index2) {
                return -1;
            } else if (index1 == index2) {
                return 0;
            } else if (index1 > index2) {
                return 1;
            }
        }

        throw new ClassCastException("another is now an instance of WeeklyChallengeGoalPresenter");
    }
}
