/*
 * Creates W3WeeklyChallengeSection objects for Dagger from four providers; each get() call draws
 * one value from every provider and builds a new section, and create is a static wrapper around
 * the constructor.
 */
package com.meldelix.wwf3.ui.main.gamelist.sections;

import com.meldelix.words2.ui.main.gamelist.celldata.WeeklyChallengeCarouselHeaderPresenter;
import com.meldelix.words2.weeklychallenge.WeeklyChallengeManager;
import com.meldelix.wwf3.featurecarousel.ui.W3FeatureCarouselPresenter;
import com.meldelix.wwf3.weeklychallenge.ui.W3WeeklyChallengePresenterFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class W3WeeklyChallengeSection_Factory implements Factory<W3WeeklyChallengeSection> {
  private final Provider<WeeklyChallengeManager> weeklyChallengeManagerProvider;

  private final Provider<W3WeeklyChallengePresenterFactory> presenterFactoryProvider;

  private final Provider<WeeklyChallengeCarouselHeaderPresenter> headerPresenterProvider;

  private final Provider<W3FeatureCarouselPresenter> featureCarouselPresenterProvider;

  public W3WeeklyChallengeSection_Factory(
      Provider<WeeklyChallengeManager> weeklyChallengeManagerProvider,
      Provider<W3WeeklyChallengePresenterFactory> presenterFactoryProvider,
      Provider<WeeklyChallengeCarouselHeaderPresenter> headerPresenterProvider,
      Provider<W3FeatureCarouselPresenter> featureCarouselPresenterProvider) {
    // These null checks only run when the JVM has assertions enabled; otherwise a null provider is
    // stored and first used inside get().
    assert weeklyChallengeManagerProvider != null;
    this.weeklyChallengeManagerProvider = weeklyChallengeManagerProvider;
    assert presenterFactoryProvider != null;
    this.presenterFactoryProvider = presenterFactoryProvider;
    assert headerPresenterProvider != null;
    this.headerPresenterProvider = headerPresenterProvider;
    assert featureCarouselPresenterProvider != null;
    this.featureCarouselPresenterProvider = featureCarouselPresenterProvider;
  }

  @Override
  public W3WeeklyChallengeSection get() {
    // Each new section calls setInteractor with itself on the header presenter it receives and
    // configures the carousel presenter, so if a provider returns a shared header or carousel, the
    // most recently built section is the one bound to it. Argument order follows the section
    // constructor: manager, goal presenter factory, header, carousel.
    return new W3WeeklyChallengeSection(
        weeklyChallengeManagerProvider.get(),
        presenterFactoryProvider.get(),
        headerPresenterProvider.get(),
        featureCarouselPresenterProvider.get());
  }

  public static Factory<W3WeeklyChallengeSection> create(
      Provider<WeeklyChallengeManager> weeklyChallengeManagerProvider,
      Provider<W3WeeklyChallengePresenterFactory> presenterFactoryProvider,
      Provider<WeeklyChallengeCarouselHeaderPresenter> headerPresenterProvider,
      Provider<W3FeatureCarouselPresenter> featureCarouselPresenterProvider) {
    return new W3WeeklyChallengeSection_Factory(
        weeklyChallengeManagerProvider,
        presenterFactoryProvider,
        headerPresenterProvider,
        featureCarouselPresenterProvider);
  }
}
