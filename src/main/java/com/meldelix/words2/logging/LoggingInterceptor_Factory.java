/*
 * Dagger factory that builds a LoggingInterceptor from a NetworkLogManager provider, creating a
 * new interceptor on each get call; create wraps the provider in a new factory.
 */
package com.meldelix.words2.logging;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoggingInterceptor_Factory implements Factory<LoggingInterceptor> {
  private final Provider<NetworkLogManager> logManagerProvider;

  public LoggingInterceptor_Factory(Provider<NetworkLogManager> logManagerProvider) {
    // The assert only fires when the JVM runs with assertions enabled; otherwise a null provider
    // fails later, at get.
    assert logManagerProvider != null;
    this.logManagerProvider = logManagerProvider;
  }

  @Override
  public final LoggingInterceptor get() {
    return new LoggingInterceptor(logManagerProvider.get());
  }

  public static Factory<LoggingInterceptor> create(Provider<NetworkLogManager> logManagerProvider) {
    return new LoggingInterceptor_Factory(logManagerProvider);
  }
}
