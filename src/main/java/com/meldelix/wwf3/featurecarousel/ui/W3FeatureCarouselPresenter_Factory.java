/*
 * Creates W3FeatureCarouselPresenter for the dependency-injection graph, taking the tablet flag,
 * event bus and config from providers on each get.
 */
package com.meldelix.wwf3.featurecarousel.ui;

import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.wwf3.featurecarousel.domain.W3FeatureCarouselEOSConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class W3FeatureCarouselPresenter_Factory implements Factory<W3FeatureCarouselPresenter> {
  private final Provider<Boolean> isTabletProvider;
  private final Provider<EventBus> eventBusProvider;
  private final Provider<W3FeatureCarouselEOSConfig> configProvider;

  public W3FeatureCarouselPresenter_Factory(Provider<Boolean> isTabletProvider, Provider<EventBus> eventBusProvider, Provider<W3FeatureCarouselEOSConfig> configProvider) {  
    this.isTabletProvider = isTabletProvider;
    this.eventBusProvider = eventBusProvider;
    this.configProvider = configProvider;
  }

  @Override
  public W3FeatureCarouselPresenter get() {  
    // Each call builds a new presenter, which registers itself on the event bus for both swipe
    // events. The boxed tablet flag is unboxed here, so a provider returning null would throw.
    return new W3FeatureCarouselPresenter(isTabletProvider.get(), eventBusProvider.get(), configProvider.get());
  }

  /**
   * Only stores the providers; no dependency is fetched until get.
   */
  public static Factory<W3FeatureCarouselPresenter> create(Provider<Boolean> isTabletProvider, Provider<EventBus> eventBusProvider, Provider<W3FeatureCarouselEOSConfig> configProvider) {  
    return new W3FeatureCarouselPresenter_Factory(isTabletProvider, eventBusProvider, configProvider);
  }

  /** Proxies {@link W3FeatureCarouselPresenter#W3FeatureCarouselPresenter} */
  public static W3FeatureCarouselPresenter newW3FeatureCarouselPresenter(boolean isTablet, EventBus eventBus, W3FeatureCarouselEOSConfig config) {  
    // Builds a presenter directly from given values, with the same event-bus registration as get.
    return new W3FeatureCarouselPresenter(isTablet, eventBus, config);
  }
}
