/*
 * Assembles a Words3GameListPresenter in two stages: each get() call first asks 38 providers for
 * constructor arguments, among them the game list view, the game list builder, the FAB menu
 * actions and several managers, and builds a new presenter from them. It then hands that presenter
 * to a MembersInjector so members marked for injection are filled in. The factory itself only
 * stores the injector and providers in final fields, set once by the constructor or the static
 * create method, and carries no state between calls, so every get() returns a separately
 * constructed presenter.
 */
package com.meldelix.wwf3.ui.main.gamelist;

import com.meldelix.toybox.EventBus.EventBus;
import com.meldelix.wwf3.inlinenotifications.domain.NotificationManager;
import com.meldelix.words2.conversation.domain.IConversationCenter;
import com.meldelix.wfframework.appmodel.sync.SyncServiceManager;
import com.meldelix.wwf3.utility.domain.UtilityCenter;
import com.meldelix.wfframework.debuggingtools.ExceptionLogger;
import com.meldelix.wfframework.eos.EOSManager;
import com.meldelix.words2.performancemetrics.domain.WFPerformanceMetricsManager;
import com.meldelix.words2.appmodel.Words2GameCenter;
import com.meldelix.wwf3.userpreferences.data.Words2UserPreferences;
import com.meldelix.words2.gameslist.ui.GameListSectionPositionManager;
import com.meldelix.words2.gameslist.GameListView;
import com.meldelix.words2.leaderboard.domain.GetLeaderboardRankForCurrentUserUseCase;
import com.meldelix.words2.discover.domain.DiscoverManager;
import com.meldelix.words2.managers.FeaturedUserManager;
import com.meldelix.words2.managers.UserStatsManager;
import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.fab.domain.FABEOSConfig;
import com.meldelix.words2.ui.hud.HUDEOSConfig;
import com.meldelix.words2.ui.main.gamelist.RecyclerViewAdapter;
import com.meldelix.words2.weeklychallenge.WeeklyChallengeManager;
import com.meldelix.wwf3.dailydrip.W3DailyDripManager;
import com.meldelix.wwf3.soloseries.SoloSeriesStateManager;
import com.meldelix.wwf3.soloseries.domain.SoloSeriesUIStateManager;
import com.meldelix.wwf3.soloseries.W3SoloSeriesManager;
import com.meldelix.wwf3.soloseries.taxonomy.W3SoloProgressionTaxonomyHelper;
import com.meldelix.wwf3.ui.fabmenu.CoopFABMenuAction;
import com.meldelix.wwf3.ui.fabmenu.CreateGameFABMenuAction;
import com.meldelix.wwf3.ui.fabmenu.FriendsFABMenuAction;
import com.meldelix.wwf3.ui.fabmenu.MatchOfTheDayFABMenuAction;
import com.meldelix.wwf3.ui.fabmenu.SmartMatchFABMenuAction;
import com.meldelix.wwf3.ui.fabmenu.SoloPlayFABMenuAction;
import com.meldelix.wwf3.ui.fabmenu.SoloSeriesFABMenuAction;
import com.meldelix.wwf3.ui.fabmenu.UsernameFABMenuAction;
import com.meldelix.wwf3.ui.hud.W3HUDPresenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Because a Factory is also a javax.inject Provider, this class can back any
 * Provider<Words3GameListPresenter>, and every get() on it runs the full two-stage build.
 */
public final class Words3GameListPresenter_Factory implements Factory<Words3GameListPresenter> {
  /**
   * Applied only after construction, so nothing this injector sets is present while the
   * presenter's constructor body runs; that constructor can rely only on its parameters. Unlike
   * the other fields this is an injector, not a provider, and it acts on the instance get() has
   * just built.
   */
  private final MembersInjector<Words3GameListPresenter> membersInjector;

  /**
   * Like every provider field here, this is stored unresolved; the view is requested only when
   * get() runs, once per call.
   */
  private final Provider<GameListView> gameListViewProvider;

  private final Provider<Words2GameCenter> gameCenterProvider;

  private final Provider<IConversationCenter> conversationCenterProvider;

  /**
   * The cache is taken from its provider on each get(); whether two presenters share one cache
   * depends on that binding.
   */
  private final Provider<W3GameListCache> gameListCacheProvider;

