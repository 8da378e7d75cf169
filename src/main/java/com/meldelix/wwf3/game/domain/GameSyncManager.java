/*
 * Keeps the local game database in step with the server by asking the JavaScript side for sync and
 * resync data and then applying each answer. refreshState queues a callback and sends a fetch
 * request. handleRNGameFetchResponse later hands the answer to processSyncResult on a background
 * thread. That method writes games and moves in a storage transaction, updates config and features
 * from server properties, notifies observers, and drains the queued callbacks; it can then
 * reconcile, prune, clean up and resync. Games found out of sync are sent in a resync request,
 * whose answer arrives in handleRNResyncGamesResponse and replaces those games. The
 * refreshInProgress and resyncInProgress flags keep a new refresh from starting while either
 * exchange is pending.
 */
package com.meldelix.wwf3.game.domain;

import com.meldelix.words2.game.domain.GameManager;
import com.meldelix.words2.game.domain.GameObservers;
import com.meldelix.words2.game.domain.GameOverReason;
import com.meldelix.words2.game.domain.GameCenter;
import android.content.Intent;
import android.util.Log;

import androidx.collection.LongSparseArray;

import com.facebook.react.bridge.WritableNativeArray;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.Words2Application;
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
import com.meldelix.words2.common.utils.SetUtils;
import com.meldelix.words2.utils.UIUtils;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.config.domain.ConfigManager;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.wwf3.features.domain.FeatureManager;
import com.meldelix.words2.game.data.Game;
import com.meldelix.words2.game.data.GameCreateType;
import com.meldelix.words2.game.data.GameData;
import com.meldelix.words2.game.data.GameDisplayState;
import com.meldelix.words2.game.data.GameNotFoundException;
import com.meldelix.words2.game.data.GameRepository;
import com.meldelix.words2.gameslist.ui.GameListCache;
import com.meldelix.wwf3.jni.Words2Callbacks;
import com.meldelix.words2.move.data.Move;
import com.meldelix.words2.move.data.MoveRepository;
import com.meldelix.wwf3.move.domain.MoveManager;
import com.meldelix.words2.reactnative.RNHelper;
import com.meldelix.words2.shortcut.W2ShortcutManager;
import com.meldelix.wwf3.syncservice.domain.SyncService;
import com.meldelix.wwf3.user.data.User;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.words2.userdata.data.UserData;
import com.meldelix.wwf3.userpreferences.data.Words2UserPreferences;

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

/**
 * A single shared instance, so the pending-callback queues and the progress flags are common to
 * every caller; it also listens on the event bus for the app moving to the background.
 */
@Singleton
public class GameSyncManager implements EventBus.IEventHandler {

    private static final String TAG = GameSyncManager.class.getSimpleName();
    /**
     * Set once reconcileGames has run after a sync and cleared on APP_BACKGROUNDED, so reconcile
     * runs at most once per stretch in the foreground.
     */
    private boolean reconcileDone;
    private boolean appInBackground;

    /**
     * True from the moment refreshState sends a fetch request until processSyncResult or
     * failPendingSyncs finishes, which blocks a second request in the meantime.
     */
    private boolean refreshInProgress;
    /**
     * True while a resync of out-of-sync games waits for its answer; set in resyncOutOfSyncGames
     * and cleared by the resync callback's onComplete or onError, and refreshState does nothing
     * while it is set.
     */
    private boolean resyncInProgress;
    private final ExceptionLogger exceptionLogger;
    private final FeatureManager featureManager;
    private final ILocalStorage localStorage;
    private final Words2Application application;
    private final Words2UserCenter userCenter;
    private final GameCenter gameCenter;
    private final MoveManager moveManager;
    private final ZTrackManager trackManager;
    private final GameRepository gameRepository;
    private final GameListCache gameListCache;
    private final GameNotificationManager notificationManager;
    private final MoveRepository moveRepository;
    private final GameObservers gameObservers;
    private final Words2UserPreferences userPreferences;
    private final EventBus eventBus;
    private final String applicationName;
    private final ConfigManager configManager;
    /**
     * reconcileEnabled lets reconcile mark mismatched games out of sync, and loggingEnabled
     * reports mismatches to the exception logger; with both off, reconcile is skipped entirely.
     */
    private final ReconcileGamesEOSConfig reconcileConfig;
    /**
     * FIFO of callbacks waiting for the next sync answer; refreshState adds one per request and
     * the whole queue is emptied by one answer, so a single result serves every queued caller.
     */
    private Queue<SimpleRemoteServiceCallback<RemoteServiceSyncResult, Void>> pendingSyncCallbacks;
    /**
     * Callbacks waiting for the resync answer, added by resyncOutOfSyncGames and drained in
     * handleRNResyncGamesResponse.
     */
    private Queue<SimpleRemoteServiceCallback<RemoteServiceResyncResult, Void>> pendingResyncCallbacks;
    W2ShortcutManager shortcutManager;
    private RNHelper reactNativeHelper;

    /**
     * Starts true so the first successful sync requests the current user data; the error callback
     * sets it back to true so a later sync asks again.
     */
    private AtomicBoolean userDataPending = new AtomicBoolean(true);

