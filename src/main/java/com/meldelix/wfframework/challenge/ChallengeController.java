package com.meldelix.wfframework.challenge;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;

import com.google.gson.Gson;
import com.meldelix.toybox.utils.ListUtils;
import com.meldelix.wfframework.WFApplication;
import com.meldelix.wfframework.badge.BadgeController;
import com.meldelix.wfframework.challenge.datamodel.Challenge;
import com.meldelix.wfframework.challenge.datamodel.ChallengeGoalState;
import com.meldelix.wfframework.challenge.datamodel.ChallengeGoalType;
import com.meldelix.wfframework.challenge.datamodel.ChallengeRewardType;
import com.meldelix.wfframework.challenge.datamodel.ChallengeState;
import com.meldelix.wfframework.challenge.datamodel.ChallengeStatus;
import com.meldelix.wfframework.challenge.datamodel.ChallengeType;
import com.meldelix.wfframework.challenge.datamodel.ChallengeWinCondition;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * This class represents a challenge object.
 * View controller classes should use the getter methods to construct their views using the fields.
 */
public class ChallengeController {
    /**
     * Log tag used when interval rewards are missing.
     */
    private static final String TAG = ChallengeController.class.getSimpleName();

    ChallengeState state;
    private int numGoalsCompleted;

    // attributes
    private long challengeId;
    private String name;
    private Date startTime;
    private Date endTime;
    private ChallengeType type;
    private ChallengeStatus status;
    /**
     * Both initial lists are replaced by the constructor arguments.
     */
    private List<ChallengeGoalController> goals = new ArrayList<>();
    private List<ChallengeRewardController> rewards = new ArrayList<>();
    private List<ChallengeWinConditionController> winConditions;
    private Map<ChallengeWinConditionController, List<ChallengeIntervalRewardController>> intervalRewards;
    boolean hidden;
    private Map<String, Object> customViewData;
    private Date updatedTime;
    private Date visibleTime;

    /**
     * loadFromChallenge must run before bindIntervalRewards because it builds winConditions, which
     * the interval rewards are bound to. countCompletedGoals sorts the caller's goal list in
     * place.
     */
    public ChallengeController(@NonNull Challenge challenge,
                               @NonNull List<ChallengeGoalController> goalControllers,
                               @NonNull List<ChallengeRewardController> rewardControllers,
                               @Nullable Map<Integer, List<ChallengeIntervalRewardController>> challengeIntervalRewards) {
        this.goals = goalControllers;
        this.rewards = rewardControllers;

        loadFromChallenge(challenge);

        bindIntervalRewards(challengeIntervalRewards);
        countCompletedGoals();
    }

    /**
     * Sorts goals by their natural order, then counts COMPLETED and NEWLY_COMPLETED goals. The
     * counter is never reset, so this must run only once.
     */
    private void countCompletedGoals() {
        Collections.sort(goals);
        for (ChallengeGoalController goal : goals) {
            if (goal.getState() == ChallengeGoalState.COMPLETED ||
                    goal.getState() == ChallengeGoalState.NEWLY_COMPLETED) {
                numGoalsCompleted++;
            }
        }
    }

    public boolean hasBadge() {
        for (ChallengeRewardController reward : rewards) {
            if (reward.getType() == ChallengeRewardType.BADGE) {
                return true;
            }
        }
        return false;
    }

    /**
     * Any state other than INVALID, EXPIRED or CORRUPT counts as active.
     */
    public boolean isActive() {
        ChallengeState state = getState();
        if (state != ChallengeState.INVALID &&
            state != ChallengeState.EXPIRED &&
            state != ChallengeState.CORRUPT) {

            return true;
        }

        return false;
    }

    /**
     * Gets the number of goals completed for this challenge.
     * @return int  Number of goals completed, or 0 if no goals are completed.
     */
    public int getNumGoalsCompleted() {
        return numGoalsCompleted;
    }

    /**
     * Gets the challengeId for a challenge
     * @return The challengeId
     */
    public long getChallengeId() {
        return this.challengeId;
    }

    /**
     * Gets the name (title) for a challenge that should be shown to users
     * @return The Challenge name
     */
    @Nullable
    public String getName() {
        return name;
    }

    /**
     * Gets the start time for a challenge
     * @return Start time for a challenge
     */
    @NonNull
    public Date getStartTime() {
        return startTime;
    }

