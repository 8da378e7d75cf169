/*
 * Runnable that keeps an event challenge manager and a goal controller and, when run, passes both
 * to EventChallengeManager.trackGoalNotifDisplayed.
 */
package com.meldelix.wwf2.free;

import com.meldelix.words2.challenge.domain.ChallengeGoalController;
import com.meldelix.words2.eventchallenge.EventChallengeManager;

/**
 * Runs when a goal-completed notification is shown: tracks that it was displayed.
 */
public final class GoalNotifAcceptAction implements Runnable {
    private final EventChallengeManager manager;
    private final ChallengeGoalController goalController;

    private GoalNotifAcceptAction(EventChallengeManager manager, ChallengeGoalController goalController) {
        this.manager = manager;
        this.goalController = goalController;
    }

    /**
     * The only way to create one, since the constructor is private. The two values are fixed at
     * this point and read only when run() is called later.
     */
    public static Runnable lambdaFactory$(EventChallengeManager manager, ChallengeGoalController goalController) {
        return new GoalNotifAcceptAction(manager, goalController);
    }

    @Override
    public void run() {
        EventChallengeManager.trackGoalNotifDisplayed(manager, goalController);
    }
}
