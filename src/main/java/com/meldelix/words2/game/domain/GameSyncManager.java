/*
 * Keeps the player's games in step with the server, using React Native as the transport.
 * refreshState picks a poll type, queues a callback and sends "gamesFetchRequested". The answer
 * comes back through handleRNGameFetchResponse, and handleSyncResult then applies it. Games and
 * moves are written in one local-storage transaction; after that come user settings, features,
 * claimables and inventory, the observers and the queued callbacks. A sync can go on to compare
 * turn sections with the server's lists. It can also ask for out-of-sync games through
 * "resyncGamesRequested", whose answer arrives in handleRNResyncGamesResponse. The
 * refreshInProgress and resyncingOutOfSyncGames flags block new refreshes, and SESSION_STARTED
 * re-arms the once-per-session inventory update and reconcile.
 */
package com.meldelix.words2.game.domain;



import com.meldelix.wwf3.game.domain.ReconcileGamesEOSConfig;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.collection.LongSparseArray;

import com.facebook.react.bridge.WritableNativeArray;
import com.safedk.android.internal.partials.AdjustThreadBridge;
import com.meldelix.words2.Words2Application;
import com.meldelix.wwf3.analytics.domain.ZTrackManager;
import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.base.eventbus.ParametizedEvent;
import com.meldelix.words2.base.localstorage.ILocalStorage;
import com.meldelix.wwf3.base.remoteservice.IRemoteService;
import com.meldelix.words2.base.remoteservice.RemoteServiceErrorCode;
import com.meldelix.wwf3.base.remoteservice.RemoteServiceResyncResult;
import com.meldelix.wwf3.base.remoteservice.RemoteServiceSyncResult;
import com.meldelix.words2.base.remoteservice.SimpleRemoteServiceCallback;
import com.meldelix.wfframework.datamodel.ClaimableItem;
import com.meldelix.words2.claimable.domain.ClaimableManager;
import com.meldelix.words2.common.schedulers.W2Schedulers;
import com.meldelix.words2.common.utils.ListUtils;
import com.meldelix.words2.common.utils.SetUtils;
import com.meldelix.words2.utils.UIUtils;
import com.meldelix.words2.config.domain.ConfigManager;
import com.meldelix.words2.customtile.data.CustomTilesetMetaDataDatabaseModel;
import com.meldelix.words2.customtile.data.W2CustomTilesRepository;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.features.domain.FeatureManager;
import com.meldelix.words2.game.data.Game;
import com.meldelix.words2.game.data.GameData;
import com.meldelix.words2.game.data.GameDisplayState;
import com.meldelix.words2.game.data.GameNotFoundException;
import com.meldelix.words2.game.data.GameRepository;
import com.meldelix.words2.gameslist.ui.GameListCache;
import com.meldelix.wwf3.inventory.domain.InventoryManager;
import com.meldelix.words2.jni.Words2Callbacks;
import com.meldelix.words2.move.data.Move;
import com.meldelix.words2.move.data.MoveRepository;
import com.meldelix.words2.move.domain.MoveManager;
import com.meldelix.words2.reactnative.RNHelper;
import com.meldelix.words2.reactnative.RNObservable;
import com.meldelix.words2.reactnative.RNObservableBoolean;
import com.meldelix.words2.shortcut.W2ShortcutManager;
import com.meldelix.words2.syncservice.domain.SyncService;
import com.meldelix.wwf3.user.data.User;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.wwf2.free.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import rx.functions.Actions;

/**
 * Injected as a single instance, so its flags and callback queues carry state from one refresh to
 * the next.
 */
@Singleton
public class GameSyncManager implements EventBus.IEventHandler {
    private static final String TAG = GameSyncManager.class.getSimpleName();
    private Words2Application application;
    ILocalStorage localStorage;
    private Words2UserCenter userCenter;
    GameCenter gameCenter;
    MoveManager moveManager;
    MoveRepository moveRepository;
    GameRepository gameRepository;
    ZTrackManager trackManager;
    W2ShortcutManager shortcutManager;
    private GameObservers gameObservers;
    private EventBus eventBus;
    private FeatureManager featureManager;
    private ClaimableManager claimableManager;
    private InventoryManager inventoryManager;
    private ExceptionLogger exceptionLogger;
    private ConfigManager configManager;
    private GameNotificationManager notificationManager;
    private W2CustomTilesRepository customTilesRepository;
    private GameListCache gameListCache;
    private String applicationName;

    /**
     * Set by refreshState before the request goes out; cleared at the end of handleSyncResult or
     * by failPendingSyncs. While it is true, refreshState returns without doing anything.
     */
    private boolean refreshInProgress;
    /**
     * Set on SESSION_STARTED and consumed by the next successful sync, so inventory is refreshed
     * once per session start rather than on every poll.
     */
    private boolean inventoryUpdatePending;
    /**
     * compareAndSet on this flag keeps at most one getCurrentUserData request outstanding; both
     * outcomes of that request set it back to true so a later sync can fetch again.
     */
    AtomicBoolean needsCurrentUserData = new AtomicBoolean(true);

