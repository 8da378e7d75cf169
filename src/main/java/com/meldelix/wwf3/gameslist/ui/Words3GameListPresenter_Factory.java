/*
 * Builds Words3GameListPresenter objects for the dependency-injection graph. It holds one
 * javax.inject Provider for each constructor argument and resolves all of them each time get() is
 * called. The constructor and the static create method only store the 44 providers; nothing is
 * resolved until get(). get() then calls every provider in a fixed order and passes the results
 * straight to the presenter's constructor. The fields, the constructor parameters, the create
 * parameters and the get() arguments must therefore keep the same order and the same length. The
 * stored providers are the only state shared between calls.
 */
package com.meldelix.wwf3.gameslist.ui;

import com.meldelix.words2.achievements.domain.AchievementsEOSConfig;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;
import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.conversation.domain.IConversationCenter;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.fab.domain.FABEOSConfig;
import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.words2.game.domain.GameObservers;
import com.meldelix.words2.game.domain.GameSyncManager;
import com.meldelix.words2.gameslist.ui.GameListSectionPositionManager;
import com.meldelix.words2.gameslist.ui.GameListView;
import com.meldelix.wwf3.inlinenotifications.domain.NotificationManager;
import com.meldelix.words2.move.domain.MoveManager;
import com.meldelix.words2.performancemetrics.domain.WFPerformanceMetricsManager;
import com.meldelix.words2.popups.domain.PopupManager;
import com.meldelix.wwf3.reactnative.ReactNativeEOSConfig;
import com.meldelix.wwf3.userpreferences.data.Words2UserPreferences;
import com.meldelix.words2.managers.UserStatsManager;
import com.meldelix.wwf3.utility.domain.UtilityCenter;
import com.meldelix.words2.weeklychallenge.WeeklyChallengeManager;
import com.meldelix.wwf3.dailydrip.W3DailyDripManager;
import com.meldelix.wwf3.dailyloginbonus.domain.DailyLoginBonusEOSConfig;
import com.meldelix.wwf3.fab.ui.CoopFABMenuAction;
import com.meldelix.wwf3.fab.ui.CreateGameFABMenuAction;
import com.meldelix.wwf3.fab.ui.FriendsFABMenuAction;
import com.meldelix.wwf3.fab.ui.MatchOfTheDayFABMenuAction;
import com.meldelix.wwf3.fab.ui.SmartMatchFABMenuAction;
import com.meldelix.wwf3.fab.ui.SoloPlayFABMenuAction;
import com.meldelix.wwf3.fab.ui.SoloSeriesFABMenuAction;
import com.meldelix.wwf3.fab.ui.UsernameFABMenuAction;
import com.meldelix.wwf3.fab.ui.WordsLiveFABMenuAction;
import com.meldelix.wwf3.hud.AchievementHudPresenterFactory;
import com.meldelix.wwf3.ui.hud.W3HUDPresenter;
import com.meldelix.wwf3.hud.ui.W3RNHUDPresenter;
import com.meldelix.wwf3.soloseries.W3SoloSeriesTaxonomyHelper;
import com.meldelix.wwf3.soloseries.SoloSeriesStateManager;
import com.meldelix.wwf3.soloseries.domain.SoloSeriesUIStateManager;
import com.meldelix.wwf3.streaks.domain.StreaksManager;
import com.meldelix.wwf3.wordslive.domain.WordsLiveEOSConfig;
import com.meldelix.wwf3.wordslive.domain.WordsLiveManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements dagger's Factory, so the graph can ask for a presenter through a single get() call.
 * The class is final and has no mutable fields, so the same instance can be asked repeatedly, and
 * each call makes a new presenter object.
 */
public final class Words3GameListPresenter_Factory implements Factory<Words3GameListPresenter> {
  /**
   * Supplies the view the presenter is built with. Like every field here it is final, set once in
   * the constructor, and only dereferenced inside get().
   */
  private final Provider<GameListView> gameListViewProvider;

  private final Provider<GameCenter> gameCenterProvider;

  private final Provider<IConversationCenter> conversationCenterProvider;

  /**
   * This factory calls get() on every provider each time and keeps nothing itself. Whether the
   * cache, the builder or any other dependency is one shared object or a new one per presenter is
   * therefore decided by the Provider bound here.
   */
  private final Provider<W3GameListCache> gameListCacheProvider;

  private final Provider<Words3GameListBuilder> gameListBuilderProvider;

  private final Provider<Words2UserPreferences> userPreferencesProvider;

  private final Provider<UserStatsManager> userStatsManagerProvider;

