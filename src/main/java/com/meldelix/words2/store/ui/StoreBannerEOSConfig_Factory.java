/*
 * Provides StoreBannerEOSConfig instances for dependency injection: each get call builds a new one
 * from fresh provider lookups. It passes the EOS manager, Gson, user center and exception logger
 * in that order. The static create method only wraps the four providers, and nothing is
 * constructed until get runs.
 */
package com.meldelix.words2.store.ui;

import com.google.gson.Gson;
import com.meldelix.wfframework.debuggingtools.ExceptionLogger;
import com.meldelix.wfframework.eos.EOSManager;
import com.meldelix.words2.store.StoreBannerEOSConfig;
import com.meldelix.words2.user.domain.Words2UserCenter;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class StoreBannerEOSConfig_Factory implements Factory<StoreBannerEOSConfig> {
  private final Provider<EOSManager> eosManagerProvider;
  private final Provider<Gson> gsonProvider;
  private final Provider<Words2UserCenter> userCenterProvider;
  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  /**
   * Providers are stored, not resolved, so every dependency is looked up only when get is called.
   */
  public StoreBannerEOSConfig_Factory(Provider<EOSManager> eosManagerProvider, Provider<Gson> gsonProvider, Provider<Words2UserCenter> userCenterProvider, Provider<ExceptionLogger> exceptionLoggerProvider) {
    this.eosManagerProvider = eosManagerProvider;
    this.gsonProvider = gsonProvider;
    this.userCenterProvider = userCenterProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
  }

  /**
   * No caching here: two get calls give two distinct StoreBannerEOSConfig objects unless a scoping
   * wrapper surrounds this factory.
   */
  @Override
  public StoreBannerEOSConfig get() {
    return new StoreBannerEOSConfig(eosManagerProvider.get(), gsonProvider.get(), userCenterProvider.get(), exceptionLoggerProvider.get());
  }

  public static Factory<StoreBannerEOSConfig> create(Provider<EOSManager> eosManagerProvider, Provider<Gson> gsonProvider, Provider<Words2UserCenter> userCenterProvider, Provider<ExceptionLogger> exceptionLoggerProvider) {
    return new StoreBannerEOSConfig_Factory(eosManagerProvider, gsonProvider, userCenterProvider, exceptionLoggerProvider);
  }
}
