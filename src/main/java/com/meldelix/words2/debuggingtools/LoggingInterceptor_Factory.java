/*
 * Builds a new LoggingInterceptor on each get() call, handing it whatever NetworkLogManager the
 * stored provider returns at that moment; create is a static shorthand for the constructor.
 */
package com.meldelix.words2.debuggingtools;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class LoggingInterceptor_Factory implements Factory<LoggingInterceptor> {
  private final Provider<NetworkLogManager> logManagerProvider;

  public LoggingInterceptor_Factory(Provider<NetworkLogManager> logManagerProvider) {
    this.logManagerProvider = logManagerProvider;
  }

  @Override
  public LoggingInterceptor get() {
    return new LoggingInterceptor(logManagerProvider.get());
  }

  public static Factory<LoggingInterceptor> create(Provider<NetworkLogManager> logManagerProvider) {
    return new LoggingInterceptor_Factory(logManagerProvider);
  }
}