    @Inject
    GameSyncManager(Words2UserCenter userCenter,
                    GameCenter gameCenter,
                    ILocalStorage localStorage,
                    Words2Application application,
                    ZTrackManager trackManager,
                    GameRepository gameRepository,
                    EventBus eventBus,
                    FeatureManager featureManager,
                    ExceptionLogger exceptionLogger,
                    @Named("application_name") String applicationName,
                    ConfigManager configManager,
                    GameNotificationManager notificationManager,
                    MoveManager moveManager,
                    GameObservers gameObservers,
                    MoveRepository moveRepository,
                    ReconcileGamesEOSConfig reconcileConfig,
                    W2ShortcutManager shortcutManager,
                    GameListCache gameListCache,
                    RNHelper reactNativeHelper,
                    Words2UserPreferences userPreferences) {
        this.userCenter = userCenter;
        this.gameCenter = gameCenter;
        this.localStorage = localStorage;
        this.application = application;
        this.trackManager = trackManager;
        this.gameRepository = gameRepository;
        this.eventBus = eventBus;
        this.featureManager = featureManager;
        this.exceptionLogger = exceptionLogger;
        this.applicationName = applicationName;
        this.configManager = configManager;
        this.notificationManager = notificationManager;
        this.moveManager = moveManager;
        this.gameObservers = gameObservers;
        this.moveRepository = moveRepository;
        this.reconcileConfig = reconcileConfig;
        this.shortcutManager = shortcutManager;
        this.gameListCache = gameListCache;
        this.reactNativeHelper = reactNativeHelper;
        this.userPreferences = userPreferences;

        // LinkedList supplies the Queue offer and poll used to add callbacks and drain them in the
        // order they were queued.
        pendingSyncCallbacks = new LinkedList<>();
        pendingResyncCallbacks = new LinkedList<>();

        // Only APP_BACKGROUNDED is registered, matching the single case handled in
        // onEventDispatched.
        this.eventBus.registerEvent(Event.Type.APP_BACKGROUNDED, this);
    }

    /**
     * Receives the sync answer, or its error code, from the JavaScript side. The other manager
     * gets the answer only while it has its own refresh pending. This class always processes the
     * answer, and does so off the calling thread.
     */
    public void handleRNGameFetchResponse(RemoteServiceSyncResult result, RemoteServiceErrorCode errorCode) {
        // Pushes and the words2 sync service ask through the words2 graph's manager, which waits for the same answer.
        com.meldelix.words2.game.domain.GameSyncManager words2SyncManager = W2ComponentProvider.get().provideGameSyncManager();
        if (words2SyncManager.isRefreshInProgress()) {
            words2SyncManager.handleRNGameFetchResponse(result, errorCode);
        }
        // processSyncResult runs storage transactions and repository calls, so it is posted to a
        // background thread rather than run on the caller's thread.
        UIUtils.runOnBackgroundThread(() -> processSyncResult(result, errorCode));
    }

    /**
     * Reports the failure to every queued sync callback in queue order with taskId 0, then clears
     * refreshInProgress so the next refreshState call can send a new request.
     */
    private void failPendingSyncs(RemoteServiceErrorCode errorCode, String errorMessage) {
        SimpleRemoteServiceCallback<RemoteServiceSyncResult, Void> cb;
        while ((cb = pendingSyncCallbacks.poll()) != null) {
            cb.onError(0, errorCode, errorMessage);
        }
        refreshInProgress = false;
    }

