/*
 * Dagger factory for EventRewardDialogFactory whose three inputs are themselves providers. Each
 * field is a provider of a provider, and get unwraps one level, so the dialog factory receives
 * Provider objects rather than built instances.
 */
package com.meldelix.words2.rewarddialog.ui;

import com.meldelix.wfframework.debuggingtools.ExceptionLogger;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.ui.dialog.genericreward.EventRewardDialogFactory;
import com.meldelix.words2.user.domain.Words2UserCenter;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class EventRewardDialogFactory_Factory implements Factory<EventRewardDialogFactory> {
  private final Provider<Provider<Words2Application>> words2ApplicationProviderProvider;
  private final Provider<Provider<Words2UserCenter>> words2UserCenterProviderProvider;
  /**
   * The logger type here is wfframework.debuggingtools.ExceptionLogger, not the words2
   * exceptionlogger.domain one used by the referrals manager factory and fragment injector.
   */
  private final Provider<Provider<ExceptionLogger>> exceptionLoggerProviderProvider;

  public EventRewardDialogFactory_Factory(Provider<Provider<Words2Application>> words2ApplicationProviderProvider, Provider<Provider<Words2UserCenter>> words2UserCenterProviderProvider, Provider<Provider<ExceptionLogger>> exceptionLoggerProviderProvider) {
    this.words2ApplicationProviderProvider = words2ApplicationProviderProvider;
    this.words2UserCenterProviderProvider = words2UserCenterProviderProvider;
    this.exceptionLoggerProviderProvider = exceptionLoggerProviderProvider;
  }

  @Override
  public EventRewardDialogFactory get() {
    // Each outer get is called once per build and yields an inner provider. The application, user
    // center and logger themselves are not resolved in this method.
    return new EventRewardDialogFactory(words2ApplicationProviderProvider.get(), words2UserCenterProviderProvider.get(), exceptionLoggerProviderProvider.get());
  }

  public static Factory<EventRewardDialogFactory> create(Provider<Provider<Words2Application>> words2ApplicationProviderProvider, Provider<Provider<Words2UserCenter>> words2UserCenterProviderProvider, Provider<Provider<ExceptionLogger>> exceptionLoggerProviderProvider) {
    return new EventRewardDialogFactory_Factory(words2ApplicationProviderProvider, words2UserCenterProviderProvider, exceptionLoggerProviderProvider);
  }
}
