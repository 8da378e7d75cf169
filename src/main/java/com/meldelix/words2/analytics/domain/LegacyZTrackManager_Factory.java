/*
 * Dagger factory for LegacyZTrackManager. It keeps six providers: repository, feature manager,
 * event bus, exception logger, EOS config and RNHelper. Nothing is resolved at construction. Each
 * get() resolves every provider once and passes the results to a new manager. create() is a static
 * entry point that just wraps the constructor.
 */
package com.meldelix.words2.analytics.domain;

import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.features.domain.FeatureManager;
import com.meldelix.words2.reactnative.RNHelper;
import com.meldelix.wwf3.analytics.data.ZTrackRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class LegacyZTrackManager_Factory implements Factory<LegacyZTrackManager> {
  private final Provider<ZTrackRepository> repositoryProvider;
  private final Provider<FeatureManager> featureManagerProvider;
  private final Provider<EventBus> eventBusProvider;
  private final Provider<ExceptionLogger> exceptionLoggerProvider;
  private final Provider<LegacyZTrackEOSConfig> eosConfigProvider;
  private final Provider<RNHelper> reactNativeHelperProvider;

  public LegacyZTrackManager_Factory(Provider<ZTrackRepository> repositoryProvider, Provider<FeatureManager> featureManagerProvider, Provider<EventBus> eventBusProvider, Provider<ExceptionLogger> exceptionLoggerProvider, Provider<LegacyZTrackEOSConfig> eosConfigProvider, Provider<RNHelper> reactNativeHelperProvider) {
    this.repositoryProvider = repositoryProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.eventBusProvider = eventBusProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.eosConfigProvider = eosConfigProvider;
    this.reactNativeHelperProvider = reactNativeHelperProvider;
  }

  @Override
  public LegacyZTrackManager get() {
    // The arguments follow the manager's constructor order. All six types differ, so swapping two
    // fails to compile instead of miswiring.
    return new LegacyZTrackManager(repositoryProvider.get(), featureManagerProvider.get(), eventBusProvider.get(), exceptionLoggerProvider.get(), eosConfigProvider.get(), reactNativeHelperProvider.get());
  }

  /**
   * The result is typed as the Factory interface, so callers depend only on get().
   */
  public static Factory<LegacyZTrackManager> create(Provider<ZTrackRepository> repositoryProvider, Provider<FeatureManager> featureManagerProvider, Provider<EventBus> eventBusProvider, Provider<ExceptionLogger> exceptionLoggerProvider, Provider<LegacyZTrackEOSConfig> eosConfigProvider, Provider<RNHelper> reactNativeHelperProvider) {
    return new LegacyZTrackManager_Factory(repositoryProvider, featureManagerProvider, eventBusProvider, exceptionLoggerProvider, eosConfigProvider, reactNativeHelperProvider);
  }
}