    /**
     * With a null result, the error code becomes an app error and message, observers are told, and
     * all queued callbacks fail. Otherwise the steps run in this order: games and moves in one
     * transaction, then chat messages, then user and server properties, the daily drip event, user
     * data, presence, observers and queued callbacks. Last come the optional reconcile, prune,
     * orphan cleanup and resync.
     */
    private void processSyncResult(RemoteServiceSyncResult result, RemoteServiceErrorCode errorCode) {
        if (null == result) {
            AppModelErrorCode error;
            String message;

            // Each known remote error maps to its own app error and localized message; any other
            // code, including null, falls through to UnexpectedFailure with the generic message.
            if (errorCode == RemoteServiceErrorCode.NoConnection) {
                error = AppModelErrorCode.NoConnection;
                // The connection message is a format string filled in with the injected
                // application name.
                message = String.format(
                        application.getString(R.string.error_message_internet_connection_required_message),
                        applicationName);
            } else if (errorCode == RemoteServiceErrorCode.InternalServerError) {
                error = AppModelErrorCode.UnknownServerFailure;
                message = application.getString(R.string.error_message_remote_service_command_unknown_server_error);
            } else if (errorCode == RemoteServiceErrorCode.Timeout) {
                error = AppModelErrorCode.Timeout;
                message = application.getString(R.string.error_message_remote_service_command_timeout);
            } else if (errorCode == RemoteServiceErrorCode.UnauthorizedAccess) {
                error = AppModelErrorCode.UnauthorizedAccess;
                message = application.getString(R.string.error_message_remote_service_command_access_unauthorized);
            } else {
                error = AppModelErrorCode.UnexpectedFailure;
                message = application.getString(R.string.error_message_remote_service_command_unknown_error);
            }

            gameObservers.notifyObserversOnRefreshError(error, message);
            failPendingSyncs(errorCode, message);
            return;
        }

        // These collections are filled inside applyGameSync and handed to observers afterwards;
        // the forfeit array is keyed by game id.
        final Set<Long> opponentIds = new HashSet<>();
        final Set<Long> gameIds = new HashSet<>();
        final Set<Long> newMatchmakingGameIds = new HashSet<>();
        final Set<Long> nudgesGameIds = new HashSet<>();
        final LongSparseArray<GameOverReason> forfeitGameData = new LongSparseArray<>();
        final Set<Long> movesIds = new HashSet<>();
        User userObj;

        // Without a current user the result can't be applied, so every queued callback fails with
        // the original error code and a null message.
        try {
            userObj = userCenter.getUser();
        } catch (UserNotFoundException e) {
            failPendingSyncs(errorCode, null);
            return;
        }

        // All game and move writes, and the refresh bookmarks saved at their end, happen inside a
        // single storage transaction.
        localStorage.performTransaction(() -> applyGameSync(userObj, result, opponentIds, gameIds, newMatchmakingGameIds, nudgesGameIds, movesIds, forfeitGameData));
        // Chat messages are stored after that transaction completes and outside it.
        W2ComponentProvider.get().provideChatCenter().addSyncedChatMessages(result.getChatMessages());

        try {
            // A UserNotFoundException thrown anywhere in this block skips the remaining property
            // updates and is only logged, so the steps below still run.
            localStorage.updateCurrentUserFromSync(result.getUser());

            final User user = result.getUser();

            if (null != user.getServerProperties()) {
                final Map<String, Object> serverProperties = user.getServerProperties();
                // Each property is read from the server map by key and stored in config only when
                // present, so a key missing from this sync leaves the earlier stored value in
                // place.
                final Long backgroundTimer = (Long)serverProperties.get("BackgroundPollTimer");
                final Long shortTimer = (Long)serverProperties.get("ShortPollTimer");
                final Long longTimer = (Long)serverProperties.get("LongPollTimer");
                final Date eulaDate = (Date)serverProperties.get("CurrentEulaDate");
                final String serverFeatures = (String)serverProperties.get("features");
                final Long mergeLockedNotificationTimer = (Long)serverProperties.get("MergeLockedNotificationTimer");

                if (null != shortTimer) {
                    configManager.setLong("ShortPollTimer", shortTimer);
                }
                if (null != longTimer) {
                    configManager.setLong("LongPollTimer", longTimer);
                }
                if (null!= backgroundTimer) {
                    configManager.setLong("BackgroundPollTimer", backgroundTimer);
                }
                if (null != eulaDate) {
                    // The EULA date is stored in config as epoch milliseconds.
                    configManager.setLong("CurrentEulaDate", eulaDate.getTime());
                }
                if (null != mergeLockedNotificationTimer) {
                    configManager.setLong("MergeLockedNotificationTimer", mergeLockedNotificationTimer);
                }
                if (null != serverFeatures) {
                    // The empty case is handled apart because splitting an empty string gives one
                    // empty entry; otherwise "a,b" commits the list [a, b].
                    if (serverFeatures.length() == 0) {
                        featureManager.commitFeatures(new ArrayList<>());
                    } else {
                        final String[] features = serverFeatures.split(",");

                        featureManager.commitFeatures(Arrays.asList(features));
                    }
                }
            }

        } catch (UserNotFoundException e) {
            Log.e(TAG, "Error", e);
        }

        try {
            final User user = result.getUser();

            // The daily drip package name is broadcast only when the synced user is the signed-in
            // user.
            if (null != user && user.getUserId() == userCenter.getUserId()) {
                eventBus.dispatchEvent(new ParametizedEvent<>(Event.Type.DAILY_DRIP_PACKAGE_NAME_UPDATED, result.getDailyDripPackageName()));
            }

        } catch (UserNotFoundException e) {
            Log.e(TAG, "Error", e);
        }

        // compareAndSet lets only one sync request user data while the flag is true; a successful
        // answer is ignored here and leaves the flag false.
        if (userDataPending.compareAndSet(true, false)) {
            userCenter.getCurrentUserData(new AppModelCallback<UserData>() {
                @Override
                public final void onError(AppModelErrorCode error, String description) {
                    userDataPending.set(true);
                }

                @Override
                public final void onComplete(UserData value) {}
            });
        }

        LongSparseArray<Long> userPresences = result.getPresence();

        // Last-online times are updated only when the server sent at least one presence entry.
        if (null != userPresences && userPresences.size() > 0) {
            userCenter.setLastOnlineTime(userPresences);
        }
        // Observers are notified after games, moves and chat messages are stored, so they see the
        // stored data.
        gameObservers.notifyObserversOnRefresh(gameIds, movesIds, opponentIds, forfeitGameData, newMatchmakingGameIds);

        // Each queued sync callback, in order, receives this result with taskId 0.
        SimpleRemoteServiceCallback<RemoteServiceSyncResult, Void> cb;
        while ((cb = pendingSyncCallbacks.poll()) != null) {
            if (result != null) {
                cb.onPostExecute(0, result);
            } else {
                cb.onError(0, errorCode, null);
            }
        }

        // Reconcile needs one of its flags on, must not have run yet in this foreground stretch,
        // and needs the local and in-flight move checks below to pass.
        final ReconcileGamesEOSConfig reconcileConfig = this.reconcileConfig;

        if ((reconcileConfig.reconcileEnabled
                || reconcileConfig.loggingEnabled)
                && !reconcileDone) {
            // Reconcile is enabled
            // And has not been run
            // And there are no pending moves
            // And there are no in flight moves (between move manager and server)
            // anywhere
            if (!gameListCache.hasPendingMoves()
                    && !moveManager.hasInFlightGameActions()) {
                // reconcileDone is set only after a run, so when moves are pending or in flight
                // the check is simply retried on the next sync.
                localStorage.performTransaction(() -> reconcileGames());

                reconcileDone = true;
            }
        }

        // Pruning is switched by a static config flag and runs in its own transaction on every
        // sync while enabled.
        if (Words2Config.getShouldPruneOfflineGames()) {
            localStorage.performTransaction(() -> pruneOfflineGames());
        }

        // Orphan cleanup is a one-time step: a stored version of 0 or below runs it and then
        // stores 1, so later syncs skip it.
        if (userPreferences.getBrokenGameFixVersion() <= 0) {
            localStorage.performTransaction(() -> cleanupOrphanedMoves());
            userPreferences.setBrokenGameFixVersion(1);
        }

        // Resync of out-of-sync games runs only while the feature is active, and may set
        // resyncInProgress before the refresh flag is cleared below.
        if (featureManager.isActive("wf_resync_oos_games")) {
            resyncOutOfSyncGames();
        }

        // Cleared last, so a refresh requested during the post-processing above is ignored until
        // everything has finished.
        refreshInProgress = false;
    }

