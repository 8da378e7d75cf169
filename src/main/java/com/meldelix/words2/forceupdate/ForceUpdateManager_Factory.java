/*
 * Dagger factory that builds a new ForceUpdateManager on each get() call, passing it the
 * ActivityLifecycleListener fetched from the stored provider; create() only wraps a provider in a
 * new factory.
 */
package com.meldelix.words2.forceupdate;

import com.meldelix.words2.ActivityLifecycleListener;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ForceUpdateManager_Factory implements Factory<ForceUpdateManager> {
  private final Provider<ActivityLifecycleListener> lifecycleListenerProvider;

  public ForceUpdateManager_Factory(Provider<ActivityLifecycleListener> lifecycleListenerProvider) {
    this.lifecycleListenerProvider = lifecycleListenerProvider;
  }

  @Override
  public final ForceUpdateManager get() {
    return new ForceUpdateManager(lifecycleListenerProvider.get());
  }

  public static Factory<ForceUpdateManager> create(
      Provider<ActivityLifecycleListener> lifecycleListenerProvider) {
    return new ForceUpdateManager_Factory(lifecycleListenerProvider);
  }
}
