/*
 * Dagger factory for WatchToEarnManager that resolves the application and RNHelper providers and
 * constructs a new manager on every get(); sharing one instance depends on the component scoping,
 * not on this class.
 */
package com.meldelix.wwf3.watchtoearn.domain;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.reactnative.RNHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WatchToEarnManager_Factory implements Factory<WatchToEarnManager> {
  private final Provider<Words2Application> applicationProvider;

  private final Provider<RNHelper> rnHelperProvider;

  public WatchToEarnManager_Factory(Provider<Words2Application> applicationProvider,
      Provider<RNHelper> rnHelperProvider) {
    this.applicationProvider = applicationProvider;
    this.rnHelperProvider = rnHelperProvider;
  }

  @Override
  public WatchToEarnManager get() {
    return provideInstance(applicationProvider, rnHelperProvider);
  }

  /**
   * Providers are resolved in constructor order on each call, so repeated calls yield distinct
   * managers.
   */
  public static WatchToEarnManager provideInstance(Provider<Words2Application> applicationProvider,
      Provider<RNHelper> rnHelperProvider) {
    return new WatchToEarnManager(applicationProvider.get(), rnHelperProvider.get());
  }

  public static WatchToEarnManager_Factory create(Provider<Words2Application> applicationProvider,
      Provider<RNHelper> rnHelperProvider) {
    return new WatchToEarnManager_Factory(applicationProvider, rnHelperProvider);
  }

  /**
   * Skips the providers and builds from objects the caller already holds.
   */
  public static WatchToEarnManager newWatchToEarnManager(Words2Application application,
      RNHelper rnHelper) {
    return new WatchToEarnManager(application, rnHelper);
  }
}
