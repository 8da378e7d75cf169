/*
 * Drives the games-list screen. Games are fetched from the game center into a cache on a
 * background task, the list builder turns the cache into row presenters, and the rows are handed
 * to the view on the UI thread; a single loading row is shown until the first build arrives.
 * Event-bus events, game-observer callbacks, connectivity changes and solo-series state changes
 * all lead to rebuilding the rows and the floating action menu. A fetch may then start a sync poll
 * on a separate thread. Failed move submissions feed a retry list in the cache, which is drained
 * one game at a time while connected. The hasLoaded, isReady and firstLoad flags decide what each
 * entry point does, so the order in which the first fetch completes matters.
 */
package com.meldelix.wwf3.gameslist.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.util.LongSparseArray;
import android.text.TextUtils;
import android.util.Log;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.achievements.domain.AchievementsEOSConfig;
import com.meldelix.words2.auth.ui.AuthWidgetFacebookAttachButton;
import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.base.eventbus.ParametizedEvent;
import com.meldelix.words2.presenter.BaseFragmentPresenter;
import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;
import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;
import com.meldelix.words2.common.schedulers.W2Schedulers;
import com.meldelix.words2.common.utils.ListUtils;
import com.meldelix.words2.common.utils.SetUtils;
import com.meldelix.words2.utils.UIUtils;
import com.meldelix.words2.config.domain.Config;
import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.wfframework.datamodel.Message;
import com.meldelix.words2.conversation.domain.IConversationCenter;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.fab.domain.FABEOSConfig;
import com.meldelix.words2.ui.friendslist.FullScreenLoadingPresenter;
import com.meldelix.words2.game.data.Game;
import com.meldelix.words2.game.data.GameNotFoundException;
import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.words2.game.domain.GameObservers;
import com.meldelix.words2.game.domain.GameOverReason;
import com.meldelix.words2.game.domain.GameSyncManager;
import com.meldelix.words2.game.domain.IGameCenterObserver;
import com.meldelix.words2.gameslist.ui.GameListPresenter;
import com.meldelix.words2.gameslist.ui.GameListSectionPositionManager;
import com.meldelix.words2.gameslist.ui.GameListView;
import com.meldelix.wwf3.inlinenotifications.domain.NotificationManager;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.words2.move.data.Move;
import com.meldelix.wwf3.move.data.PartialMove;
import com.meldelix.words2.move.domain.MoveManager;
import com.meldelix.words2.performancemetrics.domain.WFPerformanceMetricsManager;
import com.meldelix.words2.popups.domain.PopupManager;
import com.meldelix.words2.popups.domain.PopupManager$PopupEvent;
import com.meldelix.wwf3.reactnative.ReactNativeEOSConfig;
import com.meldelix.words2.syncservice.domain.SyncService;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.words2.user.data.UserStats;
import com.meldelix.wwf3.userpreferences.data.Words2UserPreferences;
import com.meldelix.words2.managers.UserStatsManager;
import com.meldelix.wwf3.utility.domain.UtilityCenter;
import com.meldelix.words2.weeklychallenge.WeeklyChallengeManager;
import com.meldelix.words2.wordoftheday.domain.WordOfTheDayController;
import com.meldelix.words2.zoom.domain.Words2ZoomController;
import com.meldelix.wwf3.dailydrip.W3DailyDripManager;
import com.meldelix.wwf3.dailyloginbonus.domain.DailyLoginBonusEOSConfig;
import com.meldelix.wwf3.fab.ui.CoopFABMenuAction;
import com.meldelix.wwf3.fab.ui.CreateGameFABMenuAction;
import com.meldelix.wwf3.fab.ui.FABMenuActionItem;
import com.meldelix.wwf3.fab.ui.FriendsFABMenuAction;
import com.meldelix.wwf3.fab.ui.MatchOfTheDayFABMenuAction;
import com.meldelix.wwf3.fab.ui.SmartMatchFABMenuAction;
import com.meldelix.wwf3.fab.ui.SoloPlayFABMenuAction;
import com.meldelix.wwf3.fab.ui.SoloSeriesFABMenuAction;
import com.meldelix.wwf3.fab.ui.UsernameFABMenuAction;
import com.meldelix.wwf3.fab.ui.WordsLiveFABMenuAction;
import com.meldelix.wwf3.hud.AchievementHudPresenter;
import com.meldelix.wwf3.hud.AchievementHudPresenterFactory;
import com.meldelix.wwf3.hud.ui.HeaderType;
import com.meldelix.wwf3.ui.hud.W3HUDPresenter;
import com.meldelix.wwf3.hud.ui.W3RNHUDPresenter;
import com.meldelix.wwf3.soloseries.W3SoloSeriesTaxonomyHelper;
import com.meldelix.wwf3.soloseries.SoloSeriesState;
import com.meldelix.wwf3.soloseries.SoloSeriesStateManager;
import com.meldelix.wwf3.soloseries.domain.SoloSeriesUIStateManager;
import com.meldelix.wwf3.streaks.domain.StreaksManager;
import com.meldelix.wwf3.wordslive.domain.WordsLiveEOSConfig;
import com.meldelix.wwf3.wordslive.domain.WordsLiveManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Implements several listener interfaces, so callbacks arrive from the game observers, the event
 * bus, the connectivity manager and the attach button. The constructor registers for these, and
 * onDestroy removes the observer, event-bus and connectivity registrations.
 */
public class Words3GameListPresenter extends BaseFragmentPresenter<GameListView> implements AuthWidgetFacebookAttachButton.FacebookButtonListener, EventBus.IEventHandler, Words2ConnectivityManager.ConnectionChangedListener, IGameCenterObserver, GameListPresenter, AchievementHudPresenter.Interactor {
    private static final String logTag = Words3GameListPresenter.class.getSimpleName();

    /**
     * Filled by fetchGamesAndRefresh through parseOutGames. It also holds the per-game cells, the
     * unread chat counts, the conversation-to-game mapping and the retry list of game ids whose
     * actions still need submitting.
     */
    private final W3GameListCache gameListCache;
    private final GameCenter gameCenter;
    private final IConversationCenter conversationCenter;
    /**
     * Not final because onDestroy sets it to null after the listeners are removed.
     */
    private RecyclerViewAdapter gameListAdapter;

