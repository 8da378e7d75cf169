/*
 * Dagger factory for W3FeatureCarouselEOSConfig. Each get call pulls an EOSManager and an
 * ExceptionLogger from the providers and constructs a new config. Because the constructor reads
 * the EOS optimization, every new instance picks up the current remote values. The factory itself
 * keeps no instance between calls.
 */
package com.meldelix.wwf3.ui.main.gamelist;

import com.meldelix.wfframework.debuggingtools.ExceptionLogger;
import com.meldelix.wfframework.eos.EOSManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class W3FeatureCarouselEOSConfig_Factory
    implements Factory<W3FeatureCarouselEOSConfig> {
  private final Provider<EOSManager> eosManagerProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  public W3FeatureCarouselEOSConfig_Factory(
      Provider<EOSManager> eosManagerProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    // These asserts run only when the JVM has assertions enabled.
    assert eosManagerProvider != null;
    this.eosManagerProvider = eosManagerProvider;
    assert exceptionLoggerProvider != null;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
  }

  @Override
  public W3FeatureCarouselEOSConfig get() {
    return new W3FeatureCarouselEOSConfig(eosManagerProvider.get(), exceptionLoggerProvider.get());
  }

  /**
   * Static entry point the component uses in place of the public constructor.
   */
  public static Factory<W3FeatureCarouselEOSConfig> create(
      Provider<EOSManager> eosManagerProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    return new W3FeatureCarouselEOSConfig_Factory(eosManagerProvider, exceptionLoggerProvider);
  }
}
