/*
 * A Dagger Factory that builds W3FeatureCarouselSection from twenty providers, one per constructor
 * parameter. The constructor, or the static create method, only stores the providers. Each get
 * call then asks every provider for a value and passes the values, in constructor order, to a new
 * section. Nothing is cached here, so each get yields a distinct section; whether the dependencies
 * are shared between sections depends on how their providers are bound.
 */
package com.meldelix.wwf3.featurecarousel.ui;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.eventchallenge.EventChallengeManager;
import com.meldelix.words2.ui.referrals.W2ReferralsManager;
import com.meldelix.words2.store.domain.OffersEOSConfig;
import com.meldelix.wwf3.commschannel.domain.W3CommsChannelEOSConfig;
import com.meldelix.wwf3.commschannel.ui.W3CommsChannelPresenterFactory;
import com.meldelix.wwf3.ui.main.gamelist.celldata.W3CoopCarouselCellPresenter;
import com.meldelix.wwf3.eventchallenge.domain.MultiplierEventChallengeManager;
import com.meldelix.wwf3.events.EventCarouselPresenter;
import com.meldelix.wwf3.featurecarousel.W3FeatureCarouselTaxonomyHelper;
import com.meldelix.wwf3.featurecarousel.domain.W3FeatureCarouselEOSConfig;
import com.meldelix.wwf3.ui.main.gamelist.celldata.W3ReferralsWidgetPresenter;
import com.meldelix.wwf3.soloseries.SoloSeriesStateManager;
import com.meldelix.wwf3.soloseries.domain.SoloSeriesUIStateManager;
import com.meldelix.wwf3.soloseries.ui.featurecarousel.W3SoloSeriesCarouselPresenter;
import com.meldelix.wwf3.store.ui.offers.W3OffersCarouselPresenterFactory;
import com.meldelix.wwf3.store.ui.offers.W3OffersManager;
import com.meldelix.wwf3.wordoftheday.ui.W3WordOfTheDayPresenter;
import com.meldelix.wwf3.wordslive.ui.WordsLivePrizeMultiplierCarouselPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory interface, so the injector calls get whenever a
 * W3FeatureCarouselSection is needed.
 */
public final class W3FeatureCarouselSection_Factory implements Factory<W3FeatureCarouselSection> {
  /**
   * Providers are kept rather than their values, so each dependency is resolved when get runs, not
   * when the factory is built.
   */
  private final Provider<W3CommsChannelEOSConfig> commsChannelConfigProvider;

  private final Provider<W3CommsChannelPresenterFactory> commsChannelPresenterFactoryProvider;

  private final Provider<W3WordOfTheDayPresenter> wordOfTheDayPresenterProvider;

  private final Provider<W3SoloSeriesCarouselPresenter> soloSeriesCarouselPresenterProvider;

  private final Provider<W3CoopCarouselCellPresenter> coopCarouselCellPresenterProvider;

  private final Provider<W2ReferralsManager> referralsManagerProvider;

  private final Provider<OffersEOSConfig> offersConfigProvider;

  private final Provider<W3OffersManager> offersManagerProvider;

  private final Provider<W3OffersCarouselPresenterFactory> offersCarouselPresenterFactoryProvider;

  private final Provider<W3ReferralsWidgetPresenter> referralsWidgetPresenterProvider;

  /**
   * The section constructor calls setGameListSection on this value and puts it in its returned
   * list, making it the one presenter the section exposes.
   */
  private final Provider<W3FeatureCarouselPresenter> featureCarouselPresenterProvider;

  private final Provider<W3FeatureCarouselEOSConfig> featureCarouselConfigProvider;

  private final Provider<W3FeatureCarouselTaxonomyHelper> taxonomyHelperProvider;

  private final Provider<SoloSeriesUIStateManager> soloSeriesUIStateManagerProvider;

  private final Provider<SoloSeriesStateManager> soloSeriesStateManagerProvider;

  private final Provider<EventCarouselPresenter> eventCarouselPresenterProvider;

  /**
   * Wildcard-typed to match the section's EventChallengeManager<?> parameter exactly.
   */
  private final Provider<EventChallengeManager<?>> eventChallengeManagerProvider;

