package com.meldelix.wfframework.challenge;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.meldelix.wfframework.badge.BadgeController;
import com.meldelix.wfframework.challenge.datamodel.ChallengeReward;
import com.meldelix.wfframework.challenge.datamodel.ChallengeRewardState;
import com.meldelix.wfframework.challenge.datamodel.ChallengeRewardType;

import java.util.HashMap;
import java.util.Map;

public class ChallengeRewardController implements Comparable {
    /**
     * Kept for every reward type, but getBadgeController hands it out only for BADGE rewards.
     */
    private BadgeController badgeController;

    private int index;
    private long challengeId;
    private long challengeGoalId;
    private boolean hasChallengeGoalId;
    private ChallengeRewardState rewardState;
    private ChallengeRewardType rewardType;
    private Map<String, Object> customViewData;
    private String uniqueIdForRewardType;

    /**
     * Takes a words2 badge controller; one that is not already the framework kind is rebuilt from
     * its values.
     */
    public ChallengeRewardController(@NonNull ChallengeReward challengeReward, com.meldelix.words2.badge.domain.BadgeController badgeController) {
        this(challengeReward, toFrameworkBadgeController(badgeController));
    }

    private static BadgeController toFrameworkBadgeController(com.meldelix.words2.badge.domain.BadgeController badge) {
        if (badge == null || badge instanceof BadgeController) {
            return (BadgeController) badge;
        }
        String customAttributes = badge.customAttributes() == null ? null : new com.google.gson.Gson().toJson(badge.customAttributes());
        return new BadgeController(new com.meldelix.wfframework.badge.datamodel.Badge(badge.id(), badge.badgeType(), badge.stringIdentifier(), badge.imageName(), customAttributes));
    }

    public ChallengeRewardController(@NonNull ChallengeReward challengeReward, BadgeController badgeController) {

        this.badgeController = badgeController;

        index = challengeReward.getIndex();
        challengeId = challengeReward.getChallengeId();
        // The field is filled from the reward's goal index value, where -1 marks a reward not
        // bound to a goal.
        challengeGoalId = challengeReward.getChallengeGoalIndex();
        // Only exactly -1 means unbound. Any other value, including other negatives, counts as
        // bound.
        hasChallengeGoalId = challengeGoalId != -1L;
        rewardState = challengeReward.getRewardState();
        rewardType = challengeReward.getRewardType();
        customViewData = challengeReward.getCustomViewData();
        uniqueIdForRewardType = challengeReward.getUniqueIdForRewardType();
    }

    /**
     * Gets the index of the reward, used to determine the order of rewards
     */
    public int getIndex() {
        return index;
    }

    /**
     * Gets the challenge ID of the parent challenge.
     */
    public long getChallengeId() {
        return challengeId;
    }

    /**
     * Gets if this reward is bound to a challenge goal
     * @return if this reward is bound to a challenge goal
     */
    public boolean hasChallengeGoalId() {
        return hasChallengeGoalId;
    }

    /**
     * Gets the challenge goal ID for this reward, if one exists
     * @warning you should use the hasChallengeGoalId method to determine if you should act on this value
     * @return the challenge goal id
     */
    public long getChallengeGoalId() {
        return challengeGoalId;
    }

    /**
     * Gets the type of the Challenge Reward.
     */
    public ChallengeRewardType getType() {
        return rewardType;
    }

    /**
     * Gets the state of the reward. This represents where in the claiming lifecycle this reward is currently in.
     * @return The state of the reward.
     */
    public ChallengeRewardState getState() {
        return rewardState;
    }

    /**
     * Gets the unique identifier of the reward, this will vary depending on the reward type. ie, badge reward
     * would have a unique id describing which badge to reward, currency would describe which currency to give to the user
     */
    public String getUniqueIdForRewardType() {
        return uniqueIdForRewardType;
    }

    /**
     * gets language specific custom data from this reward's custom view data based on the user language
     * @return a Map<String, Object> of language specific custom data if it exists, otherwise an empty map
     */
    public Map<String, Object> getLocalizedCustomData(@NonNull String userLanguage) {
        Map<String, Object> customViewData = this.customViewData;
        if (customViewData != null) {
            Object languageData = customViewData.get(userLanguage);
            // Any non-map value or a missing key falls back to a new empty map, never null.
            if (languageData instanceof Map<?, ?>) {
                // Returns the stored nested map itself through an unchecked cast, without checking
                // its key and value types.
                return (Map<String, Object>) customViewData.get(userLanguage);
            }
        }
        return new HashMap<>();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ChallengeReward\n");
        sb.append("Reward Index: ").append(getIndex()).append("\n");
        sb.append("Reward Challenge ID: ").append(getChallengeId()).append("\n");
        sb.append("Reward Challenge Goal ID: ").append(getChallengeGoalId()).append("\n");
        // Type and state are dereferenced, so both must be non-null. A null custom data map is
        // written by Gson as "null".
        sb.append("Reward Type: ").append(getType().toString()).append("\n");
        sb.append("Reward State: ").append(getState().toString()).append("\n");
        sb.append("Custom Attributes: ").append(new Gson().toJson(customViewData).toString()).append("\n");
        return sb.toString();
    }

    /**
     * The rewards are sortable based on their index
     */
    @Override
    public int compareTo(Object another) {
        if (another instanceof ChallengeRewardController) {
            ChallengeRewardController otherRewardObject = (ChallengeRewardController)another;

            // Ordering is by index alone, and a null or non-controller argument ends in the
            // ClassCastException below.
            int index1 = getIndex();
            int index2 = otherRewardObject.getIndex();

            if (index1 < index2) {
                return -1;
            } else if (index1 == index2) {
                return 0;
            } else if (index1 > index2) {
                return 1;
            }
        }

        throw new ClassCastException("another is not an instance of WeeklyChallengeRewardPresenter");
    }

    @Nullable
    public BadgeController getBadgeController() {
        // Non-badge rewards always get null, even when a badge controller was passed in.
        if(rewardType != ChallengeRewardType.BADGE) {
            return null;
        }
        return badgeController;
    }
}
