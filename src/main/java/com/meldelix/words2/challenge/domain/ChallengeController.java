/*
 * Wraps one Challenge record, with its goal controllers, reward controllers and interval rewards,
 * in an object the rest of the app reads. The constructor copies the record's fields and builds
 * win condition controllers through ChallengeWinConditionControllerFactory. It then pairs interval
 * rewards with those controllers by list position, and finally sorts the goals by index and counts
 * the finished ones; the pairing must come after the build because it reads the built win
 * conditions. Completion is averaged over win conditions for a WIN_CONDITION challenge that has
 * any, and over goals otherwise, and custom view data lookups never return a null map.
 */
package com.meldelix.words2.challenge.domain;




import com.meldelix.wfframework.challenge.ChallengeWinConditionController;
import com.meldelix.wfframework.challenge.ChallengeWinConditionControllerFactory;
import com.meldelix.wfframework.challenge.ChallengeRewardController;
import com.meldelix.wfframework.challenge.ChallengeIntervalRewardController;
import android.util.Log;

import com.google.gson.Gson;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.WFApplication;
import com.meldelix.words2.badge.domain.BadgeController;
import com.meldelix.wfframework.challenge.datamodel.Challenge;
import com.meldelix.wfframework.challenge.datamodel.ChallengeGoalState;
import com.meldelix.wfframework.challenge.datamodel.ChallengeGoalType;
import com.meldelix.wfframework.challenge.datamodel.ChallengeRewardType;
import com.meldelix.wfframework.challenge.datamodel.ChallengeState;
import com.meldelix.wfframework.challenge.datamodel.ChallengeStatus;
import com.meldelix.wfframework.challenge.datamodel.ChallengeType;
import com.meldelix.wfframework.challenge.datamodel.ChallengeWinCondition;
import com.meldelix.wfframework.challenge.InvalidChallengeWinConditionException;
import com.meldelix.words2.common.utils.ListUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChallengeController
{
    /**
     * Used as the log tag when an interval reward list is missing; only initTag assigns it, and
     * the static block calls initTag just when the Adjust SDK is enabled, so otherwise it stays
     * null.
     */
    private static String TAG;

    // SafeDK-measured static initialization; the tag is only set when the Adjust SDK is enabled
    static {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/challenge/domain/ChallengeController;-><clinit>()V");
        if (DexBridge.isSDKEnabled("com.adjust")) {
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.adjust", "Lcom/meldelix/words2/challenge/domain/ChallengeController;-><clinit>()V");
            initTag();
            instance.stopMeasure("Lcom/meldelix/words2/challenge/domain/ChallengeController;-><clinit>()V");
        }
    }

    static void initTag()
    {
        TAG = ChallengeController.class.getSimpleName();
    }

    // Base data fields
    private long mChallengeId;
    private String mName;
    private Date mStartTime;
    private Date mEndTime;
    private Date mUpdatedTime;
    private Date mVisibleTime;
    private ChallengeType mType;
    private ChallengeStatus mStatus;
    private ChallengeState mState;
    private boolean mIsHidden;
    private Map<String, Object> mCustomViewData;
    /**
     * The constructor replaces this empty list with the caller's list itself, not a copy, so the
     * caller's list is the one sorted by index; it must be non-null, since Collections.sort reads
     * it.
     */
    private List<ChallengeGoalController> mGoals = new ArrayList<>();
    private List<ChallengeRewardController> mRewards = new ArrayList<>();

    // Derived data fields
    private int mNumGoalsCompleted;

    // Win conditions
    private List<ChallengeWinConditionController> mWinConditions;

    // There can be different interval rewards per win condition, so key by win condition
    private Map<ChallengeWinConditionController, List<ChallengeIntervalRewardController>> mIntervalRewards;

    /**
     * Precondition: challenge, goalControllers and rewardControllers are non-null;
     * allIntervalRewards may be null, in which case no interval rewards are kept.
     */
    public ChallengeController(Challenge challenge, List<ChallengeGoalController> goalControllers,
                               List<ChallengeRewardController> rewardControllers, Map<Integer, List<ChallengeIntervalRewardController>> allIntervalRewards)
    {
        // Initialize goal and reward data and populate base data fields
        mGoals = goalControllers;
        mRewards = rewardControllers;
        populateFields(challenge);
        // Must follow populateFields, because it pairs rewards with the win condition controllers
        // that populateFields builds.
        attachIntervalRewards(allIntervalRewards);

        // Update derived data fields based on populated data
        countCompletedGoals();
    }

    /**
     * Sorts goals by index and counts those COMPLETED, NEWLY_COMPLETED or CLAIMED. It runs only from the
     * constructor and adds to the field, so later setGoalState calls do not change the count, and
     * a second call would double it.
     */
    private void countCompletedGoals()
    {
        Collections.sort(mGoals);
        for (ChallengeGoalController goal : mGoals) {
            if (goal.getState() == ChallengeGoalState.COMPLETED || goal.getState() == ChallengeGoalState.NEWLY_COMPLETED || goal.getState() == ChallengeGoalState.CLAIMED) {
                mNumGoalsCompleted++;
            }
        }
    }

    /**
     * True as soon as any reward has type BADGE; false for an empty reward list.
     */
    public boolean hasBadge() {
        for(ChallengeRewardController reward: mRewards) {
             if (reward.getType() == ChallengeRewardType.BADGE) {
                 return true;
             }
        }

        return false;
    }

    /**
     * Active means any state other than INACTIVE, EXPIRED or NOT_STARTED; since it reads mState, a
     * later setChallengeState changes the answer.
     */
    public boolean isActive() {
        ChallengeState state = getState();
        return (state != ChallengeState.INACTIVE
            && state != ChallengeState.EXPIRED
            && state != ChallengeState.NOT_STARTED);

    }

    public boolean isExpired(){
        ChallengeState state = getState();
        return state == ChallengeState.EXPIRED;
    }

    public int getNumGoalsCompleted()
    {
        return mNumGoalsCompleted;
    }

    public long getChallengeId()
    {
        return mChallengeId;
    }

    public String getName()
    {
        return mName;
    }

    public Date getStartTime()
    {
        return mStartTime;
    }

    public Date getEndTime()
    {
        return mEndTime;
    }

    public ChallengeType getType()
    {
        return mType;
    }

    public ChallengeStatus getStatus()
    {
        return mStatus;
    }

    public ChallengeState getState()
    {
        return mState;
    }

    public boolean isHidden()
    {
        return mIsHidden;
    }

    public List<ChallengeRewardController> getRewards()
    {
        return mRewards;
    }

    /**
     * Returns the badge controller of the first BADGE reward in list order, or null when no reward
     * is a badge; toString prints this value.
     */
    public BadgeController getBadge() {
        for (ChallengeRewardController reward : mRewards) {
            if (reward.getType() == ChallengeRewardType.BADGE) {
                return reward.getBadgeController();
            }
        }
        return null;
    }

    public Map<String, Object> getCustomViewData()
    {
        return mCustomViewData;
    }

    /**
     * Returns the nested map stored under textKey, or a new empty map when custom view data is
     * null, the key is missing or its value is not a Map; the cast does not check the nested map's
     * key and value types.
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
     * Same lookup with the fixed key "config", so callers get an empty map rather than null.
     */
    public Map<String, Object> getConfigData()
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

    public List<ChallengeGoalController> getGoals()
    {
        return mGoals;
    }

    /**
     * Picks the goal with the largest progress below 1, scanning in index order; the strict
     * comparison keeps the earliest goal on ties. Example: progress 0.5, 0.8, 1.0, 0.8 picks the
     * second goal. Returns null for an empty or null list, or when every goal is at 1.
     */
    public ChallengeGoalController getHighestProgressUncompletedGoal() {
        if (ListUtils.isEmpty(mGoals)) {
            return null;
        }

        int numGoals = mGoals.size();
        ChallengeGoalController highestProgressGoal = null;
        for (int i = 0; i < numGoals; i++) {
            ChallengeGoalController goal = mGoals.get(i);
            float progressPercentage = goal.getProgressPercentage();
            if (progressPercentage < 1f && (highestProgressGoal == null || highestProgressGoal.getProgressPercentage() < progressPercentage)) {
                highestProgressGoal = goal;
            }
        }

        return highestProgressGoal;
    }

    public ChallengeGoalController findGoalByGoalType(ChallengeGoalType goalType) {
        for (ChallengeGoalController goal : mGoals) {
            if (goal.getType() == goalType) {
                return goal;
            }
        }

        return null;
    }

    /**
     * Returns a fraction from 0 to 1. For a WIN_CONDITION challenge with at least one built win
     * condition, the flag is ignored and the result is the mean of the win conditions' own
     * percentages; for example, 0.5 and 1.0 give 0.75.
     */
    public float getCompletionPercent(boolean shouldUseProgressPercentage)
    {
        if (mType == ChallengeType.WIN_CONDITION && !ListUtils.isEmpty(mWinConditions)) {
            float completionPercent = 0f;
            for (ChallengeWinConditionController winCondition : mWinConditions) {
                completionPercent += winCondition.getCompletionPercent();
            }
            return Math.min(completionPercent / mWinConditions.size(), 1f);
        }

        // Also reached by a WIN_CONDITION challenge whose win conditions are absent or were all
        // rejected; with no goals the result is 0 and no division happens.
        if (ListUtils.isEmpty(mGoals)) {
            return 0f;
        }

        float completionPercent = 0f;
        for (ChallengeGoalController goal : mGoals) {
            float goalCompletionPercent = 0f;
            // With the flag, each goal adds its capped progress fraction; without it, a goal adds
            // 1 only when COMPLETED, NEWLY_COMPLETED or CLAIMED. Example: three goals at 1.0
            // (COMPLETED), 0.5 and 0 give 0.5 with the flag and 1/3 without.
            if (shouldUseProgressPercentage) {
                goalCompletionPercent = goal.getProgressPercentage();
            } else {
                ChallengeGoalState goalState = goal.getState();
                if (goalState == ChallengeGoalState.COMPLETED || goalState == ChallengeGoalState.NEWLY_COMPLETED || goalState == ChallengeGoalState.CLAIMED) {
                    goalCompletionPercent = 1f;
                }
            }
            completionPercent += goalCompletionPercent;
        }

        return Math.min(completionPercent / mGoals.size(), 1f);
    }

    public List<ChallengeWinConditionController> getWinConditions()
    {
        return mWinConditions;
    }

    /**
     * Returns null when no interval rewards were attached or the given controller has no entry;
     * the lookup goes through the HashMap key, so pass an element of getWinConditions().
     */
    public List<ChallengeIntervalRewardController> getIntervalRewards(ChallengeWinConditionController winCondition)
    {
        return mIntervalRewards != null ? mIntervalRewards.get(winCondition) : null;
    }

    @Override
    public String toString()
    {
        // Calls toString on type, status and state, so all three must be non-null.
        return "CHALLENGE\n"
               + "Id: " + getChallengeId() + "\n"
               + "Name: " + mName + "\n"
               + "Type: " + getType().toString() + "\n"
               + "Status: " + getStatus().toString() + "\n"
               + "State: " + getState().toString() + "\n"
               + "Start Time: " + getStartTime() + "\n"
               + "End Time: " + getEndTime() + "\n"
               + "Updated Time: " + mUpdatedTime + "\n"
               + "Visible Time: " + mVisibleTime + "\n"
               + "Is Hidden: " + isHidden() + "\n"
               + "Custom View Data: " + new Gson().toJson(getCustomViewData()) + "\n\n"
               + "Badge: " + getBadge();
    }

    public void setIsHidden(boolean isHidden)
    {
        mIsHidden = isHidden;
    }

    /**
     * Changes only this object's copy of the state, which isActive and isExpired read; nothing is
     * written back to the source record.
     */
    public void setChallengeState(ChallengeState challengeState) {
        mState =challengeState;
    }

    private void populateFields(Challenge challenge)
    {
        mChallengeId = challenge.getChallengeId();
        mStartTime = challenge.getStartTime();
        mEndTime = challenge.getEndTime();
        mUpdatedTime = challenge.getUpdatedTime();
        mVisibleTime = challenge.getVisibleTime();
        mState = challenge.getState();
        mType = challenge.getType();
        mStatus = challenge.getStatus();
        mIsHidden = challenge.isHidden();
        mCustomViewData = challenge.getCustomViewData();
        mName = challenge.getName();

        // mWinConditions stays null when the record has no win conditions, so getWinConditions can
        // return null and attachIntervalRewards then returns early.
        List<ChallengeWinCondition> winConditions = challenge.getWinConditions();
        if (!ListUtils.isEmpty(winConditions)) {
            mWinConditions = new ArrayList<>();
            for (ChallengeWinCondition rawWinCondition : winConditions) {
                // A condition the factory rejects is reported through the application's
                // caughtException and skipped, so the built list can be shorter than the raw one,
                // with later entries moving up a position. Example: raw conditions A, B, C with B
                // rejected leave A at position 0 and C at position 1.
                try {
                    mWinConditions.add(ChallengeWinConditionControllerFactory.create(rawWinCondition));
                } catch (InvalidChallengeWinConditionException e) {
                    WFApplication.getInstance().caughtException(e);
                }
            }
        }
    }

    private void attachIntervalRewards(Map<Integer, List<ChallengeIntervalRewardController>> allIntervalRewards)
    {
        if (mWinConditions == null || allIntervalRewards == null) {
            return;
        }
        mIntervalRewards = new HashMap<>();
        // The interval rewards should be keyed off their win condition
        for (int i = 0; i < mWinConditions.size(); i++) {
            ChallengeWinConditionController winCondition = mWinConditions.get(i);
            List<ChallengeIntervalRewardController> intervalRewards = allIntervalRewards.get(i);
            if (!ListUtils.isEmpty(intervalRewards)) {
                mIntervalRewards.put(winCondition, intervalRewards);
            } else {
                // A missing or empty list only logs an error and leaves that win condition without
                // an entry, so getIntervalRewards returns null for it.
                Log.e(TAG, "There are no interval rewards for winCondition index = " + i);
            }
        }
    }
}