    private final boolean isTablet;

    private final Words3GameListBuilder gameListBuilder;

    /**
     * Set to true inside every applyPresenters run, including the one that shows the loading row.
     * After the first onEnterFragment, later entries therefore skip the loading row, and
     * onConnected rebuilds rows only once this is true.
     */
    private boolean hasLoaded;
    /**
     * Holds client-server adjusted time and is written only in onRefresh. Its starting value of 0
     * makes isRefreshStale return true until the first onRefresh arrives.
     */
    private long lastRefreshTime;

    /**
     * Cleared when a fetch finishes without starting a sync poll, and again when onRefresh
     * arrives.
     */
    private AtomicBoolean refreshInProgress = new AtomicBoolean(false);

    /**
     * Created lazily by startConversationPolling and kept across stop/start cycles, so the same
     * runnable instance can be removed and posted again.
     */
    private Handler pollingHandler;
    private Runnable pollingRunnable;

    /**
     * Ensures the cache's data snapshot is tracked once, after the first background build in
     * fetchGamesAndRefresh.
     */
    private boolean trackSnapshotPending = true;
    /**
     * Written only when the solo-series item is added to the action menu, so it keeps its last
     * value across rebuilds that leave that item out.
     */
    private String trackChallengeString;
    /**
     * Returned by reference from getFABActionItems, so callers see the same list that
     * rebuildFabActionItems clears and refills.
     */
    private List<FABMenuActionItem> fabActionItems = Collections.synchronizedList(new ArrayList<>());

    /**
     * True until the first pollSync. While true it forces the first fetch to poll, selects the
     * INITIAL_LOAD poll type, fires the loading popups, and allows the cold-boot timing to end.
     */
    private boolean firstLoad = true;

    /**
     * Set by onSoloSeriesFtueDismissed and consumed by onGamelistSynced, which shows the tooltip
     * once and clears it. onLeaveFragment also clears it, so the tooltip does not appear after the
     * screen is left.
     */
    boolean soloSeriesFtuePending = false;

    private EventBus eventBus;

    private final Words2UserPreferences userPreferences;

    private final ExceptionLogger exceptionLogger;

    private final UserStatsManager userStatsManager;
    private final WeeklyChallengeManager weeklyChallengeManager;

    private FABEOSConfig fabEOSConfig;
    private AchievementsEOSConfig achievementsEOSConfig;
    private final UtilityCenter utilityCenter;

    private final NotificationManager notificationManager;
    private W3HUDPresenter w3HUDPresenter;
    private AchievementHudPresenter achievementHudPresenter;

    private SoloSeriesUIStateManager soloSeriesUIStateManager;
    private final SoloSeriesStateManager soloSeriesStateManager;
    private final WFPerformanceMetricsManager performanceMetricsManager;

    private GameListSectionPositionManager sectionPositionManager;

    private final DailyLoginBonusEOSConfig dailyLoginBonusEOSConfig;

    private final W3DailyDripManager w3DailyDripManager;

    private StreaksManager streaksManager;

    private final WordsLiveEOSConfig wordsLiveEOSConfig;
    private final WordsLiveManager wordsLiveManager;

    private W3SoloSeriesTaxonomyHelper soloSeriesTaxonomyHelper;

    private SoloPlayFABMenuAction soloPlayFabAction;
    private FriendsFABMenuAction friendsFabAction;
    private SmartMatchFABMenuAction smartMatchFabAction;
    private MatchOfTheDayFABMenuAction matchOfTheDayFabAction;
    private SoloSeriesFABMenuAction soloSeriesFabAction;
    private UsernameFABMenuAction usernameFabAction;
    private CoopFABMenuAction coopFabAction;
    private WordsLiveFABMenuAction wordsLiveFabAction;
    private CreateGameFABMenuAction createGameFabAction;

    private final MoveManager moveManager;
    private final GameObservers gameObservers;
    private PopupManager popupManager;
    private final GameSyncManager gameSyncManager;

    private W3RNHUDPresenter w3RNHUDPresenter;
    private ReactNativeEOSConfig reactNativeEOSConfig;

    /**
     * Set at the end of each fetch's onPostExecute. reloadGameCells returns early until the first
     * fetch has finished, so events that arrive before then build nothing.
     */
    private boolean isReady;
    private final Words2ConnectivityManager connectivityManager;

