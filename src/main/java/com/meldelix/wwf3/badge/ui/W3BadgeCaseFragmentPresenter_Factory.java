/*
 * Builds W3BadgeCaseFragmentPresenter instances from fifteen providers, one per constructor
 * parameter. get() asks every provider for its value at call time and passes the values
 * positionally to the constructor. Each call therefore yields a new presenter, and that presenter
 * registers itself as a connectivity listener. create is a static way to obtain the same factory,
 * and newW3BadgeCaseFragmentPresenter skips providers by taking ready values.
 */
package com.meldelix.wwf3.badge.ui;

import com.meldelix.words2.badge.domain.W2BadgeTaxonomyHelper;
import com.meldelix.words2.badge.ui.W2BadgeCaseCollectionSectionFactory;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.navigators.OfflineDialogNavigator;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.wwf3.badge.FilterDrawerTaxonomyHelper;
import com.meldelix.wwf3.badge.domain.GetBadgeUserDatasForBadgeTypeUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Holds providers rather than values, so no dependency is resolved until get() runs.
 */
public final class W3BadgeCaseFragmentPresenter_Factory implements Factory<W3BadgeCaseFragmentPresenter> {
  private final Provider<W3BadgeCaseFragment> fragmentProvider;

  private final Provider<GetBadgeUserDatasForBadgeTypeUseCase> getBadgeUserDatasForBadgeTypeUseCaseProvider;

  private final Provider<WeeklyChallengeBadgeCellCarouselPresenter> weeklyChallengePresenterProvider;

  private final Provider<SoloSeriesBadgeCellCarouselPresenter> soloSeriesPresenterProvider;

  private final Provider<EventBadgeCellCarouselPresenter> eventPresenterProvider;

  private final Provider<BadgeCaseCarouselPresenter> badgeCaseCarouselProvider;

  private final Provider<Words2UserCenter> userCenterProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<W2BadgeCaseCollectionSectionFactory> collectionSectionFactoryProvider;

  private final Provider<W2BadgeTaxonomyHelper> taxonomyHelperProvider;

  private final Provider<FilterDrawerTaxonomyHelper> filterDrawerHelperProvider;

  /**
   * Unboxed to the int span size in get(); a provider that returns null throws
   * NullPointerException there.
   */
  private final Provider<Integer> spanSizeProvider;

  /**
   * Also unboxed in get(), into the boolean that decides whether disconnects open the offline
   * dialog; a null here throws NullPointerException as well.
   */
  private final Provider<Boolean> showOfflineDialogProvider;

  /**
   * Supplies the manager that each new presenter registers with in its constructor.
   */
  private final Provider<Words2ConnectivityManager> connectivityManagerProvider;

  private final Provider<OfflineDialogNavigator> offlineDialogNavigatorProvider;

  /**
   * Only stores the providers; none of them is called here. The argument order mirrors the
   * presenter constructor.
   */
  public W3BadgeCaseFragmentPresenter_Factory(
      Provider<W3BadgeCaseFragment> fragmentProvider,
      Provider<GetBadgeUserDatasForBadgeTypeUseCase> getBadgeUserDatasForBadgeTypeUseCaseProvider,
      Provider<WeeklyChallengeBadgeCellCarouselPresenter> weeklyChallengePresenterProvider,
      Provider<SoloSeriesBadgeCellCarouselPresenter> soloSeriesPresenterProvider,
      Provider<EventBadgeCellCarouselPresenter> eventPresenterProvider,
      Provider<BadgeCaseCarouselPresenter> badgeCaseCarouselProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<EventBus> eventBusProvider,
      Provider<W2BadgeCaseCollectionSectionFactory> collectionSectionFactoryProvider,
      Provider<W2BadgeTaxonomyHelper> taxonomyHelperProvider,
      Provider<FilterDrawerTaxonomyHelper> filterDrawerHelperProvider,
      Provider<Integer> spanSizeProvider,
      Provider<Boolean> showOfflineDialogProvider,
      Provider<Words2ConnectivityManager> connectivityManagerProvider,
      Provider<OfflineDialogNavigator> offlineDialogNavigatorProvider) {
    this.fragmentProvider = fragmentProvider;
    this.getBadgeUserDatasForBadgeTypeUseCaseProvider = getBadgeUserDatasForBadgeTypeUseCaseProvider;
    this.weeklyChallengePresenterProvider = weeklyChallengePresenterProvider;
    this.soloSeriesPresenterProvider = soloSeriesPresenterProvider;
    this.eventPresenterProvider = eventPresenterProvider;
    this.badgeCaseCarouselProvider = badgeCaseCarouselProvider;
    this.userCenterProvider = userCenterProvider;
    this.eventBusProvider = eventBusProvider;
    this.collectionSectionFactoryProvider = collectionSectionFactoryProvider;
    this.taxonomyHelperProvider = taxonomyHelperProvider;
    this.filterDrawerHelperProvider = filterDrawerHelperProvider;
    this.spanSizeProvider = spanSizeProvider;
    this.showOfflineDialogProvider = showOfflineDialogProvider;
    this.connectivityManagerProvider = connectivityManagerProvider;
    this.offlineDialogNavigatorProvider = offlineDialogNavigatorProvider;
  }

