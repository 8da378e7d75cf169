/*
 * Holds one goal of a challenge: its type and optional subtype, its state, current and target
 * progress, attempt fields (whether attempts may fail, the next attempt time, the wait interval,
 * whether the last attempt failed, the coin cost to skip the wait), reward and attempt metadata
 * maps, repeat data and optional star thresholds. A goal is keyed by its index inside its
 * challenge: getServerId returns that index, and getUniqueIdentifier joins it with the challenge
 * id. The threshold constructor delegates to the plain one, then copies the thresholds. The only
 * setters are for the state and the claimable reward id.
 */
package com.meldelix.wfframework.challenge.datamodel;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.meldelix.toybox.utils.DateUtils;
import com.meldelix.wfframework.datamodel.ModelObject;

import java.util.Date;
import java.util.Map;

public class ChallengeGoal extends ModelObject {
    private int index;
    private long challengeId;
    private ChallengeGoalType type;
    private String subtype;
    private ChallengeGoalState state;
    private long currentProgress;
    private long targetProgress;
    private Map<String, Object> customViewData;
    private boolean completed;
    private boolean attemptsMayFail;
    private Date nextAttemptAt;
    private long attemptWaitInterval;
    private boolean lastAttemptFailed;
    private int bypassAttemptWaitCoinCost;
    private Map<String, Object> rewardsData;
    private Map<String, Object> attemptMeta;
    private long claimableRewardId;
    private boolean repeatable;
    private long numTimesCompleted;
    private long completionScore;
    private java.util.List<Integer> starThresholds;

    /**
     * Stores every argument as given, with no checks or copies; starThresholds stays null with
     * this constructor. No superclass constructor is named, so ModelObject's no-argument
     * constructor runs.
     */
    public ChallengeGoal(int index, long challengeId, ChallengeGoalType type, @Nullable String subtype,
            ChallengeGoalState state, long currentProgress, long targetProgress, Map<String, Object> customViewData,
            boolean completed, boolean attemptsMayFail, @Nullable Date nextAttemptAt, long attemptWaitInterval,
            boolean lastAttemptFailed, int bypassAttemptWaitCoinCost, Map<String, Object> rewardsData,
            Map<String, Object> attemptMeta, long claimableRewardId,
            boolean repeatable, long numTimesCompleted, long completionScore) {
        this.index = index;
        this.challengeId = challengeId;
        this.type = type;
        this.subtype = subtype;
        this.state = state;
        this.currentProgress = currentProgress;
        this.targetProgress = targetProgress;
        this.customViewData = customViewData;
        this.completed = completed;
        this.attemptsMayFail = attemptsMayFail;
        this.nextAttemptAt = nextAttemptAt;
        this.attemptWaitInterval = attemptWaitInterval;
        this.lastAttemptFailed = lastAttemptFailed;
        this.bypassAttemptWaitCoinCost = bypassAttemptWaitCoinCost;
        this.rewardsData = rewardsData;
        this.attemptMeta = attemptMeta;
        this.claimableRewardId = claimableRewardId;
        this.repeatable = repeatable;
        this.numTimesCompleted = numTimesCompleted;
        this.completionScore = completionScore;
    }

    /**
     * Also takes the progress values at which the goal earns its stars; they are kept as ints,
     * whatever number type they were read as.
     */
    public ChallengeGoal(int index, long challengeId, ChallengeGoalType type, @Nullable String subtype,
            ChallengeGoalState state, long currentProgress, long targetProgress, Map<String, Object> customViewData,
            boolean completed, boolean attemptsMayFail, @Nullable Date nextAttemptAt, long attemptWaitInterval,
            boolean lastAttemptFailed, int bypassAttemptWaitCoinCost, Map<String, Object> rewardsData,
            Map<String, Object> attemptMeta, long claimableRewardId,
            boolean repeatable, long numTimesCompleted, long completionScore, java.util.List<? extends Number> starThresholds) {
        // Delegates first so all shared fields are set before the thresholds are copied.
        this(index, challengeId, type, subtype, state, currentProgress, targetProgress, customViewData, completed,
                attemptsMayFail, nextAttemptAt, attemptWaitInterval, lastAttemptFailed, bypassAttemptWaitCoinCost,
                rewardsData, attemptMeta, claimableRewardId, repeatable, numTimesCompleted, completionScore);
        // A null list leaves starThresholds null rather than empty, so getStarThresholds can
        // return null.
        if (starThresholds != null) {
            this.starThresholds = new java.util.ArrayList<>();
            // Copies into a new list, so later changes to the caller's list do not reach this
            // goal.
            for (Number threshold : starThresholds) {
                // intValue narrows each element: a Double 2.9 becomes 2, and a Long 3000000000
                // wraps to -1294967296. A null element throws NullPointerException.
                this.starThresholds.add(threshold.intValue());
            }
        }
    }