    /**
     * Gets the end time for a challenge
     * @return End time for a challenge
     */
    @NonNull
    public Date getEndTime() {
        return endTime;
    }

    /**
     * Gets the type of challenge
     * @return A ChallengeType
     */
    @NonNull
    public ChallengeType getType() {
        return type;
    }

    /**
     * Gets the status of a challenge.
     * @return A ChallengeStatus
     */
    @NonNull
    public ChallengeStatus getStatus() {
        return status;
    }

    /**
     * Gets the state of a challenge. This determines if a challenge is active, corrupt, invalid or expired.
     * {@link ChallengeController} will use the state of the underlying {@link Challenge}.
     * @return A ChallengeState
     */
    @NonNull
    public ChallengeState getState() {
        return state;
    }

    /**
     * Gets whether the challenge should be hidden or not to users.
     * @return True if it should be hidden, false if it should be shown.
     */
    public boolean isHidden() {
        return this.hidden;
    }

    public List<ChallengeRewardController> getRewards() {
        return rewards;
    }

    /**
     * Returns the first BADGE reward's controller, or null when there is none.
     */
    public BadgeController getBadge() {
        for (ChallengeRewardController reward : rewards) {
            if (reward.getType() == ChallengeRewardType.BADGE) {
                return reward.getBadgeController();
            }
        }

        return null;
    }


    /**
     * Gets the UI data for the view to be shown on the client.
     * @return A customViewData as a Map.
     */
    public Map<String, Object> getCustomViewData() {
        return customViewData;
    }

    /**
     * customViewData is looked up by the exact locale key, with no fallback to another locale.
     * Only a Map value is returned; any other value, or a missing key, gives a new empty map.
     */
    public Map<String, Object> getLocalizedCustomData(@NonNull final String userLocale) {
        Map<String, Object> customData = getCustomViewData();

        Object localizedData = null;
        if (customData != null) {
            localizedData = customData.get(userLocale);
            if (localizedData instanceof Map<?, ?> ) {
                return (Map) localizedData;
            }
        }
        return new HashMap<>();
    }


    /**
     * This function retrieves all the goal controllers of this challenge.
     * @return The list of goal controller objects
     */
    @NonNull
    public List<ChallengeGoalController> getGoals() {
        return this.goals;
    }

    /**
     * This function retrieves goal controller of this challenge
     * that has the highest percent completion (progress).
     * @return Goal controller with highest percent complete (but not completed),
     * null if there are no goals or all goals are completed.
     */
    @Nullable
    public ChallengeGoalController getHighestProgressUncompletedGoal() {
        ChallengeGoalController highestPercentageGoal = null;

        if (ListUtils.isEmpty(goals)) {
            return null;
        }

        // get uncompleted goal with highest percent complete
        for (int i = 0, size = goals.size(); i < size; ++i) {
            ChallengeGoalController goal = goals.get(i);
            float goalPercentage = goal.getProgressPercentage();

            if (goalPercentage < 1.0f) {
                // if no highest yet
                if (null == highestPercentageGoal) {
                    highestPercentageGoal = goal;
                } else if (highestPercentageGoal.getProgressPercentage() < goalPercentage) {
                    // we found a new highest goal
                    highestPercentageGoal = goal;
                }
            }
        }

        return highestPercentageGoal;
    }

    /**
     * Gets a Goal of the given GoalType if present in a Challenge
     * @param goalType The goal type to search for
     * @return The goal instance if a goal with goalType exists in this challenge
     */
    @Nullable
    public ChallengeGoalController findGoalByGoalType(@NonNull ChallengeGoalType goalType) {
        for (ChallengeGoalController goal : goals) {
            if (goal.getType() == goalType) {
                return goal;
            }
        }

        return null;
    }