  private final Provider<Words2Application> words2ApplicationProvider;

  private final Provider<MultiplierEventChallengeManager> multiplierEventChallengeManagerProvider;

  private final Provider<WordsLivePrizeMultiplierCarouselPresenter> wordsLiveMultiplierCarouselPresenterProvider;

  /**
   * Stores the providers without calling them and without null checks, so a null provider fails
   * only when get runs.
   */
  public W3FeatureCarouselSection_Factory(
      Provider<W3CommsChannelEOSConfig> commsChannelConfigProvider,
      Provider<W3CommsChannelPresenterFactory> commsChannelPresenterFactoryProvider,
      Provider<W3WordOfTheDayPresenter> wordOfTheDayPresenterProvider,
      Provider<W3SoloSeriesCarouselPresenter> soloSeriesCarouselPresenterProvider,
      Provider<W3CoopCarouselCellPresenter> coopCarouselCellPresenterProvider,
      Provider<W2ReferralsManager> referralsManagerProvider,
      Provider<OffersEOSConfig> offersConfigProvider,
      Provider<W3OffersManager> offersManagerProvider,
      Provider<W3OffersCarouselPresenterFactory> offersCarouselPresenterFactoryProvider,
      Provider<W3ReferralsWidgetPresenter> referralsWidgetPresenterProvider,
      Provider<W3FeatureCarouselPresenter> featureCarouselPresenterProvider,
      Provider<W3FeatureCarouselEOSConfig> featureCarouselConfigProvider,
      Provider<W3FeatureCarouselTaxonomyHelper> taxonomyHelperProvider,
      Provider<SoloSeriesUIStateManager> soloSeriesUIStateManagerProvider,
      Provider<SoloSeriesStateManager> soloSeriesStateManagerProvider,
      Provider<EventCarouselPresenter> eventCarouselPresenterProvider,
      Provider<EventChallengeManager<?>> eventChallengeManagerProvider,
      Provider<Words2Application> words2ApplicationProvider,
      Provider<MultiplierEventChallengeManager> multiplierEventChallengeManagerProvider,
      Provider<WordsLivePrizeMultiplierCarouselPresenter> wordsLiveMultiplierCarouselPresenterProvider) {
    this.commsChannelConfigProvider = commsChannelConfigProvider;
    this.commsChannelPresenterFactoryProvider = commsChannelPresenterFactoryProvider;
    this.wordOfTheDayPresenterProvider = wordOfTheDayPresenterProvider;
    this.soloSeriesCarouselPresenterProvider = soloSeriesCarouselPresenterProvider;
    this.coopCarouselCellPresenterProvider = coopCarouselCellPresenterProvider;
    this.referralsManagerProvider = referralsManagerProvider;
    this.offersConfigProvider = offersConfigProvider;
    this.offersManagerProvider = offersManagerProvider;
    this.offersCarouselPresenterFactoryProvider = offersCarouselPresenterFactoryProvider;
    this.referralsWidgetPresenterProvider = referralsWidgetPresenterProvider;
    this.featureCarouselPresenterProvider = featureCarouselPresenterProvider;
    this.featureCarouselConfigProvider = featureCarouselConfigProvider;
    this.taxonomyHelperProvider = taxonomyHelperProvider;
    this.soloSeriesUIStateManagerProvider = soloSeriesUIStateManagerProvider;
    this.soloSeriesStateManagerProvider = soloSeriesStateManagerProvider;
    this.eventCarouselPresenterProvider = eventCarouselPresenterProvider;
    this.eventChallengeManagerProvider = eventChallengeManagerProvider;
    this.words2ApplicationProvider = words2ApplicationProvider;
    this.multiplierEventChallengeManagerProvider = multiplierEventChallengeManagerProvider;
    this.wordsLiveMultiplierCarouselPresenterProvider = wordsLiveMultiplierCarouselPresenterProvider;
  }

