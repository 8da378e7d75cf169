/*
 * Builds W3ReferralsWidgetPresenter instances for Dagger from one provider per constructor
 * argument plus a members injector. The static create method and the constructor only store the
 * providers. Each get call asks every provider for a value, constructs a fresh presenter and
 * passes it through the members injector before returning it. Nothing is cached, so two get calls
 * yield two presenters, each with its own referral-state subscription.
 */
package com.meldelix.wwf3.ui.main.gamelist.celldata;

import com.meldelix.words2.Words2Application;
import com.meldelix.wwf3.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.appmodel.Words2GameCenter;
import com.meldelix.wwf3.game.ui.GameNavigator;
import com.meldelix.words2.ui.referrals.W2ReferralsManager;
import com.meldelix.wwf3.navigators.W3CreateGameNavigator;
import com.meldelix.wwf3.ui.main.gamelist.W3FeatureCarouselTaxonomyHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class W3ReferralsWidgetPresenter_Factory implements Factory<W3ReferralsWidgetPresenter> {
  /**
   * Applied after construction to fill any injected fields or methods on the presenter, so the
   * presenter's constructor runs before any of these values are set.
   */
  private final MembersInjector<W3ReferralsWidgetPresenter> membersInjector;

  private final Provider<Words2Application> applicationProvider;

  private final Provider<W2ReferralsManager> referralsManagerProvider;

  private final Provider<Words2ZTrackHelper> trackHelperProvider;

  private final Provider<GameNavigator> gameNavigatorProvider;

  private final Provider<Words2GameCenter> gameCenterProvider;

  private final Provider<W3CreateGameNavigator> createGameNavigatorProvider;
  private final Provider<W3FeatureCarouselTaxonomyHelper> featureCarouselTaxonomyHelperProvider;

  public W3ReferralsWidgetPresenter_Factory(
      MembersInjector<W3ReferralsWidgetPresenter> membersInjector,
      Provider<Words2Application> applicationProvider,
      Provider<W2ReferralsManager> referralsManagerProvider,
      Provider<Words2ZTrackHelper> trackHelperProvider,
      Provider<GameNavigator> gameNavigatorProvider,
      Provider<Words2GameCenter> gameCenterProvider,
      Provider<W3CreateGameNavigator> createGameNavigatorProvider, Provider<W3FeatureCarouselTaxonomyHelper> featureCarouselTaxonomyHelperProvider) {
    // These asserts reject null only when the JVM runs with assertions enabled. Otherwise a null
    // provider is stored and fails later, when get calls it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert referralsManagerProvider != null;
    this.referralsManagerProvider = referralsManagerProvider;
    assert trackHelperProvider != null;
    this.trackHelperProvider = trackHelperProvider;
    assert gameNavigatorProvider != null;
    this.gameNavigatorProvider = gameNavigatorProvider;
    assert gameCenterProvider != null;
    this.gameCenterProvider = gameCenterProvider;
    assert createGameNavigatorProvider != null;
    this.createGameNavigatorProvider = createGameNavigatorProvider;
    assert featureCarouselTaxonomyHelperProvider != null;
    this.featureCarouselTaxonomyHelperProvider = featureCarouselTaxonomyHelperProvider;
  }

  @Override
  public final W3ReferralsWidgetPresenter get() {
    // Argument order must match the presenter constructor: application, referrals manager, track
    // helper, game navigator, game center, create-game navigator, carousel helper. The track
    // helper comes before the game navigator here, unlike the field order above, so reordering to
    // match the fields would mismatch types.
    return MembersInjectors.injectMembers(membersInjector, new W3ReferralsWidgetPresenter(
        applicationProvider.get(),
        referralsManagerProvider.get(),
        trackHelperProvider.get(),
        gameNavigatorProvider.get(),
        gameCenterProvider.get(),
        createGameNavigatorProvider.get(), featureCarouselTaxonomyHelperProvider.get()));
  }

  /**
   * Static shorthand for the constructor that returns the factory typed as the Factory interface.
   * It performs the same null asserts through that constructor.
   */
  public static Factory<W3ReferralsWidgetPresenter> create(
      MembersInjector<W3ReferralsWidgetPresenter> membersInjector,
      Provider<Words2Application> applicationProvider,
      Provider<W2ReferralsManager> referralsManagerProvider,
      Provider<Words2ZTrackHelper> trackHelperProvider,
      Provider<GameNavigator> gameNavigatorProvider,
      Provider<Words2GameCenter> gameCenterProvider,
      Provider<W3CreateGameNavigator> createGameNavigatorProvider, Provider<W3FeatureCarouselTaxonomyHelper> featureCarouselTaxonomyHelperProvider) {
    return new W3ReferralsWidgetPresenter_Factory(
        membersInjector, applicationProvider, referralsManagerProvider, trackHelperProvider, gameNavigatorProvider, gameCenterProvider, createGameNavigatorProvider, featureCarouselTaxonomyHelperProvider);
  }
}
