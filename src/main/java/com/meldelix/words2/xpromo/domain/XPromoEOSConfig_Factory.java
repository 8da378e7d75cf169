/*
 * Dagger factory for XPromoEOSConfig that resolves the application and event bus providers only
 * when get() runs.
 */
package com.meldelix.words2.xpromo.domain;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.base.eventbus.EventBus;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class XPromoEOSConfig_Factory implements Factory<XPromoEOSConfig> {
  private final Provider<Words2Application> applicationProvider;
  private final Provider<EventBus> eventBusProvider;

  public XPromoEOSConfig_Factory(Provider<Words2Application> applicationProvider, Provider<EventBus> eventBusProvider) {
    this.applicationProvider = applicationProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public XPromoEOSConfig get() {
    // Each call builds a new config holding the given application and event bus; no scope is
    // applied here.
    return new XPromoEOSConfig(applicationProvider.get(), eventBusProvider.get());
  }

  public static Factory<XPromoEOSConfig> create(Provider<Words2Application> applicationProvider, Provider<EventBus> eventBusProvider) {
    return new XPromoEOSConfig_Factory(applicationProvider, eventBusProvider);
  }
}
