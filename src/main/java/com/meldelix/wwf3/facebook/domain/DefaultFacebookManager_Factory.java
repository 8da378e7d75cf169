/*
 * Builds DefaultFacebookManager objects for Dagger from three Providers, one for each constructor
 * argument. Each get() call asks each provider for a value and passes the values to the
 * constructor in the order event bus, application, logger. The static create method wraps a set of
 * providers in a new factory. newDefaultFacebookManager skips the providers and builds straight
 * from ready values.
 */
package com.meldelix.wwf3.facebook.domain;

import com.meldelix.wwf3.BaseApplication;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultFacebookManager_Factory implements Factory<DefaultFacebookManager> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<BaseApplication> applicationProvider;

  private final Provider<ExceptionLogger> loggerProvider;

  public DefaultFacebookManager_Factory(
      Provider<EventBus> eventBusProvider,
      Provider<BaseApplication> applicationProvider,
      Provider<ExceptionLogger> loggerProvider) {
    this.eventBusProvider = eventBusProvider;
    this.applicationProvider = applicationProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public DefaultFacebookManager get() {
    // This factory keeps no instance, so each get() builds a new manager. Whether its arguments
    // are shared depends only on the providers given.
    return provideInstance(eventBusProvider, applicationProvider, loggerProvider);
  }

  public static DefaultFacebookManager provideInstance(
      Provider<EventBus> eventBusProvider,
      Provider<BaseApplication> applicationProvider,
      Provider<ExceptionLogger> loggerProvider) {
    // The providers are resolved in argument order, so a provider that throws stops construction
    // before any later provider is called.
    return new DefaultFacebookManager(eventBusProvider.get(), applicationProvider.get(), loggerProvider.get());
  }

  public static DefaultFacebookManager_Factory create(
      Provider<EventBus> eventBusProvider,
      Provider<BaseApplication> applicationProvider,
      Provider<ExceptionLogger> loggerProvider) {
    return new DefaultFacebookManager_Factory(eventBusProvider, applicationProvider, loggerProvider);
  }
  public static DefaultFacebookManager newDefaultFacebookManager(
      EventBus eventBus, BaseApplication application, ExceptionLogger logger) {
    return new DefaultFacebookManager(eventBus, application, logger);
  }
}
