/*
 * Captures a game list presenter and an event, so that when run both go to the static
 * W2GameListPresenter.updateFriendsWidget.
 */
package com.meldelix.wwf2.free;

import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.gameslist.ui.W2GameListPresenter;

/**
 * Runnable made by lambdaFactory$: updates the friends widget from a friends event.
 */
public final class UpdateFriendsWidgetRunnable implements Runnable {
    private final W2GameListPresenter instance;
    private final Event event;

    private UpdateFriendsWidgetRunnable(W2GameListPresenter instance, Event event) {
        this.instance = instance;
        this.event = event;
    }

    public static Runnable lambdaFactory$(W2GameListPresenter instance, Event event) {
        return new UpdateFriendsWidgetRunnable(instance, event);
    }

    @Override
    public void run() {
        // The event is forwarded as captured; this class never reads it.
        W2GameListPresenter.updateFriendsWidget(instance, event);
    }
}