  /**
   * Can be this package's Words3GameListBuilder_Factory, in which case each presenter build also
   * triggers that factory's eleven provider calls before the presenter's constructor runs.
   */
  private final Provider<Words3GameListBuilder> gameListBuilderProvider;

  private final Provider<GetLeaderboardRankForCurrentUserUseCase> leaderboardRankUseCaseProvider;

  private final Provider<Words2UserPreferences> userPreferencesProvider;

  private final Provider<UserStatsManager> userStatsManagerProvider;

  private final Provider<WeeklyChallengeManager> weeklyChallengeManagerProvider;

  /**
   * Also a dependency of Words3GameListBuilder, so one presenter build may request a connectivity
   * manager twice, once here and once through the game list builder; whether the two are the same
   * object is decided by the provider's binding.
   */
  private final Provider<Words2ConnectivityManager> connectivityManagerProvider;

  private final Provider<DiscoverManager> discoverManagerProvider;

  private final Provider<W3SoloSeriesManager> soloSeriesManagerProvider;

  /**
   * The eight FAB menu action providers from here through createGameMenuActionProvider are each
   * resolved once per get() call and passed in field order.
   */
  private final Provider<SoloPlayFABMenuAction> soloPlayMenuActionProvider;

  private final Provider<FriendsFABMenuAction> friendsMenuActionProvider;

  private final Provider<SmartMatchFABMenuAction> smartMatchMenuActionProvider;

  private final Provider<MatchOfTheDayFABMenuAction> matchOfTheDayMenuActionProvider;

  private final Provider<SoloSeriesFABMenuAction> soloSeriesMenuActionProvider;

  private final Provider<CoopFABMenuAction> coopMenuActionProvider;

  private final Provider<UsernameFABMenuAction> usernameMenuActionProvider;

  private final Provider<CreateGameFABMenuAction> createGameMenuActionProvider;

  /**
   * This manager and the FAB and HUD config objects further down are separate dependencies, each
   * resolved on its own during get().
   */
  private final Provider<EOSManager> eosManagerProvider;

  private final Provider<FeaturedUserManager> featuredUserManagerProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<W3SoloProgressionTaxonomyHelper> progressionTaxonomyHelperProvider;

  /**
   * Supplies a boxed Boolean rather than a fixed value, and it is read anew on each get() call, so
   * a provider whose answer changes over time can give successive presenters different flags.
   */
  private final Provider<Boolean> booleanFlagProvider;

  private final Provider<RecyclerViewAdapter> recyclerViewAdapterProvider;

  private final Provider<FABEOSConfig> fabEosConfigProvider;

  private final Provider<UtilityCenter> utilityCenterProvider;

  private final Provider<NotificationManager> notificationManagerProvider;

  private final Provider<SyncServiceManager> syncServiceManagerProvider;

  private final Provider<HUDEOSConfig> hudEosConfigProvider;

  /**
   * Resolving this provider during get() creates or fetches a HUD presenter as part of building
   * the game list presenter, so a failure there prevents the game list presenter from being
   * created.
   */
  private final Provider<W3HUDPresenter> hudPresenterProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<WFPerformanceMetricsManager> performanceMetricsManagerProvider;

  private final Provider<SoloSeriesUIStateManager> soloSeriesUiStateManagerProvider;

  private final Provider<SoloSeriesStateManager> soloSeriesStateManagerProvider;

  private final Provider<GameListSectionPositionManager> sectionPositionManagerProvider;

  private final Provider<W3DailyDripManager> dailyDripManagerProvider;

