/*
 * Builds W3FeatureCarouselEOSConfig instances for the dependency-injection graph, pulling an
 * EOSManager and an ExceptionLogger from the two providers on each get.
 */
package com.meldelix.wwf3.featurecarousel.domain;

import com.meldelix.wfframework.eos.EOSManager;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class W3FeatureCarouselEOSConfig_Factory implements Factory<W3FeatureCarouselEOSConfig> {
  private final Provider<EOSManager> eosManagerProvider;
  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  public W3FeatureCarouselEOSConfig_Factory(Provider<EOSManager> eosManagerProvider, Provider<ExceptionLogger> exceptionLoggerProvider) {  
    this.eosManagerProvider = eosManagerProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
  }

  /**
   * The factory caches nothing: every call constructs a new config, and that config reads the
   * optimization again in its constructor.
   */
  @Override
  public W3FeatureCarouselEOSConfig get() {  
    return new W3FeatureCarouselEOSConfig(eosManagerProvider.get(), exceptionLoggerProvider.get());
  }

  /**
   * Only stores the providers; nothing is resolved until get is called.
   */
  public static Factory<W3FeatureCarouselEOSConfig> create(Provider<EOSManager> eosManagerProvider, Provider<ExceptionLogger> exceptionLoggerProvider) {  
    return new W3FeatureCarouselEOSConfig_Factory(eosManagerProvider, exceptionLoggerProvider);
  }

  /** Proxies {@link W3FeatureCarouselEOSConfig#W3FeatureCarouselEOSConfig} */
  public static W3FeatureCarouselEOSConfig newW3FeatureCarouselEOSConfig(EOSManager eosManager, ExceptionLogger exceptionLogger) {  
    // Builds a config directly from given instances, without going through providers.
    return new W3FeatureCarouselEOSConfig(eosManager, exceptionLogger);
  }
}
