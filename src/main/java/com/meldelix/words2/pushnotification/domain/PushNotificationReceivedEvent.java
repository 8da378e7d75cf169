package com.meldelix.words2.pushnotification.domain;

import android.content.Intent;

import com.meldelix.words2.base.eventbus.Event;

/**
 * Dispatched on the event bus when a push notification arrives; carries the received intent.
 */
public class PushNotificationReceivedEvent extends Event {
  private final Intent mIntent;

  public PushNotificationReceivedEvent(Event.Type type, Intent intent) {
    super(type);
    mIntent = intent;
  }

  public Intent getIntent() {
    return mIntent;
  }
}
