/*
 * Dagger Factory for SoloSeriesExceptionLoggerHelper: it holds an ExceptionLogger provider and an
 * IUserCenter provider and builds a helper from their values on each get().
 */
package com.meldelix.wwf3.soloseries;

import com.meldelix.wfframework.appmodel.user.IUserCenter;
import com.meldelix.wfframework.debuggingtools.ExceptionLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SoloSeriesExceptionLoggerHelper_Factory implements Factory<SoloSeriesExceptionLoggerHelper> {
  private final Provider<ExceptionLogger> exceptionLoggerProvider;
  private final Provider<IUserCenter> userCenterProvider;

  public SoloSeriesExceptionLoggerHelper_Factory(
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<IUserCenter> userCenterProvider) {  
    // Checked only with assertions enabled; otherwise a null provider shows up only when get() is
    // called.
    assert exceptionLoggerProvider != null;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    assert userCenterProvider != null;
    this.userCenterProvider = userCenterProvider;
  }

  @Override
  public final SoloSeriesExceptionLoggerHelper get() {  
    // Each call creates a new helper; this factory keeps no instance between calls.
    return new SoloSeriesExceptionLoggerHelper(exceptionLoggerProvider.get(), userCenterProvider.get());
  }

  /**
   * Static entry point with the same effect as the constructor, typed as Factory.
   */
  public static Factory<SoloSeriesExceptionLoggerHelper> create(
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<IUserCenter> userCenterProvider) {  
    return new SoloSeriesExceptionLoggerHelper_Factory(exceptionLoggerProvider, userCenterProvider);
  }
}
