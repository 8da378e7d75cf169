/*
 * Dagger Factory that creates GameVersionManager from an application, an event bus and an
 * exception logger provider. Each get resolves all three and calls the constructor, which loads
 * the version numbers and registers the new instance for CONFIG_REFRESHED on that event bus.
 */
package com.meldelix.wwf3.game.domain;

import com.meldelix.wwf3.WFApplication;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GameVersionManager_Factory implements Factory<GameVersionManager> {
  private final Provider<WFApplication> applicationProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  public GameVersionManager_Factory(Provider<WFApplication> applicationProvider,
      Provider<EventBus> eventBusProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    this.applicationProvider = applicationProvider;
    this.eventBusProvider = eventBusProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
  }

  @Override
  public GameVersionManager get() {
    // Every call builds a new GameVersionManager, and each one registers itself with the event
    // bus, so single-instance behaviour depends on how this factory is held.
    return provideInstance(applicationProvider, eventBusProvider, exceptionLoggerProvider);
  }

  public static GameVersionManager provideInstance(
      Provider<WFApplication> applicationProvider,
      Provider<EventBus> eventBusProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    return new GameVersionManager(applicationProvider.get(), eventBusProvider.get(), exceptionLoggerProvider.get());
  }

  /**
   * Only stores the providers; no dependency is resolved until get.
   */
  public static GameVersionManager_Factory create(
      Provider<WFApplication> applicationProvider,
      Provider<EventBus> eventBusProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    return new GameVersionManager_Factory(applicationProvider, eventBusProvider, exceptionLoggerProvider);
  }

  /**
   * Builds from instances the caller already holds, with the same side effects as get, including
   * registration on the event bus.
   */
  public static GameVersionManager newGameVersionManager(WFApplication application, EventBus eventBus, ExceptionLogger exceptionLogger) {
    return new GameVersionManager(application, eventBus, exceptionLogger);
  }
}
