/*
 * Keeps the device's games, moves, chat messages and notifications in step with the remote
 * service, and sends the user's own moves out to it. A sync in refreshState asks for changes since
 * the cursors stored on the local user. It writes games, per-game batches of moves (through
 * handleIncomingMoves) and chat messages into local storage, then advances those cursors and tells
 * observers. A failed sync is retried on the main looper with growing delays. A local move or
 * SWAP+ partial move is stored first and then submitted one at a time per game by
 * submitNextLocalGameActionForGame, which calls itself after each success until storage has no
 * next local action. mInFlightGameActions stops a second action for the same game from starting,
 * and mGameManager holds the current game, swapped on a background thread by setCurrentGame.
 */
package com.meldelix.wfframework.appmodel.game;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.v4.util.LongSparseArray;
import android.util.Log;

import com.meldelix.toybox.EventBus.Event;
import com.meldelix.toybox.EventBus.EventBus;
import com.meldelix.toybox.config.ConfigManager;
import com.meldelix.words2.features.domain.IFeatureManager;
import com.meldelix.words2.inlinenotifications.domain.INotificationManager;
import com.meldelix.words2.common.utils.ApplicationUtils;
import com.meldelix.toybox.utils.ListUtils;
import com.meldelix.wfframework.R;
import com.meldelix.wfframework.WFApplication;
import com.meldelix.wwf3.analytics.domain.ZTrackManager;
import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.AppModelCenter;
import com.meldelix.wfframework.appmodel.AppModelErrorCode;
import com.meldelix.wfframework.appmodel.sync.SyncService.SyncServicePollType;
import com.meldelix.wfframework.appmodel.sync.SyncServiceManager;
import com.meldelix.wfframework.appmodel.user.IUserCenter;
import com.meldelix.wfframework.claimable.ClaimableManager;
import com.meldelix.words2.config.domain.Config;
import com.meldelix.wfframework.datamodel.ChatMessage;
import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.wfframework.datamodel.GameAction;
import com.meldelix.wfframework.datamodel.LocalNotification;
import com.meldelix.wfframework.datamodel.Move;
import com.meldelix.wfframework.datamodel.PartialMove;
import com.meldelix.wfframework.datamodel.User;
import com.meldelix.wfframework.datamodel.UserData;
import com.meldelix.words2.user.data.UserPreferences;
import com.meldelix.wfframework.debuggingtools.ExceptionLogger;
import com.meldelix.wfframework.events.GameMoveSubmittedEvent;
import com.meldelix.wfframework.exception.GameNotFoundException;
import com.meldelix.wfframework.exception.MoveNotFoundException;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.wfframework.inventory.InventoryItemType;
import com.meldelix.wfframework.inventory.InventoryManager;
import com.meldelix.words2.inventory.data.UseInventoryItemDatas;
import com.meldelix.words2.inventory.data.InsufficientInventoryException;
import com.meldelix.wfframework.localstorage.ILocalStorage;
import com.meldelix.wfframework.network.game.GameData;
import com.meldelix.wfframework.network.inventory.UseSwapPlusResult;
import com.meldelix.wfframework.remoteservice.IRemoteService;
import com.meldelix.wfframework.remoteservice.IRemoteService.PollType;
import com.meldelix.wfframework.remoteservice.RemoteServiceErrorCode;
import com.meldelix.wfframework.remoteservice.RemoteServiceResyncResult;
import com.meldelix.wfframework.remoteservice.RemoteServiceSyncResult;
import com.meldelix.wfframework.remoteservice.ThreadMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import rx.Observable;
import rx.functions.Actions;
import rx.schedulers.Schedulers;
import com.meldelix.words2.game.domain.GameOverReason;

/**
 * Implements IGameCenter on top of local storage, the remote service and the user center. The
 * notification builders in this class post nothing until the onCreateIntentFor* hooks are
 * overridden, because each hook here returns null and a null intent only produces a log entry.
 */
public class GameCenter extends AppModelCenter implements IGameCenter {
    /**
     * Used by submitMoveToServer: a send is retried while the attempt count is below this, so one
     * move can be sent up to four times (attempts 0 to 3).
     */
    private static final int MAX_SUBMIT_MOVE_RETRIES = 3;
    private static final int MAX_SUBMIT_PARTIAL_MOVE_RETRIES = 3;
    /**
     * Wait before a submit retry is attempt count times this step, so the retries wait 0, 5000 and
     * 10000 ms.
     */
    private static final long SUBMIT_RETRY_DELAY_STEP = 5000;
    /**
     * Used by handleErrorOnSync: a retry happens only while retryCount + 1 is below this, so a
     * sync runs at most three times in a row (retryCount 0, 1, 2).
     */
    private static final int MAX_REFRESH_RETRIES = 3;
    private static final long REFRESH_RETRY_DELAY = 5000; 

    static final String LOG_TAG = GameCenter.class.getSimpleName();

    /**
     * Every add, remove and iteration in this class synchronizes on this set, and observer
     * callbacks run while that lock is held.
     */
    final Set<IGameCenterObserver> mObservers = new HashSet<IGameCenterObserver>();

    
    /**
     * Used as the current game id when no game manager is set, so the id comparison in
     * updatingCurrentDisplayStateViewedIfNecessary matches no game unless a game really carries
     * this id.
     */
    public static final long NULL_GAME_ID = -3;

    /**
     * Hidden and viewed-result ids handed in through the setters below; applyPreservedStateForGame
     * applies each id once and then removes it from the list.
     */
    private ArrayList<Long> mPreservedHiddenGameIds;
    private ArrayList<Long> mPreservedViewedResultGameIds;

    // An array of Games and Moves that are in-flight.
    // Only supports having 1 in-flight move per game at this time
    private final LongSparseArray<GameAction> mInFlightGameActions = new LongSparseArray<GameAction>();

    /**
     * Start time in milliseconds of the game creation being timed; -1 means nothing is being
     * timed.
     */
    private long mZTrackStartGameTime = -1;

    // Cached result of whether or not a game is branded solo play or not.
    private final LongSparseArray<Boolean> mIsBrandedSoloPlayCache = new LongSparseArray<Boolean>();
    private LongSparseArray<Boolean> mIsSoloProgressionCache = new LongSparseArray<Boolean>();

    protected final SyncServiceManager mSyncServiceManager;

    final IUserCenter mUserCenter;
    public final ILocalStorage mLocalStorage;
    final IRemoteService mRemoteService;
    public final EventBus mEventBus;
    public final INotificationManager mNotificationManager;
    protected final IGameVersionManager mGameVersionManager;
    public final ExceptionLogger mExceptionLogger;
    protected final String mApplicationName;
    protected final IFeatureManager mFeatureManager;
    private final ConfigManager mConfigManager;
    public final ZTrackManager mZTrackManager;
    protected final InventoryManager mInventoryManager;
    ClaimableManager mClaimableManager;

    /**
     * Manager of the current game, or null when there is none; hasCurrentGame, getCurrentGameId
     * and getCurrentGameManager all test this field.
     */
    protected IGameManager mGameManager;
    final WFApplication mApplication;
    /**
     * Set when a sync starts; cleared when its result has been stored, or when handleErrorOnSync
     * gives up. While it is set, a fresh refreshState call (retryCount 0) returns at once.
     */
    boolean mRefreshStateInProgress;

    public GameCenter(IUserCenter userCenter, IGameVersionManager gameVersionManager, ILocalStorage localStorage,
                      ExceptionLogger exceptionLogger, EventBus eventBus, IRemoteService remoteService,
                      INotificationManager notificationManager, IFeatureManager featureManager,
                      ConfigManager configManager, InventoryManager inventoryManager, WFApplication application,
                      String applicationName, ZTrackManager zTrackManager, SyncServiceManager syncServiceManager,
                      ClaimableManager claimableManager) {
        mUserCenter = userCenter;
        mGameVersionManager = gameVersionManager;
        mLocalStorage = localStorage;
        mClaimableManager = claimableManager;
        // Local storage is given a reference to this center before the remaining fields are
        // assigned.
        mLocalStorage.setGameCenter(this);
        mExceptionLogger = exceptionLogger;
        mEventBus = eventBus;
        mRemoteService = remoteService;
        mNotificationManager = notificationManager;
        mFeatureManager = featureManager;
        mConfigManager = configManager;
        mInventoryManager = inventoryManager;
        mApplication = application;
        mApplicationName = applicationName;
        mZTrackManager = zTrackManager;
        mSyncServiceManager = syncServiceManager;
    }

    /**
     * Loads the signed-in user's record from local storage; many methods call it only so that
     * UserNotFoundException stops them early when no user is stored.
     */
    final User getUser() throws UserNotFoundException {
        return mLocalStorage.getUser(mUserCenter.getUserId());
    }

    /**
     * Builds a fresh manager from stored data rather than reusing mGameManager. A missing game is
     * logged and swallowed here, so callers get null rather than the declared exception and must
     * check for it.
     */
    protected IGameManager constructGameManager(long gameId) throws GameNotFoundException {
        GameManager gameManager = null;

        try {
            Game game = mLocalStorage.getGame(gameId);

            List<Move> moves = mLocalStorage.getMoves(gameId);
            // The moves all belong to one game, so the sort orders them by move index before they
            // are split.
            Collections.sort(moves, Move.GAME_ID_THEN_MOVE_INDEX_ASCENDING_COMPARATOR);
            // The two filters keep the sorted order, so the manager receives both local and
            // non-local moves in ascending move index.
            List<Move> localMoves = getLocalMoves(moves);
            List<Move> nonLocalMoves = getNonLocalMoves(moves);

            gameManager = new GameManager(game, nonLocalMoves, localMoves);
        } catch (GameNotFoundException exception) {
            String logMessage = "Game not found when trying to init GameManager. gameId: " + gameId;
            mExceptionLogger.log(logMessage);
            mExceptionLogger.caughtException(new Exception(logMessage));
        }

        return gameManager;
    }

    /**
     * Returns early only when the opponent id is not 4 and the game is matchmaking or has opponent
     * id -1. For example, a matchmaking game with opponent id 4 still goes on to create or rename
     * the user.
     */
    final void createOpponentUserIfNecessary(Game game) {
        if (game.getOpponentId() != 4 && (game.isMatchMaking() || game.getOpponentId() == -1)) {
            return;
        }

        // Create the opponent User if we don't have one already.
        try {
            // Throws if the opponent is not stored yet
            User opponentUser = mLocalStorage.getUser(game.getOpponentId());

            // however we still need to update their display name
            mLocalStorage.updateUserName(opponentUser.getUserId(), game.getOpponentName());

            // make sure to invalidate the opponent of the current game
            if (hasCurrentGame()) {
                // Invalidates the opponent of whatever game is current, even when that game is not
                // the one passed in.
                mGameManager.invalidateOpponent();
            }
        } catch (UserNotFoundException exception) {
            // First sight of this opponent: the user is created from the id and name carried on
            // the game.
            User user = new User(game.getOpponentId(), game.getOpponentName());
            mLocalStorage.createUser(user, false);
        }
    }

    /**
     * Hook for handling a custom game state after a move was applied. Does nothing.
     *
     * @param game The manager of the game the move was applied to.
     */
    private void handleCustomGameState(IGameManager game) {
    }