    private ReconcileGamesEOSConfig reconcileConfig;
    /**
     * Becomes true once a reconcile has run and goes back to false on SESSION_STARTED, limiting
     * reconciles to one per session.
     */
    private boolean reconcileScheduled;
    /**
     * True while a resync request is outstanding; refreshState refuses to start while it is set,
     * and both resync callback outcomes clear it.
     */
    boolean resyncingOutOfSyncGames;

    /**
     * Observable boolean under the key "rnpolling.enabled", created with false for both remaining
     * arguments and read through isRNPollingEnabled.
     */
    private RNObservable<Boolean> rnPollingEnabled;
    private RNHelper reactHelper;

    /**
     * FIFO queues of callbacks waiting for React Native answers; each answer drains the whole
     * queue, so every waiting request is completed by the same result.
     */
    private Queue<SimpleRemoteServiceCallback<RemoteServiceSyncResult, Void>> pendingSyncCallbacks;
    private Queue<SimpleRemoteServiceCallback<RemoteServiceResyncResult, Void>> pendingResyncCallbacks;

    /**
     * Registers for SESSION_STARTED during construction, so the handler is in place before any
     * session can start.
     */
    @Inject
    GameSyncManager(Words2UserCenter userCenter,
                    GameCenter gameCenter,
                    ILocalStorage localStorage,
                    Words2Application application,
                    ZTrackManager trackManager,
                    InventoryManager inventoryManager,
                    GameRepository gameRepository,
                    EventBus eventBus,
                    FeatureManager featureManager,
                    ClaimableManager claimableManager,
                    ExceptionLogger exceptionLogger,
                    @Named("application_name") String applicationName,
                    ConfigManager configManager,
                    GameNotificationManager notificationManager,
                    MoveManager moveManager,
                    GameObservers gameObservers,
                    MoveRepository moveRepository,
                    ReconcileGamesEOSConfig reconcileConfig,
                    W2ShortcutManager shortcutManager,
                    W2CustomTilesRepository customTilesRepository,
                    GameListCache gameListCache,
                    RNHelper reactHelper) {
        this.userCenter = userCenter;
        this.gameCenter = gameCenter;
        this.inventoryManager = inventoryManager;
        this.localStorage = localStorage;
        this.application = application;
        this.trackManager = trackManager;
        this.gameRepository = gameRepository;
        this.eventBus = eventBus;
        this.featureManager = featureManager;
        this.claimableManager = claimableManager;
        this.exceptionLogger = exceptionLogger;
        this.applicationName = applicationName;
        this.configManager = configManager;
        this.notificationManager = notificationManager;
        this.moveManager = moveManager;
        this.gameObservers = gameObservers;
        this.moveRepository = moveRepository;
        this.reconcileConfig = reconcileConfig;
        this.shortcutManager = shortcutManager;
        this.customTilesRepository = customTilesRepository;
        this.gameListCache = gameListCache;
        this.reactHelper = reactHelper;

        // LinkedList polling returns callbacks in the order they were offered, matching the order
        // of requests.
        this.pendingSyncCallbacks = new LinkedList<>();
        this.pendingResyncCallbacks = new LinkedList<>();

        this.rnPollingEnabled = new RNObservableBoolean("rnpolling.enabled", false, false);

        this.eventBus.registerEvent(Event.Type.SESSION_STARTED, this);
    }

    /** True from a refresh's request to React Native until its answer is handled. */
    public boolean isRefreshInProgress() {
        return refreshInProgress;
    }

    public boolean isRNPollingEnabled() {
        return rnPollingEnabled.get();
    }

    /**
     * Passes null for every collection, so observers get a refresh signal without any game or move
     * ids; refreshState runs this on its own thread.
     */
    private void notifyRefresh() {
        this.gameObservers.notifyObserversOnRefresh(null, null, null, null, null);
    }

    /**
     * Fails every queued sync callback with request id 0 and clears refreshInProgress so the next
     * refreshState call can proceed; the message is null when the user could not be loaded.
     */
    private void failPendingSyncs(RemoteServiceErrorCode errorCode, String errorMessage) {
        SimpleRemoteServiceCallback<RemoteServiceSyncResult, Void> callback;
        while ((callback = this.pendingSyncCallbacks.poll()) != null) {
            callback.onError(0, errorCode, errorMessage);
        }
        refreshInProgress = false;
    }

    /**
     * Entry point for the fetch answer from React Native; the processing is handed to
     * UIUtils.runOnBackgroundThread instead of running on the calling thread.
     */
    public void handleRNGameFetchResponse(@Nullable final RemoteServiceSyncResult result, final RemoteServiceErrorCode errorCode) {
        UIUtils.runOnBackgroundThread(new Runnable() {
            @Override
            public void run() {
                handleSyncResult(result, errorCode);
            }
        });
    }

