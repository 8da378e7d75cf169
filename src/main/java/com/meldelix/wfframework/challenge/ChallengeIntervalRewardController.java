package com.meldelix.wfframework.challenge;

import android.support.annotation.NonNull;

import com.meldelix.wfframework.challenge.datamodel.ChallengeIntervalReward;
import com.meldelix.wfframework.challenge.datamodel.ChallengeIntervalRewardState;
import com.meldelix.wfframework.challenge.datamodel.ChallengeRewardType;

/**
 * Wraps an interval reward and reads its values once at construction, so later changes to the
 * model need a new controller.
 */
public class ChallengeIntervalRewardController implements Comparable {
    private long challengeId;
    private int winConditionIndex;
    private int interval;
    private ChallengeRewardType rewardType;
    private String uniqueIdForRewardType;
    private String uniqueIdentifier;
    /**
     * Package-private, so code in this package can read or replace the state without a getter.
     */
    ChallengeIntervalRewardState state;


    public ChallengeIntervalRewardController(@NonNull ChallengeIntervalReward challengeIntervalReward) {
        challengeId = challengeIntervalReward.getChallengeId();
        winConditionIndex = challengeIntervalReward.getWinConditionIndex();
        interval = challengeIntervalReward.getInterval();
        rewardType = challengeIntervalReward.getRewardType();
        uniqueIdForRewardType = challengeIntervalReward.getUniqueIdForRewardType();
        state = challengeIntervalReward.getState();
        uniqueIdentifier = challengeIntervalReward.getUniqueIdentifier();
    }

    /**
     * Gets the challenge ID of the parent challenge.
     */
    public long getChallengeId() {
        return challengeId;
    }

    /**
     * Gets the Win Condition Index for the current Interval Reward.
     */
    public int getWinConditionIndex() {
        return winConditionIndex;
    }

    /**
     * Gets the interval where this reward is awarded.
     */
    public int getInterval() {
        return interval;
    }

    /**
     * Gets the type of the Challenge Reward.
     */
    public ChallengeRewardType getType() {
        return rewardType;
    }

    /**
     * Gets the unique identifier of the reward, this will vary depending on the reward type. ie, badge reward
     * would have a unique id describing which badge to reward, currency would describe which currency to give to the user
     */
    public String getUniqueIdForRewardType() {
        return uniqueIdForRewardType;
    }

    /**
     * Gets the state of the reward. This represents where in the claiming lifecycle this reward is currently in.
     * @return The state of the reward.
     */
    public ChallengeIntervalRewardState getState() {
        return state;
    }

    public String getUniqueIdentifier() {
        return uniqueIdentifier;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ChallengeReward" + "\n");
        sb.append("Interval Reward Challenge ID: ").append(challengeId).append("\n");
        sb.append("Interval Reward Win Condition Index: ").append(winConditionIndex).append("\n");
        sb.append("Interval Reward Interval: ").append(interval).append("\n");
        // rewardType must be non-null here. State is appended as it is, so a null state prints as
        // "null".
        sb.append("Interval Reward Type: ").append(rewardType.toString()).append("\n");
        sb.append("Interval Reward Reward Id: ").append(uniqueIdForRewardType).append("\n");
        sb.append("Interval Reward State: ").append(state).append("\n");
        sb.append("Interval Reward Unique Id: ").append(uniqueIdentifier).append("\n");

        return sb.toString();
    }

    /**
     * The rewards are sortable based on their interval
     */
    @Override
    public int compareTo(@NonNull Object another) {
        // A null argument fails instanceof and also ends in the ClassCastException below.
        if (another instanceof ChallengeIntervalRewardController) {
            ChallengeIntervalRewardController otherRewardObject = (ChallengeIntervalRewardController)another;

            // The ints are widened to double exactly, so the comparison matches plain int
            // ordering.
            double interval1 = getInterval();
            double interval2 = otherRewardObject.getInterval();

            if (interval1 < interval2) {
                return -1;
            } else if (interval1 == interval2) {
                return 0;
            } else if (interval1 > interval2) {
                return 1;
            }
        }

        throw new ClassCastException("another is not an instance of " + ChallengeIntervalRewardController.class.getSimpleName());
    }

    @Override
    public boolean equals(Object obj) {
        boolean result = false;
        // Equality needs both the same interval and the same unique identifier, while compareTo
        // looks at the interval only, so two rewards can compare as 0 yet be unequal. This
        // object's uniqueIdentifier must be non-null.
        if (obj != null && obj instanceof ChallengeIntervalRewardController
                && this.interval == ((ChallengeIntervalRewardController)obj).getInterval()
                && this.uniqueIdentifier.equals(((ChallengeIntervalRewardController)obj).getUniqueIdentifier())) {
            result = true;
        }

        return result;
    }

    @Override
    public int hashCode() {
        return 31 * interval + (uniqueIdentifier != null ? uniqueIdentifier.hashCode() : 0);
    }

    public void setState(ChallengeIntervalRewardState state) {
        this.state = state;
    }
}
