/*
 * Drives the games list screen: it turns game, conversation, connectivity, sync and
 * move-submission notifications into rebuilt cell lists and pushes them to the fragment view.
 * Fetching and rebuilding run as AsyncTasks on AsyncTask.SERIAL_EXECUTOR, so they execute one at a
 * time in the order they were started. Their results come back through the static helpers, which
 * check visibility and a non-null view before touching it. The flags firstLoad, listPopulated,
 * initialSyncPending, pendingRefresh and reactMode are shared state that choose between a loading
 * placeholder, a load sync or a forced sync, and the normal or lapsed-user cell builder. While the
 * conversation service is available and the zoom client is not, a Handler re-posts a conversation
 * poll on a fixed interval.
 */
package com.meldelix.words2.gameslist.ui;

import android.os.AsyncTask;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.util.LongSparseArray;
import android.util.Log;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.auth.ui.AuthWidgetFacebookAttachButton;
import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.base.eventbus.EventBus.IEventHandler;
import com.meldelix.words2.base.eventbus.ParametizedEvent;
import com.meldelix.words2.presenter.BaseFragmentPresenter;
import com.meldelix.words2.base.fragmentmvp.FragmentView;
import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;
import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;
import com.meldelix.words2.common.utils.ListUtils;
import com.meldelix.words2.common.utils.SetUtils;
import com.meldelix.words2.utils.UIUtils;
import com.meldelix.words2.config.domain.Config;
import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.wfframework.datamodel.Message;
import com.meldelix.words2.conversation.domain.IConversationCenter;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.ui.friendslist.FullScreenLoadingPresenter;
import com.meldelix.words2.game.data.Game;
import com.meldelix.words2.game.data.GameNotFoundException;
import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.words2.game.domain.GameObservers;
import com.meldelix.words2.game.domain.GameOverReason;
import com.meldelix.words2.game.domain.IGameCenterObserver;
import com.meldelix.wwf3.inlinenotifications.domain.NotificationManager;
import com.meldelix.words2.leaderboard.domain.GetLeaderboardRankForCurrentUserUseCase;
import com.meldelix.words2.leaderboard.domain.Leaderboard;
import com.meldelix.words2.leaderboard.ui.LeaderboardEntryData;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.words2.move.data.Move;
import com.meldelix.wwf3.move.data.PartialMove;
import com.meldelix.words2.move.domain.MoveManager;
import com.meldelix.words2.performancemetrics.domain.WFPerformanceMetricsManager;
import com.meldelix.words2.popups.domain.PopupManager;
import com.meldelix.words2.popups.domain.PopupManager$PopupEvent;
import com.meldelix.words2.reactux.domain.W2ReactUXEOSConfig;
import com.meldelix.words2.reactux.domain.W2ReactUXTaxonomyHelper;
import com.meldelix.words2.syncservice.domain.SyncService;
import com.meldelix.words2.syncservice.domain.SyncServiceManager;
import com.meldelix.words2.user.data.UserStats;
import com.meldelix.words2.user.domain.FriendsUpdatedEvent;
import com.meldelix.words2.user.domain.LapsedUserManager;
import com.meldelix.wwf3.userpreferences.data.Words2UserPreferences;
import com.meldelix.words2.managers.UserStatsManager;
import com.meldelix.wfframework.appmodel.utility.IUtilityCenter;
import com.meldelix.words2.weeklychallenge.WeeklyChallengeManager;
import com.meldelix.words2.wordoftheday.domain.WordOfTheDayController;
import com.meldelix.words2.zoom.domain.Words2ZoomController;
import com.meldelix.wwf2.free.UpdateCellRunnable;
import com.meldelix.wwf2.free.UpdateAdapterDataRunnable;
import com.meldelix.wwf2.free.PollConversationsRunnable;
import com.meldelix.wwf2.free.SetLeaderboardOptedOutRunnable;
import com.meldelix.wwf2.free.LeaderboardRankCallback;
import com.meldelix.wwf2.free.UpdateFriendsWidgetRunnable;
import com.meldelix.wwf2.free.BannerAdStartedRunnable;
import com.meldelix.wwf2.free.FacebookConnectRunnable;
import com.meldelix.wwf2.free.FacebookCancelRunnable;
import com.meldelix.wwf2.free.RebuildGameCellsTask;
import com.meldelix.wwf2.free.FetchGameListTask;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;
import javax.inject.Named;