    /**
     * A null result means the fetch failed and only error paths run; otherwise the result is
     * applied in full, and refreshInProgress is cleared as the last step.
     */
    private void handleSyncResult(@Nullable RemoteServiceSyncResult result, RemoteServiceErrorCode errorCode) {
        if (result == null) {
            Context context = this.application;
            AppModelErrorCode appError;
            String errorMessage;

            // Maps the transport error to an app error and a localized message; for example
            // TIMEOUT gives AppModelErrorCode.TIMEOUT with the timeout message, while any code not
            // listed, including null, gives GENERAL_ERROR.
            if (errorCode == RemoteServiceErrorCode.NO_CONNECTION) {
                appError = AppModelErrorCode.NO_CONNECTION;
                // The connection message is a format string that takes the injected
                // "application_name" value.
                errorMessage = String.format(context.getString(R.string.error_message_internet_connection_required_message), this.applicationName);
            } else if (errorCode == RemoteServiceErrorCode.SERVER_ERROR) {
                appError = AppModelErrorCode.SERVER_ERROR;
                errorMessage = context.getString(R.string.error_message_remote_service_command_unknown_server_error);
            } else if (errorCode == RemoteServiceErrorCode.TIMEOUT) {
                appError = AppModelErrorCode.TIMEOUT;
                errorMessage = context.getString(R.string.error_message_remote_service_command_timeout);
            } else if (errorCode == RemoteServiceErrorCode.UNAUTHORIZED) {
                appError = AppModelErrorCode.UNAUTHORIZED;
                errorMessage = context.getString(R.string.error_message_remote_service_command_access_unauthorized);
            } else {
                appError = AppModelErrorCode.GENERAL_ERROR;
                errorMessage = context.getString(R.string.error_message_remote_service_command_unknown_error);
            }

            // Observers hear about the error before the queued callbacks are failed;
            // failPendingSyncs also releases refreshInProgress.
            this.gameObservers.notifyObserversOnRefreshError(appError, errorMessage);
            failPendingSyncs(errorCode, errorMessage);
            return;
        }

        // Collectors filled by applySyncedGames; refreshes, moveIds, oppsSeen, gameOvers and
        // pendingVerificationGames are later handed to the observers together.
        final HashSet<Long> oppsSeen = new HashSet<>();
        final HashSet<Long> refreshes = new HashSet<>();
        final HashSet<Long> pendingVerificationGames = new HashSet<>();
        final HashSet<Long> nudgeGames = new HashSet<>();
        final LongSparseArray<GameOverReason> gameOvers = new LongSparseArray<>();
        final HashSet<Long> moveIds = new HashSet<>();

        final User user;
        // Without a local user nothing is applied, and the queued callbacks fail with the original
        // error code.
        try {
            user = this.userCenter.getUser();
        } catch (UserNotFoundException e) {
            failPendingSyncs(errorCode, null);
            return;
        }

        // Do a complete state update in localstorage all at once as part of a transaction
        this.localStorage.performTransaction(() -> applySyncedGames(user, result, oppsSeen, refreshes, pendingVerificationGames, nudgeGames, moveIds, gameOvers));

        try {
            // Server properties are optional; each cast expects the type shown, and a missing key
            // yields null, which leaves the stored config value unchanged.
            this.localStorage.updateCurrentUserFromSync(result.getUser());

            User currentUser = result.getUser();
            if (currentUser.getServerProperties() != null) {
                Map<String, Object> serverProperties = currentUser.getServerProperties();
                Long backgroundPollTimer = (Long)serverProperties.get("BackgroundPollTimer");
                Long shortPollTimer = (Long)serverProperties.get("ShortPollTimer");
                Long longPollTimer = (Long)serverProperties.get("LongPollTimer");
                Date currentEulaDate = (Date)serverProperties.get("CurrentEulaDate");
                String featuresList = (String)serverProperties.get("features");
                Long mergeLockedNotificationTimer = (Long)serverProperties.get("MergeLockedNotificationTimer");

                if (shortPollTimer != null) {
                    this.configManager.setLong("ShortPollTimer", shortPollTimer);
                }

                if (longPollTimer != null) {
                    this.configManager.setLong("LongPollTimer", longPollTimer);
                }

                if (backgroundPollTimer != null) {
                    this.configManager.setLong("BackgroundPollTimer", backgroundPollTimer);
                }

                if (currentEulaDate != null) {
                    // The EULA date is stored as epoch milliseconds, because the config store only
                    // takes longs here.
                    this.configManager.setLong("CurrentEulaDate", currentEulaDate.getTime());
                }

                if (mergeLockedNotificationTimer != null) {
                    this.configManager.setLong("MergeLockedNotificationTimer", mergeLockedNotificationTimer);
                }

                if (featuresList != null) {
                    // An empty string commits an empty feature list, since "".split(",") would
                    // give one empty feature; "a,b" commits ["a", "b"].
                    if (featuresList.length() == 0) {
                        this.featureManager.commitFeatures(new ArrayList<>());
                    } else {
                        String[] features = featuresList.split(",");
                        this.featureManager.commitFeatures(Arrays.asList(features));
                    }
                }
            }
        } catch (UserNotFoundException e) {
            // A missing user is only logged here; the rest of the sync result is still applied.
            Log.e(TAG, "Error", e);
        }

        // Announce the daily drip package if the synced user is the current user
        try {
            User currentUser = result.getUser();
            // Compares the synced user's id with the current user's id, so the drip event is only
            // dispatched for the signed-in user.
            if (currentUser != null && currentUser.getUserId() == this.userCenter.getUserId()) {
                this.eventBus.dispatchEvent(new ParametizedEvent<>(Event.Type.DAILY_DRIP_RECEIVED, result.getDailyDripPackageName()));
            }
        }
        catch (UserNotFoundException e) {
            Log.e(TAG, "Error", e);
        }

        // persist custom tileset metadata
        List<CustomTilesetMetaDataDatabaseModel> customTilesetMetaDatas = result.getCustomTilesetMetaDatas();
        // Metadata is persisted only when the list is non-empty; a null or empty list leaves
        // stored metadata alone.
        if (!ListUtils.isEmpty(customTilesetMetaDatas)) {
            customTilesRepository.persistMetaDatas(customTilesetMetaDatas);
        }

        // Only the caller that flips the flag from true to false issues the request; overlapping
        // syncs skip it until the callback resets the flag.
        if (this.needsCurrentUserData.compareAndSet(true, false)) {
            this.userCenter.getCurrentUserData(new AppModelCallback<com.meldelix.words2.userdata.data.UserData>() {
                @Override
                public void onComplete(com.meldelix.words2.userdata.data.UserData userData) {
                    needsCurrentUserData.set(true);
                }

                @Override
                public void onError(AppModelErrorCode errorCode, String errorMessage) {
                    needsCurrentUserData.set(true);
                }
            });
        }

        final LongSparseArray<Long> presences = result.getPresence();
        // Presence times are pushed only when the array is non-null and has entries.
        if (presences != null) {
            if (presences.size() > 0) {
                this.userCenter.setLastOnlineTime(presences);
            }
        }

        final List<ClaimableItem> claimableItems = result.getClaimableItems();
        // A null or empty list is replaced by a fresh empty list, so the claimable inventory is
        // updated on every successful sync.
        this.claimableManager.updateClaimableItemInventory(ListUtils.isEmpty(claimableItems) ? new ArrayList<ClaimableItem>() : claimableItems);

        if (this.inventoryUpdatePending) {
            // When the temporary no-ads item has expired, a full inventory refresh runs; otherwise
            // updateInventoryIfNeeded runs. Either one is subscribed on the executor scheduler
            // with empty handlers, so its outcome and errors are ignored here.
            if (this.inventoryManager.isNoAdsTempExpired()) {
                this.inventoryManager
                        .refreshInventoryItems()
                        .subscribeOn(W2Schedulers.executorScheduler())
                        .subscribe(Actions.empty(), Actions.empty());
            } else {
                this.inventoryManager
                        .updateInventoryIfNeeded()
                        .subscribeOn(W2Schedulers.executorScheduler())
                        .subscribe(Actions.empty(), Actions.empty());
            }
            // Cleared right after subscribing rather than when the inventory call finishes, so a
            // later sync in the same session will not trigger it again.
            this.inventoryUpdatePending = false;
        }

        this.gameObservers.notifyObserversOnRefresh(refreshes, moveIds, oppsSeen, gameOvers, pendingVerificationGames);

        SimpleRemoteServiceCallback<RemoteServiceSyncResult, Void> remoteServiceCallback;
        // Each queued sync callback gets onPostExecute with request id 0; sync callbacks are not
        // sent onComplete on this path.
        while ((remoteServiceCallback = this.pendingSyncCallbacks.poll()) != null) {
            if (result != null) {
                remoteServiceCallback.onPostExecute(0, result);
            } else {
                remoteServiceCallback.onError(0, errorCode, null);
            }
        }

        // Reconcile runs only when the config asks for reporting or marking, it has not yet run
        // this session, and there are no pending moves or in-flight game actions that could leave
        // local sections differing from the server's.
        boolean shouldReport = false;
        if (reconcileConfig.markOutOfSync || reconcileConfig.reportErrors) {
            shouldReport = true;
        }
        if (shouldReport && !reconcileScheduled && !this.gameListCache.hasPendingMoves() && !this.moveManager.hasInFlightGameActions()) {
            // Runs in its own transaction after the sync transaction, so it reads the turn lists
            // just stored by updateCurrentUserFromSync.
            this.localStorage.performTransaction(() -> reconcileGameSections());
            reconcileScheduled = true;
        }

        // Resyncing out-of-sync games is gated by the "wf_resync_oos_games" feature flag.
        if (featureManager.isActive("wf_resync_oos_games")) {
            resyncOutOfSyncGames();
        }

        // Cleared last, so no new refresh can start until every step above has run.
        refreshInProgress = false;
    }

