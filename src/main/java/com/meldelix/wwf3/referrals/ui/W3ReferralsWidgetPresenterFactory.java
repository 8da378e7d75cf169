/*
 * Mixes two sources of arguments: four dependencies are read from the graph through providers on
 * each create(), and the application and both navigators come from the caller.
 */
package com.meldelix.wwf3.referrals.ui;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.appmodel.Words2GameCenter;
import com.meldelix.words2.ui.referrals.W2ReferralsManager;
import com.meldelix.wwf3.analytics.domain.Words2ZTrackHelper;
import com.meldelix.wwf3.game.ui.GameNavigator;
import com.meldelix.wwf3.navigators.W3CreateGameNavigator;
import com.meldelix.wwf3.ui.main.gamelist.W3FeatureCarouselTaxonomyHelper;
import com.meldelix.wwf3.ui.main.gamelist.celldata.W3ReferralsWidgetPresenter;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Builds the referrals widget presenter for a view that supplies its own navigators.
 */
public final class W3ReferralsWidgetPresenterFactory {
  /**
   * Providers rather than instances, so nothing behind them is built until create() runs.
   */
  private final Provider<W2ReferralsManager> referralsManagerProvider;
  private final Provider<Words2ZTrackHelper> trackHelperProvider;
  private final Provider<Words2GameCenter> gameCenterProvider;
  private final Provider<W3FeatureCarouselTaxonomyHelper> featureCarouselTaxonomyHelperProvider;

  @Inject
  public W3ReferralsWidgetPresenterFactory(Provider<W2ReferralsManager> referralsManagerProvider, Provider<Words2ZTrackHelper> trackHelperProvider, Provider<Words2GameCenter> gameCenterProvider, Provider<W3FeatureCarouselTaxonomyHelper> featureCarouselTaxonomyHelperProvider) {
    this.referralsManagerProvider = referralsManagerProvider;
    this.trackHelperProvider = trackHelperProvider;
    this.gameCenterProvider = gameCenterProvider;
    this.featureCarouselTaxonomyHelperProvider = featureCarouselTaxonomyHelperProvider;
  }

  /**
   * Arguments follow the presenter's constructor, interleaving the caller's values with the
   * graph's: application, referrals manager, track helper, game navigator, game center, create
   * game navigator, taxonomy helper. The caller's three are passed on unchecked, and every call
   * builds a new presenter.
   */
  public W3ReferralsWidgetPresenter create(Words2Application application, GameNavigator gameNavigator, W3CreateGameNavigator createGameNavigator) {
    return new W3ReferralsWidgetPresenter(application, referralsManagerProvider.get(), trackHelperProvider.get(), gameNavigator, gameCenterProvider.get(), createGameNavigator, featureCarouselTaxonomyHelperProvider.get());
  }
}