    /**
     * Runs inside the caller's transaction. Each synced game updates its opponent and then either
     * updates the stored game or creates it, collecting ids for observers. Moves are then grouped
     * per game in game id and move index order and handed to the move manager. Finally the newest
     * game date and highest move id are saved as bookmarks for the next poll.
     */
    private void applyGameSync(User userObj, RemoteServiceSyncResult result, Set<Long> opponentIds, Set<Long> gameIds, Set<Long> newMatchmakingGameIds, Set<Long> nudgesGameIds, Set<Long>
            movesIds, LongSparseArray<GameOverReason> forfeitGameData) {
        Date lastSyncGameDate = userObj.getLastSyncGameDate();
        long lastSyncMoveId = userObj.getLastSyncMoveId();

        try {
            gameCenter.getCurrentGameId();
        } catch (GameNotFoundException e) {
            /* Do nothing */
        }

        for (Game game : result.getGames()) {
            // The opponent record is updated only for the first game seen with each opponent id in
            // this batch.
            if (!opponentIds.contains(game.getOpponentId())) {
                gameCenter.updateOpponentFromGame(game);
            }

            opponentIds.add(game.getOpponentId());

            Game localGame = null;
            Date oldTimestamp = null;
            Game gameToUse = game;

            try {
                localGame = gameRepository.getGame(game.getGameId());

                // A game stored as matchmaking that the server no longer reports as matchmaking
                // has been matched. It becomes MOVE_OPPONENT when the creator id equals the
                // opponent id and MOVE_USER otherwise, and it is counted as both changed and newly
                // matched.
                if (localGame.getGameDisplayState() == GameDisplayState.MATCHMAKING
                        && !game.isMatchMaking()) {
                    gameRepository.updateGameDisplayState(game.getGameId(), game.getCreatedByUserId(),
                            (game.getCreatedByUserId() == game.getOpponentId())
                                    ? GameDisplayState.MOVE_OPPONENT
                                    : GameDisplayState.MOVE_USER,
                            null,
                            game.getOpponentId(),
                            game.getOpponentName(),
                            game.getGameData()
                    );

                    gameIds.add(game.getGameId());
                    newMatchmakingGameIds.add(game.getGameId());
                }

                gameRepository.updateGameData(game.getGameId(), game.getIntermediateState(), game.getGameModeVersion(), game.getGameData());

                // For an existing game, the stored copy read before the updates above decides
                // whose turn it is in the nudge check below.
                gameToUse = localGame;
            } catch (GameNotFoundException e) {
                // A game not stored yet is created from the server copy and counted as changed;
                // the server copy is then used for the nudge check.
                gameCenter.createGame(game);

                gameIds.add(game.getGameId());
                localGame = null;
            }

            if (null != localGame)
                oldTimestamp = localGame.getNudgeTimestamp();

            // A nudge counts as new only when the server has a timestamp and the stored game had
            // none. A newly created game with a timestamp has no stored copy, so it qualifies
            // whenever it is the user's turn.
            boolean isNewNudge = (game.getNudgeTimestamp() != null && oldTimestamp == null);
            if (isNewNudge && gameToUse.isYourTurn()) {
                nudgesGameIds.add(game.getGameId());
                gameIds.add(game.getGameId());
            }

            // Keep track of the most recent game created date, use that as ref when
            // querying on future syncs
            if (null == lastSyncGameDate || lastSyncGameDate.before(game.getCreatedAt()))
                lastSyncGameDate = game.getCreatedAt();
        }

        List<Move> allMoves = result.getMoves();
        // Sorting by game id then move index keeps each game's moves in order once grouped below;
        // the list returned by getMoves is sorted directly.
        Collections.sort(allMoves, Move.GAME_ID_THEN_MOVE_INDEX_ASCENDING_COMPARATOR);

        // Groups moves by game id; for example, moves of games 4, 4 and 9 become one list of two
        // for game 4 and one list of one for game 9.
        LongSparseArray<List<Move>> movesMap = new LongSparseArray<>();

        for (Move move : allMoves) {
            List<Move> gameMoves = movesMap.get(move.getGameId());
            if (gameMoves == null) {
                gameMoves = new ArrayList<>();
                movesMap.put(move.getGameId(), gameMoves);
            }
            gameMoves.add(move);
            movesIds.add(move.getMoveId());
            gameIds.add(move.getGameId());

            // Keep track of the most recent move id, use that as ref when
            // querying on future syncs
            if (lastSyncMoveId < move.getMoveId())
                lastSyncMoveId = move.getMoveId();
        }

        // Add the list of game moves into the move manager's processing
        final int numGamesChanged = movesMap.size();

        // Each game's group goes to the move manager separately, and a returned game-over reason
        // is recorded under that game's id for the forfeit data sent to observers.
        for (int i = 0; i < numGamesChanged; i++) {
            List<Move> gameMoves = movesMap.valueAt(i);
            GameOverReason gameOverReason = moveManager.handleIncomingMoves(gameMoves, false);

            if (null != gameOverReason) {
                forfeitGameData.put(gameMoves.get(0).getGameId(), gameOverReason);
            }

            // A game that received more than one move no longer counts as newly matched
            if (gameMoves.size() > 1) {
                newMatchmakingGameIds.remove(gameMoves.get(0).getGameId());
            }
        }

        try {
            // Bookmarks are saved even when nothing arrived, in which case they keep the values
            // read from the user at the start.
            localStorage.updateCurrentUserRefreshState(lastSyncGameDate, lastSyncMoveId);
        } catch (UserNotFoundException e) {
            Log.e(TAG, "Error", e);
        }

        // Runs last in the same transaction, after new games have been created locally.
        hideTaggedGames(result);
    }