    /**
     * Runs inside the sync transaction and fills the caller's sets as outputs. The sync markers
     * start from the user's stored last game date and move id, and each moves forward to the
     * newest value seen before being written back.
     */
    private void applySyncedGames(final User user,
                                  RemoteServiceSyncResult result,
                                  Set oppsSeen,
                                  Set gameRefreshes,
                                  Set pendingVerificationGames,
                                  Set gameNudges,
                                  Set moveIds,
                                  LongSparseArray gameOvers) {
        Date gameDate = user.getLastSyncGameDate();
        long moveId = user.getLastSyncMoveId();

        // The user may not have a current game yet
        long currentGameId = -3;
        try {
            currentGameId = this.gameCenter.getCurrentGameId();
        } catch (GameNotFoundException gme) {
            // Ignored
        }

        for (Game game : result.getGames()) {
            // Each opponent is updated once per sync; three games against the same opponent id
            // trigger one updateOpponent call.
            if (!oppsSeen.contains(game.getOpponentId())) {
                this.gameCenter.updateOpponent(game);
            }

            oppsSeen.add(game.getOpponentId());

            Game localGame = null;
            try {
                localGame = this.gameRepository.getGame(game.getGameId());

                // A local matchmaking game that the server has matched gets a turn state:
                // MOVE_OPPONENT when its creator id equals the opponent id, otherwise MOVE_USER.
                // It is also marked for refresh and pending verification.
                if (localGame.getGameDisplayState() == GameDisplayState.MATCHMAKING && !game.isMatchMaking()) {
                    this.gameRepository.updateGameDisplayState(
                            game.getGameId(),
                            game.getCreatedByUserId(),
                            game.getCreatedByUserId() == game.getOpponentId() ? GameDisplayState.MOVE_OPPONENT : GameDisplayState.MOVE_USER,
                            null,
                            game.getOpponentId(),
                            game.getOpponentName(),
                            game.getGameData());

                    gameRefreshes.add(game.getGameId());
                    pendingVerificationGames.add(game.getGameId());
                }

                // Every game already stored has its intermediate state, mode version and game data
                // overwritten from the server copy.
                this.gameRepository.updateGameData(game.getGameId(),
                                                   game.getIntermediateState(),
                                                   game.getGameModeVersion(),
                                                   game.getGameData());
            } catch (GameNotFoundException gnfe) {
                // An unknown game is created and refreshed; localGame stays null, which the nudge
                // logic below relies on.
                this.gameCenter.createGame(game);
                gameRefreshes.add(game.getGameId());
            }

            Date nudgeTimestamp = localGame != null ? localGame.getNudgeTimestamp() : null;
            // A nudge counts as new only when the server has a timestamp and the local game had
            // none; for a new game any server timestamp counts.
            boolean nudgeUpdated = game.getNudgeTimestamp() != null && nudgeTimestamp == null;
            // a newly created game is checked through the synced game itself
            if (nudgeUpdated && (localGame != null ? localGame : game).isYourTurn()) {
                gameNudges.add(game.getGameId());
                gameRefreshes.add(game.getGameId());
                // The unviewed count grows from the stored count, or from 0 for a new game; for
                // example 2 unviewed becomes 3.
                int nudges = localGame == null ? 0 : localGame.getNumUnviewedNudges();
                this.gameRepository.updateNumUnviewedNudges(game.getGameId(), nudges + 1);
            }

            // Tracks the latest creation date seen; a null stored date takes the first game's
            // date.
            if (gameDate == null || gameDate.before(game.getCreatedAt())) {
                gameDate = game.getCreatedAt();
            }
        }

        List<Move> moves = result.getMoves();
        // Sorts the result's move list in place before grouping, so each game's list keeps the
        // comparator's order.
        Collections.sort(moves, Move.moveComparator);
        LongSparseArray<List<Move>> gameMoves = new LongSparseArray<>();
        for (Move m : moves) {
            List<Move> moveList = gameMoves.get(m.getGameId());
            if (moveList == null) {
                moveList = new ArrayList<>();
                gameMoves.put(m.getGameId(), moveList);
            }

            moveList.add(m);
            // Every move id is recorded and its game marked for refresh. The move marker keeps the
            // maximum; for example a stored 100 with incoming moves 98 and 105 ends at 105.
            moveIds.add(m.getMoveId());
            gameRefreshes.add(m.getGameId());

            if (moveId < m.getMoveId()) {
                moveId = m.getMoveId();
            }
        }

        int n = gameMoves.size();
        for (int i = 0; i < n; i++) {
            List<Move> moveList = gameMoves.valueAt(i);
            // Moves are applied one game at a time; a non-null game-over reason is recorded under
            // that game's id and passed on with the current game id.
            GameOverReason gameOverReason = this.moveManager.handleIncomingMoves(moveList, false);
            if (gameOverReason != null) {
                long gameId = moveList.get(0).getGameId();
                gameOvers.put(gameId, gameOverReason);

                this.gameCenter.updatingCurrentDisplayStateViewedIfNecessary(currentGameId, gameId);
            }

            // A game that received more than one move in this sync is taken out of
            // pendingVerificationGames.
            if (moveList.size() > 1) {
                pendingVerificationGames.remove(moveList.get(0).getGameId());
            }
        }

        try {
            // Stores the advanced sync markers for the next poll; a missing user is only logged.
            this.localStorage.updateCurrentUserRefreshState(gameDate, moveId);
        } catch (UserNotFoundException e) {
            Log.e(TAG, "Error", e);
        }

        // Hidden-game processing runs last, inside the same transaction as the game writes.
        processSyncedGames(result);
    }

