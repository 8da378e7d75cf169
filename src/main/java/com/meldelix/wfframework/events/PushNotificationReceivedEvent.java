/*
 * Carries the intent of a received push notification as the event's parameter; getIntent reads it
 * back through the base class's parameter getter.
 */
package com.meldelix.wfframework.events;

import android.content.Intent;

import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.ParametizedEvent;

/**
 * A push notification arrived; the parameter is its intent.
 */
public class PushNotificationReceivedEvent extends ParametizedEvent<Intent> {

    public PushNotificationReceivedEvent(Event.Type type, Intent intent) {
        super(type, intent);
    }

    public Intent getIntent() {
        return getParamObject();
    }
}