    /**
     * Returns the internal list itself, or null when no thresholds were given.
     */
    public java.util.List<Integer> getStarThresholds() {
        return starThresholds;
    }

    /**
     * Returns the goal index alone, so goals of different challenges can share a server id;
     * getUniqueIdentifier tells them apart.
     */
    @Override
    public long getServerId() {
        return this.index;
    }

    /**
     * Joins challenge id and index with an underscore, e.g. challenge 42, index 3 gives "42_3".
     */
    @NonNull
    public String getUniqueIdentifier() {
        return this.challengeId + "_" + this.index;
    }

    public int getIndex() {
        return this.index;
    }

    public long getChallengeId() {
        return this.challengeId;
    }

    public long getCurrentProgress() {
        return this.currentProgress;
    }

    public long getTargetProgress() {
        return this.targetProgress;
    }

    public ChallengeGoalType getType() {
        return this.type;
    }

    @Nullable
    public String getSubtype() {
        return this.subtype;
    }

    public ChallengeGoalState getState() {
        return this.state;
    }

    public Map<String, Object> getCustomViewData() {
        return customViewData;
    }

    /**
     * Named with a get prefix rather than is, unlike isRepeatable below.
     */
    public boolean getCompleted() {
        return completed;
    }

    public boolean getAttemptsMayFail() {
        return attemptsMayFail;
    }

    public Date getNextAttemptAt() {
        return nextAttemptAt;
    }

    public long getAttemptWaitInterval() {
        return attemptWaitInterval;
    }

    public boolean getLastAttemptFailed() {
        return lastAttemptFailed;
    }

    public int getBypassAttemptWaitCoinCost() {
        return bypassAttemptWaitCoinCost;
    }

    public Map<String, Object> getRewardsData() {
        return rewardsData;
    }

    public Map<String, Object> getAttemptMeta() {
        return attemptMeta;
    }

    public long getClaimableRewardId() {
        return claimableRewardId;
    }

    /**
     * Replaces only the state; the completed flag and progress values are not touched.
     */
    public void setState(@NonNull ChallengeGoalState state) {
        this.state = state;
    }

    public void setClaimableRewardId(long claimableRewardId) {
        this.claimableRewardId = claimableRewardId;
    }

    public boolean isRepeatable() {
        return repeatable;
    }

    public long getNumTimesCompleted() {
        return numTimesCompleted;
    }

    public long getCompletionScore() {
        return completionScore;
    }

    /**
     * Calls toString on type and state, so both must be non-null here. The view data, rewards data
     * and attempt meta maps are serialised with Gson, where a null map prints as "null". Subtype,
     * claimable reward id and star thresholds are left out.
     */
    @Override
    public String toString() {
        StringBuilder toStringBuilder = new StringBuilder();

        toStringBuilder.append("ChallengeGoal\n");
        toStringBuilder.append("Unique Id: ").append(this.getUniqueIdentifier()).append("\n");
        toStringBuilder.append("Challenge Id: ").append(this.getChallengeId()).append("\n");
        toStringBuilder.append("Goal Index: ").append(this.getIndex()).append("\n");
        toStringBuilder.append("Goal Type: ").append(this.getType().toString()).append("\n");
        toStringBuilder.append("Repeatable:").append(this.repeatable).append("\n");
        toStringBuilder.append("Goal State: ").append(this.getState().toString()).append("\n");
        toStringBuilder.append("Current Progress: ").append(this.getCurrentProgress()).append("\n");
        toStringBuilder.append("Target Progress: ").append(this.getTargetProgress()).append("\n");
        toStringBuilder.append("Num Times Completed: ").append(this.getNumTimesCompleted()).append("\n");
        toStringBuilder.append("Completion Score: ").append(this.getCompletionScore()).append("\n");
        toStringBuilder.append("Custom Attributes: ").append((new Gson()).toJson(this.customViewData)).append("\n");

        // The second section prints the attempt-related fields under their own heading.
        toStringBuilder.append("SS V2 Params:\n");
        toStringBuilder.append("Completed: ").append(this.completed).append("\n");
        toStringBuilder.append("Failable: ").append(this.attemptsMayFail).append("\n");
        // nextAttemptAt is the one Date printed through DateUtils rather than appended directly,
        // and the constructor allows it to be null.
        toStringBuilder.append("Next attempt at: ").append(DateUtils.dateToISO8601(this.nextAttemptAt)).append("\n");
        toStringBuilder.append("Wait interval: ").append(this.attemptWaitInterval).append("\n");
        toStringBuilder.append("Retrying: ").append(this.lastAttemptFailed).append("\n");
        toStringBuilder.append("Retry coin cost: ").append(this.bypassAttemptWaitCoinCost).append("\n");
        toStringBuilder.append("Rewards data: ").append((new Gson()).toJson(this.rewardsData)).append("\n");
        toStringBuilder.append("Attempt meta: ").append((new Gson()).toJson(this.attemptMeta)).append("\n");

        return toStringBuilder.toString();
    }
}