    /**
     * Hides every synced game whose hideGameTags contain the current user's id as a string; for
     * example user 42 matches the tag "42". HIDDEN_GAMES_PROCESSED is dispatched after the loop
     * even when nothing was hidden, but not when the user id cannot be read.
     */
    private void processSyncedGames(RemoteServiceSyncResult result) {
        String hideGameTagForCurrentUser;
        try {
            hideGameTagForCurrentUser = String.valueOf(this.userCenter.getUserId());
        } catch (UserNotFoundException e) {
            this.exceptionLogger.caughtException(e);
            return;
        }

        // hide games tagged with the current user's id
        List<Game> games = result.getGames();
        for (int i = 0, n = games.size(); i < n; i++) {
            GameData gameData = games.get(i).getGameData();
            if (gameData.hideGameTags != null && gameData.hideGameTags.contains(hideGameTagForCurrentUser)) {
                try {
                    this.gameCenter.hideGame(games.get(i).getGameId(), false);
                } catch (GameNotFoundException e) {
                    this.exceptionLogger.caughtException(e);
                }
            }
        }

        eventBus.dispatchEvent(new Event(Event.Type.HIDDEN_GAMES_PROCESSED));
    }

    /**
     * Compares the local MOVE_USER and MOVE_OPPONENT game ids with the server's your-turn and
     * their-turn lists stored on the current user, one section at a time.
     */
    private void reconcileGameSections() {
        List<Long> myTurnIds = this.gameRepository.getGameIds(GameDisplayState.MOVE_USER);
        List<Long> theirTurnIds = this.gameRepository.getGameIds(GameDisplayState.MOVE_OPPONENT);
        HashSet<Long> myTurnClientIds = new HashSet<>(myTurnIds);
        HashSet<Long> theirTurnClientIds = new HashSet<>(theirTurnIds);

        try {
            User currentUser = this.localStorage.getUser();
            Set<Long> myTurnServerIds = currentUser.getYourTurnServerGameIds();
            Set<Long> theirTurnServerIds = currentUser.getTheirTurnServerGameIds();
            Set<Long> allServerIds = currentUser.getServerGameIds();

            allServerIds.removeAll(myTurnServerIds);
            allServerIds.removeAll(theirTurnServerIds);

            reconcileSection(myTurnClientIds, myTurnServerIds, false, "your_turn");
            reconcileSection(theirTurnClientIds, theirTurnServerIds, false, "their_turn");
        } catch (UserNotFoundException e) {
            // A missing user is reported with a fresh exception carrying a fixed message, not the
            // caught one.
            this.exceptionLogger.caughtException(new UserNotFoundException("Unable to find current user for sanitizing games"));
        }
    }

