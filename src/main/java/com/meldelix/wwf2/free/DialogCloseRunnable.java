package com.meldelix.wwf2.free;

import com.meldelix.wwf3.events.ScoreEventRewardsDialogPresenter;

/**
 * Runnable made by lambdaFactory$: after a score event reward dialog closes, moves its reward
 * queue on to the next dialog.
 */
public final class DialogCloseRunnable implements Runnable {
    private final ScoreEventRewardsDialogPresenter instance;

    private DialogCloseRunnable(ScoreEventRewardsDialogPresenter instance) {
        this.instance = instance;
    }

    public static Runnable lambdaFactory$(ScoreEventRewardsDialogPresenter instance) {
        return new DialogCloseRunnable(instance);
    }

    @Override
    public void run() {
        ScoreEventRewardsDialogPresenter.advanceRewardQueue(instance);
    }
}