public class W2GameListPresenter extends BaseFragmentPresenter<GameListView> implements AuthWidgetFacebookAttachButton.FacebookButtonListener,
        IEventHandler,
        Words2ConnectivityManager.ConnectionChangedListener,
        IGameCenterObserver,
        GameListPresenter {
    /**
     * Log tag, also used when reporting failed retries to the exception logger.
     */
    private static final String TAG = W2GameListPresenter.class.getSimpleName();

    private final W2ReactUXTaxonomyHelper reactTaxonomyHelper;
    private final W2ReactUXEOSConfig reactEosConfig;
    private final LapsedUserManager lapsedUserManager;
    private final NotificationManager notificationManager;
    private final GameCenter gameCenter;
    private final IConversationCenter conversationCenter;
    private final GameListCache gameListCache;
    private final W2GameListBuilderFactory gameListBuilderFactory;
    private final WFPerformanceMetricsManager performanceMetricsManager;
    private final ExceptionLogger exceptionLogger;
    private final IUtilityCenter utilityCenter;
    /**
     * Recomputes section header positions on incremental adapter updates; forced reloads leave it
     * alone.
     */
    protected GameListSectionPositionManager sectionPositionManager;
    private final Words2ConnectivityManager connectivityManager;

    private final SyncServiceManager syncServiceManager;
    private final MoveManager moveManager;
    private final GameObservers gameObservers;

    private final UserStatsManager userStatsManager;
    private final GetLeaderboardRankForCurrentUserUseCase leaderboardRankUseCase;
    private final boolean isTablet;

    private final Words2UserPreferences userPreferences;
    private final WeeklyChallengeManager weeklyChallengeManager;

    private PopupManager popupManager;
    private RecyclerViewAdapter gameListAdapter;

    private EventBus eventBus;
    /**
     * Cleared to false whenever a refresh result reaches onRefresh with a live view; atomic so it
     * can be read and written from any thread.
     */
    private AtomicBoolean refreshing = new AtomicBoolean(false);

    /**
     * Starts true and is only ever cleared, through clearFirstLoad.
     */
    private boolean firstLoad = true;
    /**
     * Becomes true the first time adapter data is applied, after which onEnterFragment stops
     * showing the full-screen loading cell.
     */
    private boolean listPopulated = false;
    /**
     * True until requestSync runs its first load sync; it is also handed to each FetchGameListTask
     * when that task is created.
     */
    private boolean initialSyncPending = true;
    /**
     * Mirrors which builder gameListBuilder holds, so lapse events can tell whether a switch is
     * needed; atomic for cross-thread reads.
     */
    private AtomicBoolean reactMode = new AtomicBoolean(false);
    private GameListBuilder gameListBuilder;

    /**
     * Created lazily on the first schedulePoll call and then reused, so only one poll runnable is
     * ever posted through it.
     */
    private Handler conversationPollHandler;
    private Runnable conversationPollRunnable;

    /**
     * Client/server adjusted timestamp of the last refresh delivered to onRefresh; stays 0 until
     * the first one arrives.
     */
    private long lastRefreshTime;

    /**
     * Once set, lets rebuildGameCells run even while the screen is not visible.
     */
    private boolean pendingRefresh;

    public static FragmentView getFragmentView(W2GameListPresenter presenter) {
        return presenter.mFragmentView;
    }

    public static AtomicBoolean getRefreshing(W2GameListPresenter presenter) {
        return presenter.refreshing;
    }

    public static void updateAdapter(W2GameListPresenter presenter, List list, boolean forceReload) {
        presenter.postAdapterUpdate(list, forceReload);
    }

    public static boolean isFirstLoad(W2GameListPresenter presenter) {
        return presenter.firstLoad;
    }

    /**
     * Clears the first-load flag and returns false.
     */
    public static boolean clearFirstLoad(W2GameListPresenter presenter, boolean value) {
        presenter.firstLoad = false;
        return false;
    }

    // True when the last refresh is more than two minutes old.
    public static boolean isRefreshStale(W2GameListPresenter presenter) {
        // Worked example: with lastRefreshTime still 0, any adjusted time above 120000 counts as
        // stale, so the first check after start reports stale.
        return Words2Application.getInstance().getClientServerAdjustedTime() - presenter.lastRefreshTime > 120000L;
    }

    /**
     * Marks a refresh as pending so later rebuilds are not skipped when the view is hidden; always
     * returns true.
     */
    public static boolean setPendingRefresh(W2GameListPresenter presenter, boolean value) {
        presenter.pendingRefresh = true;
        return true;
    }

    // The first sync after entering the list is a load sync; later ones are forced.
    public static void requestSync(W2GameListPresenter presenter) {
        // Clearing the flag here means every later call, and every FetchGameListTask created
        // afterwards, sees that the initial sync has happened. The popup manager is told that
        // loading finished and that the list was entered only on this first pass.
        if (presenter.initialSyncPending) {
            presenter.syncServiceManager.doSync(Words2Application.getInstance().getApplicationContext(),
                    SyncService.SyncServicePollType.Load);
            presenter.initialSyncPending = false;
            presenter.popupManager.tryFinishLoading();
            presenter.popupManager.tryToShowPopup(PopupManager$PopupEvent.ON_GAMES_LIST_ENTERED);
        } else {
            presenter.syncServiceManager.doSync(Words2Application.getInstance().getApplicationContext(),
                    SyncService.SyncServicePollType.Force);
        }
    }

    @Inject
    public W2GameListPresenter(@NonNull GameListView gameListView,
                               GameCenter gameCenter,
                               IConversationCenter conversationCenter,
                               W2GameListCache gameListCache,
                               W2GameListBuilderFactory gameListBuilderFactory,
                               GetLeaderboardRankForCurrentUserUseCase leaderboardRankUseCase,
                               Words2UserPreferences userPreferences,
                               UserStatsManager userStatsManager,
                               WeeklyChallengeManager weeklyChallengeManager,
                               Words2ConnectivityManager connectivityManager,
                               EventBus eventBus,
                               @Named("is_tablet") boolean isTablet,
                               @Named("gamelist_adapter") RecyclerViewAdapter gameListAdapter,
                               W2ReactUXTaxonomyHelper reactTaxonomyHelper,
                               W2ReactUXEOSConfig reactEosConfig,
                               LapsedUserManager lapsedUserManager,
                               WFPerformanceMetricsManager performanceMetricsManager,
                               ExceptionLogger exceptionLogger,
                               IUtilityCenter utilityCenter,
                               NotificationManager notificationManager,
                               SyncServiceManager syncServiceManager,
                               GameListSectionPositionManager sectionPositionManager,
                               MoveManager moveManager,
                               GameObservers gameObservers,
                               PopupManager popupManager) {
        // The presenter registers itself as a game observer right away, so game refresh and
        // move-submission callbacks can arrive before the fragment is entered; onDestroy removes
        // it.
        super(gameListView);
        this.gameCenter = gameCenter;
        this.conversationCenter = conversationCenter;
        this.eventBus = eventBus;
        this.gameListCache = gameListCache;
        this.exceptionLogger = exceptionLogger;
        this.utilityCenter = utilityCenter;
        this.notificationManager = notificationManager;
        this.syncServiceManager = syncServiceManager;
        this.moveManager = moveManager;
        this.gameObservers = gameObservers;
        this.popupManager = popupManager;
        this.gameObservers.addObserver(this);

        this.leaderboardRankUseCase = leaderboardRankUseCase;
        this.isTablet = isTablet;
        this.userPreferences = userPreferences;
        this.userStatsManager = userStatsManager;
        this.weeklyChallengeManager = weeklyChallengeManager;
        this.gameListAdapter = gameListAdapter;
        this.reactTaxonomyHelper = reactTaxonomyHelper;
        this.reactEosConfig = reactEosConfig;
        this.lapsedUserManager = lapsedUserManager;
        this.performanceMetricsManager = performanceMetricsManager;
        this.gameListBuilderFactory = gameListBuilderFactory;
        // React mode needs all three: the user is lapsed, React UX is enabled, and the list React
        // screen is enabled. If any is false, the normal builder is chosen.
        boolean isReact = (this.lapsedUserManager.isUserLapsed()
                && this.reactEosConfig.enableReactUX()
                && this.reactEosConfig.showListReact());
        this.gameListBuilder = gameListBuilderFactory.get(isReact);
        this.reactMode.set(isReact);
        // Event types that are not registered here never reach onEventDispatched, so the
        // tablet-only cases in its switch fire only when the extra registration below has run.
        this.eventBus.registerEvent(new Event.Type[] {
                Event.Type.NEW_WEEKLY_CHALLENGE_RECEIVED,
                Event.Type.APP_OFF_CHATWINDOW,
                Event.Type.LAPSED_HAS_RETURNED,
                Event.Type.LAPSED_HAS_LAPSED,
                Event.Type.REACT_SUGGESTED_FRIENDS_UPDATED,
                Event.Type.DISCOVER_SUGGESTED_FRIENDS_UPDATED,
                Event.Type.GET_SUBSCRIBED_CONVERSATIONS_COMPLETED,
                Event.Type.GET_CONVERSATIONS_COMPLETED,
                Event.Type.SYNC_CONVERSATIONS_COMPLETED,
                Event.Type.CONVERSATION_NEW_MSG_RECEIVED,
                Event.Type.ZOOM_CLIENT_CONNECTIVITY_CHANGED,
                Event.Type.BANNER_AD_STARTED,
                Event.Type.USER_BLOCKED,
                Event.Type.XPROMO_DATA_SYNCED}, this);
        // Friend, Facebook and games-list sync events feed the tablet side widgets, so phones skip
        // them.
        if (this.isTablet) {
            this.eventBus.registerEvent(new Event.Type[] {
                    Event.Type.FRIEND_DATA_UPDATED,
                    Event.Type.FACEBOOK_FRIENDS_SYNCED,
                    Event.Type.GAMES_LIST_SYNCED}, this);
        }
        this.connectivityManager = connectivityManager;
        this.connectivityManager.addConnectivityListener(this, false);
        this.sectionPositionManager = sectionPositionManager;
    }

    @Override
    public void onEnterFragment() {
        super.onEnterFragment();
        if (!this.listPopulated) {
            List<RecyclerViewPresenter> loadingPresenters = new ArrayList<>();
            loadingPresenters.add(new FullScreenLoadingPresenter());
            // Forced reload so section positions are not computed for the placeholder list.
            postAdapterUpdate(loadingPresenters, true);
        }
        fetchGameList(false);
        submitRetryGameActions();
        schedulePoll();
        this.notificationManager.clearLocalNotifications();
        this.gameListAdapter.onViewActive();
    }

    @Override
    public void onLeaveFragment() {
        super.onLeaveFragment();
        this.gameListAdapter.onViewPaused();
        cancelPoll();
        WordOfTheDayController.killMediaPlayer();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gameObservers.removeObserver(this);
        this.eventBus.deregisterHandler(this);
        cancelPoll();
        this.gameListAdapter = null;
    }

    @Override
    public void onConnected() {
        if (isVisible()) {
            this.mFragmentView.onNetworkConnected();
            rebuildGameCells();
            submitRetryGameActions();
        }
    }

    @Override
    public void onDisconnected() {
        if (isVisible()) {
            this.mFragmentView.onNetworkDisconnected();
            rebuildGameCells();
        }
    }

    @Override
    public void onPullToRefresh() {
        this.weeklyChallengeManager.updateWeeklyChallenge();
        this.gameListBuilder.onPullToRefresh();
        fetchGameList(true);
    }

    /**
     * Hands the cell update to UIUtils.runOnUIThreadImmediate instead of calling the view
     * directly, so callers need not be on a particular thread.
     */
    public void updateCellSafe(final @NonNull RecyclerViewPresenter presenter) {
        UIUtils.runOnUIThreadImmediate(UpdateCellRunnable.lambdaFactory$(this, presenter));
    }

    /**
     * Single-cell update that does nothing when the screen is hidden or the view is gone.
     */
    public static void updateCellIfVisible(final @NonNull W2GameListPresenter presenter, RecyclerViewPresenter presenter1) {
        if (presenter.isVisible() && presenter.mFragmentView != null) {
            presenter.mFragmentView.updateCell(presenter1);
        }
    }

    /**
     * Every adapter update goes through here so the view is updated via
     * UIUtils.runOnUIThreadImmediate.
     */
    private void postAdapterUpdate(final List<RecyclerViewPresenter> cells, final boolean forceReload) {
        UIUtils.runOnUIThreadImmediate(UpdateAdapterDataRunnable.lambdaFactory$(this, forceReload, cells));

    }

    /**
     * listPopulated is set even when the view is hidden, so a list fetched in the background still
     * suppresses the loading placeholder on the next entry.
     */
    public static void applyAdapterData(final W2GameListPresenter presenter, final boolean forceReload, final List<RecyclerViewPresenter> cells) {
        presenter.listPopulated = true;
        if (presenter.isVisible() && presenter.mFragmentView != null) {
            if (!forceReload) {
                // On a dynamic update, update the section header positions; a forced reload skips this.
                presenter.sectionPositionManager.updateSectionPositions(cells);
            }
            // Must be called on the UI thread.
            presenter.mFragmentView.updateAdapterData(cells, forceReload);
        }
    }

    /**
     * Cancelling first keeps repeated calls from stacking several pending runnables. Polling is
     * only scheduled while the conversation service is available and the zoom client is not;
     * otherwise nothing is posted.
     */
    private void schedulePoll() {
        cancelPoll();

        if (this.conversationCenter.isAvailable() && !Words2ZoomController.getInstance().isAvailable()) {
            if (this.conversationPollHandler == null) {
                // Handler created without a Looper binds to the calling thread's looper, so the
                // first schedulePoll call decides which thread runs every poll.
                this.conversationPollHandler = new android.os.Handler();
                this.conversationPollRunnable = PollConversationsRunnable.lambdaFactory$(this);
            }

            // The first fetch happens one interval after scheduling, not immediately.
            this.conversationPollHandler.postDelayed(this.conversationPollRunnable, Config.getConversationPollingInterval());
        }
    }

    /**
     * Fetches subscribed conversations, then re-posts the same runnable, forming a loop that
     * continues until cancelPoll removes it.
     */
    public static void pollConversations(W2GameListPresenter instance) {
        Words2Application.getInstance().getConversationCenter().fetchSubscribedConversations();
        if (instance.conversationPollHandler != null) {
            instance.conversationPollHandler.postDelayed(instance.conversationPollRunnable, Config.getConversationPollingInterval());
        }
    }

    /**
     * Safe to call before any poll was scheduled, since both references are checked for null.
     */
    private void cancelPoll() {
        if (this.conversationPollHandler != null && this.conversationPollRunnable != null) {
            this.conversationPollHandler.removeCallbacks(this.conversationPollRunnable);
        }
    }

    /**
     * Rebuilds cells from the current builder without refetching games. The serial executor orders
     * it after any fetch already queued, so it works on the latest cached data.
     */
    private void rebuildGameCells() {
        if (isVisible() || this.pendingRefresh) {
            new RebuildGameCellsTask(this, gameListBuilder).executeOnExecutor(AsyncTask.SERIAL_EXECUTOR);
        }
    }

    /**
     * isPullToRefresh and the current initialSyncPending value are captured when the task is
     * created; later flag changes do not affect an already queued task.
     */
    private void fetchGameList(final boolean isPullToRefresh) {
        try {
            final FetchGameListTask fetchGameListTask = new FetchGameListTask(this, gameCenter, gameListCache, gameListBuilder, performanceMetricsManager, isPullToRefresh, initialSyncPending);
            fetchGameListTask.executeOnExecutor(AsyncTask.SERIAL_EXECUTOR);
        } catch (NullPointerException npe) {
            this.exceptionLogger.caughtException(npe);
        }
    }

    @Override
    public Game getGame(final long gameId) {
        return this.gameListCache.getGame(gameId);
    }

    @Override
    public void updateNumberOfFriends(int numFacebookFriends, int numTotalFriends) {
    }

    /**
     * Sends pending actions for one game at a time. onAllGameActionsSubmitted calls this again
     * after each success, so the retry list drains game by game while connected.
     */
    private void submitRetryGameActions() {
        if (this.connectivityManager.isConnected()) {
            final long gameId = this.gameListCache.getNextGameIdFromRetryList();
            // Check to see if we had submission failures in the past
            if (gameId >= 0) {
                // ... and if we still have games queued up, send the next one
                try {
                    this.moveManager.submitPendingGameActionsForGame(gameId);
                } catch (GameNotFoundException e) {
                    Log.e(TAG, "ERROR: Unable to retrieve game for gameId: " + gameId, e);
                    this.exceptionLogger.caughtException(TAG, e);
                    // A game that can no longer be found is dropped from the list so it is not
                    // retried forever.
                    this.gameListCache.removeGameIdFromRetryList(gameId);
                }
            }
        }
    }

    /**
     * Maps a conversation id to the games that use it and refreshes their unread chat counts in
     * the cache; an empty or missing list does nothing.
     */
    private void updateUnreadForConversation(String conversationId) {
        List<Long> games = this.gameListCache.getGameIdsForConversation(conversationId);

        if (!ListUtils.isEmpty(games)) {
            final int numGames = games.size();
            for (int i = 0; i < numGames; ++i) {
                this.gameListCache.updateUnreadChatMessageCountForGames(games);
            }
        }
    }

    public static void setLeaderboardOptedOut(W2GameListPresenter instance) {
        if (instance.mFragmentView != null) {
            instance.mFragmentView.setLeaderboardWidgetOptedOut();
        }
    }

    /**
     * Shows the balanced rank from the leaderboard result; skipped when the view is gone.
     */
    public static void setLeaderboardRank(W2GameListPresenter instance, LeaderboardEntryData result) {
        if (instance.mFragmentView != null) {
            instance.mFragmentView.setLeaderboardWidgetRank(result.balancedRank());
        }
    }

    /**
     * Swapping the builder and rebuilding switches the list to the React layout without refetching
     * games.
     */
    public void enterReactMode() {
        reactMode.set(true);
        gameListBuilder = gameListBuilderFactory.get(true);
        rebuildGameCells();
    }

    /**
     * Same as entering React mode, but with the normal builder, and the finished React session is
     * also reported for tracking.
     */
    public void exitReactMode() {
        reactMode.set(false);
        gameListBuilder = gameListBuilderFactory.get(false);
        rebuildGameCells();
        reactTaxonomyHelper.trackReactDone();
    }

    @Override
    public void onEventDispatched(@NonNull Event event) {
        // Events not handled here, including any registered type with no case, fall to the default
        // and are ignored.
        switch (event.getEventType()) {
            case XPROMO_DATA_SYNCED:
            case NEW_WEEKLY_CHALLENGE_RECEIVED:
            case NEW_EVENT_CHALLENGE_RECEIVED:
                rebuildGameCells();
                break;

            case LAPSED_HAS_LAPSED:
                // The reactMode check makes repeated lapse events harmless: the switch happens
                // once, and only while the list React screen is enabled in config.
                if (!reactMode.get() && reactEosConfig.showListReact()) {
                    enterReactMode();
                }
                break;
            case LAPSED_HAS_RETURNED:
                if (reactMode.get() && reactEosConfig.showListReact()) {
                    exitReactMode();
                }
                break;
            case DISCOVER_SUGGESTED_FRIENDS_UPDATED:
            case REACT_SUGGESTED_FRIENDS_UPDATED:
                rebuildGameCells();
                break;
            case APP_OFF_CHATWINDOW:
                // The parameter is either a conversation id (String) or a single game id (Long);
                // any other type is ignored.
                if (event instanceof ParametizedEvent) {
                    ParametizedEvent<Object> param = (ParametizedEvent<Object>) event;
                    final Object realParam = param.getParamObject();
                    if (realParam instanceof String) {
                        updateUnreadForConversation((String) realParam);
                    } else if (realParam instanceof Long) {
                        this.gameListCache.updateUnreadChatMessageCountForGame((Long) realParam);
                    }
                }
                break;
            case SYNC_CONVERSATIONS_COMPLETED:
            case GET_CONVERSATIONS_COMPLETED:
                // The map keys are conversation ids; the values are not read. Cells are rebuilt
                // only when the event carries a parameter, even if the map itself is null.
                if (event instanceof ParametizedEvent) {
                    ParametizedEvent<Map<String, ?>> param = (ParametizedEvent<Map<String, ?>>) event;
                    final Map<String, ?> convoList = param.getParamObject();
                    if (convoList != null) {
                        for (String conversationId : convoList.keySet()) {
                            updateUnreadForConversation(conversationId);
                        }
                    }
                    rebuildGameCells();
                }
                break;
            case FRIEND_DATA_UPDATED:
                // There is no break after this case, so a friend-data event also runs the
                // leaderboard and stats refresh below.
                if (isTablet && event instanceof FriendsUpdatedEvent) {
                    UIUtils.runOnUIThreadImmediate(UpdateFriendsWidgetRunnable.lambdaFactory$(this, event));
                }
            case FACEBOOK_FRIENDS_SYNCED:
            case GAMES_LIST_SYNCED:
                // On tablets, each friend or games sync refreshes the leaderboard widget and the
                // profile stats widget.
                if (isTablet && this.mFragmentView != null) {
                    final AppModelCallback<LeaderboardEntryData> resultHandler =
                            LeaderboardRankCallback.lambdaFactory$(this);
                    Leaderboard leaderboard = Leaderboard.AGGREGATE_THIS_WEEK_TOTAL_POINTS;
                    if (this.mFragmentView != null) {
                        // When the user has the leaderboard show-me preference on, the rank is
                        // fetched through a registered subscription; otherwise the widget is
                        // switched to its opted-out state on the UI thread.
                        if (this.userPreferences.isLeaderboardShowMeEnabled()) {
                            registerSubscription(this.leaderboardRankUseCase.execute(leaderboard, resultHandler::onComplete));
                        } else {
                            UIUtils.runOnUIThreadImmediate(SetLeaderboardOptedOutRunnable.lambdaFactory$(this));
                        }
                    }

                    this.userStatsManager.fetchBigDataStatsForCurrentUser(new com.meldelix.wfframework.appmodel.AppModelCallback<UserStats>() {
                        @Override
                        public void onComplete(UserStats result) {

                            if (result != null && W2GameListPresenter.this.mFragmentView != null) {
                                // A win streak of at least 2 takes priority. Example: streak 1
                                // with 5 wins shows the wins count of 5, streak 3 shows the
                                // streak, and streak 1 with 1 win changes nothing.
                                if (result.winStreak >= 2) {
                                    W2GameListPresenter.this.mFragmentView.updateProfileTabletWidgetWinStreak(result.winStreak);
                                } else if (result.numberOfWins >= 2) {
                                    W2GameListPresenter.this.mFragmentView.updateProfileTabletWidgetNumberOfWins(result.numberOfWins);
                                }
                            }
                        }

                        // Errors leave the stats widget unchanged.
                        @Override
                        public void onError(com.meldelix.wfframework.appmodel.AppModelErrorCode errorCode, String errorMessage) {
                        }
                    });
                }
                break;
            case CONVERSATION_NEW_MSG_RECEIVED:
                // A message without a conversation id skips the unread update but still triggers a
                // rebuild.
                if (event instanceof ParametizedEvent) {
                    ParametizedEvent<Message> param = (ParametizedEvent<Message>) event;
                    final Message message = param.getParamObject();
                    if (message != null && message.getConversationId() != null) {
                        updateUnreadForConversation(message.getConversationId());
                    }
                    rebuildGameCells();
                }
                break;
            case ZOOM_CLIENT_CONNECTIVITY_CHANGED:
                // The zoom client and conversation polling exclude each other: polling stops when
                // zoom becomes available and resumes when it goes away.
                if (Words2ZoomController.getInstance().isAvailable()) {
                    cancelPoll();
                } else {
                    schedulePoll();
                }
                break;
            case BANNER_AD_STARTED:
                // Without an attached activity there is no UI thread to post to, so the
                // notification is dropped.
                if (getActivity() == null) {
                    break;
                }
                getActivity().runOnUiThread(BannerAdStartedRunnable.lambdaFactory$(this));
                break;
            case USER_BLOCKED:
                rebuildGameCells();
                break;
            default:
                break;
        }
    }

    /**
     * The event must be a FriendsUpdatedEvent, which the FRIEND_DATA_UPDATED case checks first.
     * Example: previous count 8 and current count 11 passes 11 and a change of 3.
     */
    public static void updateFriendsWidget(W2GameListPresenter presenter, Event event) {
        if (presenter.mFragmentView != null) {
            FriendsUpdatedEvent updateEvent = (FriendsUpdatedEvent) event;
            presenter.mFragmentView.updateCreateTabletWidget(updateEvent.currentCount, updateEvent.currentCount - updateEvent.previousCount);
        }
    }

    public static void notifyBannerAdStarted(W2GameListPresenter presenter) {
        if (presenter.mFragmentView != null) {
            presenter.mFragmentView.onBannerAdStarted();
        }
    }

    public void onRefreshStarted() {
    }

    /**
     * The game observers report refreshes in this shorter form: updated, removed and new games and
     * incoming invites each count as a change.
     */
    @Override
    public void onRefresh(Set<Long> updatedGameIds, Set<Long> removedGameIds, Set<Long> newGameIds, androidx.collection.LongSparseArray<GameOverReason> gameOverReasons, Set<Long> incomingInviteGameIds) {
        onRefresh(updatedGameIds, removedGameIds, newGameIds, null, null, incomingInviteGameIds);
    }

    /**
     * Records the refresh time and clears the refreshing flag on every call with a live view.
     * Cells are refetched only if at least one of games, chats, notifications, finishedGames or
     * accessoryActions is non-empty; users is not checked.
     */
    public void onRefresh(Set<Long> games, Set<Long> chats, Set<Long> notifications, Set<Long> users, LongSparseArray<GameOverReason> finishedGames, Set<Long> accessoryActions) {
        if (mFragmentView != null) {
            lastRefreshTime = Words2Application.getInstance().getClientServerAdjustedTime();
            refreshing.set(false);
            mFragmentView.updateFriends();
            if (!SetUtils.isEmpty(games)
                    || !SetUtils.isEmpty(chats)
                    || !SetUtils.isEmpty(notifications)
                    || (finishedGames != null && finishedGames.size() != 0)
                    || !SetUtils.isEmpty(accessoryActions)
                    ) {
                // Cached cells of the changed games are dropped first so the following fetch
                // rebuilds them instead of reusing stale ones.
                this.gameListCache.clearGameCells(games);
                this.gameListCache.updateUnreadChatMessageCountForGames(games);
                fetchGameList(false);
                // Check to see if client upgrade is required or newer language definitions exist.
                if (utilityCenter.isClientUpgradeRequired() || LocalizationManager.doesLocalUserRequireLanguageUpgrade()) {
                    mFragmentView.showUpgradeDialog();
                }
            }
        }
    }

    @Override
    public void onRefreshError(AppModelErrorCode errorCode, String errorMessage) {
        // if the refresh failed still attempt to fetch the games list
        fetchGameList(false);
    }

    @Override
    public void onSubmitMoveStarted(Move move) {

    }

    @Override
    public void onSubmitMoveFinished(Move move) {

    }

    @Override
    public void onSubmitMoveError(Move move, AppModelErrorCode errorCode, String errorMessage) {
        // Games added here are picked up by submitRetryGameActions on the next fragment entry,
        // reconnect or successful submission.
        switch (errorCode) {
            case UnauthorizedAccess:
            case UnknownServerFailure:
            case Timeout:
            case NoConnection:
                // re-attempt for unauthorized access, server errors, timeouts and no connection
                this.gameListCache.addGameIdToRetryList(move.getGameId());
                break;
            case UnexpectedFailure:
            case InvalidMove:
                // These errors remove the game from the retry list, so it is not submitted again
                // automatically.
                this.gameListCache.removeGameIdFromRetryList(move.getGameId());
                break;
            default:
                // default to include all errors
                this.gameListCache.addGameIdToRetryList(move.getGameId());
                break;
        }
    }

    @Override
    public void onSubmitPartialMoveError(PartialMove partialMove, AppModelErrorCode errorCode, String errorMessage) {
        // Same retry policy as full moves, with InvalidPartialMove in place of InvalidMove.
        switch (errorCode) {
            case UnauthorizedAccess:
            case UnknownServerFailure:
            case Timeout:
            case NoConnection:
                // re-attempt for unauthorized access, server errors, timeouts and no connection
                this.gameListCache.addGameIdToRetryList(partialMove.getGameId());
                break;
            case UnexpectedFailure:
            case InvalidPartialMove:
                this.gameListCache.removeGameIdFromRetryList(partialMove.getGameId());
                break;
            default:
                // default to include all errors
                this.gameListCache.addGameIdToRetryList(partialMove.getGameId());
                break;
        }
    }

    @Override
    public void onAllGameActionsSubmitted(long gameId) {
        this.gameListCache.removeGameIdFromRetryList(gameId);
        this.gameListCache.clearGameCell(gameId);
        fetchGameList(false);
        submitRetryGameActions();
    }

    @Override
    public void onGameCreated(Game game) {
        fetchGameList(false);
    }

    @Override
    public void onFacebookClick(boolean attached, boolean showLifetimePoints) {
        // do nothing.
    }

    @Override
    public void onFacebookInitialConnect() {
        // Refreshes the whole adapter on the UI thread after the first Facebook connection.
        UIUtils.runOnUIThreadImmediate(FacebookConnectRunnable.lambdaFactory$(this));
    }

    public static void notifyAdapterChangedOnConnect(W2GameListPresenter instance) {
        if (instance.mFragmentView != null) {
            instance.mFragmentView.notifyAdapterDataSetChanged();
        }
    }

    @Override
    public void onFacebookAttached() {
        // Facebook state changes how cells are built, so they are rebuilt; the friends widget is
        // refreshed directly and requires a live view.
        rebuildGameCells();
        mFragmentView.updateFriends();
    }

    @Override
    public void onFacebookDisconnected() {
        rebuildGameCells();
    }

    @Override
    public void onFacebookCancel() {
        // Cancelling the Facebook flow refreshes the whole adapter on the UI thread to reset any
        // cell showing connection state.
        UIUtils.runOnUIThreadImmediate(FacebookCancelRunnable.lambdaFactory$(this));
    }

    public static void notifyAdapterChangedOnCancel(W2GameListPresenter instance) {
        if (instance.mFragmentView != null) {
            instance.mFragmentView.notifyAdapterDataSetChanged();
        }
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
        this.mFragmentView.updateFriends();
    }

    @Override
    public void loginFacebook() {
        // The button is built in code and clicked with a null view to start the Facebook flow
        // without any on-screen widget. Registering this presenter as the finish listener routes
        // the results to the onFacebook callbacks above. The view must still have an activity.
        AuthWidgetFacebookAttachButton connectButton = new AuthWidgetFacebookAttachButton(this.mFragmentView.getActivity());
        connectButton.setZTrackType("pincus_button");
        connectButton.setOnFinishListener(this);
        connectButton.onClick(null);
    }
}
