/*
 * Builds a new DefaultFacebookManager on each get() from an event bus, the base application and an
 * exception logger.
 */
package com.meldelix.words2.facebook.domain;

import com.meldelix.words2.BaseApplication;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class DefaultFacebookManager_Factory implements Factory<DefaultFacebookManager> {
  private final Provider<EventBus> eventBusProvider;
  private final Provider<BaseApplication> baseApplicationProvider;
  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  /**
   * Only stores the providers; nothing is resolved until get(), so creating the factory builds
   * none of its dependencies.
   */
  public DefaultFacebookManager_Factory(Provider<EventBus> eventBusProvider, Provider<BaseApplication> baseApplicationProvider, Provider<ExceptionLogger> exceptionLoggerProvider) {
    this.eventBusProvider = eventBusProvider;
    this.baseApplicationProvider = baseApplicationProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
  }

  @Override
  public DefaultFacebookManager get() {
    // Resolves the three providers in constructor order, event bus first, on each call; the
    // factory keeps only the providers, so separate calls give separate managers.
    return new DefaultFacebookManager(eventBusProvider.get(), baseApplicationProvider.get(), exceptionLoggerProvider.get());
  }

  public static Factory<DefaultFacebookManager> create(Provider<EventBus> eventBusProvider, Provider<BaseApplication> baseApplicationProvider, Provider<ExceptionLogger> exceptionLoggerProvider) {
    return new DefaultFacebookManager_Factory(eventBusProvider, baseApplicationProvider, exceptionLoggerProvider);
  }
}
