/*
 * Dagger Factory that constructs W2GameListPresenter from twenty-five providers. These cover the
 * view, the game and conversation centres, the game-list cache and builder factory, and user,
 * leaderboard, weekly-challenge, connectivity, React UX, sync, notification, popup and metrics
 * services. The constructor only stores the providers; get() resolves all of them, one call each
 * in the order of the presenter's constructor parameters, and returns a new presenter. Nothing is
 * cached here, so two get() calls produce two presenters, sharing dependencies only where the
 * providers themselves return shared instances. create() is the static equivalent of the
 * constructor.
 */
package com.meldelix.words2.gameslist.ui;

import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;
import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.conversation.domain.IConversationCenter;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.words2.game.domain.GameObservers;
import com.meldelix.wwf3.inlinenotifications.domain.NotificationManager;
import com.meldelix.words2.leaderboard.domain.GetLeaderboardRankForCurrentUserUseCase;
import com.meldelix.words2.move.domain.MoveManager;
import com.meldelix.words2.performancemetrics.domain.WFPerformanceMetricsManager;
import com.meldelix.words2.popups.domain.PopupManager;
import com.meldelix.words2.reactux.domain.W2ReactUXEOSConfig;
import com.meldelix.words2.reactux.domain.W2ReactUXTaxonomyHelper;
import com.meldelix.words2.syncservice.domain.SyncServiceManager;
import com.meldelix.words2.user.domain.LapsedUserManager;
import com.meldelix.wwf3.userpreferences.data.Words2UserPreferences;
import com.meldelix.words2.managers.UserStatsManager;
import com.meldelix.wfframework.appmodel.utility.IUtilityCenter;
import com.meldelix.words2.weeklychallenge.WeeklyChallengeManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class W2GameListPresenter_Factory implements Factory<W2GameListPresenter> {
  /**
   * The view the presenter drives; it is the first provider resolved when get() runs.
   */
  private final Provider<GameListView> gameListViewProvider;

  private final Provider<GameCenter> gameCenterProvider;

  /**
   * Requested here as the IConversationCenter interface, while W2GameListCache's constructor takes
   * the concrete ConversationCenter.
   */
  private final Provider<IConversationCenter> conversationCenterProvider;

  /**
   * Supplies the W2GameListCache, whose getGameViewModel creates or reuses one view model per game
   * id.
   */
  private final Provider<W2GameListCache> gameListCacheProvider;

  /**
   * The W2GameListBuilderFactory handed over keeps a single builder until the React flag it
   * receives changes, so repeated requests do not build new builders each time.
   */
  private final Provider<W2GameListBuilderFactory> gameListBuilderFactoryProvider;

  private final Provider<GetLeaderboardRankForCurrentUserUseCase> leaderboardRankUseCaseProvider;

  private final Provider<Words2UserPreferences> userPreferencesProvider;

  private final Provider<UserStatsManager> userStatsManagerProvider;

  private final Provider<WeeklyChallengeManager> weeklyChallengeManagerProvider;

  private final Provider<Words2ConnectivityManager> connectivityManagerProvider;

  private final Provider<EventBus> eventBusProvider;

  /**
   * Boxed tablet flag, resolved from its provider in twelfth position during get().
   */
  private final Provider<Boolean> isTabletProvider;

  private final Provider<RecyclerViewAdapter> adapterProvider;

  private final Provider<W2ReactUXTaxonomyHelper> taxonomyHelperProvider;

  /**
   * React-related dependency; W2GameListBuilderFactory.get also takes a React flag, and on phones
   * that flag picks W2ReactGameListBuilder over W2PhoneGameListBuilder.
   */
  private final Provider<W2ReactUXEOSConfig> reactEOSConfigProvider;

  private final Provider<LapsedUserManager> lapsedUserManagerProvider;

  private final Provider<WFPerformanceMetricsManager> performanceMetricsManagerProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<IUtilityCenter> utilityCenterProvider;

  private final Provider<NotificationManager> notificationManagerProvider;

  private final Provider<SyncServiceManager> syncServiceManagerProvider;

  private final Provider<GameListSectionPositionManager> sectionPositionManagerProvider;

  private final Provider<MoveManager> moveManagerProvider;

  private final Provider<GameObservers> gameObserversProvider;

  private final Provider<PopupManager> popupManagerProvider;

  /**
   * Only stores the providers. Resolving is deferred to get(), so a provider that fails does so
   * when a presenter is requested, not when this factory is built.
   */
  public W2GameListPresenter_Factory(
      Provider<GameListView> gameListViewProvider, 
      Provider<GameCenter> gameCenterProvider, 
      Provider<IConversationCenter> conversationCenterProvider, 
      Provider<W2GameListCache> gameListCacheProvider, 
      Provider<W2GameListBuilderFactory> gameListBuilderFactoryProvider, 
      Provider<GetLeaderboardRankForCurrentUserUseCase> leaderboardRankUseCaseProvider, 
      Provider<Words2UserPreferences> userPreferencesProvider, 
      Provider<UserStatsManager> userStatsManagerProvider, 
      Provider<WeeklyChallengeManager> weeklyChallengeManagerProvider, 
      Provider<Words2ConnectivityManager> connectivityManagerProvider, 
      Provider<EventBus> eventBusProvider, 
      Provider<Boolean> isTabletProvider, 
      Provider<RecyclerViewAdapter> adapterProvider, 
      Provider<W2ReactUXTaxonomyHelper> taxonomyHelperProvider, 
      Provider<W2ReactUXEOSConfig> reactEOSConfigProvider, 
      Provider<LapsedUserManager> lapsedUserManagerProvider, 
      Provider<WFPerformanceMetricsManager> performanceMetricsManagerProvider, 
      Provider<ExceptionLogger> exceptionLoggerProvider, 
      Provider<IUtilityCenter> utilityCenterProvider, 
      Provider<NotificationManager> notificationManagerProvider, 
      Provider<SyncServiceManager> syncServiceManagerProvider, 
      Provider<GameListSectionPositionManager> sectionPositionManagerProvider, 
      Provider<MoveManager> moveManagerProvider, 
      Provider<GameObservers> gameObserversProvider, 
      Provider<PopupManager> popupManagerProvider) {
    this.gameListViewProvider = gameListViewProvider;
    this.gameCenterProvider = gameCenterProvider;
    this.conversationCenterProvider = conversationCenterProvider;
    this.gameListCacheProvider = gameListCacheProvider;
    this.gameListBuilderFactoryProvider = gameListBuilderFactoryProvider;
    this.leaderboardRankUseCaseProvider = leaderboardRankUseCaseProvider;
    this.userPreferencesProvider = userPreferencesProvider;
    this.userStatsManagerProvider = userStatsManagerProvider;
    this.weeklyChallengeManagerProvider = weeklyChallengeManagerProvider;
    this.connectivityManagerProvider = connectivityManagerProvider;
    this.eventBusProvider = eventBusProvider;
    this.isTabletProvider = isTabletProvider;
    this.adapterProvider = adapterProvider;
    this.taxonomyHelperProvider = taxonomyHelperProvider;
    this.reactEOSConfigProvider = reactEOSConfigProvider;
    this.lapsedUserManagerProvider = lapsedUserManagerProvider;
    this.performanceMetricsManagerProvider = performanceMetricsManagerProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.utilityCenterProvider = utilityCenterProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.syncServiceManagerProvider = syncServiceManagerProvider;
    this.sectionPositionManagerProvider = sectionPositionManagerProvider;
    this.moveManagerProvider = moveManagerProvider;
    this.gameObserversProvider = gameObserversProvider;
    this.popupManagerProvider = popupManagerProvider;
  }

  /**
   * Java evaluates the twenty-five arguments left to right, calling each provider exactly once per
   * presenter. Every provider has a distinct type, so a reordering of the presenter's constructor
   * shows up as a compile error here rather than a silent swap of two dependencies.
   */
  @Override
  public final W2GameListPresenter get() {    return new W2GameListPresenter(
        gameListViewProvider.get(), 
        gameCenterProvider.get(), 
        conversationCenterProvider.get(), 
        gameListCacheProvider.get(), 
        gameListBuilderFactoryProvider.get(), 
        leaderboardRankUseCaseProvider.get(), 
        userPreferencesProvider.get(), 
        userStatsManagerProvider.get(), 
        weeklyChallengeManagerProvider.get(), 
        connectivityManagerProvider.get(), 
        eventBusProvider.get(), 
        isTabletProvider.get(), 
        adapterProvider.get(), 
        taxonomyHelperProvider.get(), 
        reactEOSConfigProvider.get(), 
        lapsedUserManagerProvider.get(), 
        performanceMetricsManagerProvider.get(), 
        exceptionLoggerProvider.get(), 
        utilityCenterProvider.get(), 
        notificationManagerProvider.get(), 
        syncServiceManagerProvider.get(), 
        sectionPositionManagerProvider.get(), 
        moveManagerProvider.get(), 
        gameObserversProvider.get(), 
        popupManagerProvider.get());
  }

  /**
   * Static entry point with the same parameter list and order as the constructor; it returns a
   * factory that has resolved nothing yet.
   */
  public static Factory<W2GameListPresenter> create(
      Provider<GameListView> gameListViewProvider, 
      Provider<GameCenter> gameCenterProvider, 
      Provider<IConversationCenter> conversationCenterProvider, 
      Provider<W2GameListCache> gameListCacheProvider, 
      Provider<W2GameListBuilderFactory> gameListBuilderFactoryProvider, 
      Provider<GetLeaderboardRankForCurrentUserUseCase> leaderboardRankUseCaseProvider, 
      Provider<Words2UserPreferences> userPreferencesProvider, 
      Provider<UserStatsManager> userStatsManagerProvider, 
      Provider<WeeklyChallengeManager> weeklyChallengeManagerProvider, 
      Provider<Words2ConnectivityManager> connectivityManagerProvider, 
      Provider<EventBus> eventBusProvider, 
      Provider<Boolean> isTabletProvider, 
      Provider<RecyclerViewAdapter> adapterProvider, 
      Provider<W2ReactUXTaxonomyHelper> taxonomyHelperProvider, 
      Provider<W2ReactUXEOSConfig> reactEOSConfigProvider, 
      Provider<LapsedUserManager> lapsedUserManagerProvider, 
      Provider<WFPerformanceMetricsManager> performanceMetricsManagerProvider, 
      Provider<ExceptionLogger> exceptionLoggerProvider, 
      Provider<IUtilityCenter> utilityCenterProvider, 
      Provider<NotificationManager> notificationManagerProvider, 
      Provider<SyncServiceManager> syncServiceManagerProvider, 
      Provider<GameListSectionPositionManager> sectionPositionManagerProvider, 
      Provider<MoveManager> moveManagerProvider, 
      Provider<GameObservers> gameObserversProvider, 
      Provider<PopupManager> popupManagerProvider) {    return new W2GameListPresenter_Factory(
        gameListViewProvider, 
        gameCenterProvider, 
        conversationCenterProvider, 
        gameListCacheProvider, 
        gameListBuilderFactoryProvider, 
        leaderboardRankUseCaseProvider, 
        userPreferencesProvider, 
        userStatsManagerProvider, 
        weeklyChallengeManagerProvider, 
        connectivityManagerProvider, 
        eventBusProvider, 
        isTabletProvider, 
        adapterProvider, 
        taxonomyHelperProvider, 
        reactEOSConfigProvider, 
        lapsedUserManagerProvider, 
        performanceMetricsManagerProvider, 
        exceptionLoggerProvider, 
        utilityCenterProvider, 
        notificationManagerProvider, 
        syncServiceManagerProvider, 
        sectionPositionManagerProvider, 
        moveManagerProvider, 
        gameObserversProvider, 
        popupManagerProvider);
  }
}
