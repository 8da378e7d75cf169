package com.meldelix.wfframework.challenge.datamodel;

import android.support.annotation.NonNull;

import com.meldelix.wfframework.datamodel.ModelObject;

import java.util.Map;

/**
 * A reward of a challenge (goal index -1 style values are kept as given) or of one of its goals:
 * what it grants, the id of the granted item, and its position in the reward list.
 */
public class ChallengeReward extends ModelObject {
    private final int index;
    private final long challengeId;
    private final long challengeGoalIndex;
    private final ChallengeRewardType rewardType;
    private final String uniqueIdForRewardType;
    private ChallengeRewardState rewardState;
    private final Map<String, Object> customViewData;

    public ChallengeReward(int index, long challengeId, long challengeGoalIndex, ChallengeRewardType rewardType,
                           String uniqueIdForRewardType, ChallengeRewardState rewardState, Map<String, Object> customViewData) {
        super();
        this.index = index;
        this.challengeId = challengeId;
        this.challengeGoalIndex = challengeGoalIndex;
        this.rewardType = rewardType;
        this.uniqueIdForRewardType = uniqueIdForRewardType;
        this.rewardState = rewardState;
        this.customViewData = customViewData;
    }

    /**
     * Example: challenge 42, goal 1, reward 0 give "42_1_0".
     */
    @NonNull
    public String getUniqueIdentifier() {
        return challengeId + "_" + challengeGoalIndex + "_" + index;
    }

    /**
     * Rewards have no server id of their own; getUniqueIdentifier tells them apart.
     */
    @Override
    public long getServerId() {
        return 0;
    }

    public int getIndex() {
        return index;
    }

    public long getChallengeId() {
        return challengeId;
    }

    public long getChallengeGoalIndex() {
        return challengeGoalIndex;
    }

    public ChallengeRewardType getRewardType() {
        return rewardType;
    }

    public String getUniqueIdForRewardType() {
        return uniqueIdForRewardType;
    }

    public ChallengeRewardState getRewardState() {
        return rewardState;
    }

    public Map<String, Object> getCustomViewData() {
        return customViewData;
    }
}
