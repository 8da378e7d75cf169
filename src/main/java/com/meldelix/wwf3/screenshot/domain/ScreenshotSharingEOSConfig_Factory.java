/*
 * Supplies ScreenshotSharingEOSConfig instances to dagger from an EventBus provider. get resolves
 * the provider on every call and builds a new config, whose constructor immediately reads the
 * optimization values. newScreenshotSharingEOSConfig builds one from an EventBus the caller
 * already holds.
 */
package com.meldelix.wwf3.screenshot.domain;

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
    return provideInstance(eventBusProvider);
  }

  public static ScreenshotSharingEOSConfig provideInstance(Provider<EventBus> eventBusProvider) {
    return new ScreenshotSharingEOSConfig(eventBusProvider.get());
  }

  public static ScreenshotSharingEOSConfig_Factory create(Provider<EventBus> eventBusProvider) {
    return new ScreenshotSharingEOSConfig_Factory(eventBusProvider);
  }

  public static ScreenshotSharingEOSConfig newScreenshotSharingEOSConfig(EventBus eventBus) {
    return new ScreenshotSharingEOSConfig(eventBus);
  }
}