  @Override
  public W3FeatureCarouselSection get() {
    // Calls each provider once per get, in the order the section constructor declares its
    // parameters. Arguments are positional, but all twenty types differ, so a swapped pair would
    // not compile. A provider that throws stops the build before any section exists.
    return new W3FeatureCarouselSection(
      commsChannelConfigProvider.get(), 
      commsChannelPresenterFactoryProvider.get(), 
      wordOfTheDayPresenterProvider.get(), 
      soloSeriesCarouselPresenterProvider.get(), 
      coopCarouselCellPresenterProvider.get(), 
      referralsManagerProvider.get(), 
      offersConfigProvider.get(), 
      offersManagerProvider.get(), 
      offersCarouselPresenterFactoryProvider.get(), 
      referralsWidgetPresenterProvider.get(), 
      featureCarouselPresenterProvider.get(), 
      featureCarouselConfigProvider.get(), 
      taxonomyHelperProvider.get(), 
      soloSeriesUIStateManagerProvider.get(), 
      soloSeriesStateManagerProvider.get(), 
      eventCarouselPresenterProvider.get(), 
      eventChallengeManagerProvider.get(), 
      words2ApplicationProvider.get(), 
      multiplierEventChallengeManagerProvider.get(), 
      wordsLiveMultiplierCarouselPresenterProvider.get());
  }

  /**
   * Static entry point with the same parameter order as the constructor. It returns the Factory
   * interface type, so callers depend only on that interface.
   */
  public static Factory<W3FeatureCarouselSection> create(
      Provider<W3CommsChannelEOSConfig> commsChannelConfigProvider,
      Provider<W3CommsChannelPresenterFactory> commsChannelPresenterFactoryProvider,
      Provider<W3WordOfTheDayPresenter> wordOfTheDayPresenterProvider,
      Provider<W3SoloSeriesCarouselPresenter> soloSeriesCarouselPresenterProvider,
      Provider<W3CoopCarouselCellPresenter> coopCarouselCellPresenterProvider,
      Provider<W2ReferralsManager> referralsManagerProvider,
      Provider<OffersEOSConfig> offersConfigProvider,
      Provider<W3OffersManager> offersManagerProvider,
      Provider<W3OffersCarouselPresenterFactory> offersCarouselPresenterFactoryProvider,
      Provider<W3ReferralsWidgetPresenter> referralsWidgetPresenterProvider,
      Provider<W3FeatureCarouselPresenter> featureCarouselPresenterProvider,
      Provider<W3FeatureCarouselEOSConfig> featureCarouselConfigProvider,
      Provider<W3FeatureCarouselTaxonomyHelper> taxonomyHelperProvider,
      Provider<SoloSeriesUIStateManager> soloSeriesUIStateManagerProvider,
      Provider<SoloSeriesStateManager> soloSeriesStateManagerProvider,
      Provider<EventCarouselPresenter> eventCarouselPresenterProvider,
      Provider<EventChallengeManager<?>> eventChallengeManagerProvider,
      Provider<Words2Application> words2ApplicationProvider,
      Provider<MultiplierEventChallengeManager> multiplierEventChallengeManagerProvider,
      Provider<WordsLivePrizeMultiplierCarouselPresenter> wordsLiveMultiplierCarouselPresenterProvider) {
    // Each call builds a new factory; the providers passed in are shared, not copied.
    return new W3FeatureCarouselSection_Factory(
        commsChannelConfigProvider, 
        commsChannelPresenterFactoryProvider, 
        wordOfTheDayPresenterProvider, 
        soloSeriesCarouselPresenterProvider, 
        coopCarouselCellPresenterProvider, 
        referralsManagerProvider, 
        offersConfigProvider, 
        offersManagerProvider, 
        offersCarouselPresenterFactoryProvider, 
        referralsWidgetPresenterProvider, 
        featureCarouselPresenterProvider, 
        featureCarouselConfigProvider, 
        taxonomyHelperProvider, 
        soloSeriesUIStateManagerProvider, 
        soloSeriesStateManagerProvider, 
        eventCarouselPresenterProvider, 
        eventChallengeManagerProvider, 
        words2ApplicationProvider, 
        multiplierEventChallengeManagerProvider, 
        wordsLiveMultiplierCarouselPresenterProvider);
  }
}