    /**
     * Equal sets return at once. Otherwise both differences are computed; for example, client
     * {1,2} and server {2,3} give {3} with reason "unexpected_game_in_section_your_turn" and {1}
     * with "expected_game_in_section_your_turn".
     */
    private void reconcileSection(Set<Long> clientIds, Set<Long> serverIds, boolean detectMissingGames, String reason) {
        if (clientIds.equals(serverIds)) {
            new StringBuilder("Reconcile was clear: ").append(reason);
            return;
        }

        HashSet<Long> localNotServer = new HashSet<>(serverIds);
        localNotServer.removeAll(clientIds);
        if (!SetUtils.isEmpty(localNotServer)) {
            // Reporting and marking are controlled independently by the two reconcile config
            // flags.
            if (this.reconcileConfig.reportErrors) {
                this.exceptionLogger.caughtException(new Exception("Reconcile games OOS: " + localNotServer + " reason: " + reason));
            }

            if (this.reconcileConfig.markOutOfSync) {
                this.markGamesOutOfSync(localNotServer, "unexpected_game_in_section_" + reason);
            }
        }

        HashSet<Long> serverNotLocal = new HashSet<>(clientIds);
        serverNotLocal.removeAll(serverIds);
        if (!SetUtils.isEmpty(serverNotLocal)) {
            if (this.reconcileConfig.reportErrors) {
                this.exceptionLogger.caughtException(new Exception("Reconcile games OOS: " + serverNotLocal + " reason: " + reason));
            }

            if (this.reconcileConfig.markOutOfSync) {
                this.markGamesOutOfSync(serverNotLocal, "expected_game_in_section_" + reason);
            }
        }
    }