    /**
     * Registrations made here happen before the view lifecycle starts, so observer and event
     * callbacks can arrive before onEnterFragment; most handlers guard on mFragmentView or on
     * isPaused/isReady.
     */
    @Inject
    public Words3GameListPresenter(@NonNull GameListView view,
                                   GameCenter gameCenter,
                                   IConversationCenter conversationCenter,
                                   W3GameListCache gameListCache,
                                   Words3GameListBuilder gameListBuilder,
                                   Words2UserPreferences userPreferences,
                                   UserStatsManager userStatsManager,
                                   WeeklyChallengeManager weeklyChallengeManager,
                                   Words2ConnectivityManager connectivityManager,
                                   SoloPlayFABMenuAction soloPlayFABMenuAction,
                                   FriendsFABMenuAction friendsFABMenuAction,
                                   SmartMatchFABMenuAction smartMatchFABMenuAction,
                                   MatchOfTheDayFABMenuAction matchOfTheDayFABMenuAction,
                                   SoloSeriesFABMenuAction soloSeriesFABMenuAction,
                                   CoopFABMenuAction coopFabAction,
                                   UsernameFABMenuAction usernameFabAction,
                                   CreateGameFABMenuAction createGameFabAction,
                                   WordsLiveFABMenuAction wordsLiveFabAction,
                                   EventBus eventBus,
                                   W3SoloSeriesTaxonomyHelper soloSeriesTaxonomyHelper,
                                   @Named("is_tablet") boolean isTablet,
                                   @Named("gamelist_adapter") RecyclerViewAdapter gameListAdapter,
                                   FABEOSConfig fabEOSConfig,
                                   AchievementsEOSConfig achievementsEOSConfig,
                                   UtilityCenter utilityCenter,
                                   NotificationManager notificationManager,
                                   W3HUDPresenter w3HUDPresenter,
                                   AchievementHudPresenterFactory achievementHudPresenterFactory,
                                   ExceptionLogger exceptionLogger,
                                   WFPerformanceMetricsManager performanceMetricsManager,
                                   SoloSeriesUIStateManager soloSeriesUIStateManager,
                                   SoloSeriesStateManager soloSeriesStateManager,
                                   GameListSectionPositionManager sectionPositionManager,
                                   DailyLoginBonusEOSConfig dailyLoginBonusEOSConfig,
                                   W3DailyDripManager w3DailyDripManager,
                                   StreaksManager streaksManager,
                                   MoveManager moveManager,
                                   GameObservers gameObservers,
                                   PopupManager popupManager,
                                   W3RNHUDPresenter w3RNHUDPresenter,
                                   ReactNativeEOSConfig reactNativeEOSConfig,
                                   WordsLiveEOSConfig wordsLiveEOSConfig,
                                   WordsLiveManager wordsLiveManager,
                                   GameSyncManager gameSyncManager) {
        super(view);

        this.gameListAdapter = gameListAdapter;
        this.gameCenter = gameCenter;
        this.conversationCenter = conversationCenter;
        this.eventBus = eventBus;
        this.gameListCache = gameListCache;
        this.exceptionLogger = exceptionLogger;

        this.gameListBuilder = gameListBuilder;

        this.utilityCenter = utilityCenter;
        this.notificationManager = notificationManager;
        this.performanceMetricsManager = performanceMetricsManager;
        this.soloSeriesUIStateManager = soloSeriesUIStateManager;
        this.soloSeriesStateManager = soloSeriesStateManager;
        this.streaksManager = streaksManager;
        this.moveManager = moveManager;
        this.gameObservers = gameObservers;
        this.popupManager = popupManager;
        this.gameSyncManager = gameSyncManager;

        // Registering here lets onRefresh and the move callbacks reach this presenter even while
        // the screen is paused.
        this.gameObservers.addObserver(this);

        this.isTablet = isTablet;
        this.userPreferences = userPreferences;

        this.userStatsManager = userStatsManager;
        this.weeklyChallengeManager = weeklyChallengeManager;
        this.fabEOSConfig = fabEOSConfig;
        this.achievementsEOSConfig = achievementsEOSConfig;
        this.w3HUDPresenter = w3HUDPresenter;
        // The factory receives this presenter as the Interactor and the GAME_LIST header type.
        // updateHud uses the result only when the achievements UI flag is on.
        this.achievementHudPresenter = achievementHudPresenterFactory.create(this, HeaderType.GAME_LIST);

        this.dailyLoginBonusEOSConfig = dailyLoginBonusEOSConfig;
        this.w3DailyDripManager = w3DailyDripManager;

        this.wordsLiveEOSConfig = wordsLiveEOSConfig;
        this.wordsLiveManager = wordsLiveManager;

        this.soloPlayFabAction = soloPlayFABMenuAction;
        this.friendsFabAction = friendsFABMenuAction;
        this.smartMatchFabAction = smartMatchFABMenuAction;
        this.matchOfTheDayFabAction = matchOfTheDayFABMenuAction;
        this.soloSeriesFabAction = soloSeriesFABMenuAction;
        this.usernameFabAction = usernameFabAction;
        this.coopFabAction = coopFabAction;
        this.wordsLiveFabAction = wordsLiveFabAction;
        this.createGameFabAction = createGameFabAction;

        this.soloSeriesTaxonomyHelper = soloSeriesTaxonomyHelper;

        this.w3RNHUDPresenter = w3RNHUDPresenter;

        this.reactNativeEOSConfig = reactNativeEOSConfig;

        // Each type listed here is dispatched to onEventDispatched. A type that is not registered
        // never reaches its case there.
        this.eventBus.registerEvent(new Event.Type[]{
                Event.Type.GAME_LIST_UPDATED,
                Event.Type.GAME_LIST_INVALIDATED,
                Event.Type.UNREAD_CHAT_COUNT_CHANGED,
                Event.Type.CONVERSATION_CHANGED,
                Event.Type.CONVERSATIONS_FETCHED,
                Event.Type.CHAT_MESSAGE_RECEIVED,
                Event.Type.ZOOM_AVAILABILITY_CHANGED,
                Event.Type.BANNER_AD_STARTED,
                Event.Type.USER_DATA_UPDATED,
                Event.Type.GAME_CELLS_CHANGED,
                Event.Type.GAME_LIST_REFRESH_REQUESTED,
                Event.Type.FAB_ITEMS_CHANGED,
                Event.Type.GAME_LIST_ITEM_ADDED,
                Event.Type.GAME_LIST_ITEM_REMOVED,
                Event.Type.GAME_LIST_RELOAD_REQUESTED,
                Event.Type.GAME_LIST_ITEM_UPDATED,
                Event.Type.GAME_LIST_CONFIG_CHANGED,
                Event.Type.WIDGET_NOTIFICATION_CHANGED
        }, this);

        // Profile and stats events are registered only on tablets, where refreshBigDataStats feeds
        // the tablet profile widget. The handler checks isTablet again.
        if (this.isTablet) {
            this.eventBus.registerEvent(new Event.Type[]{
                    Event.Type.PROFILE_UPDATED,
                    Event.Type.USER_STATS_UPDATED
            }, this);

        }

        this.connectivityManager = connectivityManager;
        this.connectivityManager.addConnectivityListener(this, false);

        this.sectionPositionManager = sectionPositionManager;

        // Any solo-series state emission rebuilds the rows and the action menu through
        // onSoloSeriesStateChanged.
        subscribeToSoloSeriesState();
    }


