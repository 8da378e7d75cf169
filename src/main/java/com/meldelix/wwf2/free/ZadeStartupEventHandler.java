package com.meldelix.wwf2.free;

import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.ui.common.Words2UXBaseActivity;

/**
 * Waits for the ad manager to report that it started, then starts the activity's banners once and
 * stops listening.
 */
public final class ZadeStartupEventHandler implements EventBus.IEventHandler {
    private final Words2UXBaseActivity activity;

    // The byte only marks the constructor the activity calls.
    public ZadeStartupEventHandler(Words2UXBaseActivity activity, byte unused) {
        this.activity = activity;
    }

    @Override
    public void onEventDispatched(Event event) {
        if (event.getEventType() == Event.Type.ZADE_AD_MANAGER_STARTED) {
            EventBus.getInstance().deregisterHandler(this);
            activity.startBannerAdViews();
        }
    }
}
