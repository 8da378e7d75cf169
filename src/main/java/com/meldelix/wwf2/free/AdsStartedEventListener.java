package com.meldelix.wwf2.free;

import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.common.Words2UXBaseActivity;

/**
 * Waits for the ads manager to start, then sets up the activity's banner ads once.
 */
public final class AdsStartedEventListener implements EventBus.IEventHandler {
    private final Words2UXBaseActivity activity;

    public AdsStartedEventListener(Words2UXBaseActivity activity, byte unused) {
        this.activity = activity;
    }

    @Override
    public void onEventDispatched(Event event) {
        EventBus.getInstance().deregisterEvent(Event.Type.MELDELIX_ADS_STARTED, this);
        Words2UXBaseActivity.postBannerAdSetup(activity, Words2UXBaseActivity.logTag);
    }
}