  /**
   * Takes the members injector first, then the providers in field order; it only stores them and
   * calls none.
   */
  public Words3GameListPresenter_Factory(
      MembersInjector<Words3GameListPresenter> membersInjector,
      Provider<GameListView> gameListViewProvider,
      Provider<Words2GameCenter> gameCenterProvider,
      Provider<IConversationCenter> conversationCenterProvider,
      Provider<W3GameListCache> gameListCacheProvider,
      Provider<Words3GameListBuilder> gameListBuilderProvider,
      Provider<GetLeaderboardRankForCurrentUserUseCase> leaderboardRankUseCaseProvider,
      Provider<Words2UserPreferences> userPreferencesProvider,
      Provider<UserStatsManager> userStatsManagerProvider,
      Provider<WeeklyChallengeManager> weeklyChallengeManagerProvider,
      Provider<Words2ConnectivityManager> connectivityManagerProvider,
      Provider<DiscoverManager> discoverManagerProvider,
      Provider<W3SoloSeriesManager> soloSeriesManagerProvider,
      Provider<SoloPlayFABMenuAction> soloPlayMenuActionProvider,
      Provider<FriendsFABMenuAction> friendsMenuActionProvider,
      Provider<SmartMatchFABMenuAction> smartMatchMenuActionProvider,
      Provider<MatchOfTheDayFABMenuAction> matchOfTheDayMenuActionProvider,
      Provider<SoloSeriesFABMenuAction> soloSeriesMenuActionProvider,
      Provider<CoopFABMenuAction> coopMenuActionProvider,
      Provider<UsernameFABMenuAction> usernameMenuActionProvider,
      Provider<CreateGameFABMenuAction> createGameMenuActionProvider,
      Provider<EOSManager> eosManagerProvider,
      Provider<FeaturedUserManager> featuredUserManagerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<W3SoloProgressionTaxonomyHelper> progressionTaxonomyHelperProvider,
      Provider<Boolean> booleanFlagProvider,
      Provider<RecyclerViewAdapter> recyclerViewAdapterProvider,
      Provider<FABEOSConfig> fabEosConfigProvider,
      Provider<UtilityCenter> utilityCenterProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<SyncServiceManager> syncServiceManagerProvider,
      Provider<HUDEOSConfig> hudEosConfigProvider,
      Provider<W3HUDPresenter> hudPresenterProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<WFPerformanceMetricsManager> performanceMetricsManagerProvider,
      Provider<SoloSeriesUIStateManager> soloSeriesUiStateManagerProvider,
      Provider<SoloSeriesStateManager> soloSeriesStateManagerProvider,
      Provider<GameListSectionPositionManager> sectionPositionManagerProvider,
      Provider<W3DailyDripManager> dailyDripManagerProvider) {
    // Every assertion in this constructor is active only when the JVM runs with assertions
    // enabled; otherwise a null injector or provider is stored and fails with a
    // NullPointerException when get() first uses it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert gameListViewProvider != null;
    this.gameListViewProvider = gameListViewProvider;
    assert gameCenterProvider != null;
    this.gameCenterProvider = gameCenterProvider;
    assert conversationCenterProvider != null;
    this.conversationCenterProvider = conversationCenterProvider;
    assert gameListCacheProvider != null;
    this.gameListCacheProvider = gameListCacheProvider;
    assert gameListBuilderProvider != null;
    this.gameListBuilderProvider = gameListBuilderProvider;
    assert leaderboardRankUseCaseProvider != null;
    this.leaderboardRankUseCaseProvider = leaderboardRankUseCaseProvider;
    assert userPreferencesProvider != null;
    this.userPreferencesProvider = userPreferencesProvider;
    assert userStatsManagerProvider != null;
    this.userStatsManagerProvider = userStatsManagerProvider;
    assert weeklyChallengeManagerProvider != null;
    this.weeklyChallengeManagerProvider = weeklyChallengeManagerProvider;
    assert connectivityManagerProvider != null;
    this.connectivityManagerProvider = connectivityManagerProvider;
    assert discoverManagerProvider != null;
    this.discoverManagerProvider = discoverManagerProvider;
    assert soloSeriesManagerProvider != null;
    this.soloSeriesManagerProvider = soloSeriesManagerProvider;
    assert soloPlayMenuActionProvider != null;
    this.soloPlayMenuActionProvider = soloPlayMenuActionProvider;
    assert friendsMenuActionProvider != null;
    this.friendsMenuActionProvider = friendsMenuActionProvider;
    assert smartMatchMenuActionProvider != null;
    this.smartMatchMenuActionProvider = smartMatchMenuActionProvider;
    assert matchOfTheDayMenuActionProvider != null;
    this.matchOfTheDayMenuActionProvider = matchOfTheDayMenuActionProvider;
    assert soloSeriesMenuActionProvider != null;
    this.soloSeriesMenuActionProvider = soloSeriesMenuActionProvider;
    assert coopMenuActionProvider != null;
    this.coopMenuActionProvider = coopMenuActionProvider;
    assert usernameMenuActionProvider != null;
    this.usernameMenuActionProvider = usernameMenuActionProvider;
    assert createGameMenuActionProvider != null;
    this.createGameMenuActionProvider = createGameMenuActionProvider;
    assert eosManagerProvider != null;
    this.eosManagerProvider = eosManagerProvider;
    assert featuredUserManagerProvider != null;
    this.featuredUserManagerProvider = featuredUserManagerProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert progressionTaxonomyHelperProvider != null;
    this.progressionTaxonomyHelperProvider = progressionTaxonomyHelperProvider;
    assert booleanFlagProvider != null;
    this.booleanFlagProvider = booleanFlagProvider;
    assert recyclerViewAdapterProvider != null;
    this.recyclerViewAdapterProvider = recyclerViewAdapterProvider;
    assert fabEosConfigProvider != null;
    this.fabEosConfigProvider = fabEosConfigProvider;
    assert utilityCenterProvider != null;
    this.utilityCenterProvider = utilityCenterProvider;
    assert notificationManagerProvider != null;
    this.notificationManagerProvider = notificationManagerProvider;
    assert syncServiceManagerProvider != null;
    this.syncServiceManagerProvider = syncServiceManagerProvider;
    assert hudEosConfigProvider != null;
    this.hudEosConfigProvider = hudEosConfigProvider;
    assert hudPresenterProvider != null;
    this.hudPresenterProvider = hudPresenterProvider;
    assert exceptionLoggerProvider != null;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    assert performanceMetricsManagerProvider != null;
    this.performanceMetricsManagerProvider = performanceMetricsManagerProvider;
    assert soloSeriesUiStateManagerProvider != null;
    this.soloSeriesUiStateManagerProvider = soloSeriesUiStateManagerProvider;
    assert soloSeriesStateManagerProvider != null;
    this.soloSeriesStateManagerProvider = soloSeriesStateManagerProvider;
    assert sectionPositionManagerProvider != null;
    this.sectionPositionManagerProvider = sectionPositionManagerProvider;
    assert dailyDripManagerProvider != null;
    this.dailyDripManagerProvider = dailyDripManagerProvider;
  }