  private final Provider<WeeklyChallengeManager> weeklyChallengeManagerProvider;

  private final Provider<Words2ConnectivityManager> connectivityManagerProvider;

  /**
   * This is the first of nine FAB menu action providers, running through the WordsLive one, each
   * with its own type. Adding a menu action means adding a field, a constructor parameter, a
   * create parameter, an assignment and a get() argument, all in matching positions.
   */
  private final Provider<SoloPlayFABMenuAction> soloPlayFabMenuActionProvider;

  private final Provider<FriendsFABMenuAction> friendsFabMenuActionProvider;

  private final Provider<SmartMatchFABMenuAction> smartMatchFabMenuActionProvider;

  private final Provider<MatchOfTheDayFABMenuAction> matchOfTheDayFabMenuActionProvider;

  private final Provider<SoloSeriesFABMenuAction> soloSeriesFabMenuActionProvider;

  private final Provider<CoopFABMenuAction> coopFabMenuActionProvider;

  private final Provider<UsernameFABMenuAction> usernameFabMenuActionProvider;

  private final Provider<CreateGameFABMenuAction> createGameFabMenuActionProvider;

  private final Provider<WordsLiveFABMenuAction> wordsLiveFabMenuActionProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<W3SoloSeriesTaxonomyHelper> soloSeriesTaxonomyHelperProvider;

  /**
   * Supplies a boxed Boolean through a Provider, so the value is read again on each get() instead
   * of being fixed when the factory is built. Which flag it carries is decided where this provider
   * is bound.
   */
  private final Provider<Boolean> featureFlagProvider;

  /**
   * This is the app's own RecyclerViewAdapter from words2.base.recyclerview. The fragment injector
   * takes two providers of this same type, but this factory takes only one.
   */
  private final Provider<RecyclerViewAdapter> recyclerViewAdapterProvider;

  /**
   * This provider and the other EOS config providers further down (achievements, daily login
   * bonus, React Native, WordsLive) are resolved like any other dependency. The presenter receives
   * whatever each provider returns at the moment get() runs.
   */
  private final Provider<FABEOSConfig> fabEosConfigProvider;

  private final Provider<AchievementsEOSConfig> achievementsEosConfigProvider;

  private final Provider<UtilityCenter> utilityCenterProvider;

  /**
   * NotificationManager here is imported from wwf3.inlinenotifications.domain, not Android's
   * system class of the same simple name. This provider must supply that app type.
   */
  private final Provider<NotificationManager> notificationManagerProvider;

  /**
   * Two HUD presenters are injected, this one and the W3RNHUDPresenter further down. Both are
   * resolved on every get(), whichever one the presenter later uses.
   */
  private final Provider<W3HUDPresenter> hudPresenterProvider;

  private final Provider<AchievementHudPresenterFactory> achievementHudPresenterFactoryProvider;

  /**
   * This ExceptionLogger comes from words2.exceptionlogger.domain. It is a different type from the
   * wfframework ExceptionLogger that Words3GamelistFragment_MembersInjector injects, so the two
   * are bound separately.
   */
  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<WFPerformanceMetricsManager> performanceMetricsManagerProvider;

  /**
   * The UI state manager from wwf3.soloseries.domain and the SoloSeriesStateManager from
   * wwf3.soloseries are separate types. They are passed as two consecutive constructor arguments.
   */
  private final Provider<SoloSeriesUIStateManager> soloSeriesUiStateManagerProvider;

  private final Provider<SoloSeriesStateManager> soloSeriesStateManagerProvider;

  private final Provider<GameListSectionPositionManager> sectionPositionManagerProvider;

  private final Provider<DailyLoginBonusEOSConfig> dailyLoginBonusEosConfigProvider;

  private final Provider<W3DailyDripManager> dailyDripManagerProvider;

  private final Provider<StreaksManager> streaksManagerProvider;

  private final Provider<MoveManager> moveManagerProvider;

  private final Provider<GameObservers> gameObserversProvider;

  private final Provider<PopupManager> popupManagerProvider;

  private final Provider<W3RNHUDPresenter> rnHudPresenterProvider;

  private final Provider<ReactNativeEOSConfig> reactNativeEosConfigProvider;

  private final Provider<WordsLiveEOSConfig> wordsLiveEosConfigProvider;

  private final Provider<WordsLiveManager> wordsLiveManagerProvider;

  /**
   * Last of the 44 providers; it matches the final parameter of the constructor and of create, and
   * the final argument in get().
   */
  private final Provider<GameSyncManager> gameSyncManagerProvider;

