/*
 * Builds Words2Serializer instances from a provider of ExceptionLogger.
 */
package com.meldelix.wwf3.serialization;

import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Words2Serializer_Factory implements Factory<Words2Serializer> {
  private final Provider<ExceptionLogger> loggerProvider;

  public Words2Serializer_Factory(Provider<ExceptionLogger> loggerProvider) {  
    this.loggerProvider = loggerProvider;
  }

  @Override
  public final Words2Serializer get() {  
      // The provider is queried on every call, so each get() returns a new serializer.
      return provideInstance(loggerProvider);
  }
  
  public static Words2Serializer provideInstance(Provider<ExceptionLogger> loggerProvider) {
    return new Words2Serializer(loggerProvider.get());
  }
  
  public static Words2Serializer_Factory create(Provider<ExceptionLogger> loggerProvider) {  
    return new Words2Serializer_Factory(loggerProvider);
  }

  /**
   * Builds a serializer directly from a logger that is already available, without a provider.
   */
  public static Words2Serializer newWords2Serializer(ExceptionLogger logger) {  
    return new Words2Serializer(logger);
  }
}
