package com.meldelix.wwf2.free;

import com.meldelix.words2.gameslist.ui.W2GameListPresenter;

/**
 * Runnable made by lambdaFactory$: refreshes the list after a cancelled Facebook connect.
 */
public final class FacebookCancelRunnable implements Runnable {
    private final W2GameListPresenter instance;

    private FacebookCancelRunnable(W2GameListPresenter instance) {
        this.instance = instance;
    }

    public static Runnable lambdaFactory$(W2GameListPresenter instance) {
        return new FacebookCancelRunnable(instance);
    }

    @Override
    public void run() {
        W2GameListPresenter.notifyAdapterChangedOnCancel(instance);
    }
}
