/*
 * Dagger factory for GcmManager. Each get() pulls a Context and a NotificationManager from their
 * providers and builds a new GcmManager with them. create wraps the two providers in a factory,
 * and newGcmManager builds an instance directly from the given values without providers.
 */
package com.meldelix.words2.pushnotification.domain;

import android.content.Context;

import com.meldelix.wwf3.inlinenotifications.domain.NotificationManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GcmManager_Factory implements Factory<GcmManager> {
  private final Provider<Context> contextProvider;
  private final Provider<NotificationManager> notificationManagerProvider;
  public GcmManager_Factory(Provider<Context> contextProvider, Provider<NotificationManager> notificationManagerProvider) {
    this.contextProvider = contextProvider;
    this.notificationManagerProvider = notificationManagerProvider;
  }

  /**
   * Nothing is cached here, so each call yields a separate instance.
   */
  @Override
  public GcmManager get() {
    return new GcmManager(contextProvider.get(), notificationManagerProvider.get());
  }

  public static Factory<GcmManager> create(Provider<Context> contextProvider, Provider<NotificationManager> notificationManagerProvider) {
    return new GcmManager_Factory(contextProvider, notificationManagerProvider);
  }

  public static GcmManager newGcmManager(Context context, NotificationManager notificationManager) {
    return new GcmManager(context, notificationManager);
  }
}