  /**
   * One call runs the whole chain: 38 provider calls, then the presenter constructor, then member
   * injection. For example, if gameListBuilderProvider is Words3GameListBuilder_Factory, a single
   * call makes 38 + 11 = 49 provider calls, counting only those two factories.
   */
  @Override
  public Words3GameListPresenter get() {
    // MembersInjectors.injectMembers passes the new presenter to the injector and returns that
    // same presenter, so the result is the object whose constructor just ran, now with its members
    // injected. Constructor arguments are evaluated left to right, so providers are called in the
    // listed order, which must match the presenter constructor's parameters, and an exception from
    // any of them leaves no presenter built.
    return MembersInjectors.injectMembers(
        membersInjector,
        new Words3GameListPresenter(
            gameListViewProvider.get(),
            gameCenterProvider.get(),
            conversationCenterProvider.get(),
            gameListCacheProvider.get(),
            gameListBuilderProvider.get(),
            leaderboardRankUseCaseProvider.get(),
            userPreferencesProvider.get(),
            userStatsManagerProvider.get(),
            weeklyChallengeManagerProvider.get(),
            connectivityManagerProvider.get(),
            discoverManagerProvider.get(),
            soloSeriesManagerProvider.get(),
            soloPlayMenuActionProvider.get(),
            friendsMenuActionProvider.get(),
            smartMatchMenuActionProvider.get(),
            matchOfTheDayMenuActionProvider.get(),
            soloSeriesMenuActionProvider.get(),
            coopMenuActionProvider.get(),
            usernameMenuActionProvider.get(),
            createGameMenuActionProvider.get(),
            eosManagerProvider.get(),
            featuredUserManagerProvider.get(),
            eventBusProvider.get(),
            progressionTaxonomyHelperProvider.get(),
            booleanFlagProvider.get(),
            recyclerViewAdapterProvider.get(),
            fabEosConfigProvider.get(),
            utilityCenterProvider.get(),
            notificationManagerProvider.get(),
            syncServiceManagerProvider.get(),
            hudEosConfigProvider.get(),
            hudPresenterProvider.get(),
            exceptionLoggerProvider.get(),
            performanceMetricsManagerProvider.get(),
            soloSeriesUiStateManagerProvider.get(),
            soloSeriesStateManagerProvider.get(),
            sectionPositionManagerProvider.get(),
            dailyDripManagerProvider.get()));
  }