    /**
     * Hides every synced game whose hideGameTags list contains the current user id as a string;
     * for example, user 42 matches the tag "42". Then GAMES_DB_UPDATED_AFTER_SYNC is dispatched.
     * If the user id can't be read, the error is logged and the method returns before that event
     * is sent.
     */
    private void hideTaggedGames(RemoteServiceSyncResult result) {
        String currentUserIdAsString;

        try {
            currentUserIdAsString = String.valueOf(userCenter.getUserId());
        } catch (UserNotFoundException e) {
            exceptionLogger.caughtException(e);
            return;
        }

        List<Game> games = result.getGames();

        int numGames = games.size();

        for (int i = 0; i < numGames; i++) {
            final GameData gameData = games.get(i).getGameData();

            if (gameData.hideGameTags != null
                    && gameData.hideGameTags.contains(currentUserIdAsString)) {
                try {
                    // A game that can't be found is logged and the loop goes on with the next
                    // game.
                    gameCenter.hideGame(games.get(i).getGameId(), false);
                } catch (GameNotFoundException e) {
                    exceptionLogger.caughtException(e);
                }
            }
        }

        eventBus.dispatchEvent(new Event(Event.Type.GAMES_DB_UPDATED_AFTER_SYNC));
    }

    /**
     * Looks only at offline solo and fast solo games. Nothing is deleted unless more than five of
     * them are finished. Then all but the five most recently updated finished games are deleted,
     * along with every out-of-sync solo game and the moves and partial moves of both. For example,
     * 8 finished and 2 out-of-sync games delete 3 + 2 = 5 games, while 5 finished games delete
     * nothing at all.
     */
    private void pruneOfflineGames() {
        List<Game> offlineGames;
        List<Game> onlineSoloGames;
        List<Game> staleGames = new ArrayList<>();
        List<Game> outOfSyncGames = new ArrayList<>();

        offlineGames = gameRepository.findGamesByCreateType(GameCreateType.OfflineSoloMode.zTrackString());

        for (int i = 0; i < offlineGames.size(); i++) {
            Game offlineGame = offlineGames.get(i);

            // Out-of-sync is checked first, so a finished game that is also out of sync is counted
            // only as out of sync.
            if (offlineGame.isGameOutOfSync()) {
                outOfSyncGames.add(offlineGame);
            } else if (offlineGame.isGameOver()) {
                staleGames.add(offlineGame);
            }
        }

        onlineSoloGames = gameRepository.findGamesByCreateType(GameCreateType.FastSoloMode.zTrackString());

        for (int i = 0; i < onlineSoloGames.size(); i++) {
            Game localGame = onlineSoloGames.get(i);
            if (localGame.isGameOutOfSync())
                outOfSyncGames.add(localGame);
            else if (localGame.isGameOver())
                staleGames.add(localGame);
        }

        int numStaleGames = staleGames.size();
        // Only enable pruning if we have more than 5 stale games
        if (numStaleGames > 5) {
            try {
                // compareByUpdatedAt puts the newest first and undated games last, so the five
                // kept below are the most recent.
                Collections.sort(staleGames, (game1, game2) -> compareByUpdatedAt(game1, game2));
            } catch (Exception ignored) {
                // Keep the unsorted order if sorting fails
            }

            // Keep the five most recent stale games; delete the rest and all out-of-sync games
            List<Long> gameIdsToPrune = new ArrayList<>();
            // Starting at index 5 skips the five newest finished games after the sort.
            for (int i = 5; i < staleGames.size(); i++) {
                gameIdsToPrune.add(staleGames.get(i).getGameId());
            }

            for (int i = 0; i < outOfSyncGames.size(); i++) {
                gameIdsToPrune.add(outOfSyncGames.get(i).getGameId());
            }

            // Games, moves and partial moves are deleted with the same id list.
            gameRepository.deleteGames(gameIdsToPrune);
            moveRepository.deleteMovesFromGames(gameIdsToPrune);
            moveRepository.deletePartialMovesFromGames(gameIdsToPrune);
        }
    }

