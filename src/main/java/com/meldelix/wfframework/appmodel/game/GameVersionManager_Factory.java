package com.meldelix.wfframework.appmodel.game;

import com.meldelix.toybox.EventBus.EventBus;
import com.meldelix.wfframework.WFApplication;
import com.meldelix.wfframework.debuggingtools.ExceptionLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds GameVersionManager instances for Dagger. It keeps the three providers and, on each get
 * call, takes one application, event bus and exception logger from them and passes them to the
 * injecting constructor, so every call makes a new manager. The asserts check the providers only
 * when Java assertions are enabled, and create is a static shorthand for the constructor.
 */
public final class GameVersionManager_Factory implements Factory<GameVersionManager> {
  private final Provider<WFApplication> applicationProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  public GameVersionManager_Factory(
      Provider<WFApplication> applicationProvider,
      Provider<EventBus> eventBusProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert exceptionLoggerProvider != null;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
  }

  @Override
  public GameVersionManager get() {
    return new GameVersionManager(
        applicationProvider.get(), eventBusProvider.get(), exceptionLoggerProvider.get());
  }

  public static Factory<GameVersionManager> create(
      Provider<WFApplication> applicationProvider,
      Provider<EventBus> eventBusProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    return new GameVersionManager_Factory(
        applicationProvider, eventBusProvider, exceptionLoggerProvider);
  }
}
