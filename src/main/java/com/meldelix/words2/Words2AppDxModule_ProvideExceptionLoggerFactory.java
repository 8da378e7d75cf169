/*
 * Supplies the exception logger by asking the module's application for it: get forwards the stored
 * module to provideInstance, which calls proxyProvideExceptionLogger.
 */
package com.meldelix.words2;

import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class Words2AppDxModule_ProvideExceptionLoggerFactory implements Factory<ExceptionLogger> {
  private final Words2AppDxModule module;

  public Words2AppDxModule_ProvideExceptionLoggerFactory(Words2AppDxModule module) {
    this.module = module;
  }

  @Override
  public final ExceptionLogger get() {
    return provideInstance(module);
  }

  public static ExceptionLogger provideInstance(Words2AppDxModule module) {
    return proxyProvideExceptionLogger(module);
  }

  public static Words2AppDxModule_ProvideExceptionLoggerFactory create(Words2AppDxModule module) {
    return new Words2AppDxModule_ProvideExceptionLoggerFactory(module);
  }

  /**
   * Queries the application afresh on each call, since the factory caches nothing; if
   * getExceptionLogger returns null, checkNotNull throws a NullPointerException carrying the
   * message below instead of passing null on.
   */
  public static ExceptionLogger proxyProvideExceptionLogger(Words2AppDxModule instance) {
    return Preconditions.checkNotNull(instance.application.getExceptionLogger(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