    /**
     * Skips ids that are zero or negative. A lookup that yields null is still marked. The try sits
     * inside the loop, so a game that cannot be found is logged and the remaining ids are still
     * processed.
     */
    private void markGamesOutOfSync(Iterable<Long> gameIds, String reason) {
        for (long id : gameIds) {
            try {
                if (id > 0) {
                    // matchmaking games are not marked
                    Game game = gameCenter.getGame(id);
                    if (game != null) {
                        if (!game.isMatchMaking()) {
                            this.gameCenter.markGameAsOutOfSync(id, reason);
                        }
                    }
                    else {
                        this.gameCenter.markGameAsOutOfSync(id, reason);
                    }
                }
            } catch (GameNotFoundException e) {
                this.exceptionLogger.caughtException(new GameNotFoundException("Unable to find game to mark as OOS " + e.getMessage()));
            }
        }
    }

    /**
     * Builds the resync callback, then collects OUT_OF_SYNC game ids. Only when there are some
     * does it set resyncingOutOfSyncGames, queue the callback and send the ids to React Native;
     * with none, the callback is dropped and the flag is left as it was.
     */
    private void resyncOutOfSyncGames() {
        SimpleRemoteServiceCallback<RemoteServiceResyncResult, Void> callback = new SimpleRemoteServiceCallback<RemoteServiceResyncResult, Void>(this.application, null) {
            @Override
            public void onPostExecute(int requestId, final RemoteServiceResyncResult result) {
                // The whole replacement of the resynced games runs in one local-storage
                // transaction.
                localStorage.performTransaction(() -> applyResyncResult(result));
            }

            private void applyResyncResult(RemoteServiceResyncResult result) {
                if (result != null) {
                    List<Game> games = result.getGames();
                    int gamesSize = result.getGames().size();
                    ArrayList<Long> gameIds = new ArrayList<>();

                    // Stored games, moves and partial moves are deleted only for positive game
                    // ids; every returned game is then recreated, and each opponent is updated
                    // once.
                    for (int i = 0; i < gamesSize; i++) {
                        if (games.get(i).getGameId() > 0) {
                            gameIds.add(games.get(i).getGameId());
                        }
                    }

                    gameRepository.deleteGames(gameIds);
                    moveRepository.deleteMovesFromGames(gameIds);
                    moveRepository.deletePartialMovesFromGames(gameIds);

                    Set oppsSeen = new HashSet();
                    for (Game game : result.getGames()) {
                        if (!oppsSeen.contains(game.getOpponentId())) {
                            gameCenter.updateOpponent(game);
                        }

                        oppsSeen.add(game.getOpponentId());
                        gameCenter.createGame(game);
                    }

                    List<Move> moves = result.getMoves();
                    // After sorting, consecutive moves with the same game id form one batch; for
                    // example game ids 7, 7, 9 give batches [7, 7] and [9]. A gameId of -1 means
                    // no batch has started yet.
                    Collections.sort(moves, Move.moveComparator);
                    List<Move> gameMoves = new ArrayList<>();
                    long gameId = -1;

                    for (Move m : moves) {
                        if (gameId == -1) {
                            gameMoves.add(m);
                            gameId = m.getGameId();
                        } else {
                            if (gameId != m.getGameId()) {
                                moveManager.handleIncomingMoves(gameMoves, false);
                                gameMoves.clear();
                                gameMoves.add(m);
                                gameId = m.getGameId();
                            } else {
                                gameMoves.add(m);
                            }
                        }
                    }

                    // The last batch is flushed after the loop, since the loop only flushes when
                    // the game id changes.
                    if (gameMoves.size() > 0) {
                        moveManager.handleIncomingMoves(gameMoves, false);
                    }
                }
            }

            @Override
            public void onComplete(int requestId, RemoteServiceResyncResult result) {
                // Success and failure both clear resyncingOutOfSyncGames, so refreshState is
                // unblocked either way.
                trackManager.logEvent("state_info: active_games: oos",
                        "Description", "Successfully resynced OOS games");
                resyncingOutOfSyncGames = false;
            }

            @Override
            public void onError(int requestId, RemoteServiceErrorCode errorCode, String errorMessage) {
                trackManager.logEvent("state_info: active_games: oos",
                        "Description", "Unable to resynchronize OOS games:" + errorCode + " message: " + errorMessage);
                resyncingOutOfSyncGames = false;
            }
        };

        List<Long> oosGameIds = this.gameRepository.getGameIds(GameDisplayState.OUT_OF_SYNC);
        if (oosGameIds != null && oosGameIds.size() > 0) {
            this.exceptionLogger.log(TAG, "Resyncing OOS Games: " + oosGameIds);
            resyncingOutOfSyncGames = true;

            WritableNativeArray writableNativeArray = new WritableNativeArray();
            for (Long id : oosGameIds) {
                // Ids are pushed as doubles because that is the numeric type this React Native
                // array takes.
                writableNativeArray.pushDouble(id);
            }

            // The callback is queued before the event is sent, so an answer can never arrive
            // before its callback is waiting.
            this.pendingResyncCallbacks.offer(callback);
            this.reactHelper.sendEvent("resyncGamesRequested", writableNativeArray);
        }
    }


