package com.meldelix.words2.ui.game;

/**
 * Runnable made by lambdaFactory$: reports an interstitial that did not finish within the ad
 * tracking timeout.
 */
public final class GameAdTimeoutRunnables implements Runnable {
    private GameAdTimeoutRunnables() {
    }

    public static Runnable lambdaFactory$() {
        return new GameAdTimeoutRunnables();
    }

    @Override
    public void run() {
        Words2GameFragment.reportUnresponsiveInterstitial();
    }
}
