/*
 * Creates W3SoloSeriesEventControllerFactory instances for dependency injection. The seven
 * providers match the event controller constructor's parameters except the ChallengeController.
 * Unlike the other factories here, get() hands over the providers themselves rather than resolved
 * instances.
 */
package com.meldelix.wwf3.soloseries.data;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.wwf3.servertime.domain.ServerTimeProvider;
import com.meldelix.wwf3.soloseries.SoloSeriesActiveGameManager;
import com.meldelix.wwf3.soloseries.W3SoloSeriesEOSConfig;
import com.meldelix.wwf3.soloseries.W3SoloSeriesManager;
import com.meldelix.words2.user.domain.Words2UserCenter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() builds a new event controller factory. This class keeps no instance of its own.
 */
public final class W3SoloSeriesEventControllerFactory_Factory implements Factory<W3SoloSeriesEventControllerFactory> {
  /**
   * The provider fields follow the target's constructor order. The target needs to change along
   * with this list whenever a dependency changes.
   */
  private final Provider<ServerTimeProvider> serverTimeProviderProvider;

  private final Provider<Words2Application> words2ApplicationProvider;

  private final Provider<SoloSeriesActiveGameManager> activeGameManagerProvider;

  private final Provider<W3SoloSeriesManager> soloSeriesManagerProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<Words2UserCenter> userCenterProvider;

  private final Provider<W3SoloSeriesEOSConfig> eosConfigProvider;

  /**
   * It only stores the providers, and none are resolved here.
   */
  public W3SoloSeriesEventControllerFactory_Factory(
      Provider<ServerTimeProvider> serverTimeProviderProvider,
      Provider<Words2Application> words2ApplicationProvider,
      Provider<SoloSeriesActiveGameManager> activeGameManagerProvider,
      Provider<W3SoloSeriesManager> soloSeriesManagerProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<W3SoloSeriesEOSConfig> eosConfigProvider) {
    this.serverTimeProviderProvider = serverTimeProviderProvider;
    this.words2ApplicationProvider = words2ApplicationProvider;
    this.activeGameManagerProvider = activeGameManagerProvider;
    this.soloSeriesManagerProvider = soloSeriesManagerProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.userCenterProvider = userCenterProvider;
    this.eosConfigProvider = eosConfigProvider;
  }

  @Override
  public W3SoloSeriesEventControllerFactory get() {
    // The providers are passed unresolved, so no dependency is fetched when this get() runs. The
    // argument order must match the target constructor.
    return new W3SoloSeriesEventControllerFactory(serverTimeProviderProvider, words2ApplicationProvider, activeGameManagerProvider, soloSeriesManagerProvider, exceptionLoggerProvider, userCenterProvider, eosConfigProvider);
  }

  /**
   * Returns the same factory that the public constructor would build.
   */
  public static Factory<W3SoloSeriesEventControllerFactory> create(
      Provider<ServerTimeProvider> serverTimeProviderProvider,
      Provider<Words2Application> words2ApplicationProvider,
      Provider<SoloSeriesActiveGameManager> activeGameManagerProvider,
      Provider<W3SoloSeriesManager> soloSeriesManagerProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<W3SoloSeriesEOSConfig> eosConfigProvider) {
    return new W3SoloSeriesEventControllerFactory_Factory(serverTimeProviderProvider, words2ApplicationProvider, activeGameManagerProvider, soloSeriesManagerProvider, exceptionLoggerProvider, userCenterProvider, eosConfigProvider);
  }
}
