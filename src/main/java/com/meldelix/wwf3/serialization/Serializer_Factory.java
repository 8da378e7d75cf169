/*
 * Builds Serializer instances for Dagger injection: get() and provideInstance() pull an
 * ExceptionLogger from the provider and pass it to a new Serializer. create() wraps a provider in
 * a factory, and newSerializer() takes a logger directly.
 */
package com.meldelix.wwf3.serialization;

import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Serializer_Factory implements Factory<Serializer> {
  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  public Serializer_Factory(Provider<ExceptionLogger> exceptionLoggerProvider) {
    this.exceptionLoggerProvider = exceptionLoggerProvider;
  }

  @Override
  public final Serializer get() {
    return provideInstance(exceptionLoggerProvider);
  }

  public static Serializer provideInstance(Provider<ExceptionLogger> exceptionLoggerProvider) {
    // Every call constructs a new Serializer and asks the provider again, so whether loggers are
    // shared depends on what the provider returns.
    return new Serializer(exceptionLoggerProvider.get());
  }

  public static Serializer_Factory create(Provider<ExceptionLogger> exceptionLoggerProvider) {
    return new Serializer_Factory(exceptionLoggerProvider);
  }

  public static Serializer newSerializer(ExceptionLogger exceptionLogger) {
    return new Serializer(exceptionLogger);
  }
}
