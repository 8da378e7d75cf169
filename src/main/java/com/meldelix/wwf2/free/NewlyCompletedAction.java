package com.meldelix.wwf2.free;

import com.meldelix.words2.eventchallenge.EventChallengeManager;

/**
 * Shows the reward dialog of the manager's active challenge once it is newly completed.
 */
public final class NewlyCompletedAction implements Runnable {
    private final EventChallengeManager manager;

    private NewlyCompletedAction(EventChallengeManager manager) {
        this.manager = manager;
    }

    public static Runnable lambdaFactory$(EventChallengeManager manager) {
        return new NewlyCompletedAction(manager);
    }

    @Override
    public void run() {
        EventChallengeManager.showActiveChallengeRewardDialog(manager);
    }
}
