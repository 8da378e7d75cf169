/*
 * Builds Words2ZoomController instances for dependency injection. The five providers are stored
 * once at construction, and each get() call pulls one value from every provider and passes them,
 * in a fixed order, to the controller's constructor. The static create method leads to the same
 * constructor.
 */
package com.meldelix.words2.appmodel;

import com.jakewharton.rxrelay.PublishRelay;
import com.meldelix.wfframework.debuggingtools.ExceptionLogger;
import com.meldelix.wfframework.zoom.ZoomClientSessionFactory;
import com.meldelix.wfframework.zoom.messages.ZoomMessage;
import com.meldelix.words2.ActivityLifecycleListener;
import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Words2ZoomController_Factory implements Factory<Words2ZoomController> {
  /**
   * Provider order here matches the controller constructor's parameter order, and get() relies on
   * that pairing.
   */
  private final Provider<ZoomClientSessionFactory> sessionFactoryProvider;
  private final Provider<PublishRelay<ZoomMessage>> messageRelayProvider;
  private final Provider<ActivityLifecycleListener> lifecycleListenerProvider;
  private final Provider<Words2ConnectivityManager> connectivityManagerProvider;
  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  public Words2ZoomController_Factory(
      Provider<ZoomClientSessionFactory> sessionFactoryProvider,
      Provider<PublishRelay<ZoomMessage>> messageRelayProvider,
      Provider<ActivityLifecycleListener> lifecycleListenerProvider,
      Provider<Words2ConnectivityManager> connectivityManagerProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    // These asserts run only when the JVM has assertions enabled. Without them, a null provider is
    // stored and shows up as a NullPointerException on the first get().
    assert sessionFactoryProvider != null;
    this.sessionFactoryProvider = sessionFactoryProvider;
    assert messageRelayProvider != null;
    this.messageRelayProvider = messageRelayProvider;
    assert lifecycleListenerProvider != null;
    this.lifecycleListenerProvider = lifecycleListenerProvider;
    assert connectivityManagerProvider != null;
    this.connectivityManagerProvider = connectivityManagerProvider;
    assert exceptionLoggerProvider != null;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
  }

  @Override
  public Words2ZoomController get() {
    // Each call builds a new controller. Whether its dependencies are shared across calls is
    // decided by the providers, not here.
    return new Words2ZoomController(
        sessionFactoryProvider.get(),
        messageRelayProvider.get(),
        lifecycleListenerProvider.get(),
        connectivityManagerProvider.get(),
        exceptionLoggerProvider.get());
  }

  /**
   * Static equivalent of the constructor, returned as the Factory interface so callers do not
   * depend on this concrete class.
   */
  public static Factory<Words2ZoomController> create(
      Provider<ZoomClientSessionFactory> sessionFactoryProvider,
      Provider<PublishRelay<ZoomMessage>> messageRelayProvider,
      Provider<ActivityLifecycleListener> lifecycleListenerProvider,
      Provider<Words2ConnectivityManager> connectivityManagerProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    return new Words2ZoomController_Factory(
        sessionFactoryProvider,
        messageRelayProvider,
        lifecycleListenerProvider,
        connectivityManagerProvider,
        exceptionLoggerProvider);
  }
}
