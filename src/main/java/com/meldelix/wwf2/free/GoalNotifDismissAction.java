/*
 * Runnable that keeps an event challenge manager and a goal controller and, when run, passes both
 * to EventChallengeManager.onGoalNotifClicked.
 */
package com.meldelix.wwf2.free;

import com.meldelix.words2.challenge.domain.ChallengeGoalController;
import com.meldelix.words2.eventchallenge.EventChallengeManager;

/**
 * Runs when a goal-completed notification is tapped: opens the event web view and tracks the
 * click.
 */
public final class GoalNotifDismissAction implements Runnable {
    private final EventChallengeManager manager;
    private final ChallengeGoalController goalController;

    private GoalNotifDismissAction(EventChallengeManager manager, ChallengeGoalController goalController) {
        this.manager = manager;
        this.goalController = goalController;
    }

    /**
     * The only creation path, behind the private constructor. Callers get it typed as a plain
     * Runnable, and the captured pair is used only when run() fires.
     */
    public static Runnable lambdaFactory$(EventChallengeManager manager, ChallengeGoalController goalController) {
        return new GoalNotifDismissAction(manager, goalController);
    }

    @Override
    public void run() {
        EventChallengeManager.onGoalNotifClicked(manager, goalController);
    }
}
