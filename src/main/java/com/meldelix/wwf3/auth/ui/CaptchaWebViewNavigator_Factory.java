/*
 * Builds CaptchaWebViewNavigator objects for Dagger from four providers: an activity, a String, a
 * CaptchaTaxonomyHelper and an ExceptionLogger. An instance stores the providers. On each get it
 * pulls one value from every provider and passes them to the navigator constructor in that fixed
 * order. The static helpers let callers skip the instance, or pass values they have already
 * resolved.
 */
package com.meldelix.wwf3.auth.ui;

import com.meldelix.wwf3.common.Words2UXBaseActivity;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CaptchaWebViewNavigator_Factory implements Factory<CaptchaWebViewNavigator> {
  private final Provider<Words2UXBaseActivity> activityProvider;

  /**
   * Supplies the String given as the navigator's second constructor argument, which
   * newCaptchaWebViewNavigator calls initialUrl.
   */
  private final Provider<String> stringProvider;

  private final Provider<CaptchaTaxonomyHelper> taxonomyHelperProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  public CaptchaWebViewNavigator_Factory(Provider<Words2UXBaseActivity> activityProvider,
      Provider<String> stringProvider, Provider<CaptchaTaxonomyHelper> taxonomyHelperProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    this.activityProvider = activityProvider;
    this.stringProvider = stringProvider;
    this.taxonomyHelperProvider = taxonomyHelperProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
  }

  /**
   * Nothing is cached here: every call resolves all four providers again and returns a new
   * navigator, so any sharing of instances comes from the providers themselves.
   */
  @Override
  public CaptchaWebViewNavigator get() {
    return provideInstance(activityProvider, stringProvider, taxonomyHelperProvider, exceptionLoggerProvider);
  }

  public static CaptchaWebViewNavigator provideInstance(
      Provider<Words2UXBaseActivity> activityProvider, Provider<String> stringProvider,
      Provider<CaptchaTaxonomyHelper> taxonomyHelperProvider, Provider<ExceptionLogger> exceptionLoggerProvider) {
    return new CaptchaWebViewNavigator(activityProvider.get(), stringProvider.get(), taxonomyHelperProvider.get(), exceptionLoggerProvider.get());
  }

  public static CaptchaWebViewNavigator_Factory create(Provider<Words2UXBaseActivity> activityProvider,
      Provider<String> stringProvider, Provider<CaptchaTaxonomyHelper> taxonomyHelperProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    return new CaptchaWebViewNavigator_Factory(activityProvider, stringProvider, taxonomyHelperProvider, exceptionLoggerProvider);
  }

  /**
   * Path for callers that already hold the four values; the argument order must match the
   * navigator constructor: activity, initial URL, taxonomy helper, logger.
   */
  public static CaptchaWebViewNavigator newCaptchaWebViewNavigator(Words2UXBaseActivity activity,
      String initialUrl, CaptchaTaxonomyHelper taxonomyHelper, ExceptionLogger exceptionLogger) {
    return new CaptchaWebViewNavigator(activity, initialUrl, taxonomyHelper, exceptionLogger);
  }
}
