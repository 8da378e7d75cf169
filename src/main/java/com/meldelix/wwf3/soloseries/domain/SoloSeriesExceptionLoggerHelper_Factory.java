/*
 * Dagger factory that builds SoloSeriesExceptionLoggerHelper from providers of the exception
 * logger and the user center.
 */
package com.meldelix.wwf3.soloseries.domain;

import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.wfframework.appmodel.user.IUserCenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SoloSeriesExceptionLoggerHelper_Factory
    implements Factory<SoloSeriesExceptionLoggerHelper> {
  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<IUserCenter> userCenterProvider;

  /**
   * The providers are kept without being queried, so no dependency is created until get() runs.
   */
  public SoloSeriesExceptionLoggerHelper_Factory(
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<IUserCenter> userCenterProvider) {  
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.userCenterProvider = userCenterProvider;
  }

  @Override
  public final SoloSeriesExceptionLoggerHelper get() {    
    return new SoloSeriesExceptionLoggerHelper(exceptionLoggerProvider.get(),
        userCenterProvider.get());
  }

  public static Factory<SoloSeriesExceptionLoggerHelper> create(
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<IUserCenter> userCenterProvider) {
    return new SoloSeriesExceptionLoggerHelper_Factory(exceptionLoggerProvider, userCenterProvider);
  }
}
