/*
 * A Dagger factory that builds CoopUtils from providers of its two dependencies. get resolves both
 * providers and constructs an instance. create wraps the providers into a factory, and
 * newCoopUtils builds directly from ready instances.
 */
package com.meldelix.wwf3.coop.data;

import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.wwf3.servertime.domain.ServerTimeProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CoopUtils_Factory implements Factory<CoopUtils> {
  private final Provider<ServerTimeProvider> serverTimeProviderProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  public CoopUtils_Factory(Provider<ServerTimeProvider> serverTimeProviderProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    this.serverTimeProviderProvider = serverTimeProviderProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
  }

  @Override
  public CoopUtils get() {
    // Each call builds a new CoopUtils with dependencies fetched from the providers at that
    // moment.
    return provideInstance(serverTimeProviderProvider, exceptionLoggerProvider);
  }

  public static CoopUtils provideInstance(Provider<ServerTimeProvider> serverTimeProviderProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    // The providers are resolved in constructor argument order: server time first, then the
    // exception logger.
    return new CoopUtils(serverTimeProviderProvider.get(), exceptionLoggerProvider.get());
  }

  public static CoopUtils_Factory create(Provider<ServerTimeProvider> serverTimeProviderProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    return new CoopUtils_Factory(serverTimeProviderProvider, exceptionLoggerProvider);
  }

  public static CoopUtils newCoopUtils(ServerTimeProvider serverTimeProvider,
      ExceptionLogger exceptionLogger) {
    return new CoopUtils(serverTimeProvider, exceptionLogger);
  }
}
