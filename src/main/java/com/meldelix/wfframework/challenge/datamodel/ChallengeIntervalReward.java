/*
 * Records one reward of a challenge, tied to a win condition index and an interval, with a reward
 * type, a type-specific id string, a state and an optional badge id. Objects are told apart by a
 * composite string of challenge id, win condition index and interval, because getServerId returns
 * 0 for every instance.
 */
package com.meldelix.wfframework.challenge.datamodel;

import android.support.annotation.NonNull;

import com.meldelix.wfframework.datamodel.ModelObject;

public class ChallengeIntervalReward extends ModelObject {
    private long challengeId;
    private ChallengeRewardType rewardType;
    private String uniqueIdForRewardType;
    private int interval;
    private int winConditionIndex;
    private ChallengeIntervalRewardState state;
    private long badgeId;

    public ChallengeIntervalReward(long challengeId, ChallengeRewardType rewardType, String uniqueIdForRewardType,
            int interval, int winConditionIndex, ChallengeIntervalRewardState state) {
        // Calls ModelObject's no-argument constructor; badgeId keeps its default of 0 with this
        // constructor.
        super();
        this.challengeId = challengeId;
        this.rewardType = rewardType;
        this.uniqueIdForRewardType = uniqueIdForRewardType;
        this.interval = interval;
        this.winConditionIndex = winConditionIndex;
        this.state = state;
    }

    /**
     * Also takes the id of the badge the reward grants.
     */
    public ChallengeIntervalReward(long challengeId, ChallengeRewardType rewardType, String uniqueIdForRewardType,
            int interval, int winConditionIndex, ChallengeIntervalRewardState state, long badgeId) {
        this(challengeId, rewardType, uniqueIdForRewardType, interval, winConditionIndex, state);
        // Set after delegation, so the shared fields are already stored when the badge id is
        // added.
        this.badgeId = badgeId;
    }

    public long getBadgeId() {
        return badgeId;
    }

    @NonNull
    public String getUniqueIdentifier() {
        // E.g. challenge 42, win condition 1, interval 5 gives "42_1_5"; the reward type is not
        // part of the key.
        return this.challengeId + "_" + this.winConditionIndex + "_" + this.interval;
    }

    @Override
    public long getServerId() {
        // Fixed at 0 for every reward, so it cannot tell rewards apart; use getUniqueIdentifier
        // instead.
        return 0;
    }

    public long getChallengeId() {
        return challengeId;
    }

    public ChallengeRewardType getRewardType() {
        return rewardType;
    }

    public String getUniqueIdForRewardType() {
        return uniqueIdForRewardType;
    }

    public int getInterval() {
        return interval;
    }

    public int getWinConditionIndex() {
        return winConditionIndex;
    }

    public ChallengeIntervalRewardState getState() {
        return state;
    }
}