    /**
     * Drains every queued resync callback on the calling thread. A non-null result triggers
     * onPostExecute and then onComplete; a null result triggers onError with request id 0 and no
     * message.
     */
    public void handleRNResyncGamesResponse(RemoteServiceResyncResult result, RemoteServiceErrorCode errorCode) {
        SimpleRemoteServiceCallback<RemoteServiceResyncResult, Void> remoteServiceCallback;
        while((remoteServiceCallback = pendingResyncCallbacks.poll()) != null) {
            if (result != null) {
                remoteServiceCallback.onPostExecute(0, result);
                remoteServiceCallback.onComplete(0, result);
            } else {
                remoteServiceCallback.onError(0, errorCode, null);
            }
        }
    }

    @Override
    public void onEventDispatched(Event event) {
        switch (event.getEventType()) {
            case SESSION_STARTED:
                // A new session re-arms the inventory update and allows one more reconcile.
                this.inventoryUpdatePending = true;
                this.reconcileScheduled = false;
                break;
        }
    }

    /**
     * Returns without doing anything while a refresh or a resync is outstanding, or when there is
     * no user. It throws UserNotFoundException if the user cannot be loaded after hasUser
     * succeeds.
     */
    public void refreshState(@Nullable SyncService.SyncServicePollType pollType, @Nullable Intent intent) throws UserNotFoundException {
        if (this.refreshInProgress || this.resyncingOutOfSyncGames) {
            return;
        }

        if (!this.userCenter.hasUser()) {
            this.refreshInProgress = false;
            return;
        }

        this.refreshInProgress = true;

        IRemoteService.PollType polling;

        // A user who has never synced always gets INITIAL, whatever pollType is. Otherwise null
        // maps to REGULAR, STARTUP to STARTUP, Force to FORCED, and any other type to REGULAR.
        if (this.userCenter.getUser().getLastSyncGameDate() == null) {
            polling = IRemoteService.PollType.INITIAL;
        } else if (pollType == null) {
            polling = IRemoteService.PollType.REGULAR;
        } else {
            switch (pollType) {
                case STARTUP: {
                    polling = IRemoteService.PollType.STARTUP;
                    break;
                }
                case Force: {
                    polling = IRemoteService.PollType.FORCED;
                    break;
                }
                default: {
                    polling = IRemoteService.PollType.REGULAR;
                    break;
                }
            }
        }

        final IRemoteService.PollType finalPolling = polling;
        final SyncService.SyncServicePollType finalSyncType = pollType;

        SimpleRemoteServiceCallback<RemoteServiceSyncResult, Void> syncResultCallback = new SimpleRemoteServiceCallback<RemoteServiceSyncResult, Void>(this.application, null) {
            @Override
            public void onPostExecute(int requestId, RemoteServiceSyncResult result) {
                // Shortcut creation and move-notification updates run only for these poll
                // combinations and only when an intent was given; for example CONFIG_CHANGE after
                // an earlier sync maps to REGULAR and qualifies.
                if ((finalPolling == IRemoteService.PollType.INITIAL && finalSyncType == SyncService.SyncServicePollType.STARTUP)
                        || (finalPolling == IRemoteService.PollType.STARTUP)
                        || (finalPolling == IRemoteService.PollType.REGULAR)
                        || (finalSyncType == SyncService.SyncServicePollType.CONFIG_CHANGE)) {
                    if (intent != null) {
                        if (shortcutManager.shouldCreateShortcut(intent)) {
                            shortcutManager.createShortcut(context);
                        }

                        if (result.getGames().size() > 0) {
                            Words2Callbacks.updateMoveNotifications();
                        }
                    }
                }

                // Forced and initial polls announce FULL_SYNC_COMPLETED through the shared
                // EventBus instance rather than the injected one.
                if ((finalPolling == IRemoteService.PollType.FORCED || finalPolling == IRemoteService.PollType.INITIAL)) {
                    EventBus.getInstance().dispatchEvent(new Event(Event.Type.FULL_SYNC_COMPLETED));
                }
            }

            @Override
            public void onComplete(int requestId, RemoteServiceSyncResult result) {

            }

            // A failed fetch leaves this callback silent; observers hear about the error through
            // handleSyncResult instead.
            @Override
            public void onError(int requestId, RemoteServiceErrorCode errorCode, String errorMessage) {

            }
        };

        // Notify the observers to reload their data on a separate thread while the sync runs
        Thread notifierThread = new Thread(() -> notifyRefresh());
        // Observers start reloading on a separate thread while the fetch request is sent.
        AdjustThreadBridge.threadStart(notifierThread);

        // The callback is queued before the request is sent, so handleSyncResult finds it when the
        // answer arrives.
        pendingSyncCallbacks.offer(syncResultCallback);

        this.reactHelper.sendEvent("gamesFetchRequested", null);

        // LastSync records when the request was sent, not when the answer was applied.
        this.configManager.setLong("LastSync", System.currentTimeMillis());
    }
}