    /**
     * Applies one game's moves to a game manager and stores them. Returns the game-over reason
     * only when these moves end a game that was not over before, and null in every other case,
     * including empty input, a null first move and an unknown game. With localMovesOnly, only
     * moves new to the manager are stored. Otherwise moves from the server may replace stored ones
     * or be recreated, and each non-duplicate updates the display state.
     */
    final GameOverReason handleIncomingMoves(List<Move> incomingMoves, boolean localMovesOnly) {
        GameOverReason gameOverReason = null;

        // Guards get(0) below; each case is reported to the exception logger with its own message.
        if (incomingMoves.size() == 0
            || incomingMoves.get(0) == null) {
            String warning = "handleIncomingMoves() does not have a move.";
            if (incomingMoves.size() == 0) {
                warning += " incomingMoves has size 0.";
            } else {
                warning += " incomingMoves.get(0) is null.";
            }

            mExceptionLogger.caughtException(new Exception(warning));
            return gameOverReason;
        }

        // Only the first move's game id is read, so callers must pass the moves of a single game;
        // refreshState and handleGamesResponse group moves by game before calling.
        long gameId = incomingMoves.get(0).getGameId();
        IGameManager gameManager = null;

        try {
            gameManager = getCurrentGameManager();
        } catch (GameNotFoundException exception) {
        }

        // The current manager is reused only for server moves of the game that is current, so its
        // in-memory state advances with the board. Local-only calls always build a fresh manager
        // from storage.
        if (localMovesOnly == false && gameManager != null && gameManager.getGameId() == gameId) {
            // Do nothing.
        } else {
            // Build a manager with the stored move history of this game.
            try {
                gameManager = constructGameManager(gameId);
            } catch (GameNotFoundException exception) {
                Log.e(LOG_TAG, "Error", exception);
                return gameOverReason;
            }
        }

        // The game is not stored locally
        if (gameManager == null) {
            return gameOverReason;
        }

        // Recorded before any move is applied, so a game that was already over does not produce a
        // game-over reason again.
        boolean wasGameOver = gameManager.isGameOver();

        if (localMovesOnly == true) {
            // Only local moves are stored here.
            for (Move move : incomingMoves) {
                // The flag true marks the move as local for the manager; moves the manager reports
                // as anything other than NewMove are not written.
                IGameManager.AddIncomingMoveResult result = gameManager.addIncomingMove(move, true);
                if (result == IGameManager.AddIncomingMoveResult.NewMove) {
                    mLocalStorage.createMove(move);

                    try {
                        mLocalStorage.updateGameDisplayState(gameId,
                                -1, gameManager.getGameDisplayState(),
                                gameManager.getLastMoveDate(),
                                -1,
                                null,
                                null);
                    } catch (GameNotFoundException exception) {
                        mExceptionLogger.caughtException(exception);
                    }
                }
            }
        } else {
            // A missing game stops the whole batch, since the catch sits outside the loop.
            try {
                for (Move move : incomingMoves) {
                    IGameManager.AddIncomingMoveResult result = gameManager.addIncomingMove(move, false);

                    // The manager found that this move conflicts with stored history from this
                    // index on.
                    if (result == IGameManager.AddIncomingMoveResult.ReplacesExistingMoves) {
                        // Delete this move and all moves after this move.
                        mLocalStorage.getMoveStorage().deleteMovesFromMoveIndex(gameId, move.getMoveIndex());
                    }

                    // A duplicate leaves an existing row untouched; a new or replacing move
                    // rewrites the id, creation time and partial moves of the row already at that
                    // index.
                    if (mLocalStorage.hasMove(move.getGameId(), move.getMoveIndex())) {
                        if (result == IGameManager.AddIncomingMoveResult.NewMove
                            || result == IGameManager.AddIncomingMoveResult.ReplacesExistingMoves) {
                            try {
                                mLocalStorage.updateMove(move.getGameId(),
                                                         move.getMoveIndex(),
                                                         move.getMoveId(),
                                                         move.getCreatedAt(),
                                                         move.getPartialMoves());
                            } catch (MoveNotFoundException exception) {
                                // Recover by storing the move as a new one.
                                mLocalStorage.createMove(move);
                            }
                        }
                    } else {
                        mLocalStorage.createMove(move);
                    }

                    // Duplicates are skipped here, so repeated syncs of the same move do not
                    // rewrite the display state.
                    if (result != IGameManager.AddIncomingMoveResult.DuplicateMove) {
                        mLocalStorage.updateGameDisplayState(gameId,
                                -1, gameManager.getGameDisplayState(),
                                gameManager.getLastMoveDate(),
                                -1,
                                null,
                                null);

                        handleCustomGameState(gameManager);
                    }
                }
            } catch (GameNotFoundException exception) {
                mExceptionLogger.caughtException(exception);
            }
        }

        // Fires only on the transition from not-over to over during this call.
        if (!wasGameOver && gameManager.isGameOver()) {
            if (gameManager.isGameOver()) {
                long currentGameId = NULL_GAME_ID;
                try {
                    currentGameId = getCurrentGameId();
                } catch (GameNotFoundException exception) {
                    // Do nothing.
                }
                // Marks the result as viewed when the finished game is the one open on the board.
                updatingCurrentDisplayStateViewedIfNecessary(currentGameId, gameId);
            }

            try {
                gameOverReason = gameManager.getGameOverReason();
            } catch (UserNotFoundException exception) {
                Log.e(LOG_TAG, "Error", exception);
            }
        }

        return gameOverReason;
    }

    /**
     * Hook: with false, sendNotifications posts nothing for finished games and only notifies games
     * where it is the user's turn.
     */
    protected boolean sendGameOverNotifications() {
        return false;
    }

    /**
     * Posts a your-turn or game-over notification for each listed game, skipping pass-and-play and
     * solo progression games. Unless the feature "unique_notifications" is active, the loop stops
     * after the first notification posted, so at most one appears per call.
     */
    public void sendNotifications(Set<Long> gameIds, Intent parentIntent) {
        UserPreferences userPrefs = mUserCenter.getUserPreferences();

        if (!userPrefs.areNotificationsEnabled()) {
            return;
        }

        Game game;
        boolean sendGameOverNotifications = sendGameOverNotifications();
        for (long gameId : gameIds) {
            try {
                game = mLocalStorage.getGame(gameId);

                if (game.isPassAndPlay() || game.isSoloProgression()) {
                    continue;
                }

                // A finished game counts only if sendGameOverNotifications allows it; otherwise
                // only games where it is the user's turn are notified.
                if ((sendGameOverNotifications && game.isGameOver()) || game.isYourTurn()) {
                    Intent intent = onCreateIntentForYourTurnNotification(game, parentIntent);
                    if (intent != null) {
                        String message;

                        if (game.isGameOver()) {
                            message = mApplication.getString(R.string.game_notification_game_over);
                        } else {
                            // Check if there is a specialized message.
                            message = buildGameStatusMessage(game);

                            if (message == null) {
                                message = mApplication.getString(R.string.game_notification_move_user);
                            }
                        }

                        mZTrackManager.ztCount("notification_android", "game", "sent",
                                ApplicationUtils.getConnectionType(mApplication),
                                ApplicationUtils.getVersionName(mApplication), null, null);

                        String title = mApplicationName;

                        // The game id, cast to int, is used as the notification id.
                        mNotificationManager.postLocalNotification(mApplication, (int) game.getGameId(), R.drawable.notification_icon, title, message, intent, userPrefs.isNotificationVibrationEnabled(), Uri.parse(userPrefs.getNotificationRingetoneUri()), true);

                        if (!mFeatureManager.isActive("unique_notifications")) {
                            break;
                        }
                    } else {
                        // The exception is created only to give the log entry a stack trace; it is
                        // never thrown.
                        RuntimeException nullPointerException = new NullPointerException();
                        Log.e(LOG_TAG, "No intent was created for the your turn notification. No notification will be shown.", nullPointerException);
                    }

                }
            } catch (GameNotFoundException exception) {
                Log.e(LOG_TAG, "Error", exception);
            }
        }
    }

    /**
     * Hook returning null, so the base class posts no your-turn notification.
     */
    public Intent onCreateIntentForYourTurnNotification(Game game, Intent parentIntent) {
        return null;
    }

    /**
     * Hook returning null, so the base class posts no chat notification.
     */
    public Intent onCreateIntentForChatNotification(Game game, Intent parentIntent) {
        return null;
    }

    /**
     * Hook returning null; generateLocalNudgeNotification then logs and posts nothing.
     */
    public Intent onCreateIntentForNudgeNotification(Game game, Intent parentIntent) {
        return null;
    }

    /**
     * Hook returning null; sendLocalNotifications then logs and posts nothing.
     */
    public Intent onCreateIntentForLocalNotification(LocalNotification notification, Intent parentIntent) {
        return null;
    }

    /**
     * For each game not handled by the conversation center's ZConv path, notifies only when the
     * latest stored chat message was sent by the game's opponent. A stored opponent user is
     * required, otherwise UserNotFoundException is logged and that game skipped. The same
     * one-per-call limit applies as in sendNotifications.
     */
    public void sendChatNotification(Set<Long> gameIds, Intent parentIntent) {
        UserPreferences userPrefs = mUserCenter.getUserPreferences();

        if (!userPrefs.areNotificationsEnabled()) {
            return;
        }

        Game game;
        for (long gameId : gameIds) {
            try {
                game = mLocalStorage.getGame(gameId);
                if (WFApplication.getInstance().getConversationCenter().isGameUsingZConv(gameId) == false) {
                    List<ChatMessage> chatMessageList = mLocalStorage.getChatMessageStorage().findByGameId(game.getGameId());
                    if (chatMessageList.size() != 0) {
                        // let's check if the last message is from the opponent
                        ChatMessage chatMessage = chatMessageList.get(chatMessageList.size() - 1);
                        if (chatMessage.getUserId() == game.getOpponentId()) {
                            com.meldelix.wwf3.user.data.User user = mUserCenter.getUser(chatMessage.getUserId());
                            String displayName = user.getDisplayName();

                            if (displayName != null) {
                                displayName = displayName.trim();

                                String firstName, lastName;
                                // Shortens "First Last" to "First L."; with three or more words
                                // only the first two are used ("A B C" becomes "A B."), and a
                                // single word or a double space leaves the name whole.
                                String[] tokens = displayName.split(" ");
                                if (tokens.length > 1 && tokens[0].length() > 0 && tokens[1].length() > 0) {
                                    firstName = tokens[0];
                                    lastName = tokens[1];

                                    lastName = lastName.substring(0, 1);
                                    displayName = firstName + " " + lastName + ".";
                                }
                            }

                            Intent intent = onCreateIntentForChatNotification(game, parentIntent);
                            if (intent != null) {
                                mZTrackManager.ztCount("notification_android", "chat", "sent", null, null, null, null);

                                String message = mApplication.getString(R.string.game_notification_chat_message_received, displayName, chatMessage.getMessage());
                                String title = mApplicationName;

                                mNotificationManager.postLocalNotification(mApplication, (int) game.getGameId(), R.drawable.notification_icon, title, message, intent, userPrefs.isNotificationVibrationEnabled(), Uri.parse(userPrefs.getNotificationRingetoneUri()), true);
                                if (!mFeatureManager.isActive("unique_notifications")) {
                                    break;
                                }
                            } else {
                                RuntimeException nullPointerException = new NullPointerException();
                                Log.e(LOG_TAG, "No intent was created for the chat notification. No notification will be shown.", nullPointerException);
                            }
                        }
                    }
                }
            } catch (UserNotFoundException | GameNotFoundException exception) {
                Log.e(LOG_TAG, "Error", exception);
            }
        }
    }

    /**
     * Notifies about the game only when notifications are enabled and the game is in MOVE_USER,
     * has an opponent id other than 4 and is not over. A missing game or opponent user is thrown
     * to the caller.
     */
    public boolean generateLocalNudgeNotification(long gameId, Intent parentIntent) throws UserNotFoundException, GameNotFoundException {
        boolean sentReminder = false;

        if (mUserCenter.getUserPreferences().areNotificationsEnabled()) {
            Game game = getGame(gameId);
            if (game.getDisplayState() == Game.DisplayState.MOVE_USER &&
                (game.getOpponentId() != 4 && !game.isGameOver())) {

                com.meldelix.wwf3.user.data.User opponentUser = mUserCenter.getUser(game.getOpponentId());
                mZTrackManager.ztCount("notification_android",
                                    "nudge",
                                    "sent",
                                    ApplicationUtils.getConnectionType(mApplication),
                                    ApplicationUtils.getVersionName(mApplication),
                                    null,
                                    null);

                String title = mApplication.getString(R.string.nudge_notification_title);
                String message = mApplication.getString(R.string.nudge_notification_message, opponentUser.getDisplayName());

                Intent intent = onCreateIntentForNudgeNotification(game, parentIntent);
                if (intent != null) {
                    mNotificationManager.postLocalNotification(mApplication, (int) game.getGameId(), R.drawable.notification_icon, title, message, intent, mUserCenter.getUserPreferences().isNotificationVibrationEnabled(), Uri.parse(mUserCenter.getUserPreferences().getNotificationRingetoneUri()), true);
                } else {
                    RuntimeException nullPointerException = new NullPointerException();
                    Log.e(LOG_TAG, "No intent was created for the nudge notification. No notification will be shown.", nullPointerException);
                }
                // Reports true whenever the game qualified, even when no intent was built and
                // nothing was posted.
                sentReminder = true;
            }
        }

        return sentReminder;
    }

