/*
 * Lets dependency injection obtain ZoomClientSessionFactory objects from a Provider of
 * ExceptionLogger. get(), provideInstance and newZoomClientSessionFactory each build a new factory
 * around the stored provider, and create wraps a provider in this class.
 */
package com.meldelix.wwf3.zoom.data;

import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ZoomClientSessionFactory_Factory implements Factory<ZoomClientSessionFactory> {
  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  public ZoomClientSessionFactory_Factory(Provider<ExceptionLogger> exceptionLoggerProvider) {
    // The provider is stored without a check. A null one fails later in ZoomClientSessionFactory's
    // constructor with argument index 1.
    this.exceptionLoggerProvider = exceptionLoggerProvider;
  }

  @Override
  public ZoomClientSessionFactory get() {
    return provideInstance(exceptionLoggerProvider);
  }

  public static ZoomClientSessionFactory provideInstance(Provider<ExceptionLogger> exceptionLoggerProvider) {
    return new ZoomClientSessionFactory(exceptionLoggerProvider);
  }

  public static ZoomClientSessionFactory_Factory create(Provider<ExceptionLogger> exceptionLoggerProvider) {
    return new ZoomClientSessionFactory_Factory(exceptionLoggerProvider);
  }

  public static ZoomClientSessionFactory newZoomClientSessionFactory(
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    return new ZoomClientSessionFactory(exceptionLoggerProvider);
  }
}
