/*
 * Builds W3FeatureCarouselSection instances for dependency injection. It stores fourteen
 * providers, one for each constructor argument of the section. get reads every provider exactly
 * once and passes the results, in order, to a new section, so each call yields a separate section.
 * How many of those dependencies are shared between sections is decided by the providers, not
 * here. The static create method is an alternative to the constructor and takes the same fourteen
 * providers in the same order.
 */
package com.meldelix.wwf3.ui.main.gamelist.sections;

import com.meldelix.words2.eventchallenge.EventChallengeManager;
import com.meldelix.words2.commschannel.domain.CommsChannelManager;
import com.meldelix.words2.ui.referrals.W2ReferralsManager;
import com.meldelix.wwf3.events.EventCarouselPresenter;
import com.meldelix.wwf3.soloseries.SoloSeriesStateManager;
import com.meldelix.wwf3.soloseries.domain.SoloSeriesUIStateManager;
import com.meldelix.wwf3.soloseries.ui.featurecarousel.W3SoloSeriesCarouselPresenter;
import com.meldelix.wwf3.ui.main.gamelist.W3FeatureCarouselEOSConfig;
import com.meldelix.wwf3.ui.main.gamelist.W3FeatureCarouselTaxonomyHelper;
import com.meldelix.wwf3.ui.main.gamelist.celldata.W3CommsChannelPresenter;
import com.meldelix.wwf3.ui.main.gamelist.celldata.W3CoopCarouselCellPresenter;
import com.meldelix.wwf3.featurecarousel.ui.W3FeatureCarouselPresenter;
import com.meldelix.wwf3.ui.main.gamelist.celldata.W3ReferralsWidgetPresenter;
import com.meldelix.wwf3.ui.main.gamelist.celldata.W3WordOfTheDayPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class W3FeatureCarouselSection_Factory
  implements Factory<W3FeatureCarouselSection>
{
  /**
   * Fields are declared in the same order as the section constructor's parameters, which keeps the
   * positional argument lists in the constructor, get and create easy to check against each other.
   */
  private final Provider<CommsChannelManager> commsChannelManagerProvider;
  private final Provider<W3CommsChannelPresenter> commsChannelPresenterProvider;
  private final Provider<W3WordOfTheDayPresenter> wordOfTheDayPresenterProvider;
  private final Provider<W3SoloSeriesCarouselPresenter> soloSeriesCarouselPresenterProvider;
  private final Provider<W3CoopCarouselCellPresenter> coopCarouselPresenterProvider;
  private final Provider<W2ReferralsManager> referralsManagerProvider;
  private final Provider<W3ReferralsWidgetPresenter> referralsWidgetPresenterProvider;
  /**
   * This is the outer carousel presenter that the section returns. It is a different provider from
   * the solo series carousel presenter held just above.
   */
  private final Provider<W3FeatureCarouselPresenter> featureCarouselPresenterProvider;
  private final Provider<W3FeatureCarouselEOSConfig> eosConfigProvider;
  private final Provider<W3FeatureCarouselTaxonomyHelper> taxonomyHelperProvider;
  private final Provider<SoloSeriesUIStateManager> soloSeriesUIStateManagerProvider;
  private final Provider<SoloSeriesStateManager> soloSeriesStateManagerProvider;
  private final Provider<EventCarouselPresenter> eventCarouselPresenterProvider;
  /**
   * The wildcard type mirrors the section constructor, which accepts an event challenge manager of
   * any type argument.
   */
  private final Provider<EventChallengeManager<?>> eventChallengeManagerProvider;
  
  /**
   * Parameter positions map to dependencies: paramProvider3 is the solo series carousel presenter,
   * paramProvider7 the feature carousel presenter, paramProvider8 the config that supplies the
   * cell order, and paramProvider13 the event challenge manager.
   */
  public W3FeatureCarouselSection_Factory(Provider<CommsChannelManager> paramProvider, Provider<W3CommsChannelPresenter> paramProvider1, Provider<W3WordOfTheDayPresenter> paramProvider2, Provider<W3SoloSeriesCarouselPresenter> paramProvider3, Provider<W3CoopCarouselCellPresenter> paramProvider4, Provider<W2ReferralsManager> paramProvider5, Provider<W3ReferralsWidgetPresenter> paramProvider6, Provider<W3FeatureCarouselPresenter> paramProvider7, Provider<W3FeatureCarouselEOSConfig> paramProvider8, Provider<W3FeatureCarouselTaxonomyHelper> paramProvider9, Provider<SoloSeriesUIStateManager> paramProvider10, Provider<SoloSeriesStateManager> paramProvider11, Provider<EventCarouselPresenter> paramProvider12, Provider<EventChallengeManager<?>> paramProvider13)
  {
    // Each assert runs only when Java assertions are enabled; otherwise a null provider is stored
    // and fails only when get calls it.
    assert (paramProvider != null);
    this.commsChannelManagerProvider = paramProvider;
    assert (paramProvider1 != null);
    this.commsChannelPresenterProvider = paramProvider1;
    assert (paramProvider2 != null);
    this.wordOfTheDayPresenterProvider = paramProvider2;
    assert (paramProvider3 != null);
    this.soloSeriesCarouselPresenterProvider = paramProvider3;
    assert (paramProvider4 != null);
    this.coopCarouselPresenterProvider = paramProvider4;
    assert (paramProvider5 != null);
    this.referralsManagerProvider = paramProvider5;
    assert (paramProvider6 != null);
    this.referralsWidgetPresenterProvider = paramProvider6;
    assert (paramProvider7 != null);
    this.featureCarouselPresenterProvider = paramProvider7;
    assert (paramProvider8 != null);
    this.eosConfigProvider = paramProvider8;
    assert (paramProvider9 != null);
    this.taxonomyHelperProvider = paramProvider9;
    assert (paramProvider10 != null);
    this.soloSeriesUIStateManagerProvider = paramProvider10;
    assert (paramProvider11 != null);
    this.soloSeriesStateManagerProvider = paramProvider11;
    assert (paramProvider12 != null);
    this.eventCarouselPresenterProvider = paramProvider12;
    assert (paramProvider13 != null);
    this.eventChallengeManagerProvider = paramProvider13;
  }
  
  @Override
  public final W3FeatureCarouselSection get()
  {
    // Arguments must stay in the section constructor's order. Swapping two providers of the same
    // type, such as two of the presenter providers, would still compile if their types allowed it,
    // and would wire the wrong cell into the carousel.
    return new W3FeatureCarouselSection(this.commsChannelManagerProvider.get(), this.commsChannelPresenterProvider.get(), this.wordOfTheDayPresenterProvider.get(), this.soloSeriesCarouselPresenterProvider.get(), this.coopCarouselPresenterProvider.get(), this.referralsManagerProvider.get(), this.referralsWidgetPresenterProvider.get(), this.featureCarouselPresenterProvider.get(), this.eosConfigProvider.get(), this.taxonomyHelperProvider.get(), this.soloSeriesUIStateManagerProvider.get(), this.soloSeriesStateManagerProvider.get(), this.eventCarouselPresenterProvider.get(), this.eventChallengeManagerProvider.get());
  }
  
  /**
   * Returns a new factory on each call; the argument order is identical to the constructor's.
   */
  public static Factory<W3FeatureCarouselSection> create(Provider<CommsChannelManager> paramProvider, Provider<W3CommsChannelPresenter> paramProvider1, Provider<W3WordOfTheDayPresenter> paramProvider2, Provider<W3SoloSeriesCarouselPresenter> paramProvider3, Provider<W3CoopCarouselCellPresenter> paramProvider4, Provider<W2ReferralsManager> paramProvider5, Provider<W3ReferralsWidgetPresenter> paramProvider6, Provider<W3FeatureCarouselPresenter> paramProvider7, Provider<W3FeatureCarouselEOSConfig> paramProvider8, Provider<W3FeatureCarouselTaxonomyHelper> paramProvider9, Provider<SoloSeriesUIStateManager> paramProvider10, Provider<SoloSeriesStateManager> paramProvider11, Provider<EventCarouselPresenter> paramProvider12, Provider<EventChallengeManager<?>> paramProvider13)
  {
    return new W3FeatureCarouselSection_Factory(paramProvider, paramProvider1, paramProvider2, paramProvider3, paramProvider4, paramProvider5, paramProvider6, paramProvider7, paramProvider8, paramProvider9, paramProvider10, paramProvider11, paramProvider12, paramProvider13);
  }
}
