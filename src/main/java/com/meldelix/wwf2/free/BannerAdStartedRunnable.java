package com.meldelix.wwf2.free;

import com.meldelix.words2.gameslist.ui.W2GameListPresenter;

/**
 * Runnable made by lambdaFactory$: tells the game list a banner ad started.
 */
public final class BannerAdStartedRunnable implements Runnable {
    private final W2GameListPresenter instance;

    private BannerAdStartedRunnable(W2GameListPresenter instance) {
        this.instance = instance;
    }

    public static Runnable lambdaFactory$(W2GameListPresenter instance) {
        return new BannerAdStartedRunnable(instance);
    }

    @Override
    public void run() {
        W2GameListPresenter.notifyBannerAdStarted(instance);
    }
}
