/*
 * Dagger factory that builds Words2LeaderboardPresenter from seventeen providers, one for each
 * constructor parameter. create wraps the providers in a new factory. Each get call asks every
 * provider for a value and passes the values to the constructor in its exact parameter order. Each
 * call therefore yields a new presenter, which registers its listeners while it is constructed.
 */
package com.meldelix.words2.leaderboard.ui;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.base.recyclerview.Section;
import com.meldelix.words2.common.recyclerview.W2SpacerPresenterFactory;
import com.meldelix.words2.config.domain.ConfigManager;
import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.words2.game.domain.GameObservers;
import com.meldelix.words2.game.domain.SmartMatchManager;
import com.meldelix.words2.leaderboard.domain.GetLeaderboardUseCase;
import com.meldelix.words2.user.domain.Words2UserCenter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Holds only providers: no presenter is built until get is called, and none is cached between
 * calls, so callers that need one shared presenter must keep the instance themselves.
 */
public final class Words2LeaderboardPresenter_Factory implements Factory<Words2LeaderboardPresenter> {
  private final Provider<LeaderboardView> viewProvider;
  private final Provider<GetLeaderboardUseCase> getLeaderboardUseCaseProvider;
  private final Provider<Words2Application> applicationProvider;
  /**
   * isTablet and useSpacers share the Boolean type, so only their position tells them apart, both
   * here and in the constructor call below.
   */
  private final Provider<Boolean> isTabletProvider;
  private final Provider<Words2UserCenter> userCenterProvider;
  private final Provider<Words2ConnectivityManager> connectivityManagerProvider;
  private final Provider<GameCenter> gameCenterProvider;
  private final Provider<EventBus> eventBusProvider;
  private final Provider<LeaderboardTaxonomyHelper> taxonomyHelperProvider;
  private final Provider<LeaderboardSmartMatchPresenter> smartMatchPresenterProvider;
  private final Provider<Section> networkRequiredSectionProvider;
  private final Provider<W2SpacerPresenterFactory> spacerPresenterFactoryProvider;
  private final Provider<LeaderboardNullStatePresenter> nullStatePresenterProvider;
  private final Provider<Boolean> useSpacersProvider;
  private final Provider<ConfigManager> configManagerProvider;
  private final Provider<GameObservers> gameObserversProvider;
  private final Provider<SmartMatchManager> smartMatchManagerProvider;

  /**
   * Stores the providers without calling them, so no dependency is resolved until get runs.
   */
  public Words2LeaderboardPresenter_Factory(Provider<LeaderboardView> viewProvider, Provider<GetLeaderboardUseCase> getLeaderboardUseCaseProvider, Provider<Words2Application> applicationProvider, Provider<Boolean> isTabletProvider, Provider<Words2UserCenter> userCenterProvider, Provider<Words2ConnectivityManager> connectivityManagerProvider, Provider<GameCenter> gameCenterProvider, Provider<EventBus> eventBusProvider, Provider<LeaderboardTaxonomyHelper> taxonomyHelperProvider, Provider<LeaderboardSmartMatchPresenter> smartMatchPresenterProvider, Provider<Section> networkRequiredSectionProvider, Provider<W2SpacerPresenterFactory> spacerPresenterFactoryProvider, Provider<LeaderboardNullStatePresenter> nullStatePresenterProvider, Provider<Boolean> useSpacersProvider, Provider<ConfigManager> configManagerProvider, Provider<GameObservers> gameObserversProvider, Provider<SmartMatchManager> smartMatchManagerProvider) {  
    this.viewProvider = viewProvider;
    this.getLeaderboardUseCaseProvider = getLeaderboardUseCaseProvider;
    this.applicationProvider = applicationProvider;
    this.isTabletProvider = isTabletProvider;
    this.userCenterProvider = userCenterProvider;
    this.connectivityManagerProvider = connectivityManagerProvider;
    this.gameCenterProvider = gameCenterProvider;
    this.eventBusProvider = eventBusProvider;
    this.taxonomyHelperProvider = taxonomyHelperProvider;
    this.smartMatchPresenterProvider = smartMatchPresenterProvider;
    this.networkRequiredSectionProvider = networkRequiredSectionProvider;
    this.spacerPresenterFactoryProvider = spacerPresenterFactoryProvider;
    this.nullStatePresenterProvider = nullStatePresenterProvider;
    this.useSpacersProvider = useSpacersProvider;
    this.configManagerProvider = configManagerProvider;
    this.gameObserversProvider = gameObserversProvider;
    this.smartMatchManagerProvider = smartMatchManagerProvider;
  }

  @Override
  public final Words2LeaderboardPresenter get() {  
    // Argument order must match the presenter constructor. Swapping the two Boolean values would
    // still compile but would wire the wrong flag. Each new presenter adds itself as a
    // connectivity listener and, depending on isTablet, to the event bus or the game observers.
    // Every instance made here therefore needs its own onDestroy to remove those listeners.
    // Whether a provider hands out a shared or a fresh object depends on its binding.
    return new Words2LeaderboardPresenter(viewProvider.get(), getLeaderboardUseCaseProvider.get(), applicationProvider.get(), isTabletProvider.get(), userCenterProvider.get(), connectivityManagerProvider.get(), gameCenterProvider.get(), eventBusProvider.get(), taxonomyHelperProvider.get(), smartMatchPresenterProvider.get(), networkRequiredSectionProvider.get(), spacerPresenterFactoryProvider.get(), nullStatePresenterProvider.get(), useSpacersProvider.get(), configManagerProvider.get(), gameObserversProvider.get(), smartMatchManagerProvider.get());
  }

  /**
   * Static entry point that returns the new factory typed as the Factory interface; it does
   * nothing beyond calling the constructor with the same providers in the same order.
   */
  public static Factory<Words2LeaderboardPresenter> create(Provider<LeaderboardView> viewProvider, Provider<GetLeaderboardUseCase> getLeaderboardUseCaseProvider, Provider<Words2Application> applicationProvider, Provider<Boolean> isTabletProvider, Provider<Words2UserCenter> userCenterProvider, Provider<Words2ConnectivityManager> connectivityManagerProvider, Provider<GameCenter> gameCenterProvider, Provider<EventBus> eventBusProvider, Provider<LeaderboardTaxonomyHelper> taxonomyHelperProvider, Provider<LeaderboardSmartMatchPresenter> smartMatchPresenterProvider, Provider<Section> networkRequiredSectionProvider, Provider<W2SpacerPresenterFactory> spacerPresenterFactoryProvider, Provider<LeaderboardNullStatePresenter> nullStatePresenterProvider, Provider<Boolean> useSpacersProvider, Provider<ConfigManager> configManagerProvider, Provider<GameObservers> gameObserversProvider, Provider<SmartMatchManager> smartMatchManagerProvider) {  
    return new Words2LeaderboardPresenter_Factory(viewProvider, getLeaderboardUseCaseProvider, applicationProvider, isTabletProvider, userCenterProvider, connectivityManagerProvider, gameCenterProvider, eventBusProvider, taxonomyHelperProvider, smartMatchPresenterProvider, networkRequiredSectionProvider, spacerPresenterFactoryProvider, nullStatePresenterProvider, useSpacersProvider, configManagerProvider, gameObserversProvider, smartMatchManagerProvider);
  }
}
