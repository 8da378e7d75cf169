/*
 * Sets the exception logger and user center fields of an RNUtilityHelper by direct assignment,
 * pulling one value from each provider per injectMembers call, logger first.
 */
package com.meldelix.words2.reactnative;

import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.user.domain.Words2UserCenter;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class RNUtilityHelper_MembersInjector implements MembersInjector<RNUtilityHelper> {
  private final Provider<ExceptionLogger> exceptionLoggerProvider;
  private final Provider<Words2UserCenter> userCenterProvider;

  public RNUtilityHelper_MembersInjector(Provider<ExceptionLogger> exceptionLoggerProvider, Provider<Words2UserCenter> userCenterProvider) {
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.userCenterProvider = userCenterProvider;
  }

  /**
   * Static shorthand for the constructor; the providers are only queried later.
   */
  public static MembersInjector<RNUtilityHelper> create(Provider<ExceptionLogger> exceptionLoggerProvider, Provider<Words2UserCenter> userCenterProvider) {
    return new RNUtilityHelper_MembersInjector(exceptionLoggerProvider, userCenterProvider);
  }

  /**
   * Overwrites both fields on every call; a null from a provider is written as is.
   */
  @Override
  public void injectMembers(RNUtilityHelper instance) {
    injectExceptionLogger(instance, exceptionLoggerProvider.get());
    injectUserCenter(instance, userCenterProvider.get());
  }

  /**
   * Direct field writes need those RNUtilityHelper fields to stay visible to this package.
   */
  public static void injectExceptionLogger(RNUtilityHelper instance, ExceptionLogger exceptionLogger) {
    instance.exceptionLogger = exceptionLogger;
  }

  public static void injectUserCenter(RNUtilityHelper instance, Words2UserCenter userCenter) {
    instance.userCenter = userCenter;
  }
}
