/*
 * Drives the home game list. It loads games from the game center on a background task, passes them
 * to a cache and a list builder that turn them into row presenters, and pushes those rows to the
 * view on the UI thread. It reacts to event-bus events, game center observer callbacks,
 * connectivity changes and solo series state emissions, mostly by rebuilding rows, rebuilding the
 * floating action menu or rescheduling conversation polling. Failed move submissions add their
 * game to a retry list in the cache, and that list is drained one game per call while connected.
 * The flags listLoaded, dataLoaded and initialLoadPending record how far loading has got and gate
 * later work.
 */
package com.meldelix.wwf3.ui.main.gamelist;

import android.os.AsyncTask;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.util.LongSparseArray;
import android.text.TextUtils;
import android.util.Log;

import com.meldelix.toybox.EventBus.Event;
import com.meldelix.toybox.EventBus.EventBus;
import com.meldelix.toybox.EventBus.ParametizedEvent;
import com.meldelix.wwf3.inlinenotifications.domain.NotificationManager;
import com.meldelix.toybox.utils.ListUtils;
import com.meldelix.words2.common.utils.SetUtils;
import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.AppModelErrorCode;
import com.meldelix.words2.conversation.domain.IConversationCenter;
import com.meldelix.words2.game.domain.GameOverReason;
import com.meldelix.wfframework.appmodel.game.IGameCenterObserver;
import com.meldelix.wfframework.appmodel.sync.SyncService;
import com.meldelix.wfframework.appmodel.sync.SyncServiceManager;
import com.meldelix.wwf3.utility.domain.UtilityCenter;
import com.meldelix.words2.config.domain.Config;
import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.wfframework.datamodel.Message;
import com.meldelix.wfframework.datamodel.Move;
import com.meldelix.wfframework.datamodel.PartialMove;
import com.meldelix.words2.user.data.UserStats;
import com.meldelix.wfframework.debuggingtools.ExceptionLogger;
import com.meldelix.wfframework.eos.EOSManager;
import com.meldelix.wfframework.exception.GameNotFoundException;
import com.meldelix.words2.performancemetrics.domain.WFPerformanceMetricsManager;
import com.meldelix.wfframework.popups.PopupManager;
import com.meldelix.words2.Words2Application;
import com.meldelix.wwf3.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.appmodel.Words2GameCenter;
import com.meldelix.words2.appmodel.Words2ZoomController;
import com.meldelix.wwf3.userpreferences.data.Words2UserPreferences;
import com.meldelix.words2.gameslist.ui.GameListPresenter;
import com.meldelix.words2.gameslist.ui.GameListSectionPositionManager;
import com.meldelix.words2.gameslist.GameListView;
import com.meldelix.words2.leaderboard.domain.GetLeaderboardRankForCurrentUserUseCase;
import com.meldelix.words2.leaderboard.domain.Leaderboard;
import com.meldelix.words2.discover.domain.DiscoverManager;
import com.meldelix.words2.managers.FeaturedUserManager;
import com.meldelix.words2.managers.UserStatsManager;
import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.presenter.BaseFragmentPresenter;
import com.meldelix.words2.auth.ui.AuthWidgetFacebookAttachButton;
import com.meldelix.words2.fab.domain.FABEOSConfig;
import com.meldelix.words2.ui.friendslist.FullScreenLoadingPresenter;
import com.meldelix.words2.ui.hud.HUDEOSConfig;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.words2.ui.main.gamelist.RecyclerViewAdapter;
import com.meldelix.words2.leaderboard.ui.LeaderboardEntryData;
import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;
import com.meldelix.words2.wordoftheday.domain.WordOfTheDayController;
import com.meldelix.words2.utils.UIUtils;
import com.meldelix.words2.weeklychallenge.WeeklyChallengeManager;
import com.meldelix.wwf3.dailydrip.W3DailyDripManager;
import com.meldelix.wwf3.soloseries.SoloSeriesStateManager;
import com.meldelix.wwf3.soloseries.domain.SoloSeriesUIStateManager;
import com.meldelix.wwf3.soloseries.W3SoloSeriesManager;
import com.meldelix.wwf3.soloseries.taxonomy.W3SoloProgressionTaxonomyHelper;
import com.meldelix.wwf3.ui.fabmenu.CoopFABMenuAction;
import com.meldelix.wwf3.ui.fabmenu.CreateGameFABMenuAction;
import com.meldelix.wwf3.ui.fabmenu.FABMenuActionItem;
import com.meldelix.wwf3.ui.fabmenu.FriendsFABMenuAction;
import com.meldelix.wwf3.ui.fabmenu.MatchOfTheDayFABMenuAction;
import com.meldelix.wwf3.ui.fabmenu.SmartMatchFABMenuAction;
import com.meldelix.wwf3.ui.fabmenu.SoloPlayFABMenuAction;
import com.meldelix.wwf3.ui.fabmenu.SoloSeriesFABMenuAction;
import com.meldelix.wwf3.ui.fabmenu.UsernameFABMenuAction;
import com.meldelix.wwf3.ui.hud.W3HUDPresenter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;
import javax.inject.Named;

import rx.schedulers.Schedulers;

/**
 * Presenter for the game list fragment. It is also the game center observer, event handler,
 * connectivity listener and Facebook attach listener, so every callback below runs against the
 * same shared flags and cache.
 */
