/*
 * Dagger factory for ScreenshotSharingEOSConfig. Each get() reads the event bus provider and
 * builds a new config with it, and create() wraps a provider in a new factory.
 */
package com.meldelix.words2.screenshot.domain;

import com.meldelix.words2.base.eventbus.EventBus;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ScreenshotSharingEOSConfig_Factory implements Factory<ScreenshotSharingEOSConfig> {
  private final Provider<EventBus> eventBusProvider;

  public ScreenshotSharingEOSConfig_Factory(Provider<EventBus> eventBusProvider) {
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public ScreenshotSharingEOSConfig get() {
    // The provider is read on each call, not at construction.
    return new ScreenshotSharingEOSConfig(eventBusProvider.get());
  }

  public static Factory<ScreenshotSharingEOSConfig> create(Provider<EventBus> eventBusProvider) {
    return new ScreenshotSharingEOSConfig_Factory(eventBusProvider);
  }
}
