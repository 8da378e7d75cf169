/*
 * Supplies HelpshiftManager to Dagger from the application, user center, RegisterHelpshiftUseCase
 * and exception logger providers. The constructor and create() only store these providers. Each
 * get() reads all four and hands the values to a new manager.
 */
package com.meldelix.words2.helpshift.domain;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.user.domain.Words2UserCenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HelpshiftManager_Factory implements Factory<HelpshiftManager> {
  private final Provider<Words2Application> applicationProvider;
  private final Provider<Words2UserCenter> userCenterProvider;
  /**
   * This provider is read once per built manager. Whether managers share a use case depends on how
   * the binding behind it is scoped.
   */
  private final Provider<RegisterHelpshiftUseCase> registerHelpshiftUseCaseProvider;
  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  public HelpshiftManager_Factory(Provider<Words2Application> applicationProvider, Provider<Words2UserCenter> userCenterProvider, Provider<RegisterHelpshiftUseCase> registerHelpshiftUseCaseProvider, Provider<ExceptionLogger> exceptionLoggerProvider) {
    this.applicationProvider = applicationProvider;
    this.userCenterProvider = userCenterProvider;
    this.registerHelpshiftUseCaseProvider = registerHelpshiftUseCaseProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
  }

  @Override
  public HelpshiftManager get() {
    // Each provider is read exactly once per call, in constructor order. Because nothing is kept
    // here, every call returns a new manager.
    return new HelpshiftManager(applicationProvider.get(), userCenterProvider.get(), registerHelpshiftUseCaseProvider.get(), exceptionLoggerProvider.get());
  }

  public static Factory<HelpshiftManager> create(Provider<Words2Application> applicationProvider, Provider<Words2UserCenter> userCenterProvider, Provider<RegisterHelpshiftUseCase> registerHelpshiftUseCaseProvider, Provider<ExceptionLogger> exceptionLoggerProvider) {
    return new HelpshiftManager_Factory(applicationProvider, userCenterProvider, registerHelpshiftUseCaseProvider, exceptionLoggerProvider);
  }
}