public class Words3GameListPresenter extends BaseFragmentPresenter<GameListView>
        implements EventBus.IEventHandler, IGameCenterObserver, GameListPresenter,
        Words2ConnectivityManager.ConnectionChangedListener, AuthWidgetFacebookAttachButton.FacebookButtonListener {
    private static final String TAG = Words3GameListPresenter.class.getSimpleName();
    private final Words2ZTrackHelper zTrackHelper = Words2ZTrackHelper.getInstance();
    final Words2ConnectivityManager connectivityManager;
    private final WeeklyChallengeManager weeklyChallengeManager;
    final SoloSeriesStateManager soloSeriesStateManager;
    private final UserStatsManager userStatsManager;
    private final W3SoloSeriesManager soloSeriesManager;

    /**
     * Client-server adjusted time of the last completed game center refresh, set in onRefresh.
     * loadGameList compares it with the current time to decide whether a new sync is due. While it
     * is still zero, any positive current time counts as stale.
     */
    long lastRefreshTime;
    /**
     * Cleared when a refresh completes in onRefresh, and when loadGameList finishes without
     * starting a sync.
     */
    AtomicBoolean refreshInProgress = new AtomicBoolean(false);
    /**
     * Makes sure the game list data snapshot is tracked only on the first background load.
     */
    boolean firstLoad = true;
    /**
     * Created lazily by schedulePolling and kept for the presenter's lifetime. Together with the
     * runnable it forms a self-reposting poll loop.
     */
    Handler conversationPollHandler;
    Runnable conversationPollRunnable;
    private boolean snapshotTracked = false;
    /**
     * Synchronized because getFABActionItems hands this same list to callers, while updateFabMenu
     * clears and refills it on the UI thread.
     */
    List<FABMenuActionItem> fabActionItems = Collections.synchronizedList(new ArrayList<>());
    /**
     * Updated only when the solo series item is added to the menu. Otherwise it keeps whatever
     * value it last had.
     */
    String trackChallengeString;
    /**
     * Set by the first showRecyclerRows call, even if the view was not visible then. It stops the
     * loading placeholder from being shown again and allows reloads in onConnected.
     */
    boolean listLoaded;
    /**
     * Becomes true only after the first loadGameList result is handled. Until then
     * reloadRowsInBackground does nothing, because the cache has not been filled yet.
     */
    boolean dataLoaded;
    /**
     * True until the first load finishes. That first load ends the startup timing, syncs with the
     * Load poll type, and releases the popup manager.
     */
    boolean initialLoadPending = true;
    /**
     * Set by onSoloSeriesFtueDismissed and consumed by the next onGamelistSynced. onLeaveFragment
     * clears it, so it never carries across visits.
     */
    boolean soloSeriesFtuePending = false;
    private final boolean isTablet;
    private RecyclerViewAdapter adapter;
    private final W3DailyDripManager dailyDripManager;

    FriendsFABMenuAction friendsMenuAction;
    SmartMatchFABMenuAction smartMatchMenuAction;
    SoloPlayFABMenuAction soloPlayMenuAction;
    SoloSeriesFABMenuAction soloSeriesMenuAction;
    UsernameFABMenuAction usernameMenuAction;
    CoopFABMenuAction coopMenuAction;
    CreateGameFABMenuAction createGameMenuAction;
    private MatchOfTheDayFABMenuAction matchOfTheDayMenuAction;
    private W3SoloProgressionTaxonomyHelper progressionTaxonomyHelper;

    final Words2GameCenter gameCenter;
    final Words3GameListBuilder gameListBuilder;
    final W3GameListCache gameListCache;
    private final IConversationCenter conversationCenter;
    private EventBus eventBus;
    private final UtilityCenter utilityCenter;
    private final NotificationManager notificationManager;
    private final ExceptionLogger exceptionLogger;
    final SyncServiceManager syncServiceManager;
    final WFPerformanceMetricsManager performanceMetricsManager;
    private final GetLeaderboardRankForCurrentUserUseCase leaderboardRankUseCase;
    private final DiscoverManager discoverManager;
    private final Words2UserPreferences userPreferences;
    private final EOSManager eosManager;
    final FeaturedUserManager featuredUserManager;
    private W3HUDPresenter hudPresenter;
    FABEOSConfig fabEosConfig;
    SoloSeriesUIStateManager soloSeriesUIStateManager;
    GameListSectionPositionManager sectionPositionManager;

    /**
     * Besides storing its dependencies, the constructor subscribes this presenter to the game
     * center, the event bus, connectivity changes and solo series state. onDestroy undoes the
     * first three.
     */
    @Inject
    public Words3GameListPresenter(@NonNull GameListView fragmentView,
                                   Words2GameCenter gameCenter,
                                   IConversationCenter conversationCenter,
                                   W3GameListCache gameListCache,
                                   Words3GameListBuilder gameListBuilder,
                                   GetLeaderboardRankForCurrentUserUseCase leaderboardRankUseCase,
                                   Words2UserPreferences userPreferences,
                                   UserStatsManager userStatsManager,
                                   WeeklyChallengeManager weeklyChallengeManager,
                                   Words2ConnectivityManager connectivityManager,
                                   DiscoverManager discoverManager,
                                   W3SoloSeriesManager soloSeriesManager,
                                   SoloPlayFABMenuAction soloPlayFABMenuAction,
                                   FriendsFABMenuAction friendsFABMenuAction,
                                   SmartMatchFABMenuAction smartMatchFABMenuAction,
                                   MatchOfTheDayFABMenuAction matchOfTheDayFABMenuAction,
                                   SoloSeriesFABMenuAction soloSeriesFABMenuAction,
                                   CoopFABMenuAction coopFABMenuAction,
                                   UsernameFABMenuAction usernameFABMenuAction,
                                   CreateGameFABMenuAction createGameFABMenuAction,
                                   EOSManager eosManager,
                                   FeaturedUserManager featuredUserManager,
                                   EventBus eventBus,
                                   W3SoloProgressionTaxonomyHelper progressionTaxonomyHelper,
                                   @Named("is_tablet") boolean isTablet,
                                   @Named("gamelist_adapter") RecyclerViewAdapter adapter,
                                   FABEOSConfig fabEosConfig,
                                   UtilityCenter utilityCenter,
                                   NotificationManager notificationManager,
                                   SyncServiceManager syncServiceManager,
                                   HUDEOSConfig config,
                                   W3HUDPresenter hudPresenter,
                                   ExceptionLogger exceptionLogger,
                                   WFPerformanceMetricsManager performanceMetricsManager,
                                   SoloSeriesUIStateManager soloSeriesUIStateManager,
                                   SoloSeriesStateManager soloSeriesStateManager,
                                   GameListSectionPositionManager sectionPositionManager,
                                   W3DailyDripManager dailyDripManager) {
        super(fragmentView);
        this.adapter = adapter;
        this.gameCenter = gameCenter;
        this.conversationCenter = conversationCenter;
        this.eventBus = eventBus;
        this.gameListCache = gameListCache;
        this.exceptionLogger = exceptionLogger;
        this.gameListBuilder = gameListBuilder;
        this.utilityCenter = utilityCenter;
        this.notificationManager = notificationManager;
        this.syncServiceManager = syncServiceManager;
        this.performanceMetricsManager = performanceMetricsManager;
        this.soloSeriesUIStateManager = soloSeriesUIStateManager;
        this.soloSeriesStateManager = soloSeriesStateManager;
        this.gameCenter.addObserver(this);
        this.leaderboardRankUseCase = leaderboardRankUseCase;
        this.discoverManager = discoverManager;
        this.isTablet = isTablet;
        this.userPreferences = userPreferences;
        this.userStatsManager = userStatsManager;
        this.weeklyChallengeManager = weeklyChallengeManager;
        this.eosManager = eosManager;
        this.fabEosConfig = fabEosConfig;
        this.hudPresenter = hudPresenter;
        this.featuredUserManager = featuredUserManager;
        this.soloSeriesManager = soloSeriesManager;
        this.dailyDripManager = dailyDripManager;

        this.soloPlayMenuAction = soloPlayFABMenuAction;
        this.friendsMenuAction = friendsFABMenuAction;
        this.smartMatchMenuAction = smartMatchFABMenuAction;
        this.matchOfTheDayMenuAction = matchOfTheDayFABMenuAction;
        this.soloSeriesMenuAction = soloSeriesFABMenuAction;
        this.usernameMenuAction = usernameFABMenuAction;
        this.coopMenuAction = coopFABMenuAction;
        this.createGameMenuAction = createGameFABMenuAction;

        this.progressionTaxonomyHelper = progressionTaxonomyHelper;

        this.eventBus.registerEvent(new Event.Type[]{
                Event.Type.NEW_WEEKLY_CHALLENGE_RECEIVED,
                Event.Type.WEEKLY_CHALLENGE_MODIFIED,
                Event.Type.APP_OFF_CHATWINDOW,
                Event.Type.GET_SUBSCRIBED_CONVERSATIONS_COMPLETED,
                Event.Type.GET_CONVERSATIONS_COMPLETED,
                Event.Type.CONVERSATION_NEW_MSG_RECEIVED,
                Event.Type.ZOOM_CLIENT_CONNECTIVITY_CHANGED,
                Event.Type.BANNER_AD_STARTED,
                Event.Type.EOS_ASSIGN_SUCCEEDED,
                Event.Type.FAB_MENU_CHANGED,
                Event.Type.SOLO_SERIES_FTUE_SHOWING,
                Event.Type.SOLO_SERIES_FTUE_NOT_SHOWING,
                Event.Type.DISCOVER_SUGGESTED_FRIENDS_UPDATED
        }, this);

        // Friend sync and games-list sync events are used only to refresh the tablet-only widgets,
        // so phones do not register for them.
        if (isTablet) {
            this.eventBus.registerEvent(new Event.Type[]{
                    Event.Type.FACEBOOK_FRIENDS_SYNCED,
                    Event.Type.GAMES_LIST_SYNCED
            }, this);
        }

        this.connectivityManager = connectivityManager;
        this.connectivityManager.addConnectivityListener(this, false);

        this.sectionPositionManager = sectionPositionManager;
        // Each solo series state emission rebuilds the rows and the menu. The work is subscribed
        // on the IO scheduler, and updateFabMenu moves its own work back to the UI thread.
        registerSubscription(this.soloSeriesStateManager.getCurrentStateObservable()
                .subscribeOn(Schedulers.io())
                .subscribe(state -> refreshConnectionState(this)));

    }

    /**
     * The order matters. The placeholder row goes up first so the list is never blank, and only
     * then does the load start. Retries, polling, the menu and the HUD are refreshed on every
     * entry, not just the first.
     */
    @Override
    public void onEnterFragment() {
        super.onEnterFragment();
        // The loading placeholder appears only until some rows have been shown once. Later entries
        // keep the old rows until the new load replaces them.
        if (!listLoaded) {
            List<RecyclerViewPresenter> loadingAnim = new ArrayList<>();
            loadingAnim.add(new FullScreenLoadingPresenter());
            showRecyclerRows(loadingAnim);
        }
        // Not forced, so a server sync happens only on the first load or when the last refresh is
        // more than two minutes old.
        loadGameList(false);
        submitRetryQueue();
        schedulePolling();
        updateFabMenu();
        adapter.onViewActive();
        updateHudPresenter();
        notificationManager.clearLocalNotifications();
    }

    /**
     * Stops the poll loop and pauses the adapter, so no conversation fetches run while the list is
     * hidden.
     */
    @Override
    public void onLeaveFragment() {
        super.onLeaveFragment();
        soloSeriesFtuePending = false;
        gameListBuilder.disableEditing();
        adapter.onViewPaused();
        WordOfTheDayController.killMediaPlayer();
        cancelPolling();

        gameListBuilder.disableEditing();
    }

    /**
     * Unregisters from the game center, the event bus and connectivity so none of them call back
     * into a destroyed presenter. Then it stops polling and drops the adapter.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        gameCenter.removeObserver(this);
        eventBus.deregisterHandler(this);
        connectivityManager.removeConnectivityListener(this);
        cancelPolling();
        adapter = null;
    }

    /**
     * Rows are rebuilt only once some rows exist. Reconnecting is also the point where queued move
     * submissions are retried.
     */
    @Override
    public void onConnected() {
        if (mFragmentView != null) {
            mFragmentView.onNetworkConnected();
            if (listLoaded) {
                reloadRowsInBackground();
            }
            submitRetryQueue();
            updateFabMenu();
            hudPresenter.updateCellSafe();
        }
    }

    /**
     * Unlike onConnected, this does not check listLoaded. reloadRowsInBackground still does
     * nothing until the first load has finished.
     */
    @Override
    public void onDisconnected() {
        if (mFragmentView != null) {
            mFragmentView.onNetworkDisconnected();
            reloadRowsInBackground();
            updateFabMenu();
            hudPresenter.updateCellSafe();
        }
    }

    /**
     * Passing true makes loadGameList request a Force sync even if the last refresh was recent.
     */
    @Override
    public void onPullToRefresh() {
        weeklyChallengeManager.updateWeeklyChallenge();
        gameListBuilder.disableEditing();
        loadGameList(true);
    }

    /**
     * Always runs on the UI thread. listLoaded is set before the visibility check, so rows built
     * while hidden are dropped but still count as loaded.
     */
    private void showRecyclerRows(List<RecyclerViewPresenter> recyclerData) {
        UIUtils.runOnUIThreadImmediate(() -> {
            listLoaded = true;
            if (isVisible() && mFragmentView != null) {
                // Section positions are recomputed only for more than one row. A single row, such
                // as the loading placeholder, leaves the previous positions in place.
                if (recyclerData.size() > 1) {
                    sectionPositionManager.updateSectionPositions(recyclerData);
                }
                mFragmentView.updateAdapterData(recyclerData);
            }
        });

    }

    public boolean isRewardDrawerEnabled() {
        return dailyDripManager.isEnabled();
    }

    /**
     * Static helper used by the solo series subscription. It rebuilds the rows and the menu for
     * the given presenter.
     */
    public static void refreshConnectionState(Words3GameListPresenter presenter) {
        presenter.reloadRowsInBackground();
        presenter.updateFabMenu();
    }

    /**
     * Conversations are polled only when the conversation center is available and the Zoom client
     * is not. cancelPolling runs first, so repeated calls never leave two loops posted.
     */
    private void schedulePolling() {
        cancelPolling();
        if (conversationCenter.isAvailable() && !Words2ZoomController.getInstance().isAvailable()) {
            if (conversationPollHandler == null) {
                // A Handler built without a looper binds to the looper of the thread that creates
                // it. The runnable fetches subscribed conversations and then reposts itself after
                // the configured interval, repeating until its callbacks are removed.
                conversationPollHandler = new Handler();
                conversationPollRunnable = () -> {
                    Words2Application.getInstance().getConversationCenter().fetchSubscribedConversations();
                    if (conversationPollHandler != null) {
                        conversationPollHandler.postDelayed(conversationPollRunnable, Config.getConversationPollingInterval());
                    }
                };
            }
            conversationPollHandler.postDelayed(conversationPollRunnable, Config.getConversationPollingInterval());
        }
    }

    /**
     * Removes only the pending post. The handler and runnable are kept, so a later schedulePolling
     * restarts the same loop.
     */
    private void cancelPolling() {
        if (conversationPollHandler != null && conversationPollRunnable != null) {
            conversationPollHandler.removeCallbacks(conversationPollRunnable);
        }
    }

    /**
     * Rebuilds row presenters from what the cache already holds, without fetching games. It shares
     * the serial executor with loadGameList, so builds run one at a time in submission order and a
     * reload never overtakes a pending full load.
     */
    private void reloadRowsInBackground() {
        // skip while paused or before the first full load
        if (!isPaused() && dataLoaded) {
            new AsyncTask<Void, Void, List<RecyclerViewPresenter>>() {
                @Override
                protected final List<RecyclerViewPresenter> doInBackground(Void... params) {
                    return gameListBuilder.buildPresenters();
                }

                @Override
                protected final void onPostExecute(List<RecyclerViewPresenter> data) {
                    if (mFragmentView != null) {
                        showRecyclerRows(data);
                    }
                }
            }.executeOnExecutor(AsyncTask.SERIAL_EXECUTOR);
        }
    }

    /**
     * Full load: fetches games from the game center, parses them into the cache and builds
     * presenters, all in the background. It then shows the rows, decides whether to sync with the
     * server, and marks the data as loaded.
     */
    @SuppressWarnings("ALL")
    private void loadGameList(boolean forceRefresh) {

        @SuppressWarnings("unchecked") AsyncTask<Void, Void, List<RecyclerViewPresenter>> updateTask =
                new AsyncTask<Void, Void, List<RecyclerViewPresenter>>() {
                    @Override
                    protected List<RecyclerViewPresenter> doInBackground(Void... params) {
                        List<Game> gameList = gameCenter.getGames(10, true);

                        // The cache must be filled before buildPresenters runs, because the
                        // builder works from the cached games.
                        gameListCache.parseOutGames(gameList);
                        List<RecyclerViewPresenter> lst = gameListBuilder.buildPresenters();

                        if (firstLoad) {
                            gameListCache.trackGameListDataSnapshot();
                            firstLoad = false;
                        }

                        return lst;
                    }

                    @Override
                    protected void onPostExecute(List<RecyclerViewPresenter> data) {

                        // Rows are skipped while the fragment is hidden. The next enter or reload
                        // rebuilds them from the cache.
                        if (isVisible()) {
                            showRecyclerRows(data);
                        }

                        // The startup timing ends only on the very first completed load. Later
                        // loads leave it alone.
                        if (initialLoadPending) {
                            performanceMetricsManager.endTiming(WFPerformanceMetricsManager.TIMING_GROUP, WFPerformanceMetricsManager.TIMING_NAME);
                        }

                        // sync when forced, on the first load, or when the last refresh is older than two minutes
                        if (forceRefresh ||
                                Words2Application.getInstance().getClientServerAdjustedTime() - lastRefreshTime > 120000L ||
                                initialLoadPending) {
                            // The first sync uses the Load poll type and then lets the popup
                            // manager finish loading and show any queued popup. Every later sync
                            // uses Force.
                            if (initialLoadPending) {
                                syncServiceManager.doSync(Words2Application.getInstance().getApplicationContext(), SyncService.SyncServicePollType.Load);
                                initialLoadPending = false;
                                PopupManager.getInstance().tryFinishLoading();
                                PopupManager.getInstance().tryToShowPopup();
                            } else {
                                syncServiceManager.doSync(Words2Application.getInstance().getApplicationContext(), SyncService.SyncServicePollType.Force);
                            }
                        } else {
                            refreshInProgress.set(false);
                        }

                        // Set last, so reloadRowsInBackground calls made before this first load
                        // completes do nothing.
                        dataLoaded = true;
                    }
                };
        updateTask.executeOnExecutor(AsyncTask.SERIAL_EXECUTOR);
    }

    /**
     * Shows the solo series first-run tooltip only if one is pending. It passes the builder's last
     * top index and clears the flag, so each arming shows the tooltip once.
     */
    public void onGamelistSynced() {
        if (soloSeriesFtuePending) {
            mFragmentView.onReadyForSoloSeriesGameslistFtue(gameListBuilder.lastTopIndex);
            progressionTaxonomyHelper.trackFTUETooltipView();
            soloSeriesFtuePending = false;
        }
    }

    /**
     * Arms the tooltip so that the next onGamelistSynced shows it.
     */
    public void onSoloSeriesFtueDismissed() {
        soloSeriesFtuePending = true;
    }

    /**
     * Looks the game up in the list cache and converts it from the framework game type to the
     * app's own game type.
     */
    @Override
    public com.meldelix.words2.game.data.Game getGame(long gameId) {
        return com.meldelix.words2.game.data.GameConverter.fromFrameworkGame(gameListCache.getGame(gameId));
    }

    /**
     * Submits the pending actions of one game per call, and only while connected. A negative id
     * means the retry list is empty. The rest of the list is worked through as
     * onAllGameActionsSubmitted calls this method again.
     */
    private void submitRetryQueue() {
        if (connectivityManager.isConnected()) {
            long gameId = gameListCache.getNextGameIdFromRetryList();
            if (gameId >= 0) {
                try {
                    gameCenter.submitPendingGameActionsForGame(gameId);
                } catch (GameNotFoundException e) {
                    Log.e(TAG, "ERROR: Unable to retrieve game for gameId: " + gameId, e);
                    exceptionLogger.caughtException(TAG, e);
                    // The game is gone, so drop its id from the retry list.
                    gameListCache.removeGameIdFromRetryList(gameId);

                }
            }
        }
    }

    /**
     * Only the tablet layout has the create widget that shows these counts. On phones the call
     * does nothing.
     */
    @Override
    public void updateNumberOfFriends(final int numFriends, final int numFacebookRequests) {
        if (isTablet) {
            UIUtils.runOnUIThreadImmediate(() -> mFragmentView.updateCreateTabletWidget(numFriends, numFacebookRequests));
        }
    }

    /**
     * Finds the games linked to a conversation and refreshes their unread chat counts. Nothing
     * happens when no game is linked.
     */
    private void updateConversationUnread(String conversationId) {
        List<Long> gameIds = gameListCache.getGameIdsForConversation(conversationId);
        if (!ListUtils.isEmpty(gameIds)) {
            final int N = gameIds.size();
            for (int i = 0; i < N; i++) {
                gameListCache.updateUnreadChatMessageCountForGames(gameIds);
            }
        }
    }

    /**
     * Static so it can be used in the leaderboard lambda. It shows the entry's balanced rank on
     * the tablet widget.
     */
    public static void setLeaderboardRank(Words3GameListPresenter presenter, LeaderboardEntryData entryData) {
        presenter.mFragmentView.setLeaderboardWidgetRank(entryData.balancedRank());
    }

    /**
     * Event types that are not handled here fall to the default case and do nothing.
     */
    @Override
    public void onEventDispatched(Event sentEvent) {
        Event.Type type = sentEvent.getEventType();
        switch (type) {
            case NEW_WEEKLY_CHALLENGE_RECEIVED:
            case WEEKLY_CHALLENGE_MODIFIED:
            case NEW_EVENT_CHALLENGE_RECEIVED:
                reloadRowsInBackground();
                updateFabMenu();
                break;
            case APP_OFF_CHATWINDOW:
                // The parameter may be a conversation id (String) or a game id (Long). Any other
                // type, or an event without a parameter, is ignored.
                if (sentEvent instanceof ParametizedEvent) {
                    Object param = ((ParametizedEvent) sentEvent).getParamObject();
                    if (param instanceof String) {
                        String conversationId = (String) param;
                        updateConversationUnread(conversationId);
                    } else if (param instanceof Long) {
                        gameListCache.updateUnreadChatMessageCountForGame((Long) param);
                    }
                }
                break;
            // The map's keys are the conversation ids to refresh. A null map skips those updates,
            // but the rows are still rebuilt.
            case GET_CONVERSATIONS_COMPLETED:
                if (sentEvent instanceof ParametizedEvent) {
                    Object param = ((ParametizedEvent) sentEvent).getParamObject();
                    @SuppressWarnings("unchecked")
                    Map<String, ?> conversations = (Map<String, ?>) param;
                    if (conversations != null) {
                        Set<String> conversationIds = conversations.keySet();
                        for (String conversationId : conversationIds) {
                            updateConversationUnread(conversationId);
                        }
                    }
                    reloadRowsInBackground();
                }
                break;
            case FACEBOOK_FRIENDS_SYNCED:
            case GAMES_LIST_SYNCED:
                if (isTablet) {
                    // The tablet leaderboard widget shows this week's aggregate total points rank.
                    // If the user has opted out of appearing on leaderboards, the opted-out state
                    // is shown instead.
                    Leaderboard leaderboard = Leaderboard.AGGREGATE_THIS_WEEK_TOTAL_POINTS;
                    if (!userPreferences.isLeaderboardShowMeEnabled()) {
                        UIUtils.runOnUIThreadImmediate(() -> mFragmentView.setLeaderboardWidgetOptedOut());
                    } else {
                        registerSubscription(leaderboardRankUseCase.execute(leaderboard,
                                entryData -> setLeaderboardRank(this, entryData))
                        );
                    }

                    // The stats are fetched asynchronously, and the callback checks that the view
                    // still exists before updating it.
                    userStatsManager.fetchBigDataStatsForCurrentUser(new AppModelCallback<UserStats>() {
                        @Override
                        public void onError(AppModelErrorCode error, String message) {
                        }

                        @Override
                        public void onComplete(final UserStats userStats) {
                            if (userStats != null && mFragmentView != null) {
                                // show win streak, or else number of wins, on the home screen tablet widget
                                if (userStats.currentWinStreak >= 2) {
                                    mFragmentView.updateProfileTabletWidgetWinStreak(userStats.currentWinStreak);
                                } else if (userStats.numWins >= 2) {
                                    mFragmentView.updateProfileTabletWidgetNumberOfWins(userStats.numWins);
                                }
                            }
                        }
                    });
                }
                break;
            case CONVERSATION_NEW_MSG_RECEIVED:
                if (sentEvent instanceof ParametizedEvent) {
                    Object param = ((ParametizedEvent) sentEvent).getParamObject();
                    // The parameter is expected to be a Message. A null message or conversation id
                    // skips the unread update, but the rows are still rebuilt.
                    Message msg = (Message) param;
                    if (msg != null && msg.getConversationId() != null) {
                        String conversationId = msg.getConversationId();
                        updateConversationUnread(conversationId);
                    }
                    reloadRowsInBackground();
                }
                break;
            case ZOOM_CLIENT_CONNECTIVITY_CHANGED:
                // Polling is a fallback that runs only while the Zoom client is unavailable, so
                // its availability turns the loop off or on.
                if (Words2ZoomController.getInstance().isAvailable()) {
                    cancelPolling();
                } else {
                    schedulePolling();
                }
                break;
            case BANNER_AD_STARTED:
                // Without an activity there is no UI thread to post to, so the banner notice is
                // dropped.
                if (getActivity() == null) {
                    break;
                }
                getActivity().runOnUiThread(() -> {
                    if (mFragmentView != null) {
                        mFragmentView.onBannerAdStarted();
                    }
                });
                break;
            // An assignment can change the row, menu and HUD configuration, so all three are
            // rebuilt.
            case EOS_ASSIGN_SUCCEEDED:
                reloadRowsInBackground();
                updateFabMenu();
                updateHudPresenter();
                break;
            case FAB_MENU_CHANGED:
                updateFabMenu();
                break;
            case DISCOVER_SUGGESTED_FRIENDS_UPDATED:
            case SOLO_SERIES_FTUE_SHOWING:
            case SOLO_SERIES_FTUE_NOT_SHOWING:
                reloadRowsInBackground();
                break;
            default:
                break;
        }
    }

    /**
     * The view takes a list of HUD presenters, so the single HUD presenter is wrapped in a
     * one-element list before being handed over on the UI thread.
     */
    private void updateHudPresenter() {
        List<RecyclerViewPresenter> presenter = new ArrayList<>();
        presenter.add(hudPresenter);
        UIUtils.runOnUIThreadImmediate(() -> applyHudPresenters(this, presenter));
    }

    /**
     * Static helper that gives the view its HUD presenters when the view still exists.
     */
    public static void applyHudPresenters(Words3GameListPresenter presenter, List<RecyclerViewPresenter> showPresenter) {
        if (presenter.mFragmentView != null) {
            presenter.mFragmentView.setHUDPresenter(showPresenter);
        }
    }

    /**
     * Rebuilds the floating action menu on the UI thread, and does nothing while paused. Optional
     * items are gathered, sorted by their own ordering and cut to two, and then smart match and
     * create game are appended. Example: connected with every flag on, five candidates become two,
     * plus smart match and create game, for four items. Offline, only solo play can appear.
     */
    private void updateFabMenu() {
        if (!isPaused()) {
            UIUtils.runOnUIThreadImmediate(() -> {

                fabActionItems.clear();

                boolean isConnected = connectivityManager.isConnected();

                if (isConnected && fabEosConfig.isSoloSeriesEnabled() && soloSeriesUIStateManager.shouldShowInFAB()) {
                    fabActionItems.add(soloSeriesMenuAction);
                    trackChallengeString = soloSeriesStateManager.getCurrentOrNextEventString();
                }

                if (isConnected && coopMenuAction.shouldShow()) {
                    fabActionItems.add(coopMenuAction);
                }

                if (isConnected) {
                    fabActionItems.add(usernameMenuAction);
                }

                if (fabEosConfig.isSoloPlayEnabled()) {
                    fabActionItems.add(soloPlayMenuAction);
                }

                if (isConnected && fabEosConfig.isFriendsEnabled()) {
                    fabActionItems.add(friendsMenuAction);
                }

                // The sort decides which two optional items survive the trim, using
                // FABMenuActionItem's own ordering.
                Collections.sort(fabActionItems);

                // Items past the first two sorted ones are removed from the list, so at most two
                // of the optional items survive. For example, four candidates become the first two
                // by sort order. The smart match and create game items below are appended
                // after the kept two, so they never count against the limit.
                fabActionItems.subList(Math.min(2, fabActionItems.size()), fabActionItems.size()).clear();

                // added after the trim, so these are not counted against the limit
                if (isConnected && fabEosConfig.isSmartMatchEnabled() && !featuredUserManager.hasGameBeenCreatedForMOTDToday()) {
                    fabActionItems.add(smartMatchMenuAction);
                }

                if (isConnected) {
                    fabActionItems.add(createGameMenuAction);
                }

                // Once the list is final, the solo series item refreshes its UI and the view is
                // told the menu is ready.
                UIUtils.runOnUIThreadImmediate(() -> refreshSoloSeriesMenu(this));
            });
        }
    }

    @Override
    public void onRefreshStarted() {

    }


    /**
     * Records the refresh time and clears the in-progress flag on every refresh. The list is
     * reloaded only when some game was changed, added, removed, finished or push-completed.
     * unknownGameDiffs alone does not trigger a reload.
     */
    @Override
    public void onRefresh(Set<Long> changedGameIds, Set<Long> addedGameIds, Set<Long> removedGameIds, Set<Long> unknownGameDiffs, LongSparseArray<GameOverReason> gameOverGameIds, Set<Long> pushCompletedGameIds) {
        if (mFragmentView != null) {
            lastRefreshTime = Words2Application.getInstance().getClientServerAdjustedTime();

            refreshInProgress.set(false);

            mFragmentView.updateFriends();

            if (!SetUtils.isEmpty(changedGameIds) || !SetUtils.isEmpty(addedGameIds) || !SetUtils.isEmpty(removedGameIds) ||
                    (gameOverGameIds != null && gameOverGameIds.size() != 0) || !SetUtils.isEmpty(pushCompletedGameIds)) {
                // Cached cells of changed games are cleared and their unread counts refreshed
                // before the reload, so the rebuilt rows reflect the new state.
                gameListCache.clearGameCells(changedGameIds);
                gameListCache.updateUnreadChatMessageCountForGames(changedGameIds);

                loadGameList(false);

                // The upgrade prompt is checked only on refreshes that changed the game list.
                if (utilityCenter.isClientUpgradeRequired() || LocalizationManager.doesLocalUserRequireLanguageUpgrade()) {
                    mFragmentView.showUpgradeDialog();
                }
            }
        }
    }

    /**
     * Even when the refresh fails, the list is rebuilt from local data. Because the call is not
     * forced, a sync runs only if the last refresh is more than two minutes old.
     */
    @Override
    public void onRefreshError(AppModelErrorCode iAppModelErrorCode, String iErrorMsg) {
        loadGameList(false);
    }

    @Override
    public void onSubmitMoveStarted(Move move) {

    }

    @Override
    public void onSubmitMoveFinished(Move move) {

    }

    /**
     * Transient failures and unknown codes keep the game on the retry list. UnexpectedFailure and
     * InvalidMove drop it, because resubmitting would fail the same way.
     */
    @Override
    public void onSubmitMoveError(Move move, AppModelErrorCode appModelErrorCode, String message) {
        switch (appModelErrorCode) {
            case Timeout:
            case NoConnection:
            case UnauthorizedAccess:
            case UnknownServerFailure:
                gameListCache.addGameIdToRetryList(move.getGameId());
                break;
            case UnexpectedFailure:
            case InvalidMove:
                gameListCache.removeGameIdFromRetryList(move.getGameId());
                break;
            default:
                gameListCache.addGameIdToRetryList(move.getGameId());
        }
    }

    /**
     * Same retry rules as for full moves, with InvalidPartialMove in place of InvalidMove.
     */
    @Override
    public void onSubmitPartialMoveError(PartialMove move, AppModelErrorCode appModelErrorCode, String errorMessage) {
        switch (appModelErrorCode) {
            case Timeout:
            case NoConnection:
            case UnauthorizedAccess:
            case UnknownServerFailure:
                gameListCache.addGameIdToRetryList(move.getGameId());
                break;
            case UnexpectedFailure:
            case InvalidPartialMove:
                gameListCache.removeGameIdFromRetryList(move.getGameId());
                break;
            default:
                gameListCache.addGameIdToRetryList(move.getGameId());
        }
    }

    /**
     * Called when a game's queued actions have all gone through. The game leaves the retry list,
     * its cached cell is cleared so its row is rebuilt, the list reloads, and the next queued game
     * is submitted.
     */
    @Override
    public void onAllGameActionsSubmitted(long gameId) {
        gameListCache.removeGameIdFromRetryList(gameId);
        gameListCache.clearGameCell(gameId);
        loadGameList(false);
        submitRetryQueue();
    }

    @Override
    public void onGameCreated(Game game) {
        loadGameList(false);
    }

    /**
     * Creates the attach button against the view's activity and triggers its click directly with a
     * null view. This presenter receives the Facebook callbacks that follow.
     */
    @Override
    public void loginFacebook() {
        AuthWidgetFacebookAttachButton button = new AuthWidgetFacebookAttachButton(mFragmentView.getActivity());
        button.setZTrackType("pincus_button");
        button.setOnFinishListener(this);
        button.onClick(null);
    }

    @Override
    public void onFacebookClick(boolean attached, boolean connected) {

    }

    /**
     * Only redraws the existing rows. The data is not rebuilt here.
     */
    @Override
    public void onFacebookInitialConnect() {
        UIUtils.runOnUIThreadImmediate(() -> {
            if (mFragmentView != null) {
                mFragmentView.notifyAdapterDataSetChanged();
            }
        });
    }

    /**
     * Attaching Facebook can change friend-related rows, so the rows are rebuilt and the friends
     * display is refreshed.
     */
    @Override
    public void onFacebookAttached() {
        reloadRowsInBackground();
        mFragmentView.updateFriends();
    }

    @Override
    public void onFacebookDisconnected() {
        reloadRowsInBackground();
    }

    @Override
    public void onFacebookCancel() {
        UIUtils.runOnUIThreadImmediate(() -> {
            if (mFragmentView != null) {
                mFragmentView.notifyAdapterDataSetChanged();
            }
        });
    }

    @Override
    public boolean offerFBDisconnect() {
        return false;
    }

    @Override
    public boolean offerImportFriends() {
        return true;
    }

    @Override
    public void onFacebookFriendsUpdated() {
        mFragmentView.updateFriends();
    }

    /**
     * Returns the live synchronized list, which updateFabMenu clears and refills in place.
     */
    public List<FABMenuActionItem> getFABActionItems() {
        return fabActionItems;
    }

    public String getTrackChallengeString() {
        return trackChallengeString;
    }

    /**
     * Returns the configured menu title only when the device game language is English and the
     * title is not empty. In every other case it returns null.
     */
    public String getOverrideFABMenuTitle() {
        String titleOverrideForEnglish = null;
        if (LocalizationManager.isDeviceGameLanguageEnglish()) {
            String fabEosTitle = fabEosConfig.getFABTitle();
            if (!TextUtils.isEmpty(fabEosTitle)) {
                titleOverrideForEnglish = fabEosTitle;
            }
        }
        return titleOverrideForEnglish;
    }

    /**
     * Static helper that updates the solo series menu item and then tells the view the menu is
     * ready, provided the view still exists.
     */
    public static void refreshSoloSeriesMenu(Words3GameListPresenter presenter) {
        if (presenter.mFragmentView != null) {
            presenter.soloSeriesMenuAction.updateUI();
            presenter.mFragmentView.onFABMenuReady();
        }
    }

    public EventBus getEventBus() {
        return eventBus;
    }
}