    /**
     * Posts each complete local notification, skipping null entries and entries without a launch
     * URI or text. As elsewhere, the loop stops after the first post unless "unique_notifications"
     * is active.
     */
    public void sendLocalNotifications(List<LocalNotification> notifications, Intent parentIntent) {
        UserPreferences userPrefs = mUserCenter.getUserPreferences();

        if (!userPrefs.areNotificationsEnabled()) {
            return;
        }

        for (LocalNotification notification : notifications) {
            if (notification != null && notification.launchUri() != null
                && notification.notificationText() != null) {
                // The tracking count is sent before the intent is built, so it is counted even
                // when no notification follows.
                if (notification.zTrackNotificationCategory() != null) {
                    mZTrackManager.ztCount("notification_android",
                            notification.zTrackNotificationCategory(), "sent",
                            null, null, null, null);
                }

                Intent intent = onCreateIntentForLocalNotification(notification, parentIntent);
                if (intent != null) {
                    String message = notification.notificationText();
                    String title = mApplicationName;
                    // The launch URI's hash is the notification id, so entries sharing a URI share
                    // an id.
                    int launchIntentData = notification.launchUri().hashCode();
                    mNotificationManager.postLocalNotification(mApplication,
                            launchIntentData, R.drawable.notification_icon,
                            title, message, intent, userPrefs.isNotificationVibrationEnabled(), null, true);
                    if (!mFeatureManager.isActive("unique_notifications")) {
                        break;
                    }
                } else {
                    RuntimeException nullPointerException = new NullPointerException();
                    Log.e(LOG_TAG, "No intent was created for the chat notification. " +
                                   "No notification will be shown.", nullPointerException);
                }
            }
        }
    }

    public void postMiscNotifications(Intent parentIntent) {
        // do nothing, subclasses may override
    }

    /**
     * Returns null for out-of-sync games and for finished games whose display state is not one of
     * the switch cases. For an active game it builds a manager from storage to choose between
     * first-move, your-move and opponent's-move text.
     */
    protected String buildGameStatusMessage(Game game) {
        String message = null;

        if (game.isGameOutOfSync()) {
            return message;
        }

        String opponentName = game.getOpponentName();

        // For opponent ids other than 4 the stored user's short display name is preferred;
        // opponent 4 always keeps the name carried on the game.
        if (game.getOpponentId() != 4) {
            try {
                User opponent = mLocalStorage.getUser(game.getOpponentId());
                opponentName = opponent.getShortDisplayName();
            } catch (UserNotFoundException exception) {
                // if we don't have the opponent in our DB, use their game name
                opponentName = game.getOpponentName();
            }
        }

        Context context = mApplication;

        if (game.isGameOver()) {
            if (game.isDeclinedByOpponent()) {
                message = context.getString(R.string.game_status_invite_declined_opponent);
            } else if (game.isDeclinedByYou()) {
                message = context.getString(R.string.game_status_invite_declined_user);
            } else {
                // Display states not listed here, such as INVITE_DECLINED_USER, leave the message
                // null.
                switch (game.getDisplayState()) {
                    case DRAW:
                        message = context.getString(R.string.game_status_draw);
                        break;
                    case WON_USER:
                    case RESIGNED_OPPONENT:
                        message = context.getString(R.string.game_status_won_user);
                        break;
                    case WON_OPPONENT:
                    case RESIGNED_USER:
                        message = context.getString(R.string.game_status_won_opponent);
                        break;
                }
            }
        } else {
            IGameManager gameManager;

            try {
                gameManager = constructGameManager(game.getGameId());
            } catch (GameNotFoundException exception) {
                return message;
            }

            if (gameManager.isYourTurn()) {
                // A move count of exactly 1 selects the first-move wording.
                if (gameManager.getMoveCount() == 1) {
                    message = context.getString(R.string.game_status_first_move_user,
                            opponentName);
                } else {
                    message = context.getString(R.string.game_status_move_user,
                            opponentName);
                }
            } else {
                message = context.getString(R.string.game_status_move_opponent,
                        opponentName);
            }
        }

        return message;
    }

    /**
     * Copies the timers, EULA date and feature list from the user's server properties into config
     * and the feature manager. Each value is written only when present, so a missing key keeps its
     * earlier setting. The casts expect Long, Date and String values.
     */
    final void storeServerProperties(User user) {
        if (user.getServerProperties() != null) {
            Map<String, Object> serverProperties = user.getServerProperties();
            Long backgroundPollTimer = (Long) serverProperties.get("BackgroundPollTimer");
            Long shortPollTimer = (Long) serverProperties.get("ShortPollTimer");
            Long longPollTimer = (Long) serverProperties.get("LongPollTimer");
            Date currentEulaDate = (Date) serverProperties.get("CurrentEulaDate");
            String features = (String) serverProperties.get("features");
            Long mergeLockedNotificationTimer = (Long) serverProperties.get("MergeLockedNotificationTimer");

            if (shortPollTimer != null) {
                mConfigManager.setLong("ShortPollTimer", shortPollTimer);
            }
            if (longPollTimer != null) {
                mConfigManager.setLong("LongPollTimer", longPollTimer);
            }
            if (backgroundPollTimer != null) {
                mConfigManager.setLong("BackgroundPollTimer", backgroundPollTimer);
            }
            if (currentEulaDate != null) {
                // Stored as epoch milliseconds because config holds longs.
                mConfigManager.setLong("CurrentEulaDate", currentEulaDate.getTime());
            }
            if (mergeLockedNotificationTimer != null) {
                mConfigManager.setLong("MergeLockedNotificationTimer", mergeLockedNotificationTimer);
            }
            if (features != null) {
                // Needed because splitting an empty string gives one empty token; the empty case
                // commits no features at all.
                if (features.length() == 0) {
                    mFeatureManager.commitFeatures(new ArrayList<String>());
                } else {
                    // For example "a,b" commits ["a", "b"]. Tokens are not trimmed, so "a, b"
                    // commits " b" with its space.
                    String[] tokens = features.split(",");
                    List<String> featuresList = Arrays.asList(tokens);
                    mFeatureManager.commitFeatures(featuresList);
                }
            }
        }
    }

    /**
     * Keeps moves whose isLocal is true, in input order.
     */
    private List<Move> getLocalMoves(List<Move> moves) {
        List<Move> localMoves = new ArrayList<>();

        for (Move move : moves) {
            if (move.isLocal()) {
                localMoves.add(move);
            }
        }

        return localMoves;
    }

    /**
     * Keeps moves whose isLocal is false, in input order.
     */
    private List<Move> getNonLocalMoves(List<Move> moves) {
        List<Move> nonLocalMoves = new ArrayList<>();

        for (Move move : moves) {
            if (!move.isLocal()) {
                nonLocalMoves.add(move);
            }
        }

        return nonLocalMoves;
    }

    /**
     * The opponent user is created before the game is stored, and observers are told only after
     * storage holds the game, so they can read it at once. Ends the creation timer started by
     * zTrackStartGameCreateTime.
     */
    public void finishGameInitializationAndGameCreate(Game game) {
        createOpponentUserIfNecessary(game);
        mLocalStorage.createGame(game);

        // Notify observers of game being created since it's now ready for use
        synchronized (mObservers) {
            for (IGameCenterObserver observer : mObservers) {
                observer.onGameCreated(game);
            }
        }

        // Log the game created completed event for zTracking.
        zTrackLogGameCreateTime();
    }

    /* IGameCenter implementation */

    @Override
    public void addObserver(IGameCenterObserver observer) {
        synchronized (mObservers) {
            mObservers.add(observer);
        }
    }
    
    @Override
    public void removeObserver(IGameCenterObserver observer) {
        synchronized (mObservers) {
            mObservers.remove(observer);
        }
    }

    /**
     * Starts a new game against the rematched game's opponent, in its language and with its game
     * data, passing the old game id as the rematch id. The create type records whether the request
     * came from the end-of-game popup.
     */
    @Override
    public void createRematchGame(final long rematchGameId, final AppModelCallback<Game> callback, ThreadMode threadMode, boolean isFromEogPopup)
            throws UserNotFoundException, GameNotFoundException {
        // Called only so that a missing user throws before any request is made.
        getUser();
        Game rematchGame = mLocalStorage.getGame(rematchGameId);

        if (isFromEogPopup == false) {
            createGameAgainstUser(rematchGameId, rematchGame.getOpponentId(), Game.CreateType.RematchGameBoardBottomButton, callback, threadMode, rematchGame.getGameLanguage(), rematchGame.getGameData(), false);
        } else {
            createGameAgainstUser(rematchGameId, rematchGame.getOpponentId(), Game.CreateType.RematchEogPopup, callback, threadMode, rematchGame.getGameLanguage(), rematchGame.getGameData(), false);
        }
    }

    @Override
    public void createGameAgainstUser(final long opponentUserId, Game.CreateType createType, final AppModelCallback<Game> callback, ThreadMode threadMode, Game.GameLanguage gameLanguage, GameData gameData) throws UserNotFoundException {
        // Passes -1 as the rematch game id and false for the rule-challenge flag.
        createGameAgainstUser(-1, opponentUserId, createType, callback, threadMode, gameLanguage, gameData, false);
    }

    public void createGameAgainstUser(final long opponentUserId, Game.CreateType createType, final AppModelCallback<Game> callback, ThreadMode threadMode, Game.GameLanguage gameLanguage) throws UserNotFoundException {
        // Same as above but with GameData.nullData as the game data.
        createGameAgainstUser(-1, opponentUserId, createType, callback, threadMode, gameLanguage, GameData.nullData, false);
    }


    /**
     * Creates a game on the server. The server's reply goes through
     * finishGameInitializationAndGameCreate before the caller's callback gets the game.
     * Challenging oneself is rejected locally with NoSelfFriending.
     */
    public void createGameAgainstUser(final long rematchGameId, final long opponentUserId, Game.CreateType createType, final AppModelCallback<Game> callback, ThreadMode threadMode, Game.GameLanguage gameLanguage, GameData gameData, boolean isRuleChallenge) throws UserNotFoundException {
        if (getUser().getUserId() == opponentUserId) {

            // The self-challenge error is always posted to the main looper, so the callback runs
            // on the main thread even when this method was called elsewhere.
            Handler mainHandler = new Handler(Looper.getMainLooper());
            Runnable myRunnable = new Runnable() {
                @Override
                public void run() {
                    callback.onError(AppModelErrorCode.NoSelfFriending, mApplication.getString(R.string.error_message_cannot_challenge_self));
                }
            };
            mainHandler.post(myRunnable);

            return;
        }

        // Starts the timer that zTrackLogGameCreateTime reports once the game is stored.
        zTrackStartGameCreateTime();

        final GameCenterRequestCallback<Game, List<Game>> createAgainstUserHandler = new GameCenterRequestCallback<Game, List<Game>>(mApplication, callback, GameCenterRequestCallback::asList) {
            @Override
            public void onComplete(List<Game> games) {
                // An empty or null list counts as a failed creation; with more than one game only
                // the first is used and the rest are reported.
                if (games == null || games.size() == 0) {
                    callback.onError(AppModelErrorCode.UnexpectedFailure, mApplication.getString(R.string.error_message_game_creation_failed));
                    return;
                }

                if (games.size() > 1) {
                    String warning = "Game array has more than 1 record.";

                    mExceptionLogger.caughtException(new Exception(warning));
                    Log.w(LOG_TAG, warning);
                }

                Game game = games.get(0);
                finishGameInitializationAndGameCreate(game);
                callback.onComplete(game);
            }

            @Override
            public void onError(AppModelErrorCode errorCode, String errorMessage) {
                callback.onError(errorCode, errorMessage);
            }
        };

        mRemoteService.createGameAgainstUser(mApplication, rematchGameId, opponentUserId, createType, gameLanguage, gameData, isRuleChallenge, createAgainstUserHandler, threadMode);
    }