  /**
   * Only stores the providers and calls no get(), so building the factory creates no dependencies
   * and cannot fail because of them. Nothing is null-checked, so a null provider shows up later as
   * a NullPointerException when get() reaches it.
   */
  public Words3GameListPresenter_Factory(Provider<GameListView> gameListViewProvider,
      Provider<GameCenter> gameCenterProvider,
      Provider<IConversationCenter> conversationCenterProvider,
      Provider<W3GameListCache> gameListCacheProvider,
      Provider<Words3GameListBuilder> gameListBuilderProvider,
      Provider<Words2UserPreferences> userPreferencesProvider,
      Provider<UserStatsManager> userStatsManagerProvider,
      Provider<WeeklyChallengeManager> weeklyChallengeManagerProvider,
      Provider<Words2ConnectivityManager> connectivityManagerProvider,
      Provider<SoloPlayFABMenuAction> soloPlayFabMenuActionProvider,
      Provider<FriendsFABMenuAction> friendsFabMenuActionProvider,
      Provider<SmartMatchFABMenuAction> smartMatchFabMenuActionProvider,
      Provider<MatchOfTheDayFABMenuAction> matchOfTheDayFabMenuActionProvider,
      Provider<SoloSeriesFABMenuAction> soloSeriesFabMenuActionProvider,
      Provider<CoopFABMenuAction> coopFabMenuActionProvider,
      Provider<UsernameFABMenuAction> usernameFabMenuActionProvider,
      Provider<CreateGameFABMenuAction> createGameFabMenuActionProvider,
      Provider<WordsLiveFABMenuAction> wordsLiveFabMenuActionProvider,
      Provider<EventBus> eventBusProvider,
      Provider<W3SoloSeriesTaxonomyHelper> soloSeriesTaxonomyHelperProvider,
      Provider<Boolean> featureFlagProvider,
      Provider<RecyclerViewAdapter> recyclerViewAdapterProvider,
      Provider<FABEOSConfig> fabEosConfigProvider,
      Provider<AchievementsEOSConfig> achievementsEosConfigProvider,
      Provider<UtilityCenter> utilityCenterProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<W3HUDPresenter> hudPresenterProvider,
      Provider<AchievementHudPresenterFactory> achievementHudPresenterFactoryProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<WFPerformanceMetricsManager> performanceMetricsManagerProvider,
      Provider<SoloSeriesUIStateManager> soloSeriesUiStateManagerProvider,
      Provider<SoloSeriesStateManager> soloSeriesStateManagerProvider,
      Provider<GameListSectionPositionManager> sectionPositionManagerProvider,
      Provider<DailyLoginBonusEOSConfig> dailyLoginBonusEosConfigProvider,
      Provider<W3DailyDripManager> dailyDripManagerProvider,
      Provider<StreaksManager> streaksManagerProvider,
      Provider<MoveManager> moveManagerProvider,
      Provider<GameObservers> gameObserversProvider,
      Provider<PopupManager> popupManagerProvider,
      Provider<W3RNHUDPresenter> rnHudPresenterProvider,
      Provider<ReactNativeEOSConfig> reactNativeEosConfigProvider,
      Provider<WordsLiveEOSConfig> wordsLiveEosConfigProvider,
      Provider<WordsLiveManager> wordsLiveManagerProvider,
      Provider<GameSyncManager> gameSyncManagerProvider) {
    // Each assignment follows its parameter one to one. Every provider here has its own type, so
    // assigning one to the wrong field would not compile.
    this.gameListViewProvider = gameListViewProvider;
    this.gameCenterProvider = gameCenterProvider;
    this.conversationCenterProvider = conversationCenterProvider;
    this.gameListCacheProvider = gameListCacheProvider;
    this.gameListBuilderProvider = gameListBuilderProvider;
    this.userPreferencesProvider = userPreferencesProvider;
    this.userStatsManagerProvider = userStatsManagerProvider;
    this.weeklyChallengeManagerProvider = weeklyChallengeManagerProvider;
    this.connectivityManagerProvider = connectivityManagerProvider;
    this.soloPlayFabMenuActionProvider = soloPlayFabMenuActionProvider;
    this.friendsFabMenuActionProvider = friendsFabMenuActionProvider;
    this.smartMatchFabMenuActionProvider = smartMatchFabMenuActionProvider;
    this.matchOfTheDayFabMenuActionProvider = matchOfTheDayFabMenuActionProvider;
    this.soloSeriesFabMenuActionProvider = soloSeriesFabMenuActionProvider;
    this.coopFabMenuActionProvider = coopFabMenuActionProvider;
    this.usernameFabMenuActionProvider = usernameFabMenuActionProvider;
    this.createGameFabMenuActionProvider = createGameFabMenuActionProvider;
    this.wordsLiveFabMenuActionProvider = wordsLiveFabMenuActionProvider;
    this.eventBusProvider = eventBusProvider;
    this.soloSeriesTaxonomyHelperProvider = soloSeriesTaxonomyHelperProvider;
    this.featureFlagProvider = featureFlagProvider;
    this.recyclerViewAdapterProvider = recyclerViewAdapterProvider;
    this.fabEosConfigProvider = fabEosConfigProvider;
    this.achievementsEosConfigProvider = achievementsEosConfigProvider;
    this.utilityCenterProvider = utilityCenterProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.hudPresenterProvider = hudPresenterProvider;
    this.achievementHudPresenterFactoryProvider = achievementHudPresenterFactoryProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.performanceMetricsManagerProvider = performanceMetricsManagerProvider;
    this.soloSeriesUiStateManagerProvider = soloSeriesUiStateManagerProvider;
    this.soloSeriesStateManagerProvider = soloSeriesStateManagerProvider;
    this.sectionPositionManagerProvider = sectionPositionManagerProvider;
    this.dailyLoginBonusEosConfigProvider = dailyLoginBonusEosConfigProvider;
    this.dailyDripManagerProvider = dailyDripManagerProvider;
    this.streaksManagerProvider = streaksManagerProvider;
    this.moveManagerProvider = moveManagerProvider;
    this.gameObserversProvider = gameObserversProvider;
    this.popupManagerProvider = popupManagerProvider;
    this.rnHudPresenterProvider = rnHudPresenterProvider;
    this.reactNativeEosConfigProvider = reactNativeEosConfigProvider;
    this.wordsLiveEosConfigProvider = wordsLiveEosConfigProvider;
    this.wordsLiveManagerProvider = wordsLiveManagerProvider;
    this.gameSyncManagerProvider = gameSyncManagerProvider;
  }

