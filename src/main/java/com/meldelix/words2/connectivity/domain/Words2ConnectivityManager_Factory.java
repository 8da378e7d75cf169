/*
 * Creates Words2ConnectivityManager instances for Dagger from two providers. Each get call builds
 * a new manager and asks the context provider, then the event bus provider, for their current
 * values.
 */
package com.meldelix.words2.connectivity.domain;

import android.content.Context;
import com.meldelix.words2.base.eventbus.EventBus;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class Words2ConnectivityManager_Factory implements Factory<Words2ConnectivityManager> {
  private final Provider<Context> appContextProvider;
  private final Provider<EventBus> eventBusProvider;

  public Words2ConnectivityManager_Factory(Provider<Context> appContextProvider, Provider<EventBus> eventBusProvider) {
    this.appContextProvider = appContextProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public Words2ConnectivityManager get() {
    return new Words2ConnectivityManager(appContextProvider.get(), eventBusProvider.get());
  }

  /**
   * A static shortcut to the constructor that returns the object typed as Factory.
   */
  public static Factory<Words2ConnectivityManager> create(Provider<Context> appContextProvider, Provider<EventBus> eventBusProvider) {
    return new Words2ConnectivityManager_Factory(appContextProvider, eventBusProvider);
  }
}
