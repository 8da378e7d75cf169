/*
 * Dagger Factory that produces LoggingInterceptor objects from a stored NetworkLogManager
 * provider.
 */
package com.meldelix.wwf3.debuggingtools;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoggingInterceptor_Factory implements Factory<LoggingInterceptor> {
  private final Provider<NetworkLogManager> networkLogManagerProvider;

  public LoggingInterceptor_Factory(Provider<NetworkLogManager> networkLogManagerProvider) {
    this.networkLogManagerProvider = networkLogManagerProvider;
  }

  @Override
  public LoggingInterceptor get() {
    // Builds a new interceptor on each get; this class does not apply the @Singleton scope itself.
    return provideInstance(networkLogManagerProvider);
  }

  public static LoggingInterceptor provideInstance(Provider<NetworkLogManager> networkLogManagerProvider) {
    return new LoggingInterceptor(networkLogManagerProvider.get());
  }

  public static LoggingInterceptor_Factory create(Provider<NetworkLogManager> networkLogManagerProvider) {
    return new LoggingInterceptor_Factory(networkLogManagerProvider);
  }

  /**
   * Takes the NetworkLogManager directly, bypassing the provider, for callers that already have
   * one.
   */
  public static LoggingInterceptor newLoggingInterceptor(NetworkLogManager networkLogManager) {
    return new LoggingInterceptor(networkLogManager);
  }
}