    /**
     * Hands out decreasing ids for offline games and saves the new value straight away. For
     * example, a stored last id of -5 yields -6, and -6 is kept for the next call.
     */
    public long getNextOfflineGameId() {
        UserPreferences userPrefs = mUserCenter.getUserPreferences();
        long gameId = userPrefs.getLastOfflineGameId() - 1;
        userPrefs.setLastOfflineGameId(gameId);
        return gameId;
    }

    @Override
    public void createGameAgainstFacebookFriend(long facebookId, boolean rematch, final Game.CreateType createType, final Game.GameLanguage gameLanguage, final AppModelCallback<Game> callback, final ThreadMode threadMode) {
        if (!mUserCenter.hasUser()) {
            throw new IllegalStateException("A current user is required");
        }

        zTrackStartGameCreateTime();

        final GameCenterRequestCallback<Game, List<Game>> gameCreatedHandler = new GameCenterRequestCallback<Game, List<Game>>(mApplication, callback, GameCenterRequestCallback::asList) {
            @Override
            public void onComplete(List<Game> games) {
                if (games == null || games.size() == 0) {
                    callback.onError(AppModelErrorCode.UnexpectedFailure, "Game creation failed");
                    return;
                }

                if (games.size() > 1) {
                    String warning = "Game array has more than 1 record.";

                    mExceptionLogger.caughtException(new Exception(warning));
                    Log.w(LOG_TAG, warning);
                }

                Game game = games.get(0);
                finishGameInitializationAndGameCreate(game);
                callback.onComplete(game);
            }

            @Override
            public void onError(AppModelErrorCode errorCode, String errorMessage) {
                callback.onError(errorCode, errorMessage);
            }
        };

        // Get the opponent's user for use in creating the new game
        final GameCenterRequestCallback<List<User>, List<User>> getFacebookUsersHandler = new GameCenterRequestCallback<List<User>, List<User>>(mApplication, callback) {
            @Override
            public void onComplete(List<User> users) {
                // There should only be one user returned by service
                User opponentUser = null;

                // Only the first returned user is used; a null or empty reply ends in an error
                // callback and no game request.
                if (users != null && users.size() > 0) {
                    opponentUser = users.get(0);
                }

                if (opponentUser == null) {
                    String warning = "Opponent user is null or does not have have records.";
                    mExceptionLogger.caughtException(new Exception(warning));
                    Log.w(LOG_TAG, warning);

                    callback.onError(AppModelErrorCode.UnexpectedFailure, "Opponent user not found");
                } else {
                    // Create the new game
                    mRemoteService.createGameAgainstUser(mApplication, -1, opponentUser.getUserId(), createType, gameLanguage, GameData.nullData, false, gameCreatedHandler, threadMode);
                }
            }

            @Override
            public void onError(AppModelErrorCode errorCode, String errorMessage) {
                callback.onError(errorCode, errorMessage);
            }
        };

        // Get the opponent's user object
        List<Long> facebookIds = new ArrayList<Long>(1);
        facebookIds.add(facebookId);

        mRemoteService.getFacebookUsers(mApplication, facebookIds, getFacebookUsersHandler, threadMode);
    }

    @Override
    public Game getGame(long gameId) throws GameNotFoundException {
        return mLocalStorage.getGame(gameId);
    }

    @Override
    public int getYourTurnGameIndex(long gameId) {
        int index = 0;
        List<Game> games = mLocalStorage.getNonHiddenGames();

        for (Game game : games) {
            if (game.getDisplayState() == Game.DisplayState.MOVE_USER) {
                if (game.getServerId() == gameId) {
                    return index;
                }

                ++index;
            }
        }

        return -1;
    }

    @Override
    public int getYourTurnGameCount() {
        return getYourTurnGameCount(-1);
    }

    @Override
    public int getYourTurnGameCount(long gameIdToExclude) {
        int count = 0;

        if (gameIdToExclude <= 0) {
            count = mLocalStorage.getYourMoveGameCount();
        } else {
            final List<Game> games = mLocalStorage.getYourMoveGames();
            for (Game game : games) {
                if (game.getDisplayState() == Game.DisplayState.MOVE_USER) {
                    if (game.getServerId() != gameIdToExclude) {
                        ++count;
                    }
                }
            }
        }

        return count;
    }

    @Override
    public Game getNextYourTurnGameForGameThatWasAt(int previousGameIndex) {
        final List<Game> games = mLocalStorage.getYourMoveGames();
        final List<Game> finalList = new ArrayList<Game>();

        for (Game game : games) {
            if (game.getDisplayState() == Game.DisplayState.MOVE_USER) {
                finalList.add(game);
            }
        }

        // Wraps around the list of your-turn games.
        return finalList.size() == 0 ? null : finalList.get(previousGameIndex % finalList.size());
    }

    @Override
    public List<Game> getNextYourTurnGames(final long gameIdToExclude) {
        return ListUtils.filter(mLocalStorage.getYourMoveGames(),
                game -> game.getDisplayState() == Game.DisplayState.MOVE_USER
                        && game.getServerId() != gameIdToExclude);
    }

    @Override
    public List<Game> getGames(int completedGamesWindowSize, boolean includeOfflineGames) {
        List<Game> games = mLocalStorage.getNonHiddenGames();

        if (!includeOfflineGames) {
            List<Game> gamesByServerIdOnly = new ArrayList<Game>();

            for (Game game : games) {
                if (!game.isOfflineGame()) {
                    gamesByServerIdOnly.add(game);
                }
            }

            games = gamesByServerIdOnly;
        }

        if (games == null || games.size() == 0 || completedGamesWindowSize < 0) {
            return games;
        }

        // Active means MATCHMAKING, MOVE_USER or MOVE_OPPONENT; all of them come first, in storage
        // order.
        List<Game> active = new ArrayList<Game>();
        Game cur = null;

        for (int i = 0; i < games.size(); i++) {
            cur = games.get(i);

            if (cur != null) {
                if (cur.getDisplayState() == Game.DisplayState.MATCHMAKING
                || cur.getDisplayState() == Game.DisplayState.MOVE_USER
                || cur.getDisplayState() == Game.DisplayState.MOVE_OPPONENT) {
                    active.add(cur);
                }
            }
        }

        if (completedGamesWindowSize > 0) {
            int completedGamesAdded = 0;

            for (int i = 0; i < games.size(); i++) {
                cur = games.get(i);

                if (cur != null) {
                    if (cur.getDisplayState() == Game.DisplayState.DRAW
                            || cur.getDisplayState() == Game.DisplayState.WON_USER
                            || cur.getDisplayState() == Game.DisplayState.WON_OPPONENT
                            || cur.getDisplayState() == Game.DisplayState.RESIGNED_USER
                            || cur.getDisplayState() == Game.DisplayState.RESIGNED_OPPONENT
                            || cur.getDisplayState() == Game.DisplayState.INVITE_DECLINED_USER
                            || cur.isGameOutOfSync()) {

                        // Finished solo progression games are never listed and are hidden in
                        // storage instead.
                        if (!cur.isSoloProgression()) {
                            active.add(cur);

                            // Example with window 2: the second qualifying finished game fills the
                            // window. Finished games after it in DRAW, WON_USER, WON_OPPONENT,
                            // INVITE_DECLINED_USER or out-of-sync state are hidden, while
                            // RESIGNED_USER and RESIGNED_OPPONENT games past the window are only
                            // left off the list.
                            if (++completedGamesAdded >= completedGamesWindowSize
                                    && completedGamesWindowSize > 0) {
                                // Hide the completed games beyond the window
                                for (int j = i + 1; j < games.size(); j++) {
                                    cur = games.get(j);

                                    if (cur != null) {
                                        if (cur.getDisplayState() == Game.DisplayState.DRAW
                                                || cur.getDisplayState() == Game.DisplayState.WON_USER
                                                || cur.getDisplayState() == Game.DisplayState.WON_OPPONENT
                                                || cur.getDisplayState() == Game.DisplayState.INVITE_DECLINED_USER
                                                || cur.isGameOutOfSync()) {
                                            try {
                                                mLocalStorage.updateGameDisplayState(cur.getGameId(), -1, Game.DisplayState.HIDDEN, null, -1, null, null);
                                            } catch (GameNotFoundException exception) {
                                                Log.e(LOG_TAG, "Error", exception);
                                            }
                                        }
                                    }
                                }

                                // Returning here ends the outer scan once the window is full; the
                                // later games were handled by the inner loop.
                                return active;
                            }
                        } else {
                            try {
                                mLocalStorage.updateGameDisplayState(cur.getGameId(), -1, Game.DisplayState.HIDDEN, null, -1, null, null);
                            } catch (GameNotFoundException exception) {
                                Log.e(LOG_TAG, "Error", exception);
                            }
                        }
                    }
                }
            }
        }

        // Active games are on top, then the completed ones
        return active;
    }

    @Override
    public List<Game> getGames(boolean hidden, Game.DisplayState... states) {
        return mLocalStorage.getGameStorage().findGames(hidden, states);
    }

    @Override
    public List<Long> getNonHiddenGamesOpponentUserIds() {
        return mLocalStorage.getGameStorage().findNonHiddenGameOpponentIds();
    }

    @Override
    public void refreshState(SyncServicePollType pollType) throws UserNotFoundException {
        // Starting at retryCount 0 means the in-progress guard in the three-argument form applies.
        refreshState(pollType, 0, null);
    }

    @Override
    public void refreshState(SyncServicePollType pollType, Intent intent) throws UserNotFoundException {
        refreshState(pollType, 0, intent);
    }
    