    /**
     * A game updated later sorts before one updated earlier, and games with no update date go
     * after all dated ones; two undated games compare equal. For example, updates at times 3 and 5
     * sort as 5, then 3.
     */
    private static int compareByUpdatedAt(Game game1, Game game2) {
        Date date1 = game1.getUpdatedAt();
        Date date2 = game2.getUpdatedAt();
        if (date1 == null) {
            return date2 == null ? 0 : 1;
        } else if (date2 == null) {
            return -1;
        } else {
            return date2.compareTo(date1);
        }
    }

    /**
     * Recomputes one game's display state from its stored moves. The moves are sorted, split into
     * local and non-local lists, and passed to a new GameManager, whose computed state is written
     * back. Only the display state comes from that computation; the other arguments are -1L or
     * null. A GameNotFoundException leaves the game as it was.
     */
    private void updateGameState(Game game) {
        List<Move> moveViewModelList;
        List<Move> localMoveViewModelList;
        List<Move> nonlocalMoves;

        try {
            moveViewModelList = moveRepository.getMoves(game.getGameId());
            Collections.sort(moveViewModelList, Move.GAME_ID_THEN_MOVE_INDEX_ASCENDING_COMPARATOR);
            localMoveViewModelList = gameCenter.getLocalMoves(moveViewModelList);
            nonlocalMoves = gameCenter.getNonLocalMoves(moveViewModelList);
            final GameManager gameManager = new GameManager(game, nonlocalMoves, localMoveViewModelList);

            gameRepository.updateGameDisplayState(game.getGameId(),
                    -1L,
                    gameManager.getGameDisplayState(),
                    null,
                    -1L,
                    null,
                    null);
        } catch (GameNotFoundException e) {
            /* Do nothing */
        }
    }

    /**
     * Deletes moves and partial moves whose game id is not among the stored games, then recomputes
     * the display state of each offline solo and fast solo game from the moves that remain.
     */
    private void cleanupOrphanedMoves() {
        List<Game> games = gameRepository.getGames();
        List<Long> gameIds = new ArrayList<>();

        for (Game game : games) {
            gameIds.add(game.getGameId());
        }

        moveRepository.deleteMovesNotInGames(gameIds);
        moveRepository.deletePartialMovesNotInGames(gameIds);

        List<Game> offlineGames = gameRepository.findGamesByCreateType(GameCreateType.OfflineSoloMode.zTrackString());
        for (Game offlineGame: offlineGames) {
            updateGameState(offlineGame);
        }

        List<Game> onlineSoloGames = gameRepository.findGamesByCreateType(GameCreateType.FastSoloMode.zTrackString());
        for (Game onlineSoloGame : onlineSoloGames) {
            updateGameState(onlineSoloGame);
        }
    }

    /**
     * Compares the stored your-turn and their-turn game ids with the server's lists held on the
     * stored user, each section checked on its own by reconcileSection. If the stored user is
     * missing, a new UserNotFoundException is logged and nothing is reconciled.
     */
    private void reconcileGames() {
        List<Long> yourTurnGameIds;
        Set<Long> srvYourTurnGameIds;
        List<Long> theirTurnGameIds;
        Set<Long> srvTheirTurnGameIds;

        yourTurnGameIds = gameRepository.getGameIds(GameDisplayState.MOVE_USER);
        theirTurnGameIds = gameRepository.getGameIds(GameDisplayState.MOVE_OPPONENT);

        // Copied into sets so they can be compared with the server sets by membership alone,
        // ignoring order and duplicates.
        HashSet<Long> yourTurn = new HashSet<>(yourTurnGameIds);
        HashSet<Long> theirTurn = new HashSet<>(theirTurnGameIds);


        try {
            User currentUser = localStorage.getUser();

            srvYourTurnGameIds = currentUser.getYourTurnServerGameIds();
            srvTheirTurnGameIds = currentUser.getTheirTurnServerGameIds();

            Set<Long> serverGameIds = currentUser.getServerGameIds();

            // clear out games that are correctly accounted for in their turn/your turn lists...leftover are "missing games"
            serverGameIds.removeAll(srvYourTurnGameIds);
            serverGameIds.removeAll(srvTheirTurnGameIds);

            reconcileSection(yourTurn, srvYourTurnGameIds, false, "your_turn");
            reconcileSection(theirTurn, srvTheirTurnGameIds, false, "their_turn");
        } catch (UserNotFoundException e) {
            exceptionLogger.caughtException(new UserNotFoundException("Unable to find current user for sanitizing games"));
        }
    }

    /**
     * When the two sets differ, ids only on the server and ids only stored locally are treated
     * alike: logged when loggingEnabled is on and marked out of sync when reconcileEnabled is on.
     * For example, local {1,2} against server {2,3} marks 3 with
     * unexpected_game_in_section_your_turn and 1 with expected_game_in_section_your_turn.
     */
    private void reconcileSection(Set<Long> localSection, Set<Long> remoteSection, boolean shouldWarn, String sectionName) {

        if (!localSection.equals(remoteSection)) {
            // Games the server lists that are missing locally
            HashSet<Long> extraGames = new HashSet<>(remoteSection);
            extraGames.removeAll(localSection);

            if (!SetUtils.isEmpty(extraGames)) {
                if (reconcileConfig.loggingEnabled) {
                    exceptionLogger.caughtException(
                            new Exception("Reconcile games OOS: " + extraGames + " reason: " + sectionName));
                }

                if (reconcileConfig.reconcileEnabled) {
                    //we want to auto-fix these
                    markGamesOutOfSync(extraGames, "unexpected_game_in_section_" + sectionName);
                }
            }
            // Games stored locally that the server does not list
            HashSet<Long> missingGames = new HashSet<>(localSection);
            missingGames.removeAll(remoteSection);
            if (!SetUtils.isEmpty(missingGames)) {
                if (reconcileConfig.loggingEnabled) {
                    exceptionLogger.caughtException(
                            new Exception("Reconcile games OOS: " + missingGames + " reason: " + sectionName));
                }

                if (reconcileConfig.reconcileEnabled) {
                    //there are games sitting on disk that we don't know about.
                    markGamesOutOfSync(missingGames, "expected_game_in_section_" + sectionName);
                }
            }
        }
        else {
            String msg = "Reconcile was clear: " + sectionName;
        }
    }