    @Override
    public void onEnterFragment() {
        super.onEnterFragment();

        // Shows one full-screen loading row on the first entry. Because applyPresenters sets
        // hasLoaded even for this row, the loading row appears only once.
        if (!hasLoaded) {
            List<RecyclerViewPresenter> loadingList = new ArrayList<>();

            loadingList.add(new FullScreenLoadingPresenter());

            // Passing true skips the section-position update and the streak refresh, which apply
            // only to real game rows.
            applyPresenters(loadingList, true);
        }

        // A non-full fetch: it starts a sync poll only on the first load or when the last refresh
        // is older than two minutes.
        fetchGamesAndRefresh(false);
        // Tries to resend actions for one queued game. Later games follow through
        // onAllGameActionsSubmitted.
        submitPendingGameActions();

        startConversationPolling();
        scheduleFabRebuild();

        // Paired with onViewPaused in onLeaveFragment.
        gameListAdapter.onViewActive();

        updateHud();
        notificationManager.clearLocalNotifications();

    }

    @Override
    public void onLeaveFragment() {
        super.onLeaveFragment();

        // Drops an armed tooltip so it cannot show while the screen is hidden. A new dismissal
        // must arm it again.
        soloSeriesFtuePending = false;

        // Stops the self-reposting fetch so conversations are not polled while the list is hidden.
        stopConversationPolling();

        gameListBuilder.disableEditing();
        gameListAdapter.onViewPaused();

        WordOfTheDayController.killMediaPlayer();
        gameListBuilder.disableEditing();
    }

    @Override
    public void onDestroy() {
        // Undoes the constructor's observer, event-bus and connectivity registrations, then drops
        // the adapter reference.
        super.onDestroy();

        gameObservers.removeObserver(this);

        stopConversationPolling();

        eventBus.deregisterHandler(this);

        connectivityManager.removeConnectivityListener(this);
        gameListAdapter = null;
    }

    @Override
    public void onConnected() {
        // Connectivity callbacks can arrive when no view is attached, and then the whole reaction
        // is skipped.
        if (mFragmentView != null) {
            mFragmentView.onNetworkConnected();

            // Rows are rebuilt only if something has already been applied. Before that, the
            // pending fetch will build them.
            if (hasLoaded) {
                reloadGameCells();
            }

            // Queued actions can be sent now, because submitPendingGameActions returns early while
            // disconnected.
            submitPendingGameActions();
            // Most action-menu items require a connection, so the menu is rebuilt on every
            // connectivity change.
            scheduleFabRebuild();
            w3HUDPresenter.updateCellSafe();
        }
    }

    @Override
    public void onDisconnected() {
        if (mFragmentView != null) {
            mFragmentView.onNetworkDisconnected();

            // Rebuilt unconditionally here, but reloadGameCells itself still does nothing while
            // paused or before the first fetch finishes.
            reloadGameCells();
            scheduleFabRebuild();
            w3HUDPresenter.updateCellSafe();
        }
    }

    @Override
    public void onPullToRefresh() {
        // Weekly challenge and streak data are refreshed along with the games, and any editing
        // mode is closed before the list changes.
        weeklyChallengeManager.updateWeeklyChallenge();
        streaksManager.refreshUserStreakData();
        gameListBuilder.disableEditing();

        // True forces a sync poll whatever the staleness of the last refresh.
        fetchGamesAndRefresh(true);
    }

    /**
     * Runs the view update through UIUtils on the UI thread. isLoadingState marks a placeholder
     * list, for which section positions and streak data are left untouched.
     */
    private void applyPresenters(final List<RecyclerViewPresenter> presenters, final boolean isLoadingState) {

        UIUtils.runOnUIThreadImmediate(new Runnable() {
            @Override
            public void run() {
                // Set before the visibility check, so a list that is discarded because the screen
                // is hidden still counts as loaded.
                hasLoaded = true;

                if (isVisible()) {
                    if (mFragmentView != null) {
                        if (!isLoadingState) {
                            // Section positions are recomputed from the same presenter list that
                            // the adapter receives, keeping the two in step.
                            sectionPositionManager.updateSectionPositions(presenters);
                            streaksManager.refreshUserStreakDataIfNeeded();
                        }

                        mFragmentView.updateAdapterData(presenters, isLoadingState);
                    }
                }
            }
        });
    }

    private void subscribeToSoloSeriesState() {
        // The subscription is registered with the base presenter through registerSubscription.
        // Subscribing happens on the executor scheduler.
        registerSubscription(this.soloSeriesStateManager.getCurrentStateObservable()
                .subscribeOn(W2Schedulers.executorScheduler())
                .subscribe(currentState -> onSoloSeriesStateChanged(currentState)));
    }

    /**
     * The emitted state itself is not read; any change simply rebuilds the rows and the action
     * menu.
     */
    private void onSoloSeriesStateChanged(SoloSeriesState soloSeriesState) {
        reloadGameCells();
        scheduleFabRebuild();
    }

    /**
     * Polls conversations only when the conversation center is available and zoom is not. It stops
     * first, so repeated calls never leave two delayed runnables queued.
     */
    private void startConversationPolling() {
        stopConversationPolling();

        if (conversationCenter.isAvailable() && !Words2ZoomController.getInstance().isAvailable()) {
            if (pollingHandler == null) {
                // The no-argument Handler binds to the looper of the thread that first starts
                // polling.
                pollingHandler = new Handler();

                pollingRunnable = new Runnable() {
                    @Override
                    public void run() {
                        // Each tick fetches subscribed conversations through the application's
                        // conversation center, then posts itself again after the configured
                        // interval. The first fetch therefore happens one interval after start,
                        // not immediately.
                        Words2Application.getInstance().getConversationCenter().fetchSubscribedConversations();

                        // Stops the chain from rescheduling if the handler field is null.
                        if (pollingHandler != null) {
                            pollingHandler.postDelayed(pollingRunnable, Config.getConversationPollingInterval());
                        }
                    }
                };
            }

            pollingHandler.postDelayed(pollingRunnable, Config.getConversationPollingInterval());
        }
    }

    /**
     * Removes only pending callbacks. The handler and runnable are kept so
     * startConversationPolling can reuse them.
     */
    private void stopConversationPolling() {
        if (pollingHandler != null && pollingRunnable != null) {
            pollingHandler.removeCallbacks(pollingRunnable);
        }
    }