    /**
     * Runs one sync against the remote service. Later attempts arrive through handleErrorOnSync
     * with a higher retryCount. The intent is only carried along into those retries.
     */
    final void refreshState(final SyncServicePollType pollType, final int retryCount, final Intent intent) throws UserNotFoundException {
        // Only the first attempt is dropped while a sync is running; retries (retryCount above 0)
        // pass through, since their own failed attempt left the flag set.
        if (mRefreshStateInProgress && retryCount == 0) {
            return;
        }

        // skip refresh state when there is no user
        if (!mUserCenter.hasUser()) {
            // Clears the flag so that a sync can start once a user exists.
            mRefreshStateInProgress = false;
            return;
        }
        
        mRefreshStateInProgress = true;

        synchronized (mObservers) {
            for (IGameCenterObserver observer : mObservers) {
                observer.onRefreshStarted();
            }
        }

        User user = getUser();
        // Sync cursors from the last committed sync; a null game date means no sync has been
        // committed yet.
        final Date lastSyncDate = user.getLastSyncGameDate();
        final long lastSyncChatMessageId = user.getLastSyncChatMessageId();
        final Date lastSyncReadChatDate = user.getLastSyncReadChatsDate();
        final long lastSyncChronologicalIndex = user.getLastSyncMoveId();

        // Union of app friends and opponents of non-hidden games, so a user who is both is sent
        // once.
        Set<Long> appFriendUserIds = new HashSet<Long>();
        // A user center with no app friends list answers null.
        if (mUserCenter.getAllAppFriends() != null) {
            appFriendUserIds.addAll(mUserCenter.getAllAppFriends());
        }
        appFriendUserIds.addAll(getNonHiddenGamesOpponentUserIds());
        
        final PollType pt;

        // Determine the poll type
        if (lastSyncDate == null) {
            pt = PollType.EmptyDB;
        } else {
            switch (pollType) {
                case Load:
                    pt = PollType.Load;
                    break;
                case Background:
                case C2dm:
                case C2dmFail:
                    pt = PollType.Timer;
                    break;
                default:
                    pt = PollType.Game;
                    break;
            }
        }
        
        final GameCenterRequestCallback<RemoteServiceSyncResult, RemoteServiceSyncResult> handler = new GameCenterRequestCallback<RemoteServiceSyncResult, RemoteServiceSyncResult>(mApplication, null) {
            @Override
            public void onComplete(final RemoteServiceSyncResult thisSyncResult) {
                boolean refreshError = false;
                String errorMessage = "";

                try {
                    // Merge the incoming games into the database
                    for (Game game : thisSyncResult.getGames()) {
                        createOpponentUserIfNecessary(game);
                        mLocalStorage.createGame(game);
                    }

                    // Merge the incoming moves into the database, one game at a time
                    List<Move> moves = new ArrayList<Move>(thisSyncResult.getMoves());
                    Collections.sort(moves, Move.GAME_ID_THEN_MOVE_INDEX_ASCENDING_COMPARATOR);
                    List<Move> onGoingSection = new ArrayList<Move>();

                    for (Move move : moves) {
                        if (!onGoingSection.isEmpty() && onGoingSection.get(0).getGameId() != move.getGameId()) {
                            handleIncomingMoves(onGoingSection, false);
                            onGoingSection = new ArrayList<Move>();
                        }
                        onGoingSection.add(move);
                    }

                    if (!onGoingSection.isEmpty()) {
                        handleIncomingMoves(onGoingSection, false);
                    }

                    // Merge games of the same opponent
                    sanitizeGamesWithExistingGames();

                    // Merge the incoming ChatMessages into the database
                    for (ChatMessage chatMessage : thisSyncResult.getChatMessages()) {
                        // Chat for games on the conversation center's ZConv path is not stored
                        // here. Messages already stored are skipped, and the unread count grows
                        // only for games not marked as read.
                        if (!WFApplication.getInstance().getConversationCenter().isGameUsingZConv(chatMessage.getGameId())) {
                            boolean shouldIncrementUnreadCount =
                                    !WFApplication.getInstance().getConversationCenter().isGameMarkedAsRead(chatMessage.getGameId());

                            if (!mLocalStorage.hasChatMessage(chatMessage.getChatMessageId())) {
                                // only increment if there is a new message
                                mLocalStorage.createChatMessage(chatMessage, shouldIncrementUnreadCount);
                            }
                        }
                    }

                    // Remember where this sync ended
                    User syncedUser = getUser();
                    // The cursors advance only after games, moves and chats were all stored; an
                    // exception before this point leaves them as they were, so the next sync asks
                    // from the same place again.
                    syncedUser.setLastSyncGameDate(thisSyncResult.getLastSyncGameDate(syncedUser.getLastSyncGameDate()));
                    syncedUser.setLastSyncMoveId(thisSyncResult.getLastSyncMoveId(syncedUser.getLastSyncMoveId()));
                    syncedUser.setLastSyncChatMessageId(thisSyncResult.getLastSyncChatMessageId(syncedUser.getLastSyncChatMessageId()));
                    syncedUser.setLastSyncReadChatsDate(thisSyncResult.getLastSyncReadChatsDate(syncedUser.getLastSyncReadChatsDate()));
                    mLocalStorage.updateUser(syncedUser);
                    storeServerProperties(syncedUser);
                } catch (Exception exception) {
                    refreshError = true;
                    errorMessage = "Error while saving new SyncService data: " + exception.getMessage();
                    mExceptionLogger.caughtException(exception);
                    Log.e(LOG_TAG, errorMessage);
                } finally {
                    // Cleared on success and failure alike, and before the observers are told.
                    mRefreshStateInProgress = false;
                }

                if (refreshError) {
                    synchronized (mObservers) {
                        for (IGameCenterObserver observer : mObservers) {
                            observer.onRefreshError(AppModelErrorCode.UnexpectedFailure, errorMessage);
                        }
                    }
                } else {
                    onSyncResultCommitted(thisSyncResult);
                }
            }

            @Override
            public void onError(AppModelErrorCode errorCode, String errorMessage) {
                // The request failure goes to the retry logic with the remote service's error
                // code.
                handleErrorOnSync(pollType, retryCount, intent, getErrorRemoteServiceErrorCode());
            }
        };

        // Retry games that are out of sync in the background
        new Thread(new Runnable() {
            public void run() {
                // Out-of-sync games are resynchronized on their own thread with each refresh,
                // running alongside the main sync request.
                resynchronizeOOSGames();
            }
        }).start();

        mRemoteService.serviceSync(mApplication, lastSyncDate, lastSyncChatMessageId, lastSyncChronologicalIndex, pt, lastSyncReadChatDate, new ArrayList<Long>(appFriendUserIds), handler);
    }