    /**
     * A found game still in matchmaking is left alone, while any other found game is marked, as is
     * a null lookup result. A failed lookup is logged and the loop moves on to the next id.
     */
    private void markGamesOutOfSync(Iterable<Long> extraGames, String reason) {
        for (long gameId : extraGames) {
            try {
                // Only games with positive ids are marked
                if (gameId > 0) {
                    Game game = gameCenter.getGame(gameId);

                    if (null != game && !game.isMatchMaking()) {
                        gameCenter.markGameAsOutOfSync(gameId, reason);
                    } else if (null == game) {
                        gameCenter.markGameAsOutOfSync(gameId, reason);
                    }
                }

            } catch (GameNotFoundException e) {
                exceptionLogger.caughtException(new GameNotFoundException("Unable to find game to mark as OOS " + e.getMessage()));
            }
        }
    }

    /**
     * Deletion and re-creation of the resynced games happen together in one storage transaction.
     */
    private void applyResyncResult(RemoteServiceResyncResult result) {
        localStorage.performTransaction(() -> replaceResyncedGames(result));
    }

    /**
     * Deletes each returned game with a positive id, with its moves and partial moves, then
     * recreates every returned game and move from the result; a null result does nothing.
     */
    private void replaceResyncedGames(RemoteServiceResyncResult result) {
        if (null != result) {
            final List<Game> games = result.getGames();
            final int numGames = result.getGames().size();

            final ArrayList<Long> gameIds = new ArrayList<>();

            for (int i = 0; i < numGames; i++) {
                if (games.get(i).getGameId() > 0) {
                    gameIds.add(games.get(i).getGameId());
                }
            }

            gameRepository.deleteGames(gameIds);
            moveRepository.deleteMovesFromGames(gameIds);
            moveRepository.deletePartialMovesFromGames(gameIds);

            createResyncedGames(result);
        }
    }

    /**
     * Collects the ids of games stored as OUT_OF_SYNC. When there is at least one, the ids are
     * logged, resyncInProgress is set, the callback is queued and the ids are sent in a
     * resyncGamesRequested event. With none, nothing is sent and the callback is dropped.
     */
    private void resyncOutOfSyncGames() {
        SimpleRemoteServiceCallback<RemoteServiceResyncResult, Void> cb = new SimpleRemoteServiceCallback<RemoteServiceResyncResult, Void>(application, null) {

            @Override
            public final void onPostExecute(int taskId, RemoteServiceResyncResult result) {
                // Applying the result here replaces the resynced games in a transaction.
                applyResyncResult(result);
            }

            @Override
            public final void onComplete(int taskId, RemoteServiceResyncResult result) {
                trackManager.logEvent("state_info: active_games: oos", "Description", "Successfully resynced OOS games");

                // Clearing the flag lets refreshState send requests again.
                resyncInProgress = false;
            }

            @Override
            public final void onError(int taskId, RemoteServiceErrorCode errorCode, String errorMessage) {
                trackManager.logEvent("state_info: active_games: oos", "Description", "Unable to resynchronize OOS games:" + errorCode + " message: " + errorMessage);

                resyncInProgress = false;
            }
        };

        final List<Long> outOfSyncGameIds = gameRepository.getGameIds(GameDisplayState.OUT_OF_SYNC);

        if (outOfSyncGameIds != null && outOfSyncGameIds.size() > 0) {
            String msg = "Resyncing OOS Games: " + outOfSyncGameIds;

            exceptionLogger.log(TAG, msg);

            resyncInProgress = true;

            WritableNativeArray gameIds = new WritableNativeArray();

            for (long id: outOfSyncGameIds) {
                // Each long id is pushed as a double, the numeric type the event array is given
                // here.
                gameIds.pushDouble(id);
            }

            // The callback is queued before the event is sent, so an answer that comes back
            // quickly still finds it.
            pendingResyncCallbacks.offer(cb);
            reactNativeHelper.sendEvent("resyncGamesRequested", gameIds);
        }
    }

    /**
     * Drains the resync queue. With a non-null result, each callback runs onPostExecute, which
     * applies the result, and then onComplete. With a null result, each callback gets onError with
     * taskId 0. When applyResult is true, the result is also applied here, apart from the queue.
     */
    public void handleRNResyncGamesResponse(RemoteServiceResyncResult result, RemoteServiceErrorCode errorCode, Boolean applyResult) {
        SimpleRemoteServiceCallback<RemoteServiceResyncResult, Void> cb;
        while ((cb = pendingResyncCallbacks.poll()) != null) {
            if (result != null) {
                cb.onPostExecute(0, result);
                cb.onComplete(0, result);
            } else {
                cb.onError(0, errorCode, null);
            }
        }
        if (applyResult) {
            this.applyResyncResult(result);
        }
    }