  /**
   * Each call constructs a new Words3GameListPresenter and caches nothing, so any reuse of a
   * presenter has to happen outside this method.
   */
  @Override
  public Words3GameListPresenter get() {
    // Java evaluates these arguments left to right, so the providers run in declaration order,
    // from the view to the game sync manager. If one throws, the earlier ones have already run,
    // the later ones are skipped, and no presenter is built. The argument order must match the
    // presenter constructor exactly.
    return new Words3GameListPresenter(gameListViewProvider.get(), gameCenterProvider.get(), conversationCenterProvider.get(), gameListCacheProvider.get(), gameListBuilderProvider.get(), userPreferencesProvider.get(), userStatsManagerProvider.get(), weeklyChallengeManagerProvider.get(), connectivityManagerProvider.get(), soloPlayFabMenuActionProvider.get(), friendsFabMenuActionProvider.get(), smartMatchFabMenuActionProvider.get(), matchOfTheDayFabMenuActionProvider.get(), soloSeriesFabMenuActionProvider.get(), coopFabMenuActionProvider.get(), usernameFabMenuActionProvider.get(), createGameFabMenuActionProvider.get(), wordsLiveFabMenuActionProvider.get(), eventBusProvider.get(), soloSeriesTaxonomyHelperProvider.get(), featureFlagProvider.get(), recyclerViewAdapterProvider.get(), fabEosConfigProvider.get(), achievementsEosConfigProvider.get(), utilityCenterProvider.get(), notificationManagerProvider.get(), hudPresenterProvider.get(), achievementHudPresenterFactoryProvider.get(), exceptionLoggerProvider.get(), performanceMetricsManagerProvider.get(), soloSeriesUiStateManagerProvider.get(), soloSeriesStateManagerProvider.get(), sectionPositionManagerProvider.get(), dailyLoginBonusEosConfigProvider.get(), dailyDripManagerProvider.get(), streaksManagerProvider.get(), moveManagerProvider.get(), gameObserversProvider.get(), popupManagerProvider.get(), rnHudPresenterProvider.get(), reactNativeEosConfigProvider.get(), wordsLiveEosConfigProvider.get(), wordsLiveManagerProvider.get(), gameSyncManagerProvider.get());
  }