    /**
     * Either schedules another refreshState attempt or, when retries are used up or not allowed,
     * maps the remote error to an app error, tells all observers and clears the in-progress flag.
     */
    final void handleErrorOnSync(final SyncServicePollType pollType, final int retryCount, final Intent intent, final RemoteServiceErrorCode errorCode) {

        // Only Background, Force and Load polls retry. For example, a Force poll failing at
        // retryCount 1 retries as count 2, and the failure at count 2 gives 3, which is not below
        // 3, so observers get the error.
        boolean willRetry = (pollType == SyncServicePollType.Background
                    || pollType == SyncServicePollType.Force
                    || pollType == SyncServicePollType.Load) && retryCount + 1 < MAX_REFRESH_RETRIES;

        if (!willRetry) {

            try {
                AppModelErrorCode appModelErrorCode;
                String errorMessage;

                final Context context = mApplication;

                // NoConnection, InternalServerError, Timeout and UnauthorizedAccess have their own
                // codes and texts; every other remote code becomes UnexpectedFailure.
                if (errorCode == RemoteServiceErrorCode.NoConnection) {
                    appModelErrorCode = AppModelErrorCode.NoConnection;
                    errorMessage = String.format(context.getString(R.string.error_message_internet_connection_required_message), mApplicationName);
                } else if (errorCode == RemoteServiceErrorCode.InternalServerError) {
                    appModelErrorCode = AppModelErrorCode.UnknownServerFailure;
                    errorMessage = context.getString(R.string.error_message_remote_service_command_unknown_server_error);
                } else if (errorCode == RemoteServiceErrorCode.Timeout) {
                    appModelErrorCode = AppModelErrorCode.Timeout;
                    errorMessage = context.getString(R.string.error_message_remote_service_command_timeout);
                } else if (errorCode == RemoteServiceErrorCode.UnauthorizedAccess) {
                    appModelErrorCode = AppModelErrorCode.UnauthorizedAccess;
                    errorMessage = context.getString(R.string.error_message_remote_service_command_access_unauthorized);
                } else {
                    appModelErrorCode = AppModelErrorCode.UnexpectedFailure;
                    errorMessage = context.getString(R.string.error_message_remote_service_command_unknown_error);
                }

                synchronized (mObservers) {
                    for (IGameCenterObserver observer : mObservers) {
                        observer.onRefreshError(appModelErrorCode, errorMessage);
                    }
                }
            } finally {
                mRefreshStateInProgress = false;
            }

        } else {
            // The retry is posted to the main looper, as the error callback may arrive on a
            // thread that has none or never loops.
            // The delay grows with each attempt: the first retry waits 5000 ms and the second
            // waits 10000 ms.
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        // The flag is still set here, which is why refreshState lets retries
                        // through.
                        refreshState(pollType, retryCount + 1, intent);
                    } catch (UserNotFoundException exception) {
                        mExceptionLogger.caughtException(exception);
                    }
                }
            }, (retryCount + 1) * REFRESH_RETRY_DELAY);
        }
    }

    /**
     * Runs after a stored sync. It hides locally, without telling the server, each synced game
     * whose validation errors contain the user's id as text. Then it dispatches
     * GAMES_DB_UPDATED_AFTER_SYNC. Without a user id it returns before the event is sent.
     */
    final void onSyncResultCommitted(RemoteServiceSyncResult thisSyncResult) {
        List<Game> gamesInSync = thisSyncResult.getGames();

        String userIdString;
        try {
            userIdString = String.valueOf(mUserCenter.getUserId());
        } catch (UserNotFoundException exception) {
            mExceptionLogger.caughtException(exception);
            return;
        }

        // Hide games that this user deleted
        for (int idx = 0, gamesSize = gamesInSync.size(); idx < gamesSize; idx++) {
            GameData gameData = gamesInSync.get(idx).getGameData();
            // A plain substring test: user id 12 also matches an entry containing "123".
            if (gameData.validationErrors != null
                    && gameData.validationErrors.contains(userIdString)) {
                try {
                    hideGame(gamesInSync.get(idx).getGameId(), false);
                } catch (GameNotFoundException exception) {
                    mExceptionLogger.caughtException(exception);
                }
            }
        }

        Event gamesDBUpdatedEvent = new Event(Event.Type.GAMES_DB_UPDATED_AFTER_SYNC);
        mEventBus.dispatchEvent(gamesDBUpdatedEvent);
    }

    /**
     * Within one storage transaction, merges the stored games of each opponent whenever storage
     * returns two or more ids for them. Nothing happens when no user is stored.
     */
    final void sanitizeGamesWithExistingGames() {
        mLocalStorage.performTransaction(new Runnable() {
            @Override
            public void run() {
                List<Long> gameIds;
                try {
                    getUser();
                } catch(UserNotFoundException e) {
                    return;
                }

                for (Game game : mLocalStorage.getGameStorage().findAll()) {
                    // Re-checked because a merge earlier in this loop can remove games that the
                    // list was read before.
                    if (mLocalStorage.getGameStorage().hasGame(game.getGameId())) {
                        gameIds = mLocalStorage.getGameStorage().findGameIdsForMergeOpponent(game.getOpponentId());

                        if (gameIds.size() >= 2) {
                            mLocalStorage.mergeGames(gameIds,false);
                        }
                    }
                }
            }
        });
    }

    /**
     * Marks games out of sync when a screen's section does not match what was expected. For
     * example, expected {1,2} and actual {2,3} marks game 3 with "unexpected_game_in_section_"
     * plus the screen name. It marks game 1 with the "expected_" reason only when isResume is
     * false.
     */
    final void reconcileGames(Set<Long> expectedGameIds, Set<Long> actualGameIds, boolean isResume,
            String screenName) {

        if (!expectedGameIds.equals(actualGameIds)){
            HashSet<Long> diff;

            //find games we have locally but not expected back
            diff = new HashSet<>();
            diff.addAll(actualGameIds);
            diff.removeAll(expectedGameIds);
            markGamesAsOOS(diff,  "unexpected_game_in_section_" + screenName);

            //find games we don't have locally
            if (!isResume) {
                diff = new HashSet<>();
                diff.addAll(expectedGameIds);
                diff.removeAll(actualGameIds);
                markGamesAsOOS(diff, "expected_game_in_section_" + screenName);
            }
        }
    }

    /**
     * Only positive (server) ids are marked, and matchmaking games are left as they are; a missing
     * game is reported and the rest continue.
     */
    private void markGamesAsOOS(Iterable<Long> gameIds, String reason){
        for (long id : gameIds) {
            try {
                if (id > 0) {
                    Game game = getGame(id);

                    if (game != null) {
                        if (!game.isMatchMaking()) {
                            markGameAsOutOfSync(id, reason);
                        }
                    } else {
                        markGameAsOutOfSync(id, reason);
                    }
                }
            } catch (GameNotFoundException exception) {
                mExceptionLogger.caughtException(new GameNotFoundException("Unable to find game to mark as OOS " + exception.getMessage()));
            }
        }
    }

    /**
     * Sets the viewed flag only for the current game and only while it is on the board; a missing
     * game is ignored.
     */
    final void updatingCurrentDisplayStateViewedIfNecessary(long currentGameId, long gameId) {
        // The current manager may be null here, since NULL_GAME_ID can equal an offline game id.
        IGameManager gameManager = mGameManager;
        if (gameId == currentGameId && gameManager != null && gameManager.isCurrentlyOnTheGameboard()) {
            try {
                mLocalStorage.updateGameCurrentDisplayStateViewed(gameId, true);
            } catch (GameNotFoundException exception) {
            }
        }
    }

    /**
     * Asks the server for every game stored with OUT_OF_SYNC display state and sends no request
     * when there are none. The reply is wrapped in a runnable given to each observer's
     * onRunOnGameThread, and that runnable applies it through handleGamesResponse on a new thread.
     * So the reply is applied once per observer that runs it, and not at all with no observers.
     */
    final void resynchronizeOOSGames() {
        final GameCenterRequestCallback<RemoteServiceResyncResult, RemoteServiceResyncResult> handler = new GameCenterRequestCallback<RemoteServiceResyncResult, RemoteServiceResyncResult>(mApplication, null) {
            @Override
            public void onComplete(final RemoteServiceResyncResult resyncResult) {
                Runnable commitRunnable = new Runnable() {
                    public void run() {
                        new Thread(new Runnable() {
                            public void run() {
                                handleGamesResponse(resyncResult);
                            }
                        }).start();
                    }
                };

                synchronized (mObservers) {
                    for (IGameCenterObserver observer : mObservers) {
                        observer.onRunOnGameThread(commitRunnable);
                    }
                }
            }
        };

        boolean ignoreHiddenGames = false;

        List<Long> outOfSyncGameIds = mLocalStorage.getGameStorage().getGameIds(ignoreHiddenGames, Game.DisplayState.OUT_OF_SYNC);

        if (outOfSyncGameIds != null && outOfSyncGameIds.size() > 0) {
            mRemoteService.resyncGames(mApplication, outOfSyncGameIds, true, handler);
        }
    }

    /**
     * Stores the games from a resync, then their moves in per-game batches through
     * handleIncomingMoves, then new chat messages. The opponent user is checked once per distinct
     * opponent id in the reply.
     */
    final void handleGamesResponse(RemoteServiceResyncResult resyncResult) {
        Set<Long> existingOpponentIds = new HashSet<Long>();
        for (Game game : resyncResult.getGames()) {
            if (!existingOpponentIds.contains(game.getOpponentId())) {
                createOpponentUserIfNecessary(game);
            }

            existingOpponentIds.add(game.getOpponentId());

            mLocalStorage.createGame(game);
        }

        // Sorts the reply's own move list in place rather than a copy.
        Collections.sort(resyncResult.getMoves(), Move.GAME_ID_THEN_MOVE_INDEX_ASCENDING_COMPARATOR);
        List<Move> moves = new ArrayList<Move>();
        long previousGameId = -1;

        // Same per-game batching as in refreshState: a change of game id flushes the gathered
        // moves before starting the next batch, and the last batch is flushed after the loop.
        for (Move move : resyncResult.getMoves()) {
            if (previousGameId == -1) {
                moves.add(move);
                previousGameId = move.getGameId();
            } else if (previousGameId != move.getGameId()) {
                handleIncomingMoves(moves, false);
                moves.clear();
                moves.add(move);
                previousGameId = move.getGameId();
            } else {
                moves.add(move);
            }
        }

        if (moves.size() > 0) {
            handleIncomingMoves(moves, false);
        }

        for (ChatMessage chatMessage : resyncResult.getChatMessages()) {
            if (!WFApplication.getInstance().getConversationCenter().isGameUsingZConv(chatMessage.getGameId())) {
                if (!mLocalStorage.hasChatMessage(chatMessage.getChatMessageId())) {
                    // only increment if there is a new message
                    mLocalStorage.createChatMessage(chatMessage, true);
                }
            }
        }
    }

    @Override
    public boolean hasCurrentGame() {
        return mGameManager != null;
    }

    /**
     * Replaces the manager directly, without the version check or viewed update done by
     * setCurrentGame.
     */
    public void setCurrentGameManager(IGameManager gameManager) {
        mGameManager = gameManager;
    }

    @Override
    public void setCurrentGame(final long gameId, final AppModelCallback<IGameManager> callback) {
        new Thread(() -> {
            // The previous game is left first, so a failure below leaves no current game.
            if (hasCurrentGame()) {
                exitCurrentGame();
            }

            try {
                Game game = getGame(gameId);

                long requiredVersion = game.getGameModeVersion();
                long maximumSupportedVersion = mGameVersionManager.getMaximumSupportedGameVersion();
                // For example, a game needing mode version 3 on a client supporting at most 2 is
                // refused with CouldntMakeGameCurrent.
                if (maximumSupportedVersion < requiredVersion) {
                    if (callback != null) {
                        new Handler(Looper.getMainLooper()).post(() -> {
                           callback.onError(AppModelErrorCode.CouldntMakeGameCurrent,
                                   mApplication.getString(R.string.error_message_game_make_current_failed,
                                           String.valueOf(gameId)));
                        });
                    }

                    return;
                }

                try {
                    mNotificationManager.clearLocalNotification((int) gameId);

                    mGameManager = constructGameManager(gameId);
                } catch (Throwable e) {
                    mGameManager = null;
                    Log.e(LOG_TAG, "Failed to construct game manager: " + e.getLocalizedMessage());
                    markGameAsOutOfSync(gameId, "Game " + gameId + " went out of sync while making current. " +
                                 "Reason " + e.getLocalizedMessage());
                }

                if (callback != null) {
                    if (mGameManager != null) {
                        mLocalStorage.updateGameCurrentDisplayStateViewed(gameId, true);

                        new Handler(Looper.getMainLooper()).post(() ->
                                callback.onComplete(mGameManager)
                        );
                    } else {
                        new Handler(Looper.getMainLooper()).post(() -> {
                            callback.onError(AppModelErrorCode.CouldntMakeGameCurrent,
                                       mApplication.getString(R.string.error_message_game_make_current_failed,
                                               String.valueOf(gameId)));
                        });
                    }
                }
            } catch (GameNotFoundException e) {
                Log.e(LOG_TAG, "Error", e);

                if (callback != null) {
                    new Handler(Looper.getMainLooper()).post(() -> {
                        callback.onError(AppModelErrorCode.CouldntMakeGameCurrent,
                                           mApplication.getString(R.string.error_message_game_make_current_failed,
                                                   String.valueOf(gameId)));
                    });
                }
            }
        }).start();
    }

    @Override
    public void exitCurrentGame() {
        if (hasCurrentGame()) {
            mGameManager = null;
        }
    }

    @Override
    public long getCurrentGameId() throws GameNotFoundException {
        if(!hasCurrentGame()) {
            throw new GameNotFoundException("Could not find a current game, as GameManager is not initialized");
        }

        return mGameManager.getGameId();
    }

    @Override
    public void hideGame(long gameId, boolean syncServer) throws GameNotFoundException {
        mLocalStorage.updateGameDisplayState(gameId, -1, Game.DisplayState.HIDDEN, null, -1, null, null);

        if (syncServer && gameId > 0) {
            long userId;
            
            try {
                userId = mUserCenter.getUserId();
                if(userId > 0) {
                    Map<String, String> gameData = new HashMap<String, String>();
                    gameData.put("del_" + userId, "1");
                    updateGameData(gameId, gameData);
                }
            }
            catch (UserNotFoundException exception)
            {
                mExceptionLogger.caughtException(exception);
            }
        }
    }

    @Override
    public void updateGameData(long gameId, Map<String, String> keyValues) {
        final GameCenterRequestCallback<Game, Game> handler = new GameCenterRequestCallback<Game, Game>(mApplication, null) {
            @Override
            public void onComplete(final Game updatedGame) {
                
            }
        };

        mRemoteService.updateGameData(mApplication, gameId, keyValues, handler, ThreadMode.BackgroundThread);
    }

    @Override
    public IGameManager getCurrentGameManager() throws GameNotFoundException {
        if (!hasCurrentGame()) {
            throw new GameNotFoundException("Could not find a current game, as GameManager is not initialized");
        }

        return mGameManager;
    }

    @Override
    public void markGameAsOutOfSync(long gameId, String reason) {
        
        if(gameId > 0) {
            GameData gameData;
            Game game;
            
            try {
                game = getGame(gameId);
                // The reason is set on the loaded game object, whose game data is then passed to
                // the display-state update below.
                game.setLocalOutOfSyncReason(reason);
                gameData = game.getGameData();
            } catch (GameNotFoundException exception) {
                mExceptionLogger.log("GameNotFoundException 1 in GameCenter.markGameAsOutOfSync()");
                return;
            }

            try {
                mLocalStorage.updateGameDisplayState(gameId, -1, Game.DisplayState.OUT_OF_SYNC, null,
                        -1, null, gameData);
            } catch (GameNotFoundException exception) {
                mExceptionLogger.log("GameNotFoundException 2 in GameCenter.markGameAsOutOfSync()");
            }

            String description = "Game " + gameId + " went out of sync while applying move. Reason: " + reason;

            // Log the game going out of sync
            mZTrackManager.logEvent("state_info: active_games: oos", "Description", "Game went out of sync:" + description);
            mZTrackManager.ztCount("oos_games", "android",
                                reason,
                                Long.toString(gameId),
                                mConfigManager.getSoftwareVersion(),
                                null,
                                null,
                                true);

            mExceptionLogger.log(description);

            mExceptionLogger.caughtException(new Exception(description));
        }
    }

    @Override
    public void addMove(long gameId, long myUserId, int moveIndex, int x1, int x2, int y1, int y2, String word, int boardChecksum, Map<String, String> moveProperties, final ISubmitGameActionCallback callback) throws GameNotFoundException {

        if(mLocalStorage.getGameStorage().hasGame(gameId) == false) {
            throw new GameNotFoundException("Unable to find Game for gameId: " + gameId);
        }

        List<PartialMove> partialMoveList = mLocalStorage.getPartialMoveStorage().get(gameId, moveIndex);
        final Move move = new Move(gameId, myUserId, moveIndex, x1, x2, y1, y2, word, boardChecksum, moveProperties, partialMoveList);

        // Runs inside a storage transaction so that the move and its display-state update are
        // written together.
        mLocalStorage.performTransaction(() -> {
            handleIncomingMoves(Collections.singletonList(move), true);
        });

        if (callback != null) {
            callback.onSubmitStarted(move);
        }

        // Submit move to remote
        submitNextLocalGameActionForGame(gameId, callback, null);
    }

    @Override
    public void addSwapPlusPartialMove(final long gameId, final String tileString, final int partialMoveIndex, final int moveIndex, final long boardChecksum, final ISubmitGameActionCallback callback) throws GameNotFoundException, InsufficientInventoryException {
        if(mLocalStorage.getGameStorage().hasGame(gameId) == false) {
            throw new GameNotFoundException("Unable to find Game for gameId: " + gameId);
        }

        // Throws if there is no SWAP+ in stock
        mInventoryManager.decrementSwapPlusInventory(1);

        Observable.defer(() -> {
            String partialMoveType = "tile_swap_plus";

            try {
                int ourClientVersion = mGameVersionManager.tileSwapPlusVersion();

                Game game = getGame(gameId);

                // Example: client SWAP+ version 5 on a game at version 4 raises the stored game to
                // 5; a game already at 5 or more is left alone.
                if (ourClientVersion > game.getGameModeVersion()) {
                    mLocalStorage.getGameStorage().updateGameVersion(gameId, ourClientVersion);
                }

                User user = getUser();
                long userId = user.getUserId();

                // "local" is the id of a partial move that has not been sent; the offline path
                // gives it a real id later.
                PartialMove partialMove = new PartialMove(
                        "local",
                        gameId,
                        moveIndex,
                        partialMoveIndex,
                        partialMoveType,
                        tileString,
                        userId,
                        (int)boardChecksum,
                        new Date(),
                        null);

                mLocalStorage.createPartialMove(partialMove);

                if (callback != null) {
                    callback.onSubmitStarted(partialMove);
                }

                // Submit partial move to remote
                submitNextLocalGameActionForGame(gameId, callback, null);
            } catch (GameNotFoundException gnfe) {
                Log.e(LOG_TAG, "ERROR: Unable to get game", gnfe);
                mExceptionLogger.caughtException(LOG_TAG, gnfe);
            } catch (UserNotFoundException unfe) {
                Log.e(LOG_TAG, "ERROR: Unable to get current user", unfe);
                mExceptionLogger.caughtException(LOG_TAG, unfe);
            }

            return Observable.empty();
        }).subscribeOn(Schedulers.io()).subscribe(Actions.empty(), mExceptionLogger::caughtException);
    }



    @Override
    public void submitPendingGameActionsForGame(long gameId) throws GameNotFoundException {
        if(mLocalStorage.getGameStorage().hasGame(gameId) == false) {
            throw new GameNotFoundException("Unable to find Game for gameId: " + gameId);
        }

        submitNextLocalGameActionForGame(gameId, null, null);
    }

    /**
     * One step of the per-game submission chain. When storage has no next local action, observers
     * hear onAllGameActionsSubmitted and the callback gets the last submitted action. Otherwise
     * the next action is claimed in mInFlightGameActions and handed to the move or SWAP+ path,
     * whose completion calls back here with that action. A second caller for the same game gets
     * GameActionSubmissionInProgress instead.
     */
    final void submitNextLocalGameActionForGame(long gameId, ISubmitGameActionCallback callback, GameAction prevGameAction) {
        // Get the next GameAction (Move or PartialMove)
        GameAction nextLocalGameAction = mLocalStorage.getNextLocalGameAction(gameId);
        if(nextLocalGameAction == null) {
            // No more game actions, last submitted game action must be non-null
            if(prevGameAction == null) {
                String errorMsg = "[GameCenter.submitNextLocalGameActionForGame()] - Finished submitting GameActions but last submitted GameAction was null";
                mExceptionLogger.log(errorMsg);
            }

            synchronized (mObservers) {
                for (IGameCenterObserver observer : mObservers) {
                    observer.onAllGameActionsSubmitted(gameId);
                }
            }

            // Both conditions are needed: the first call of an empty chain still notifies
            // observers but never the callback.
            if (callback != null && prevGameAction != null) {
                callback.onSubmitFinished(prevGameAction);
            }

            return;
        }

        // Make sure we aren't already submitting a move for the same gameId before proceeding
        boolean submissionInProgress;
        // Checking and claiming happen under one lock, so two threads cannot both start submitting
        // for the same game.
        synchronized (mInFlightGameActions) {
            submissionInProgress = isGameActionSubmissionInProgress(gameId);
            if (!submissionInProgress) {
                // Mark the gameId for this GameAction as in progress
                markGameActionSubmissionInProgress(nextLocalGameAction);
            }
        }
        if(submissionInProgress) {
            String errorMsg = "Trying to submit pending GameAction but there is already a GameAction in-flight";
            Log.e(LOG_TAG, "ERROR: " + errorMsg);
            mExceptionLogger.log("[GameCenter.submitNextLocalGameActionForGame()] - " + errorMsg);

            if (callback != null) {
                callback.onSubmitFailed(AppModelErrorCode.GameActionSubmissionInProgress, errorMsg);
            }

            return;
        }

        if(nextLocalGameAction instanceof Move) {
            Move nextLocalMove = (Move)nextLocalGameAction;

            submitMove(nextLocalMove, callback);
        } else if(nextLocalGameAction instanceof PartialMove) {
            PartialMove partialMove = (PartialMove)nextLocalGameAction;
            String partialMoveType = partialMove.getPartialMoveType();

            // Currently the only supported partialMoveType is SWAP+
            if(partialMoveType.equals("tile_swap_plus")) {
                // Only the type "tile_swap_plus" is sent; any other partial move type fails with
                // InvalidPartialMove.
                submitSwapPlusPartialMove(partialMove, callback);
            } else {
                String errorMsg = "Unrecognized partial move type: " + partialMoveType;
                Log.e(LOG_TAG, "ERROR: " + errorMsg);
                mExceptionLogger.log("[GameCenter.submitNextLocalGameActionForGame()] - Unrecognized PartialMove type");

                if (callback != null) {
                    callback.onSubmitFailed(AppModelErrorCode.InvalidPartialMove, errorMsg);
                }
            }
        } else {
            String errorMsg = "Unrecognized GameAction subclass: " + nextLocalGameAction.getClass().toString();
            Log.e(LOG_TAG, "ERROR: " + errorMsg);
            mExceptionLogger.log("[GameCenter.submitNextLocalGameActionForGame()] - Unrecognized GameAction type");

            if (callback != null) {
                callback.onSubmitFailed(AppModelErrorCode.InvalidGameAction, errorMsg);
            }
        }
    }

    /**
     * Tells observers a move is starting, then picks the path. Offline games (negative id) and
     * moves with text "auto_pass" are applied locally; all others go to the server starting at
     * attempt 0.
     */
    private void submitMove(final Move move, final ISubmitGameActionCallback callback) {
        // Notify observers that a move is being submitted
        synchronized (mObservers) {
            for (IGameCenterObserver observer : mObservers) {
                observer.onSubmitMoveStarted(move);
            }
        }

        boolean isOfflineGame = move.getGameId() < 0;
        boolean isAutoPass = move.getText().equals("auto_pass");

        if (!isOfflineGame && !isAutoPass) {
            // Submit to server with retry logic
            submitMoveToServer(move, 0, callback);
        } else {
            // Submit locally
            submitOfflineMove(move, callback);
        }
    }

    /**
     * Applies a move locally as if the server had accepted it. The move gets a made-up id and the
     * current time, and is stored through the non-local move path. The game is released for
     * submission and observers are told. GAME_MOVE_SUBMITTED is dispatched with the move's
     * "points" property, and the chain then continues with the next action.
     */
    private void submitOfflineMove(final Move move, final ISubmitGameActionCallback callback) {
        final long gameId = move.getGameId();
        // For example, game -2 and move index 3 give (-2 + 1) * 1000 - 3 = -1003; move index 4
        // gives -1004.
        final long moveId = (gameId + 1) * 1000 - move.getMoveIndex();
        final Move newMove = new Move(moveId,
                gameId,
                new Date(),
                move.getUserId(),
                move.getMoveIndex(),
                move.getX1(),
                move.getX2(),
                move.getY1(),
                move.getY2(),
                move.getText(),
                move.getBoardChecksum(),
                move.getCustomProperties(),
                move.getPartialMoves());

        mLocalStorage.performTransaction(() -> {
            handleIncomingMoves(Collections.singletonList(newMove), false);
        });

        // Released before the chain below calls submitNextLocalGameActionForGame, which would
        // otherwise find this game still in flight.
        markGameActionSubmissionFinished(gameId);

        synchronized (mObservers) {
            for (IGameCenterObserver observer : mObservers) {
                observer.onSubmitMoveFinished(newMove);
            }
        }

        // Points scored by the offline move
        int extraPoints;

        // A missing "points" entry makes parseInt receive null, which throws NumberFormatException
        // and counts as 0 points.
        String extraPointsString = newMove.getCustomProperties().get("points");

        try {
            extraPoints = Integer.parseInt(extraPointsString);
        } catch (NumberFormatException exception) {
            Log.e(LOG_TAG, "ERROR: Unable to parse pointsString: " + extraPointsString);
            mExceptionLogger.caughtException(LOG_TAG, exception);
            extraPoints = 0;
        }

        Event evt = new GameMoveSubmittedEvent(Event.Type.GAME_MOVE_SUBMITTED, true, isBrandedSoloPlay(gameId), extraPoints);
        mEventBus.dispatchEvent(evt);

        // Submit the next GameAction
        submitNextLocalGameActionForGame(gameId, callback, newMove);
    }

    /**
     * Sends one move to the server. On success, the game is released, observers are told and the
     * chain continues. Only an InvalidApplicationSession error is retried, on a new thread after a
     * growing sleep. Any other error, or running out of attempts, releases the game and reports to
     * observers and the callback.
     */
    final void submitMoveToServer(final Move move, final int retryAttemptCount, final ISubmitGameActionCallback callback) {
        final long gameId = move.getGameId();

        try {
            Game game = getGame(gameId);
            // FAST board games count the move as a milestone; other modes increment a value, both
            // per game language.
            if (game.getGameBoardMode() == Game.GameBoardMode.FAST) {
                mZTrackManager.ztSessionStatCounterIncrementMilestone("moves_made", "wordlist", game.getGameLanguage().toLanguageAndCountryCode());
            } else {
                mZTrackManager.ztSessionStatCounterIncrementValue("moves_made", "wordlist", game.getGameLanguage().toLanguageAndCountryCode());
            }
        } catch (GameNotFoundException exception) {
            mExceptionLogger.caughtException(exception);
        }

        final GameCenterRequestCallback<Move, Move> handler = new GameCenterRequestCallback<Move, Move>(mApplication, null) {
            @Override
            public void onComplete(final Move thisSyncResult) {
                markGameActionSubmissionFinished(gameId);

                synchronized (mObservers) {
                    for (IGameCenterObserver observer : mObservers) {
                        observer.onSubmitMoveFinished(move);
                    }
                }

                // Submit the next GameAction
                submitNextLocalGameActionForGame(gameId, callback, move);
            }

            @Override
            public void onError(AppModelErrorCode errorCode, String errorMessage) {
                RemoteServiceErrorCode remoteServiceErrorCode = getErrorRemoteServiceErrorCode();
                boolean retryMove = false;

                // Retry only when the application session was invalid
                if(remoteServiceErrorCode == RemoteServiceErrorCode.InvalidApplicationSession) {
                    retryMove = true;
                }

                // Trace: attempt 0 fails, sleeps 0 ms and sends attempt 1; attempt 1 sleeps 5000
                // ms before attempt 2; attempt 2 sleeps 10000 ms before attempt 3; a failing
                // attempt 3 is reported. An interrupted sleep ends the retry silently.
                if(retryMove == true && retryAttemptCount < MAX_SUBMIT_MOVE_RETRIES) {
                    // Retry in a separate thread, delaying a little longer with each retry
                    new Thread(new Runnable() {
                        public void run() {
                            try {
                                Thread.sleep(retryAttemptCount * SUBMIT_RETRY_DELAY_STEP);
                                submitMoveToServer(move, retryAttemptCount + 1, callback);
                            } catch (InterruptedException exception) {
                            }
                        }
                    }).start();
                } else {
                    // Released before reporting, so the game can be submitted again.
                    markGameActionSubmissionFinished(gameId);

                    synchronized (mObservers) {
                        for (IGameCenterObserver observer : mObservers) {
                            observer.onSubmitMoveError(move, errorCode, errorMessage);
                        }
                    }

                    if (callback != null) {
                        callback.onSubmitFailed(errorCode, errorMessage);
                    }
                }
            }
        };

        // The move's partial moves travel with it as maps.
        List<Map<String, Object>> partialMovesData = new LinkedList<Map<String, Object>>();
        for(PartialMove partialMove : move.getPartialMoves()) {
            partialMovesData.add(partialMove.toMap());
        }

        mRemoteService.sendMove(
                gameId,
                move.getUserId(),
                move.getX1(),
                move.getX2(),
                move.getY1(),
                move.getY2(),
                move.getText(),
                move.getBoardChecksum(),
                move.getMoveIndex(),
                partialMovesData,
                move.getCustomProperties(),
                handler);
    }

    /**
     * Negative game ids are offline and are applied locally; positive ones are sent starting at
     * attempt 0.
     */
    private void submitSwapPlusPartialMove(final PartialMove partialMove, final ISubmitGameActionCallback callback) {
        boolean isOfflineGame = partialMove.getGameId() < 0;

        if(isOfflineGame == true) {
            submitOfflineSwapPlusPartialMove(partialMove, callback);
        } else {
            submitSwapPlusPartialMoveToServer(partialMove, 0, callback);
        }
    }

    /**
     * Applies a SWAP+ locally. The inventory item is used on an io thread, and the result is only
     * logged on error. The partial move is stored under an id built from its indexes, the game is
     * released, and the chain continues with it.
     */
    private void submitOfflineSwapPlusPartialMove(final PartialMove partialMove, final ISubmitGameActionCallback callback) {
        final long gameId = partialMove.getGameId();

        UseInventoryItemDatas.UseInventoryItemData useRequest = UseInventoryItemDatas.UseInventoryItemData.create(InventoryItemType.SWAP_PLUS.getKey(), 1, partialMove.getGameId(), true);
        mInventoryManager.useInventoryItem(useRequest, false).subscribeOn(Schedulers.io()).subscribe(Actions.empty(), e -> {
            Log.e(LOG_TAG, "Encountered exception in GameCenter.submitOfflineSwapPlusPartialMove()", e);
        });

        // For example, game -2, move index 5 and partial move index 0 give the id "-2_5_0".
        String moveId = String.format("%d_%d_%d", gameId, partialMove.getMoveIndex(), partialMove.getPartialMoveIndex());
        PartialMove offlinePartialMove = new PartialMove(
                moveId,
                gameId,
                partialMove.getMoveIndex(),
                partialMove.getPartialMoveIndex(),
                partialMove.getPartialMoveType(),
                partialMove.getPartialMoveText(),
                partialMove.getUserId(),
                partialMove.getBoardChecksum(),
                partialMove.getCreatedAt(),
                partialMove.getCustomProperties());

        // Store the offline partial move
        mLocalStorage.getPartialMoveStorage().save(offlinePartialMove);

        markGameActionSubmissionFinished(gameId);

        // Submit the next GameAction
        submitNextLocalGameActionForGame(gameId, callback, offlinePartialMove);
    }

    /**
     * Same retry rule and delays as submitMoveToServer, but success notifies no observers before
     * continuing the chain.
     */
    final void submitSwapPlusPartialMoveToServer(final PartialMove partialMove, final int retryAttemptCount, final ISubmitGameActionCallback callback) {
        final long gameId = partialMove.getGameId();

        final GameCenterRequestCallback<UseSwapPlusResult, UseSwapPlusResult> handler = new GameCenterRequestCallback<UseSwapPlusResult, UseSwapPlusResult>(mApplication, null) {
            @Override
            public void onComplete(final UseSwapPlusResult thisSyncResult) {
                markGameActionSubmissionFinished(gameId);

                // Submit the next GameAction
                submitNextLocalGameActionForGame(gameId, callback, partialMove);
            }

            @Override
            public void onError(AppModelErrorCode errorCode, String errorMessage) {
                RemoteServiceErrorCode remoteServiceErrorCode = getErrorRemoteServiceErrorCode();
                boolean retryPartialMove = false;

                // Retry only when the application session was invalid
                if(remoteServiceErrorCode == RemoteServiceErrorCode.InvalidApplicationSession) {
                    retryPartialMove = true;
                }

                // Up to four sends in total, for InvalidApplicationSession errors only.
                if(retryPartialMove == true && retryAttemptCount < MAX_SUBMIT_PARTIAL_MOVE_RETRIES) {
                    // Retry in a separate thread, delaying a little longer with each retry
                    new Thread(new Runnable() {
                        public void run() {
                            try {
                                Thread.sleep(retryAttemptCount * SUBMIT_RETRY_DELAY_STEP);
                                submitSwapPlusPartialMoveToServer(partialMove, retryAttemptCount + 1, callback);
                            } catch (InterruptedException exception) {
                            }
                        }
                    }).start();
                } else {
                    markGameActionSubmissionFinished(gameId);

                    synchronized (mObservers) {
                        for (IGameCenterObserver observer : mObservers) {
                            observer.onSubmitPartialMoveError(partialMove, errorCode, errorMessage);
                        }
                    }

                    if (callback != null) {
                        callback.onSubmitFailed(errorCode, errorMessage);
                    }
                }
            }
        };

        mRemoteService.sendSwapPlusPartialMove(partialMove.getGameId(), partialMove.getMoveIndex(), partialMove.getPartialMoveIndex(), partialMove.getPartialMoveText(), partialMove.getBoardChecksum(), handler);
    }

    /**
     * Takes no lock itself; its caller holds the mInFlightGameActions lock.
     */
    private boolean isGameActionSubmissionInProgress(long gameId) {
        return mInFlightGameActions.get(gameId) != null;
    }

    /**
     * Takes no lock itself; its caller holds the mInFlightGameActions lock.
     */
    private void markGameActionSubmissionInProgress(GameAction gameAction) {
        mInFlightGameActions.put(gameAction.getGameId(), gameAction);
    }

    /**
     * Takes the lock itself, since it is called from request callbacks and local submission paths.
     */
    final void markGameActionSubmissionFinished(long gameId) {
        synchronized (mInFlightGameActions) {
            mInFlightGameActions.remove(gameId);
        }
    }

    @Override
    public void getCurrentUserData(com.meldelix.words2.base.appmodel.AppModelCallback<com.meldelix.words2.userdata.data.UserData> rawUserCallback, com.meldelix.words2.base.remoteservice.ThreadMode threadMode) {
        mUserCenter.getCurrentUserData(rawUserCallback, threadMode);
    }

    @Override
    public boolean isNudgeSupported() {
        return true;
    }

    @Override
    public void nudgeGame(final long gameId, final AppModelCallback<Void> callback, ThreadMode threadMode) throws GameNotFoundException {
        getGame(gameId);

        final GameCenterRequestCallback<Void, Void> nudgeCallback = new GameCenterRequestCallback<Void, Void>(mApplication, callback) {
            @Override
            public void onComplete(Void result) {
                callback.onComplete(null);
            }

            @Override
            public void onError(AppModelErrorCode errorCode, String errorMessage) {
                if (errorCode.equals(AppModelErrorCode.GameNudgedClientInSync)) {
                    try {
                        // GameActionResponse maps to the Game poll type in refreshState, unless no
                        // sync has been committed yet.
                        refreshState(SyncServicePollType.GameActionResponse);
                    } catch (UserNotFoundException unfe) {
                        // do nothing
                    }
                }

                callback.onError(errorCode, errorMessage);
            }
        };

        mRemoteService.nudgeGame(mApplication, gameId, nudgeCallback, threadMode);
        mLocalStorage.getGameStorage().recordSentNudge(gameId);
    }

    @Override
    public boolean shouldOfferNudge(Game game) {
        boolean shouldOffer = false;
        if(isNudgeSupported() == true) {
            if (Config.getNudgeRemindersEnabled()
                    && game != null
                    && game.getDisplayState() == Game.DisplayState.MOVE_OPPONENT
                    && game.isGameOver() == false
                    && game.getOpponentId() != 4
                    && game.getNudgeTimestamp() == null) {
                Date previousUpdatedAt = game.getUpdatedAt();
                if (previousUpdatedAt != null) {
                    long currentTimeInMillis = System.currentTimeMillis();
                    long previousUpdatedAtInMillis = previousUpdatedAt.getTime();
                    // Whole hours, rounded down, are compared with the minimum divided by 60. For
                    // example, a minimum of 90 gives 1.5, so 1 h 59 min (1) does not qualify and 2
                    // h does.
                    long hoursSinceLastMove = (currentTimeInMillis - previousUpdatedAtInMillis) / 3600000;
                    if (hoursSinceLastMove >= (Config.getNudgeMinimumTime() / 60.0F)) {
                        shouldOffer = true;
                    }
                }
            }
        }
        return shouldOffer;
    }

    /**
     * True only when the updated game carries a nudge time and the previous copy is absent or had
     * none.
     */
    final boolean isGameNudgeable(Game updatedGame, Game previousGame) {
        Long previousNudgeTimeinMills = null;
        if (previousGame != null) {
            previousNudgeTimeinMills = previousGame.getNudgeTimestamp();
        }

        return updatedGame.getNudgeTimestamp() != null && previousNudgeTimeinMills == null;
    }


    /**
     * Works out from the create type whether the game is branded solo play (plain or FAST) and
     * caches the answer by game id. Nothing in this class removes cache entries.
     */
    private boolean isBrandedSoloPlayBypassCache(@NonNull Game game) {
        Game.CreateType createType = Game.CreateType.mapCreateType(game.getCreateTypeString());
        boolean isBrandedSoloPlay = createType == Game.CreateType.BrandedSoloPlay ||
                                    createType == Game.CreateType.FastBrandedSoloPlay;
        mIsBrandedSoloPlayCache.put(game.getGameId(), isBrandedSoloPlay);
        return isBrandedSoloPlay;
    }

    /**
     * An efficient way of checking if isBrandedSoloPlay for a game id.
     */
    @Override
    public boolean isBrandedSoloPlay(long gameId) {
        Boolean isBrandedSoloPlay = mIsBrandedSoloPlayCache.get(gameId);
        if (isBrandedSoloPlay != null) {
            return isBrandedSoloPlay;
        } else {
            try {
                return isBrandedSoloPlayBypassCache(getGame(gameId));
            } catch (GameNotFoundException exception) {
                return false;
            }
        }
    }

    /**
     * An efficient way of checking if isBrandedSoloPlay given a game reference.
     */
    @Override
    public boolean isBrandedSoloPlay(@NonNull Game game) {
        Boolean isBrandedSoloPlay = mIsBrandedSoloPlayCache.get(game.getGameId());
        return isBrandedSoloPlay != null ? isBrandedSoloPlay : isBrandedSoloPlayBypassCache(game);
    }

    @Override
    public void setPreservedHiddenGames(ArrayList<Long> hiddenGameIds) {
        if (mPreservedHiddenGameIds != hiddenGameIds) {
            mPreservedHiddenGameIds = hiddenGameIds;
        }
    }

    @Override
    public void setPreservedViewedResultGames(ArrayList<Long> viewedResultGames) {
        if (mPreservedViewedResultGameIds != viewedResultGames) {
            mPreservedViewedResultGameIds = viewedResultGames;
        }
    }

    @Override
    public void applyPreservedStateForGame(Game game) {
        if (game == null) {
            return;
        }

        final long gameId = game.getServerId();
        if (gameId > 0) {
            if (mPreservedHiddenGameIds != null && mPreservedHiddenGameIds.contains(gameId)) {
                try {
                    mLocalStorage.updateGameDisplayState(gameId, -1, Game.DisplayState.HIDDEN, null, -1, null, null);
                    // gameId is a long, which does not narrow to int, so this removes the boxed
                    // value rather than an index.
                    mPreservedHiddenGameIds.remove(gameId);
                } catch (GameNotFoundException exception) {
                    mExceptionLogger.caughtException(new GameNotFoundException("Game is not found to apply preserved hidden state for gameId: " + gameId + " with exception: " + exception.getMessage()));
                }
            }

            if (mPreservedViewedResultGameIds != null && mPreservedViewedResultGameIds.contains(gameId)) {
                try {
                    mLocalStorage.updateGameCurrentDisplayStateViewed(gameId, true);
                    mPreservedViewedResultGameIds.remove(gameId);
                } catch (GameNotFoundException exception) {
                    mExceptionLogger.caughtException(new GameNotFoundException("Game is not found to apply preserved viwed state for gameId: " + gameId + " with exception: " + exception.getMessage()));
                }
            }
        }
    }

    private void zTrackStartGameCreateTime() {
        mZTrackStartGameTime = System.currentTimeMillis();
    }

    /**
     * Logs whole seconds between the start and the stored game, rounded down, for example 2999 ms
     * as 2. The start is then reset to -1, so one start is reported once.
     */
    private void zTrackLogGameCreateTime() {
        if (mZTrackStartGameTime != -1) {
            // Calculate the current game created time in seconds.
            long gameCreateTime = System.currentTimeMillis() - mZTrackStartGameTime;
            gameCreateTime = gameCreateTime / 1000;
            mZTrackManager.ztCount("server_performance_tracking",
                                   "new_game_request",
                                   "time_to_respond",
                                   ApplicationUtils.getConnectionType(mApplication),
                                   ApplicationUtils.getVersionName(mApplication),
                                   String.valueOf(gameCreateTime),
                                   null);
            mZTrackStartGameTime = -1;
        }
    }
}
