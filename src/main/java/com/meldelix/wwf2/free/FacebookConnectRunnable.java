/*
 * Runnable bound to one W2GameListPresenter; run() passes that presenter to the static
 * W2GameListPresenter.notifyAdapterChangedOnConnect, and outside this class instances come only
 * from lambdaFactory$.
 */
package com.meldelix.wwf2.free;

import com.meldelix.words2.gameslist.ui.W2GameListPresenter;

/**
 * Runnable made by lambdaFactory$: refreshes the list once Facebook is connected.
 */
public final class FacebookConnectRunnable implements Runnable {
    /**
     * Held strongly, so a runnable still queued keeps the presenter reachable.
     */
    private final W2GameListPresenter instance;

    private FacebookConnectRunnable(W2GameListPresenter instance) {
        this.instance = instance;
    }

    public static Runnable lambdaFactory$(W2GameListPresenter instance) {
        return new FacebookConnectRunnable(instance);
    }

    @Override
    public void run() {
        W2GameListPresenter.notifyAdapterChangedOnConnect(instance);
    }
}
