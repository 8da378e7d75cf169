/*
 * Dagger factory for XPromoStorageService that resolves the application and exception logger
 * providers only at get().
 */
package com.meldelix.words2.xpromo.data;

import com.meldelix.words2.WFApplication;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class XPromoStorageService_Factory implements Factory<XPromoStorageService> {
  private final Provider<WFApplication> applicationProvider;
  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  public XPromoStorageService_Factory(Provider<WFApplication> applicationProvider, Provider<ExceptionLogger> exceptionLoggerProvider) {
    this.applicationProvider = applicationProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
  }

  @Override
  public XPromoStorageService get() {
    // Each call opens the xpromo preferences through the given application, and separate instances
    // share that same preferences file.
    return new XPromoStorageService(applicationProvider.get(), exceptionLoggerProvider.get());
  }

  public static Factory<XPromoStorageService> create(Provider<WFApplication> applicationProvider, Provider<ExceptionLogger> exceptionLoggerProvider) {
    return new XPromoStorageService_Factory(applicationProvider, exceptionLoggerProvider);
  }
}
