/*
 * Makes a CaptchaWebViewNavigator for a given activity, taking the captcha URL, taxonomy helper
 * and exception logger from injected providers.
 */
package com.meldelix.wwf3.auth.ui;

import com.meldelix.wwf3.common.Words2UXBaseActivity;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;

import javax.inject.Inject;
import javax.inject.Provider;

public final class CaptchaWebViewNavigatorFactory {
  private final Provider<String> captchaUrlProvider;
  private final Provider<CaptchaTaxonomyHelper> taxonomyHelperProvider;
  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  @Inject
  public CaptchaWebViewNavigatorFactory(Provider<String> captchaUrlProvider, Provider<CaptchaTaxonomyHelper> taxonomyHelperProvider, Provider<ExceptionLogger> exceptionLoggerProvider) {
    this.captchaUrlProvider = captchaUrlProvider;
    this.taxonomyHelperProvider = taxonomyHelperProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
  }

  /**
   * Each call reads all three providers afresh, so the URL current at that moment is used; a null
   * URL makes the navigator log an IllegalStateException and open nothing.
   */
  public CaptchaWebViewNavigator create(Words2UXBaseActivity activity) {
    return new CaptchaWebViewNavigator(activity, captchaUrlProvider.get(), taxonomyHelperProvider.get(), exceptionLoggerProvider.get());
  }
}
