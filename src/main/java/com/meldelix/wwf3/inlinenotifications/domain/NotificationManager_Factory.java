/*
 * Dagger factory for NotificationManager, built from providers of the feature manager and the
 * application context. Each get reads both providers and constructs a new instance. The static
 * helpers do the same from providers or from ready objects.
 */
package com.meldelix.wwf3.inlinenotifications.domain;

import android.content.Context;

import com.meldelix.words2.features.domain.IFeatureManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationManager_Factory implements Factory<NotificationManager> {
  private final Provider<IFeatureManager> featureManagerProvider;

  private final Provider<Context> contextProvider;

  public NotificationManager_Factory(
      Provider<IFeatureManager> featureManagerProvider, Provider<Context> contextProvider) {
    this.featureManagerProvider = featureManagerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public NotificationManager get() {
    return provideInstance(featureManagerProvider, contextProvider);
  }

  public static NotificationManager provideInstance(
      Provider<IFeatureManager> featureManagerProvider, Provider<Context> contextProvider) {
    // Reads the feature manager provider first, then the context provider.
    return new NotificationManager(featureManagerProvider.get(), contextProvider.get());
  }

  public static NotificationManager_Factory create(
      Provider<IFeatureManager> featureManagerProvider, Provider<Context> contextProvider) {
    return new NotificationManager_Factory(featureManagerProvider, contextProvider);
  }

  public static NotificationManager newNotificationManager(
      IFeatureManager featureManager, Context context) {
    // For callers that already hold both dependencies and need no providers.
    return new NotificationManager(featureManager, context);
  }
}
