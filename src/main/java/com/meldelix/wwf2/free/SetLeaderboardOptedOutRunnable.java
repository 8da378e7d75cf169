/*
 * Wraps a W2GameListPresenter in a Runnable whose run() passes that instance to the static
 * W2GameListPresenter.setLeaderboardOptedOut; with a private constructor, lambdaFactory$ is how
 * one is made.
 */
package com.meldelix.wwf2.free;

import com.meldelix.words2.gameslist.ui.W2GameListPresenter;

/**
 * Runnable made by lambdaFactory$: shows the leaderboard widget opted out.
 */
public final class SetLeaderboardOptedOutRunnable implements Runnable {
    private final W2GameListPresenter instance;

    private SetLeaderboardOptedOutRunnable(W2GameListPresenter instance) {
        this.instance = instance;
    }

    public static Runnable lambdaFactory$(W2GameListPresenter instance) {
        return new SetLeaderboardOptedOutRunnable(instance);
    }

    @Override
    public void run() {
        W2GameListPresenter.setLeaderboardOptedOut(instance);
    }
}
