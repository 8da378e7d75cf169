/*
 * Builds Words2ZLMCManager from seven providers. The constructor only stores them, and get() asks
 * each one anew and passes the results to the manager's constructor in order, so every get()
 * returns a new manager.
 */
package com.meldelix.words2.zlmc.domain;

import com.meldelix.words2.auth.domain.ZisSecurityChallengeEOSConfig;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.features.domain.IFeatureManager;
import com.meldelix.words2.reactnative.RNHelper;
import com.meldelix.wwf3.auth.data.AuthRepository;
import com.meldelix.wwf3.servertime.domain.ServerTimeProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class Words2ZLMCManager_Factory implements Factory<Words2ZLMCManager> {
  private final Provider<AuthRepository> authRepositoryProvider;
  private final Provider<IFeatureManager> featureManagerProvider;
  private final Provider<ServerTimeProvider> serverTimeProviderProvider;
  private final Provider<EventBus> eventBusProvider;
  private final Provider<ExceptionLogger> exceptionLoggerProvider;
  private final Provider<RNHelper> rnHelperProvider;
  private final Provider<ZisSecurityChallengeEOSConfig> eosConfigProvider;

  /**
   * Keeping providers rather than values means building this factory asks none of the seven for
   * anything; they are resolved only inside get().
   */
  public Words2ZLMCManager_Factory(Provider<AuthRepository> authRepositoryProvider, Provider<IFeatureManager> featureManagerProvider, Provider<ServerTimeProvider> serverTimeProviderProvider, Provider<EventBus> eventBusProvider, Provider<ExceptionLogger> exceptionLoggerProvider, Provider<RNHelper> rnHelperProvider, Provider<ZisSecurityChallengeEOSConfig> eosConfigProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.serverTimeProviderProvider = serverTimeProviderProvider;
    this.eventBusProvider = eventBusProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.rnHelperProvider = rnHelperProvider;
    this.eosConfigProvider = eosConfigProvider;
  }

  @Override
  public Words2ZLMCManager get() {
    // The argument order follows the manager's constructor: auth repository, feature manager,
    // server time, event bus, exception logger, RN helper, then the security challenge config.
    // Reordering the parameters there needs the same change here, in the fields and in create().
    return new Words2ZLMCManager(authRepositoryProvider.get(), featureManagerProvider.get(), serverTimeProviderProvider.get(), eventBusProvider.get(), exceptionLoggerProvider.get(), rnHelperProvider.get(), eosConfigProvider.get());
  }

  /**
   * A static path that does the same as the constructor but returns the Factory interface type.
   */
  public static Factory<Words2ZLMCManager> create(Provider<AuthRepository> authRepositoryProvider, Provider<IFeatureManager> featureManagerProvider, Provider<ServerTimeProvider> serverTimeProviderProvider, Provider<EventBus> eventBusProvider, Provider<ExceptionLogger> exceptionLoggerProvider, Provider<RNHelper> rnHelperProvider, Provider<ZisSecurityChallengeEOSConfig> eosConfigProvider) {
    return new Words2ZLMCManager_Factory(authRepositoryProvider, featureManagerProvider, serverTimeProviderProvider, eventBusProvider, exceptionLoggerProvider, rnHelperProvider, eosConfigProvider);
  }
}
