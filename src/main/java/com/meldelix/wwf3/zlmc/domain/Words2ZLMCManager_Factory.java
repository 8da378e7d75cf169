/*
 * Dagger factory that builds Words2ZLMCManager from seven providers. get delegates to
 * provideInstance, which resolves each provider in constructor order and calls the constructor.
 * create builds the factory from the same providers, and newWords2ZLMCManager builds directly from
 * already-resolved values. The factory itself caches nothing, so every get call yields a new
 * manager that registers on the event bus again.
 */
package com.meldelix.wwf3.zlmc.domain;

import com.meldelix.wwf3.auth.data.AuthRepository;
import com.meldelix.words2.auth.domain.ZisSecurityChallengeEOSConfig;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.features.domain.IFeatureManager;
import com.meldelix.words2.reactnative.RNHelper;
import com.meldelix.wwf3.servertime.domain.ServerTimeProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Words2ZLMCManager_Factory implements Factory<Words2ZLMCManager> {
  /**
   * Providers are kept unresolved so no dependency is fetched until get is called.
   */
  private final Provider<AuthRepository> authRepositoryProvider;
  private final Provider<IFeatureManager> featureManagerProvider;
  private final Provider<ServerTimeProvider> serverTimeProvider;
  private final Provider<EventBus> eventBusProvider;
  private final Provider<ExceptionLogger> exceptionLoggerProvider;
  private final Provider<RNHelper> rnHelperProvider;
  private final Provider<ZisSecurityChallengeEOSConfig> configProvider;

  public Words2ZLMCManager_Factory(Provider<AuthRepository> authRepositoryProvider, Provider<IFeatureManager> featureManagerProvider, Provider<ServerTimeProvider> serverTimeProvider, Provider<EventBus> eventBusProvider, Provider<ExceptionLogger> exceptionLoggerProvider, Provider<RNHelper> rnHelperProvider, Provider<ZisSecurityChallengeEOSConfig> configProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.serverTimeProvider = serverTimeProvider;
    this.eventBusProvider = eventBusProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.rnHelperProvider = rnHelperProvider;
    this.configProvider = configProvider;
  }

  @Override
  public Words2ZLMCManager get() {
    // Resolution happens on each call, not once at factory creation.
    return provideInstance(authRepositoryProvider, featureManagerProvider, serverTimeProvider, eventBusProvider, exceptionLoggerProvider, rnHelperProvider, configProvider);
  }

  public static Words2ZLMCManager provideInstance(Provider<AuthRepository> authRepositoryProvider, Provider<IFeatureManager> featureManagerProvider, Provider<ServerTimeProvider> serverTimeProvider, Provider<EventBus> eventBusProvider, Provider<ExceptionLogger> exceptionLoggerProvider, Provider<RNHelper> rnHelperProvider, Provider<ZisSecurityChallengeEOSConfig> configProvider) {
    // Each provider is asked once per instance. The seven types are distinct, so a reordered
    // argument fails to compile rather than miswiring.
    return new Words2ZLMCManager(authRepositoryProvider.get(), featureManagerProvider.get(), serverTimeProvider.get(), eventBusProvider.get(), exceptionLoggerProvider.get(), rnHelperProvider.get(), configProvider.get());
  }

  public static Words2ZLMCManager_Factory create(Provider<AuthRepository> authRepositoryProvider, Provider<IFeatureManager> featureManagerProvider, Provider<ServerTimeProvider> serverTimeProvider, Provider<EventBus> eventBusProvider, Provider<ExceptionLogger> exceptionLoggerProvider, Provider<RNHelper> rnHelperProvider, Provider<ZisSecurityChallengeEOSConfig> configProvider) {
    // Only stores the providers, so no dependency is resolved here.
    return new Words2ZLMCManager_Factory(authRepositoryProvider, featureManagerProvider, serverTimeProvider, eventBusProvider, exceptionLoggerProvider, rnHelperProvider, configProvider);
  }

  public static Words2ZLMCManager newWords2ZLMCManager(AuthRepository authRepository, IFeatureManager featureManager, ServerTimeProvider serverTimeProvider, EventBus eventBus, ExceptionLogger exceptionLogger, RNHelper rnHelper, ZisSecurityChallengeEOSConfig securityChallengeEOSConfig) {
    // Skips providers entirely for callers that already hold the dependencies.
    return new Words2ZLMCManager(authRepository, featureManager, serverTimeProvider, eventBus, exceptionLogger, rnHelper, securityChallengeEOSConfig);
  }
}