  /**
   * Static entry point taking the same 44 parameters in the same order as the constructor. It
   * returns the Factory interface type, so callers only see get().
   */
  public static Factory<Words3GameListPresenter> create(
      Provider<GameListView> gameListViewProvider,
      Provider<GameCenter> gameCenterProvider,
      Provider<IConversationCenter> conversationCenterProvider,
      Provider<W3GameListCache> gameListCacheProvider,
      Provider<Words3GameListBuilder> gameListBuilderProvider,
      Provider<Words2UserPreferences> userPreferencesProvider,
      Provider<UserStatsManager> userStatsManagerProvider,
      Provider<WeeklyChallengeManager> weeklyChallengeManagerProvider,
      Provider<Words2ConnectivityManager> connectivityManagerProvider,
      Provider<SoloPlayFABMenuAction> soloPlayFabMenuActionProvider,
      Provider<FriendsFABMenuAction> friendsFabMenuActionProvider,
      Provider<SmartMatchFABMenuAction> smartMatchFabMenuActionProvider,
      Provider<MatchOfTheDayFABMenuAction> matchOfTheDayFabMenuActionProvider,
      Provider<SoloSeriesFABMenuAction> soloSeriesFabMenuActionProvider,
      Provider<CoopFABMenuAction> coopFabMenuActionProvider,
      Provider<UsernameFABMenuAction> usernameFabMenuActionProvider,
      Provider<CreateGameFABMenuAction> createGameFabMenuActionProvider,
      Provider<WordsLiveFABMenuAction> wordsLiveFabMenuActionProvider,
      Provider<EventBus> eventBusProvider,
      Provider<W3SoloSeriesTaxonomyHelper> soloSeriesTaxonomyHelperProvider,
      Provider<Boolean> featureFlagProvider,
      Provider<RecyclerViewAdapter> recyclerViewAdapterProvider,
      Provider<FABEOSConfig> fabEosConfigProvider,
      Provider<AchievementsEOSConfig> achievementsEosConfigProvider,
      Provider<UtilityCenter> utilityCenterProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<W3HUDPresenter> hudPresenterProvider,
      Provider<AchievementHudPresenterFactory> achievementHudPresenterFactoryProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<WFPerformanceMetricsManager> performanceMetricsManagerProvider,
      Provider<SoloSeriesUIStateManager> soloSeriesUiStateManagerProvider,
      Provider<SoloSeriesStateManager> soloSeriesStateManagerProvider,
      Provider<GameListSectionPositionManager> sectionPositionManagerProvider,
      Provider<DailyLoginBonusEOSConfig> dailyLoginBonusEosConfigProvider,
      Provider<W3DailyDripManager> dailyDripManagerProvider,
      Provider<StreaksManager> streaksManagerProvider,
      Provider<MoveManager> moveManagerProvider,
      Provider<GameObservers> gameObserversProvider,
      Provider<PopupManager> popupManagerProvider,
      Provider<W3RNHUDPresenter> rnHudPresenterProvider,
      Provider<ReactNativeEOSConfig> reactNativeEosConfigProvider,
      Provider<WordsLiveEOSConfig> wordsLiveEosConfigProvider,
      Provider<WordsLiveManager> wordsLiveManagerProvider,
      Provider<GameSyncManager> gameSyncManagerProvider) {
    // Hands every provider to the constructor unchanged, so create and new give the same result.
    // The returned factory has not resolved anything yet.
    return new Words3GameListPresenter_Factory(gameListViewProvider, gameCenterProvider, conversationCenterProvider, gameListCacheProvider, gameListBuilderProvider, userPreferencesProvider, userStatsManagerProvider, weeklyChallengeManagerProvider, connectivityManagerProvider, soloPlayFabMenuActionProvider, friendsFabMenuActionProvider, smartMatchFabMenuActionProvider, matchOfTheDayFabMenuActionProvider, soloSeriesFabMenuActionProvider, coopFabMenuActionProvider, usernameFabMenuActionProvider, createGameFabMenuActionProvider, wordsLiveFabMenuActionProvider, eventBusProvider, soloSeriesTaxonomyHelperProvider, featureFlagProvider, recyclerViewAdapterProvider, fabEosConfigProvider, achievementsEosConfigProvider, utilityCenterProvider, notificationManagerProvider, hudPresenterProvider, achievementHudPresenterFactoryProvider, exceptionLoggerProvider, performanceMetricsManagerProvider, soloSeriesUiStateManagerProvider, soloSeriesStateManagerProvider, sectionPositionManagerProvider, dailyLoginBonusEosConfigProvider, dailyDripManagerProvider, streaksManagerProvider, moveManagerProvider, gameObserversProvider, popupManagerProvider, rnHudPresenterProvider, reactNativeEosConfigProvider, wordsLiveEosConfigProvider, wordsLiveManagerProvider, gameSyncManagerProvider);
  }
}