    /**
     * Creates every game in the result, updating each opponent once, then sorts the moves and
     * hands each game's run of moves to the move manager. For example, moves for games 7, 7, 9
     * give one call with the two moves of game 7 inside the loop and one call with the move of
     * game 9 after it.
     */
    private void createResyncedGames(RemoteServiceResyncResult result) {

        final Set<Long> opponentIds = new HashSet<>();

        for (Game game : result.getGames()) {
            if (!opponentIds.contains(game.getOpponentId())) {
                gameCenter.updateOpponentFromGame(game);
            }

            opponentIds.add(game.getOpponentId());

            gameCenter.createGame(game);
        }

        Collections.sort(result.getMoves(), Move.GAME_ID_THEN_MOVE_INDEX_ASCENDING_COMPARATOR);

        List<Move> currentGameMoves = new ArrayList<>();
        long currentGameId = -1;

        for (Move move : result.getMoves()) {
            // currentGameId of -1 means no group has started yet, so the first move opens one.
            if (currentGameId == -1) {
                currentGameMoves.add(move);
                currentGameId = move.getGameId();
            } else if (currentGameId != move.getGameId()) {
                // A new game id closes the previous group before the list is cleared and a new
                // group begins.
                moveManager.handleIncomingMoves(currentGameMoves, false);

                currentGameMoves.clear();
                currentGameMoves.add(move);
                currentGameId = move.getGameId();
            } else {
                currentGameMoves.add(move);
            }
        }

        // The last group is handed over after the loop; an empty move list makes no call.
        if (currentGameMoves.size() > 0) {
            moveManager.handleIncomingMoves(currentGameMoves, false);
        }
    }

    /**
     * Other event types pass through the switch with no effect; backgrounding also sets
     * appInBackground.
     */
    @Override
    public void onEventDispatched(Event event) {
        switch (event.getEventType()) {
            case APP_BACKGROUNDED:
                appInBackground = true;
                reconcileDone = false;
                break;
        }
    }

    /**
     * Does nothing while a refresh or resync is pending. Otherwise it picks a poll type, queues a
     * callback and sends a gamesFetchRequested event with no arguments. The answer returns through
     * handleRNGameFetchResponse, and pollType is used only inside the queued callback.
     */
    public void refreshState(SyncService.SyncServicePollType type, final Intent intent) throws UserNotFoundException {
        if (!refreshInProgress && !resyncInProgress) {
            // Returns before the flag is set and before anything is queued, so no request goes
            // out.
            if (!userCenter.hasUser()) {
                refreshInProgress = false;
                return;
            }

            refreshInProgress = true;

            final IRemoteService.PollType pollType;
            // With no games synced yet, poll as an empty database
            final Date lastSyncGameDate = userCenter.getUser().getLastSyncGameDate();
            if (null == lastSyncGameDate) {
                pollType = IRemoteService.PollType.EmptyDB;
            } else {
                // C2dm becomes a Timer poll, Load a Load poll, and every other type a Game poll.
                switch (type) {
                    case C2dm:
                        pollType = IRemoteService.PollType.Timer;
                        break;
                    case Load:
                        pollType = IRemoteService.PollType.Load;
                        break;
                    default:
                        pollType = IRemoteService.PollType.Game;
                }
            }

            SimpleRemoteServiceCallback<RemoteServiceSyncResult, Void> cb = new SimpleRemoteServiceCallback<RemoteServiceSyncResult, Void>(application, null) {
                @Override
                public final void onPostExecute(int taskId, RemoteServiceSyncResult syncServiceResult) {
                    // Shortcut and notification work needs a non-null intent and one of these:
                    // EmptyDB with C2dm, Timer, Game, or an SSPoll type. Move notifications are
                    // updated only when the sync returned at least one game.
                    if (((pollType == IRemoteService.PollType.EmptyDB && type == SyncService.SyncServicePollType.C2dm)
                            || pollType == IRemoteService.PollType.Timer
                            || pollType == IRemoteService.PollType.Game
                            || type == SyncService.SyncServicePollType.SSPoll) && null != intent) {

                        if (shortcutManager.shouldCreateShortcut(intent)) {
                            shortcutManager.createShortcut(context);
                        }

                        if (syncServiceResult.getGames().size() > 0) {
                            Words2Callbacks.updateMoveNotifications();
                        }
                    }

                    // Only Load and EmptyDB polls dispatch GAMES_SYNC_FIRST_UPDATE, through
                    // EventBus.getInstance().
                    if (pollType == IRemoteService.PollType.Load || pollType == IRemoteService.PollType.EmptyDB) {
                        EventBus.getInstance().dispatchEvent(new Event(Event.Type.GAMES_SYNC_FIRST_UPDATE));
                    }
                }

                @Override
                public final void onComplete(int taskId, RemoteServiceSyncResult value) {}

                // Errors need no work here because failPendingSyncs clears refreshInProgress
                // itself after calling each callback.
                @Override
                public final void onError(int taskId, RemoteServiceErrorCode errorCode, String errorMessage) {}
            };

            // Queued before the event is sent, so the answer handled by processSyncResult finds
            // this callback.
            pendingSyncCallbacks.offer(cb);
            reactNativeHelper.sendEvent("gamesFetchRequested", null);

            // Keep track of the last sync time.
            configManager.setLong("LastSync", System.currentTimeMillis());
        }
    }
}
