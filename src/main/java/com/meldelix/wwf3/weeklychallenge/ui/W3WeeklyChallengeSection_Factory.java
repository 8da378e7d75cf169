/*
 * Builds W3WeeklyChallengeSection instances for Dagger from seven stored providers. Each get()
 * call pulls one value from every provider and constructs a new section. The section constructor
 * sets itself as the header presenter's interactor. A header presenter returned by more than one
 * get() call therefore ends up wired to the most recently built section.
 */
package com.meldelix.wwf3.weeklychallenge.ui;

import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.weeklychallenge.domain.WeeklyChallengeEOSConfig;
import com.meldelix.words2.weeklychallenge.WeeklyChallengeManager;
import com.meldelix.wwf3.facepile.ui.FacepilePresenter;
import com.meldelix.wwf3.featurecarousel.ui.W3FeatureCarouselPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * A {@link Factory} for {@link W3WeeklyChallengeSection}s.
 */
public final class W3WeeklyChallengeSection_Factory implements Factory<W3WeeklyChallengeSection> {
  private final Provider<WeeklyChallengeManager> weeklyChallengeManagerProvider;
  private final Provider<EventBus> eventBusProvider;
  private final Provider<WeeklyChallengeEOSConfig> eosConfigProvider;
  private final Provider<W3WeeklyChallengePresenterFactory> presenterFactoryProvider;
  private final Provider<W3WeeklyChallengeCarouselHeaderPresenter> headerPresenterProvider;
  private final Provider<W3FeatureCarouselPresenter> carouselPresenterProvider;
  /**
   * Read on every get() even when the config disables the facepile, because the section
   * constructor takes it unconditionally and decides later whether to list it.
   */
  private final Provider<FacepilePresenter> facepilePresenterProvider;

  public W3WeeklyChallengeSection_Factory(Provider<WeeklyChallengeManager> weeklyChallengeManagerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<WeeklyChallengeEOSConfig> eosConfigProvider,
      Provider<W3WeeklyChallengePresenterFactory> presenterFactoryProvider,
      Provider<W3WeeklyChallengeCarouselHeaderPresenter> headerPresenterProvider,
      Provider<W3FeatureCarouselPresenter> carouselPresenterProvider,
      Provider<FacepilePresenter> facepilePresenterProvider) {
    this.weeklyChallengeManagerProvider = weeklyChallengeManagerProvider;
    this.eventBusProvider = eventBusProvider;
    this.eosConfigProvider = eosConfigProvider;
    this.presenterFactoryProvider = presenterFactoryProvider;
    this.headerPresenterProvider = headerPresenterProvider;
    this.carouselPresenterProvider = carouselPresenterProvider;
    this.facepilePresenterProvider = facepilePresenterProvider;
  }

  @Override
  public W3WeeklyChallengeSection get() {
    // Arguments follow the section constructor's parameter order: manager, event bus, config,
    // presenter factory, header, carousel, facepile. Both sides must change together.
    return new W3WeeklyChallengeSection(weeklyChallengeManagerProvider.get(), eventBusProvider.get(), eosConfigProvider.get(), presenterFactoryProvider.get(), headerPresenterProvider.get(), carouselPresenterProvider.get(), facepilePresenterProvider.get());
  }

  /**
   * Static equivalent of the constructor. A null provider surfaces only when get() runs.
   */
  public static Factory<W3WeeklyChallengeSection> create(
      Provider<WeeklyChallengeManager> weeklyChallengeManagerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<WeeklyChallengeEOSConfig> eosConfigProvider,
      Provider<W3WeeklyChallengePresenterFactory> presenterFactoryProvider,
      Provider<W3WeeklyChallengeCarouselHeaderPresenter> headerPresenterProvider,
      Provider<W3FeatureCarouselPresenter> carouselPresenterProvider,
      Provider<FacepilePresenter> facepilePresenterProvider) {
    return new W3WeeklyChallengeSection_Factory(weeklyChallengeManagerProvider, eventBusProvider, eosConfigProvider, presenterFactoryProvider, headerPresenterProvider, carouselPresenterProvider, facepilePresenterProvider);
  }
}