  @Override
  public W3BadgeCaseFragmentPresenter get() {
    // Each provider is called once per get(), in constructor parameter order; whether it returns a
    // shared or a new object is up to the provider. Building the presenter also sets the carousel
    // span size and registers the connectivity listener, so each call adds one more listener,
    // which stays until that presenter's onDestroy.
    return new W3BadgeCaseFragmentPresenter(
        fragmentProvider.get(),
        getBadgeUserDatasForBadgeTypeUseCaseProvider.get(),
        weeklyChallengePresenterProvider.get(),
        soloSeriesPresenterProvider.get(),
        eventPresenterProvider.get(),
        badgeCaseCarouselProvider.get(),
        userCenterProvider.get(),
        eventBusProvider.get(),
        collectionSectionFactoryProvider.get(),
        taxonomyHelperProvider.get(),
        filterDrawerHelperProvider.get(),
        spanSizeProvider.get(),
        showOfflineDialogProvider.get(),
        connectivityManagerProvider.get(),
        offlineDialogNavigatorProvider.get());
  }

  /**
   * Does the same as the constructor, but returns the factory typed as the Factory interface.
   */
  public static Factory<W3BadgeCaseFragmentPresenter> create(
      Provider<W3BadgeCaseFragment> fragmentProvider,
      Provider<GetBadgeUserDatasForBadgeTypeUseCase> getBadgeUserDatasForBadgeTypeUseCaseProvider,
      Provider<WeeklyChallengeBadgeCellCarouselPresenter> weeklyChallengePresenterProvider,
      Provider<SoloSeriesBadgeCellCarouselPresenter> soloSeriesPresenterProvider,
      Provider<EventBadgeCellCarouselPresenter> eventPresenterProvider,
      Provider<BadgeCaseCarouselPresenter> badgeCaseCarouselProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<EventBus> eventBusProvider,
      Provider<W2BadgeCaseCollectionSectionFactory> collectionSectionFactoryProvider,
      Provider<W2BadgeTaxonomyHelper> taxonomyHelperProvider,
      Provider<FilterDrawerTaxonomyHelper> filterDrawerHelperProvider,
      Provider<Integer> spanSizeProvider,
      Provider<Boolean> showOfflineDialogProvider,
      Provider<Words2ConnectivityManager> connectivityManagerProvider,
      Provider<OfflineDialogNavigator> offlineDialogNavigatorProvider) {
    return new W3BadgeCaseFragmentPresenter_Factory(
        fragmentProvider,
        getBadgeUserDatasForBadgeTypeUseCaseProvider,
        weeklyChallengePresenterProvider,
        soloSeriesPresenterProvider,
        eventPresenterProvider,
        badgeCaseCarouselProvider,
        userCenterProvider,
        eventBusProvider,
        collectionSectionFactoryProvider,
        taxonomyHelperProvider,
        filterDrawerHelperProvider,
        spanSizeProvider,
        showOfflineDialogProvider,
        connectivityManagerProvider,
        offlineDialogNavigatorProvider);
  }

  /**
   * Builds a presenter directly from values, for callers that already hold every dependency.
   * spanSize and showOfflineDialog are taken as primitives, so no unboxing takes place.
   */
  public static W3BadgeCaseFragmentPresenter newW3BadgeCaseFragmentPresenter(
      W3BadgeCaseFragment fragment,
      GetBadgeUserDatasForBadgeTypeUseCase getBadgeUserDatasUseCase,
      WeeklyChallengeBadgeCellCarouselPresenter weeklyChallengeCarouselPresenter,
      SoloSeriesBadgeCellCarouselPresenter soloSeriesCarouselPresenter,
      EventBadgeCellCarouselPresenter eventCarouselPresenter,
      BadgeCaseCarouselPresenter badgeCaseCarouselPresenter,
      Words2UserCenter userCenter,
      EventBus eventBus,
      W2BadgeCaseCollectionSectionFactory collectionSectionFactory,
      W2BadgeTaxonomyHelper taxonomyHelper,
      FilterDrawerTaxonomyHelper filterDrawerTaxonomyHelper,
      int spanSize,
      boolean showOfflineDialog,
      Words2ConnectivityManager connectivityManager,
      OfflineDialogNavigator offlineDialogNavigator) {
    return new W3BadgeCaseFragmentPresenter(
        fragment,
        getBadgeUserDatasUseCase,
        weeklyChallengeCarouselPresenter,
        soloSeriesCarouselPresenter,
        eventCarouselPresenter,
        badgeCaseCarouselPresenter,
        userCenter,
        eventBus,
        collectionSectionFactory,
        taxonomyHelper,
        filterDrawerTaxonomyHelper,
        spanSize,
        showOfflineDialog,
        connectivityManager,
        offlineDialogNavigator);
  }
}