    /**
     * This function retrieves completion percentage of this challenge
     * @param useGoalProgress Set true to calculate completion percentage using goal percent
     * @return Completion percentage of challenge
     */
    @Nullable
    public float getCompletionPercent(boolean useGoalProgress) {
        float completionPercentage = 0;

        if (type == ChallengeType.SCORE && !ListUtils.isEmpty(winConditions)) {
            for (ChallengeWinConditionController winCondition : winConditions) {
                completionPercentage += winCondition.getCompletionPercent();
            }
            completionPercentage = completionPercentage / winConditions.size();
            completionPercentage = Math.min(completionPercentage, 1.0f);
        } else if (!ListUtils.isEmpty(goals)) {
            for (ChallengeGoalController goal : goals) {
                float goalProgress = 0.0f;
                if (useGoalProgress) {
                    goalProgress = goal.getProgressPercentage();
                } else {
                    ChallengeGoalState state = goal.getState();
                    if (state == ChallengeGoalState.NEWLY_COMPLETED ||
                            state == ChallengeGoalState.COMPLETED) {
                        goalProgress = 1.0f;
                    }
                }
                completionPercentage += goalProgress;
            }
            completionPercentage = completionPercentage / goals.size();
            completionPercentage = Math.min(completionPercentage, 1.0f);
        }

        return completionPercentage;
    }


    @Nullable
    public List<ChallengeWinConditionController> getWinConditions() {
        return winConditions;
    }

    /**
     * Null when no interval rewards were bound, or when none exist for this controller.
     */
    @Nullable
    public List<ChallengeIntervalRewardController> getIntervalRewards(ChallengeWinConditionController controller) {
        return intervalRewards == null ?
                null :
                intervalRewards.get(controller);
    }

    /**
     * Utility method for logging challenge object to a string.
     * @return String identifying the state of this challenge
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();

        builder.append("CHALLENGE\n");
        builder.append("Id: ").append(getChallengeId()).append("\n");
        builder.append("Name: ").append(name).append("\n");
        builder.append("Type: ").append(getType().toString()).append("\n");
        builder.append("Status: ").append(getStatus().toString()).append("\n");
        builder.append("State: ").append(getState().toString()).append("\n");
        builder.append("Start Time: ").append(getStartTime()).append("\n");
        builder.append("End Time: ").append(getEndTime()).append("\n");
        builder.append("Updated Time: ").append(updatedTime).append("\n");
        builder.append("Visible Time: ").append(visibleTime).append("\n");
        builder.append("Is Hidden: ").append(isHidden()).append("\n");
        // Builds a new Gson on each call.
        builder.append("Custom View Data: ").append(new Gson().toJson(getCustomViewData())).append("\n");

        builder.append('\n');

        builder.append("Badge: ").append(getBadge());

        return builder.toString();
    }

    /**
     * Win conditions that the factory rejects are reported and dropped, so winConditions can be
     * shorter than the challenge's list. It stays null when the challenge has none.
     */
    private void loadFromChallenge(Challenge challenge) {
        challengeId = challenge.getChallengeId();
        startTime = challenge.getStartTime();
        endTime = challenge.getEndTime();
        updatedTime = challenge.getUpdatedTime();
        visibleTime = challenge.getVisibleTime();
        state = challenge.getState();
        type = challenge.getType();
        status = challenge.getStatus();
        hidden = challenge.isHidden();
        customViewData = challenge.getCustomViewData();
        name = challenge.getName();

        List<ChallengeWinCondition> winConditionList = challenge.getWinConditions();
        if (!ListUtils.isEmpty(winConditionList)) {
            winConditions = new ArrayList<>();
            for (ChallengeWinCondition winCondition : winConditionList) {
                try {
                    winConditions.add(ChallengeWinConditionControllerFactory.
                            create(winCondition));
                }
                catch (InvalidChallengeWinConditionException e) {
                    WFApplication.getInstance().caughtException(e);
                }
            }
        }
    }

    /**
     * Rewards are keyed by position in winConditions, i.e. the list left after rejected conditions
     * were dropped. A null winConditions or a null map leaves intervalRewards null.
     */
    private void bindIntervalRewards(@Nullable Map<Integer, List<ChallengeIntervalRewardController>> challengeIntervalRewards) {
        if(winConditions == null) {
            return;
        }

        if(challengeIntervalRewards != null) {
            intervalRewards = new HashMap<>();
            for (int index = 0; index < winConditions.size(); index++) {
                ChallengeWinConditionController winCondition = winConditions.get(index);
                List<ChallengeIntervalRewardController> rewards = challengeIntervalRewards.get(index);
                if(!ListUtils.isEmpty(rewards)) {
                    intervalRewards.put(winCondition, rewards);
                } else {
                    // This is logged, not thrown; the win condition gets no entry, so
                    // getIntervalRewards returns null for it.
                    Log.e(TAG, "There are no interval rewards for winCondition index = " + index);
                }
            }
        }
    }
}
