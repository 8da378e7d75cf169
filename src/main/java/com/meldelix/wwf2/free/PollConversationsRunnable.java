/*
 * Packages one conversation poll as a Runnable. Each run hands the captured W2GameListPresenter to
 * the static W2GameListPresenter.pollConversations, so the same instance can be posted again for
 * another poll.
 */
package com.meldelix.wwf2.free;

import com.meldelix.words2.gameslist.ui.W2GameListPresenter;

/**
 * Runnable made by lambdaFactory$: one conversation poll of the game list.
 */
public final class PollConversationsRunnable implements Runnable {
    private final W2GameListPresenter instance;

    private PollConversationsRunnable(W2GameListPresenter instance) {
        this.instance = instance;
    }

    public static Runnable lambdaFactory$(W2GameListPresenter instance) {
        return new PollConversationsRunnable(instance);
    }

    @Override
    public void run() {
        W2GameListPresenter.pollConversations(instance);
    }
}