    /**
     * Uses a two-minute window: 120000 ms. Example: with a refresh at T, a check at T+90000 gives
     * false and a check at T+130000 gives true. While lastRefreshTime is still 0, the check is
     * always true.
     */
    private boolean isRefreshStale() {
        long REFRESH_EXPIRES_TIME = 120000L;
        return Words2Application.getInstance().getClientServerAdjustedTime() - lastRefreshTime > REFRESH_EXPIRES_TIME;
    }

    // Refreshes the sync state on a background thread.
    private void startSyncPoll(final SyncService.SyncServicePollType pollType) {
        // The activity is needed as the Intent's context. A missing or finishing activity skips
        // the poll silently.
        final Activity activity = getActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }

        // Each poll gets its own named thread, so the sync-manager call never runs on the UI
        // thread.
        Thread refreshThread = new Thread(() -> refreshSyncState(activity, pollType));

        refreshThread.setName("gameslist_refresh");
        refreshThread.start();
    }

    /**
     * Builds the sync service Intent carrying the poll type as the "PollType" extra and hands both
     * to the sync manager. A UserNotFoundException is logged and the poll is dropped.
     */
    private void refreshSyncState(Activity activity, SyncService.SyncServicePollType pollType) {
        try {
            Intent syncServiceIntent = new Intent(activity, SyncService.class);
            syncServiceIntent.putExtra("PollType", pollType.toString());

            gameSyncManager.refreshState(pollType, syncServiceIntent);
        } catch (UserNotFoundException e) {
            exceptionLogger.caughtException(e);
        }
    }

    /**
     * Only the first call uses INITIAL_LOAD and fires the loading popups. Clearing firstLoad here
     * makes every later call use STANDARD.
     */
    private void pollSync() {
        if (firstLoad) {
            // The first load polls with the initial-load type
            startSyncPoll(SyncService.SyncServicePollType.INITIAL_LOAD);

            firstLoad = false;

            popupManager.tryFinishLoading();
            popupManager.tryToShowPopup(PopupManager$PopupEvent.GAME_LIST_LOADED);
        }
        else {
            startSyncPoll(SyncService.SyncServicePollType.STANDARD);
        }
    }

    /**
     * Rebuilds rows from what the cache already holds, without fetching games; this is the lighter
     * sibling of fetchGamesAndRefresh.
     */
    private void reloadGameCells() {
        // Skipped while paused or before the first load has finished
        if (isPaused() || !isReady) {
            return;
        }

        // SERIAL_EXECUTOR runs these builds and the fetches one after another in submission order,
        // so a later build's rows are applied after an earlier one's.
        new AsyncTask<Void, Void, List<RecyclerViewPresenter>>() {
            @Override
            protected List<RecyclerViewPresenter> doInBackground(Void... params) {
                return gameListBuilder.buildGameList();
            }

            @Override
            protected void onPostExecute(List<RecyclerViewPresenter> gamePresenters) {
                if (mFragmentView != null) {
                    // A result with zero or one presenter is treated as a placeholder. For
                    // example, a single row skips the section-position update just like the
                    // loading row.
                    boolean isLoadingState = gamePresenters.size() <= 1;
                    applyPresenters(gamePresenters, isLoadingState);
                }
            }
        }.executeOnExecutor(AsyncTask.SERIAL_EXECUTOR);
    }

    /**
     * Pulls games from the game center, parses them into the cache, builds the rows, and on the UI
     * thread applies them and decides whether to poll for sync.
     */
    private void fetchGamesAndRefresh(final boolean isFullRefresh) {
        new AsyncTask<Void, Void, List<RecyclerViewPresenter>>() {
            @Override
            protected List<RecyclerViewPresenter> doInBackground(Void... params) {
                List<Game> games = gameCenter.getGames(10, true);

                gameListCache.parseOutGames(games);

                List<RecyclerViewPresenter> gamePresenters = gameListBuilder.buildGameList();

                // Runs on the background thread the first time a build completes; the flag then
                // stays false.
                if (trackSnapshotPending) {
                    gameListCache.trackGameListDataSnapshot();
                    trackSnapshotPending = false;
                }

                return gamePresenters;
            }

            @Override
            protected void onPostExecute(List<RecyclerViewPresenter> gamePresenters) {
                // Checked here as well as inside applyPresenters, so a hidden screen does not even
                // queue an update.
                if (isVisible()) {
                    boolean isLoadingState = gamePresenters.size() <= 1;
                    applyPresenters(gamePresenters, isLoadingState);
                }
                // firstLoad is read before pollSync clears it below, so the cold-boot timing ends
                // only after the first fetch, and only when the four-tab config flag is off.
                if (firstLoad && !reactNativeEOSConfig.are4TabsEnabled()) {
                    performanceMetricsManager.endTiming("analytics_load_time", "cold_boot");
                }

                // onRefresh sets lastRefreshTime just before calling this fetch with false. On
                // that path the refresh is not stale and no new poll starts, so a refresh does not
                // immediately trigger another poll. A pull-to-refresh passes true and always
                // polls.
                if (isFullRefresh || isRefreshStale() || firstLoad) {
                    pollSync();
                } else {
                    refreshInProgress.set(false);
                }

                // Set even when the rows were not applied because the screen was hidden, so later
                // reloadGameCells calls can proceed.
                isReady = true;

            }

        }.executeOnExecutor(AsyncTask.SERIAL_EXECUTOR);
    }

    /**
     * Shows the solo-series tooltip at the list builder's last index and tracks the view, only
     * when it was armed. Clearing the flag makes it show once per arming.
     */
    public void onGamelistSynced() {
        if (soloSeriesFtuePending) {
            mFragmentView.onReadyForSoloSeriesGameslistFtue(gameListBuilder.getLastIndex());
            soloSeriesTaxonomyHelper.trackFTUETooltipView();

            soloSeriesFtuePending = false;
        }
    }

    /**
     * Arms the tooltip for the next onGamelistSynced.
     */
    public void onSoloSeriesFtueDismissed() {
        soloSeriesFtuePending = true;
    }

    @Override
    public void onRefreshStarted() {
    }

    @Override
    public Game getGame(long gameId) {
        return gameListCache.getGame(gameId);
    }

    /**
     * Sends the queued actions for one game per call. onAllGameActionsSubmitted calls back into
     * this method, so the retry list is drained game by game.
     */
    private void submitPendingGameActions() {
        if (!connectivityManager.isConnected()) {
            return;
        }

        long pendingGameId = gameListCache.getNextGameIdFromRetryList();

        // A negative id means the retry list is empty.
        if (pendingGameId < 0) {
            return;
        }

        try {
            moveManager.submitPendingGameActionsForGame(pendingGameId);
        } catch (GameNotFoundException e) {
            Log.e(logTag, "ERROR: Unable to retrieve game for gameId: " + pendingGameId, e);
            exceptionLogger.caughtException(logTag, e);

            // Dropping the id keeps the retry list from being stuck on a game that no longer
            // resolves.
            gameListCache.removeGameIdFromRetryList(pendingGameId);
        }
    }

    //region EventBus.IEventHandler

    @Override
    @SuppressWarnings("unchecked")
    public void onEventDispatched(final Event event) {

        switch (event.getEventType()) {
            // These list-level changes rebuild both the rows and the action menu.
            case GAME_LIST_UPDATED:
            case GAME_LIST_INVALIDATED:
            case GAME_LIST_CELLS_UPDATED:
                reloadGameCells();
                scheduleFabRebuild();
                break;

            case UNREAD_CHAT_COUNT_CHANGED:
                if (event instanceof ParametizedEvent) {
                    ParametizedEvent parametizedEvent = (ParametizedEvent) event;

                    Object param = parametizedEvent.getParamObject();

                    // The parameter is either a conversation id (String), mapped to games through
                    // the cache, or a game id (Long) updated directly. Any other type is ignored.
                    if (param instanceof String) {
                        String conversationId = (String) param;
                        updateUnreadChatForConversation(conversationId);
                    } else if (param instanceof Long) {
                        long gameId = (Long) param;
                        gameListCache.updateUnreadChatMessageCountForGame(gameId);
                    }
                }

                break;

            case CONVERSATIONS_FETCHED: {
                if (event instanceof ParametizedEvent) {
                    ParametizedEvent parametizedEvent = (ParametizedEvent) event;

                    // Only the map's keys, the conversation ids, are used. The rows are rebuilt
                    // even when the map is null.
                    Map<String, ?> conversationIds = (Map<String, ?>) parametizedEvent.getParamObject();
                    if (conversationIds != null) {
                        updateUnreadChatForConversations(conversationIds.keySet());
                    }

                    reloadGameCells();
                }
                break;
            }

            case PROFILE_UPDATED:
            case USER_STATS_UPDATED: {
                // The same tablet check as the registration, so phones never fetch these stats.
                if (isTablet) {
                    refreshBigDataStats();
                }
                break;
            }

            case GAME_CELLS_CHANGED: {
                reloadGameCells();

                break;
            }

            case GAME_LIST_REFRESH_REQUESTED: {
                // Treated as a full refresh, so a sync poll always follows.
                fetchGamesAndRefresh(true);

                break;
            }

            case CHAT_MESSAGE_RECEIVED: {
                if (event instanceof ParametizedEvent) {
                    ParametizedEvent parametizedEvent = (ParametizedEvent) event;
                    // A message without a conversation id skips the unread update, but the rows
                    // are still rebuilt.
                    Message chatMessage = (Message) parametizedEvent.getParamObject();

                    if (chatMessage != null && chatMessage.getConversationId() != null) {
                        updateUnreadChatForConversation(chatMessage.getConversationId());
                    }

                    reloadGameCells();
                }

                break;
            }

            case ZOOM_AVAILABILITY_CHANGED: {
                // Polling and zoom are mutually exclusive: polling stops when zoom becomes
                // available and restarts when it does not.
                if (Words2ZoomController.getInstance().isAvailable()) {
                    stopConversationPolling();
                } else {
                    startConversationPolling();
                }

                break;
            }

            case BANNER_AD_STARTED: {
                Activity activity = getActivity();
                if (activity == null) {
                    break;
                }
                // Event dispatch can happen off the UI thread, so the view call is posted to the
                // activity's UI thread.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (mFragmentView != null) {
                            mFragmentView.onBannerAdStarted();
                        }
                    }
                });
                break;
            }

            case USER_DATA_UPDATED:
                reloadGameCells();
                scheduleFabRebuild();
                updateHud();
                break;

            case FAB_ITEMS_CHANGED:
                scheduleFabRebuild();

                break;

            case WIDGET_NOTIFICATION_CHANGED:
                // Only the concrete games-list fragment has the widget CTA to refresh, and the
                // activity must still be alive.
                if (mFragmentView instanceof Words3GamelistFragment) {
                    Activity activity = getActivity();
                    if (activity != null && !activity.isFinishing()) {
                        activity.runOnUiThread(((Words3GamelistFragment) mFragmentView)::updateWidgetNotificationCTA);
                    }
                }
                break;

            // These item-level changes rebuild only the rows; the action menu is left as it is.
            case GAME_LIST_ITEM_ADDED:
            case GAME_LIST_ITEM_REMOVED:
            case GAME_LIST_RELOAD_REQUESTED:
            case GAME_LIST_ITEM_UPDATED:
            case GAME_LIST_CONFIG_CHANGED:
                reloadGameCells();
                break;

            default:
                break;
        }
    }

    //endregion

    //region GameObserver interface methods

    @Override
    public void onRefresh(Set<Long> changedIds, Set<Long> addedIds, Set<Long> removedIds, Set<Long> forfeitedIds, LongSparseArray<GameOverReason> removedIdsMap, Set<Long> friendIds) {

        // Skips everything, including the timestamp update, when no view is attached.
        if (mFragmentView == null) {
            return;
        }

        // Recording the time here makes the fetch below non-stale, which keeps it from starting
        // another sync poll.
        lastRefreshTime = Words2Application.getInstance().getClientServerAdjustedTime();

        refreshInProgress.set(false);

        // Friends are refreshed on every refresh, even when no games changed.
        mFragmentView.updateFriends();

        boolean areIdSetsEmpty = SetUtils.isEmpty(changedIds) && SetUtils.isEmpty(addedIds) && SetUtils.isEmpty(removedIds);

        // Returns early only when the removed map, the friend ids and the changed, added and
        // removed sets are all empty. Forfeited ids alone do not force a rebuild.
        if ((removedIdsMap == null || removedIdsMap.size() == 0) && SetUtils.isEmpty(friendIds) && areIdSetsEmpty) {
            return;
        }

        // Changed games lose their cached cells and have their unread counts recounted before the
        // fetch rebuilds them.
        gameListCache.clearGameCells(changedIds);
        gameListCache.updateUnreadChatMessageCountForGames(changedIds);
        fetchGamesAndRefresh(false);

        // Shows the upgrade dialog when either the client or the local user's language needs an
        // upgrade.
        if (utilityCenter.isClientUpgradeRequired() ||
                LocalizationManager.doesLocalUserRequireLanguageUpgrade()) {
            mFragmentView.showUpgradeDialog();
        }
    }

    @Override
    public void onRefreshError(AppModelErrorCode errorCode, String errorMessage) {
        // lastRefreshTime is left unchanged here, so when the last successful refresh is older
        // than two minutes this fetch starts another sync poll.
        fetchGamesAndRefresh(false);
    }

    @Override
    public void onSubmitMoveStarted(Move move) {
    }

    @Override
    public void onSubmitMoveError(Move move, AppModelErrorCode errorCode, String errorMessage) {
        // Connection-type failures and unknown codes keep the game queued for retry. A rejected
        // move or a missing game removes it, since resending cannot succeed.
        switch (errorCode) {
            case CONNECTION_TIMEOUT:
            case SERVER_UNAVAILABLE:
            case NETWORK_ERROR:
            case NO_CONNECTION:
                gameListCache.addGameIdToRetryList(move.getGameId());

                break;
            case MOVE_REJECTED:
            case GAME_NOT_FOUND:
                gameListCache.removeGameIdFromRetryList(move.getGameId());

                break;
            default:
                gameListCache.addGameIdToRetryList(move.getGameId());

                break;
        }
    }

    @Override
    public void onSubmitPartialMoveError(PartialMove partialMove, AppModelErrorCode errorCode, String errorMessage) {
        // Same policy as full moves, with PARTIAL_MOVE_REJECTED as the rejection code.
        switch (errorCode) {
            case CONNECTION_TIMEOUT:
            case SERVER_UNAVAILABLE:
            case NETWORK_ERROR:
            case NO_CONNECTION:
                gameListCache.addGameIdToRetryList(partialMove.getGameId());
                break;
            case GAME_NOT_FOUND:
            case PARTIAL_MOVE_REJECTED:
                gameListCache.removeGameIdFromRetryList(partialMove.getGameId());
                break;
            default:
                gameListCache.addGameIdToRetryList(partialMove.getGameId());
                break;
        }
    }

    @Override
    public void onSubmitMoveFinished(Move move) {
    }

    @Override
    public void onAllGameActionsSubmitted(long gameId) {
        // The game leaves the retry list and its cell is cleared so the next build reflects the
        // sent actions.
        gameListCache.removeGameIdFromRetryList(gameId);
        gameListCache.clearGameCell(gameId);

        fetchGamesAndRefresh(false);
        // Continues the drain with the next queued game, if any.
        submitPendingGameActions();
    }

    @Override
    public void onGameCreated(Game newGame) {
        fetchGamesAndRefresh(false);
    }

    //endregion


    //region FacebookButtonListener methods

    @Override
    public void onFacebookClick(boolean willLink, boolean refreshAfterAttach) {

    }

    @Override
    public void onFacebookCancel() {
        UIUtils.runOnUIThreadImmediate(new Runnable() {
            @Override
            public void run() {
                if (mFragmentView != null) {
                    mFragmentView.notifyAdapterDataSetChanged();
                }
            }
        });
    }

    @Override
    public void onFacebookFriendsUpdated() {
        mFragmentView.updateFriends();
    }

    @Override
    public void onFacebookInitialConnect() {
        UIUtils.runOnUIThreadImmediate(new Runnable() {
            @Override
            public void run() {
                if (mFragmentView != null) {
                    mFragmentView.notifyAdapterDataSetChanged();
                }
            }
        });
    }

    @Override
    public void onFacebookAttached() {
        // Linking can change how rows render, so cells are rebuilt and the friends view is
        // refreshed.
        reloadGameCells();
        mFragmentView.updateFriends();
    }

    @Override
    public void onFacebookDisconnected() {
        reloadGameCells();
    }

    /**
     * Fixed answers to the attach button: disconnecting is never offered, and importing friends
     * always is.
     */
    @Override
    public boolean offerFBDisconnect() {
        return false;
    }

    @Override
    public boolean offerImportFriends() {
        return true;
    }


    /**
     * Builds a fresh attach button on the view's activity, reports its result back to this
     * presenter, and triggers it at once by clicking with a null view.
     */
    @Override
    public void loginFacebook() {
        AuthWidgetFacebookAttachButton attachButton = new AuthWidgetFacebookAttachButton(mFragmentView.getActivity());
        attachButton.setZTrackType("attach_button");
        attachButton.setOnFinishListener(this);
        attachButton.onClick(null);
    }


    @Override
    public void onProgressBarUpdateFinish() {

    }

    //endregion

    //region Interface methods

    @Override
    public void updateNumberOfFriends(final int friendsPlayingW2, final int interestedInW2) {
        if (isTablet) {
            UIUtils.runOnUIThreadImmediate(new Runnable() {
                @Override
                public void run() {
                    mFragmentView.updateCreateTabletWidget(friendsPlayingW2, interestedInW2);
                }
            });
        }
    }

    public List<FABMenuActionItem> getFABActionItems() {
        return fabActionItems;
    }

    public String getTrackChallengeString() {
        return trackChallengeString;
    }

    /**
     * Returns null when the device language is not English or the configured title is empty,
     * meaning no override.
     */
    public String getOverrideFABMenuTitle() {
        // Only English devices use the configured title
        if (!LocalizationManager.isDeviceGameLanguageEnglish()) {
            return null;
        }

        String fabTitle = fabEOSConfig.getFABTitle();

        if (TextUtils.isEmpty(fabTitle)) {
            return null;
        }

        return fabTitle;
    }

    //endregion

    //region Helper methods

    private void updateUnreadChatForConversations(final Set<String> conversationIds) {
        for (String conversationId : conversationIds) {
            updateUnreadChatForConversation(conversationId);
        }
    }

    /**
     * Finds the games linked to a conversation through the cache and recounts their unread chat
     * messages. An empty or null list does nothing.
     */
    private void updateUnreadChatForConversation(final String conversationId) {
        List<Long> gameIds = gameListCache.getGameIdsForConversation(conversationId);

        if (!ListUtils.isEmpty(gameIds)) {
            for (int i = 0, size = gameIds.size(); i < size; i++) {
                gameListCache.updateUnreadChatMessageCountForGames(gameIds);
            }
        }
    }

    /**
     * Prefers the win streak when it is at least 2, and otherwise shows the win count when that is
     * at least 2. Example: streak 1 and 5 wins shows 5 wins; streak 3 shows the streak only.
     * Errors are ignored.
     */
    private void refreshBigDataStats() {
        userStatsManager.fetchBigDataStatsForCurrentUser(new AppModelCallback<UserStats>() {
            @Override
            public void onComplete(UserStats userStats) {
                if (userStats != null && mFragmentView != null) {
                    if (userStats.winStreak >= 2) {
                        mFragmentView.updateProfileTabletWidgetWinStreak(userStats.winStreak);
                    } else if (userStats.numberOfWins >= 2) {
                        mFragmentView.updateProfileTabletWidgetNumberOfWins(userStats.numberOfWins);
                    }
                }
            }

            @Override
            public void onError(AppModelErrorCode errCode, String errMsg) {}
        });
    }

    public EventBus getEventBus() {
        return eventBus;
    }

    /**
     * Clears the list first, so repeated rebuilds never duplicate items.
     */
    private void rebuildFabActionItems() {
        fabActionItems.clear();

        // Read once, so every check in this rebuild uses the same connectivity state.
        boolean connected = connectivityManager.isConnected();

        if (connected && wordsLiveManager.isEnabled() && wordsLiveEOSConfig.shouldShowCTAInFAB()) {
            fabActionItems.add(wordsLiveFabAction);
        }

        if (connected && fabEOSConfig.isSoloSeriesEnabled() && soloSeriesUIStateManager.shouldShowInFAB()) {
            fabActionItems.add(soloSeriesFabAction);

            trackChallengeString = soloSeriesStateManager.getCurrentOrNextEventString();
        }

        if (connected && coopFabAction.shouldShow()) {
            fabActionItems.add(coopFabAction);
        }

        // The username item is offered whenever connected, so it always competes for the two
        // sorted slots.
        if (connected) {
            fabActionItems.add(usernameFabAction);
        }

        // Solo play is the only sorted item that can appear offline.
        if (fabEOSConfig.isSoloPlayEnabled()) {
            fabActionItems.add(soloPlayFabAction);
        }

        if (connected && fabEOSConfig.isFriendsEnabled()) {
            fabActionItems.add(friendsFabAction);
        }

        // Sorting uses the items' own ordering, and only the first two survive the cut below.
        // Example: connected with all six enabled gives six items, two are kept, then smart match
        // and create game are appended, for four.
        Collections.sort(fabActionItems);

        // Removes everything from index min(2, size) to the end. Lists of two or fewer items are
        // unchanged.
        fabActionItems.subList(Math.min(2, fabActionItems.size()), fabActionItems.size()).clear();

        // add these last so they don't get truncated
        if (connected && fabEOSConfig.isSmartMatchEnabled()) {
            fabActionItems.add(smartMatchFabAction);
        }

        if (connected) {
            fabActionItems.add(createGameFabAction);
        }

        // The view is touched only on the UI thread.
        UIUtils.runOnUIThreadImmediate(() -> updateFabMenuUi());
    }

    private void updateFabMenuUi() {
        if (mFragmentView != null) {
            // The solo-series item refreshes its own UI even when the rebuild left it out of the
            // list, before the view is told the menu is ready.
            soloSeriesFabAction.updateUI();
            mFragmentView.onFABMenuReady();
        }
    }

    /**
     * Requests made while isPaused() is true are dropped, not queued. onEnterFragment and
     * onConnected request a rebuild again.
     */
    private void scheduleFabRebuild() {
        if (isPaused()) {
            return;
        }
        UIUtils.runOnUIThreadImmediate(new Runnable() {
            @Override
            public void run() {
                rebuildFabActionItems();
            }
        });
    }

    /**
     * The drawer is enabled if either the daily drip or the daily login bonus is enabled.
     */
    public boolean isRewardDrawerEnabled() {
        return w3DailyDripManager.isEnabled() ||
                dailyLoginBonusEOSConfig.isDailyLoginBonusEnabled();
    }

    @Override
    public void onBackButtonClicked() {
        mFragmentView.onBackButtonClicked();
    }

    /**
     * Exactly one header presenter is chosen: the achievement HUD when the achievements UI flag is
     * on, otherwise the standard HUD.
     */
    private void updateHud() {
        List headerPresenters = new ArrayList<>();

        if (achievementsEOSConfig.isUiEnabled()) {
            headerPresenters.add(achievementHudPresenter);
        } else {
            headerPresenters.add(w3HUDPresenter);
        }

        UIUtils.runOnUIThreadImmediate(() -> setHudPresenters(headerPresenters));
    }

    /**
     * Runs on the UI thread and skips the update when no view is attached.
     */
    private void setHudPresenters(List headerPresenters) {
        if (mFragmentView != null) {
            mFragmentView.setHUDPresenter(headerPresenters);
        }
    }

    //endregion

}
