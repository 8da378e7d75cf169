/*
 * Dagger-style factory for ForceUpdateManager that holds a provider for its
 * ActivityLifecycleListener dependency. get and provideInstance ask the provider for a listener
 * and build a new manager. create wraps a provider in a new factory, and newForceUpdateManager
 * takes a listener directly.
 */
package com.meldelix.wwf3.forceupdate;

import com.meldelix.wwf3.ActivityLifecycleListener;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ForceUpdateManager_Factory implements Factory<ForceUpdateManager> {
  private final Provider<ActivityLifecycleListener> listenerProvider;

  public ForceUpdateManager_Factory(Provider<ActivityLifecycleListener> listenerProvider) {
    this.listenerProvider = listenerProvider;
  }

  @Override
  public final ForceUpdateManager get() {
    return provideInstance(listenerProvider);
  }

  public static ForceUpdateManager provideInstance(Provider<ActivityLifecycleListener> listenerProvider) {
    // The provider is queried on each call, so each new manager gets whatever listener the
    // provider returns at that moment.
    return new ForceUpdateManager(listenerProvider.get());
  }

  public static ForceUpdateManager_Factory create(Provider<ActivityLifecycleListener> listenerProvider) {
    return new ForceUpdateManager_Factory(listenerProvider);
  }

  public static ForceUpdateManager newForceUpdateManager(ActivityLifecycleListener activityLifecycleListener) {
    return new ForceUpdateManager(activityLifecycleListener);
  }
}
