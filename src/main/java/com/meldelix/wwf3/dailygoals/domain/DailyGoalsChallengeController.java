/*
 * Abstract, read-only description of a daily goals challenge as the UI uses it: its id and text,
 * progress against a target, the completed, started and expired flags, the underlying challenge
 * controller and state, and its list of goal entries. Instances come only through builder(), whose
 * concrete builder lives in another package. Each Builder setter returns the builder so calls
 * chain, and build() gives the finished object.
 */
package com.meldelix.wwf3.dailygoals.domain;

import com.meldelix.wfframework.challenge.datamodel.ChallengeState;
import com.meldelix.words2.challenge.domain.ChallengeController;
import com.meldelix.wwf2.free.DailyGoalsChallengeControllerBuilder;

import java.util.List;

public abstract class DailyGoalsChallengeController {
    public abstract long getChallengeId();

    public abstract String description();

    public abstract long currentProgress();

    public abstract long targetProgress();

    public abstract boolean completed();

    public abstract boolean hasExpired();

    public abstract boolean hasStarted();

    public abstract ChallengeController getChallenge();

    public abstract ChallengeState getState();

    public abstract List<DailyGoalsChallengeGoalController> getGoals();

    /**
     * Returns a new builder on every call, so separate challenges never share builder state.
     */
    public static Builder builder() {
        return new DailyGoalsChallengeControllerBuilder();
    }

    public abstract static class Builder {
        public abstract Builder getChallengeId(long challengeId);

        public abstract Builder description(String description);

        public abstract Builder currentProgress(long currentProgress);

        public abstract Builder targetProgress(long targetProgress);

        public abstract Builder completed(boolean hasCompleted);

        public abstract Builder hasExpired(boolean hasExpired);

        public abstract Builder hasStarted(boolean hasStarted);

        public abstract Builder getChallenge(ChallengeController challenge);

        public abstract Builder getState(ChallengeState state);

        public abstract Builder getGoals(List<DailyGoalsChallengeGoalController> goals);
        
        public abstract DailyGoalsChallengeController build();
    }
    
}