  /**
   * Builds the same factory as the constructor but exposes only the Factory interface, so callers
   * need not depend on this class's name; the argument order is identical to the constructor's.
   */
  public static Factory<Words3GameListPresenter> create(
      MembersInjector<Words3GameListPresenter> membersInjector,
      Provider<GameListView> gameListViewProvider,
      Provider<Words2GameCenter> gameCenterProvider,
      Provider<IConversationCenter> conversationCenterProvider,
      Provider<W3GameListCache> gameListCacheProvider,
      Provider<Words3GameListBuilder> gameListBuilderProvider,
      Provider<GetLeaderboardRankForCurrentUserUseCase> leaderboardRankUseCaseProvider,
      Provider<Words2UserPreferences> userPreferencesProvider,
      Provider<UserStatsManager> userStatsManagerProvider,
      Provider<WeeklyChallengeManager> weeklyChallengeManagerProvider,
      Provider<Words2ConnectivityManager> connectivityManagerProvider,
      Provider<DiscoverManager> discoverManagerProvider,
      Provider<W3SoloSeriesManager> soloSeriesManagerProvider,
      Provider<SoloPlayFABMenuAction> soloPlayMenuActionProvider,
      Provider<FriendsFABMenuAction> friendsMenuActionProvider,
      Provider<SmartMatchFABMenuAction> smartMatchMenuActionProvider,
      Provider<MatchOfTheDayFABMenuAction> matchOfTheDayMenuActionProvider,
      Provider<SoloSeriesFABMenuAction> soloSeriesMenuActionProvider,
      Provider<CoopFABMenuAction> coopMenuActionProvider,
      Provider<UsernameFABMenuAction> usernameMenuActionProvider,
      Provider<CreateGameFABMenuAction> createGameMenuActionProvider,
      Provider<EOSManager> eosManagerProvider,
      Provider<FeaturedUserManager> featuredUserManagerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<W3SoloProgressionTaxonomyHelper> progressionTaxonomyHelperProvider,
      Provider<Boolean> booleanFlagProvider,
      Provider<RecyclerViewAdapter> recyclerViewAdapterProvider,
      Provider<FABEOSConfig> fabEosConfigProvider,
      Provider<UtilityCenter> utilityCenterProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<SyncServiceManager> syncServiceManagerProvider,
      Provider<HUDEOSConfig> hudEosConfigProvider,
      Provider<W3HUDPresenter> hudPresenterProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<WFPerformanceMetricsManager> performanceMetricsManagerProvider,
      Provider<SoloSeriesUIStateManager> soloSeriesUiStateManagerProvider,
      Provider<SoloSeriesStateManager> soloSeriesStateManagerProvider,
      Provider<GameListSectionPositionManager> sectionPositionManagerProvider,
      Provider<W3DailyDripManager> dailyDripManagerProvider) {
    // Forwarding is positional, so the constructor's assertions also run here when enabled.
    return new Words3GameListPresenter_Factory(
        membersInjector,
        gameListViewProvider,
        gameCenterProvider,
        conversationCenterProvider,
        gameListCacheProvider,
        gameListBuilderProvider,
        leaderboardRankUseCaseProvider,
        userPreferencesProvider,
        userStatsManagerProvider,
        weeklyChallengeManagerProvider,
        connectivityManagerProvider,
        discoverManagerProvider,
        soloSeriesManagerProvider,
        soloPlayMenuActionProvider,
        friendsMenuActionProvider,
        smartMatchMenuActionProvider,
        matchOfTheDayMenuActionProvider,
        soloSeriesMenuActionProvider,
        coopMenuActionProvider,
        usernameMenuActionProvider,
        createGameMenuActionProvider,
        eosManagerProvider,
        featuredUserManagerProvider,
        eventBusProvider,
        progressionTaxonomyHelperProvider,
        booleanFlagProvider,
        recyclerViewAdapterProvider,
        fabEosConfigProvider,
        utilityCenterProvider,
        notificationManagerProvider,
        syncServiceManagerProvider,
        hudEosConfigProvider,
        hudPresenterProvider,
        exceptionLoggerProvider,
        performanceMetricsManagerProvider,
        soloSeriesUiStateManagerProvider,
        soloSeriesStateManagerProvider,
        sectionPositionManagerProvider,
        dailyDripManagerProvider);
  }
}
