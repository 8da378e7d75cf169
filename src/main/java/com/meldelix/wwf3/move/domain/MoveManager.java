/*
 * Stores, applies and submits moves and partial moves for word games. Incoming moves go through
 * handleIncomingMoves, which feeds them to an IGameManager, writes them to the move repository and
 * refreshes the stored display state. Outgoing actions are stored first and then drained by
 * submitNextLocalGameAction, one action per game at a time. Each finished submission clears that
 * game's slot in inFlightGameActions and calls submitNextLocalGameAction again. Moves for the
 * server are sent as React Native events and matched to their answer through pendingMoveCallbacks.
 * Partial moves go through native calls with listener keys and are retried on some failures.
 */
package com.meldelix.wwf3.move.domain;

import android.util.Log;

import androidx.collection.LongSparseArray;

import com.meldelix.wwf3.R;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.analytics.domain.ZTrackManager;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.base.localstorage.ILocalStorage;
import com.meldelix.words2.base.remoteservice.RemoteServiceErrorCode;
import com.meldelix.words2.base.remoteservice.SimpleRemoteServiceCallback;
import com.meldelix.words2.common.schedulers.W2Schedulers;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.game.data.Game;
import com.meldelix.words2.game.data.GameBoardMode;
import com.meldelix.words2.game.data.GameNotFoundException;
import com.meldelix.words2.game.data.GameRepository;
import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.words2.game.domain.GameObservers;
import com.meldelix.words2.game.domain.GameOverReason;
import com.meldelix.wwf3.game.domain.GameVersionManager;
import com.meldelix.wwf3.game.domain.IGameManager;
import com.meldelix.wwf3.game.domain.IGameManager.AddIncomingMoveResult;
import com.meldelix.words2.game.domain.ISubmitGameActionCallback;
import com.meldelix.words2.inventory.data.InsufficientInventoryException;
import com.meldelix.wwf3.inventory.data.UseItemWithTileIdsResult;
import com.meldelix.words2.jni.Words2Bindings;
import com.meldelix.wwf3.jni.Words2Callbacks;
import com.meldelix.words2.move.data.GameAction;
import com.meldelix.words2.move.data.Move;
import com.meldelix.words2.move.data.MoveNotFoundException;
import com.meldelix.words2.move.data.MoveRepository;
import com.meldelix.wwf3.move.data.PartialMove;
import com.meldelix.words2.reactnative.RNHelper;
import com.meldelix.words2.reactnative.RNUtilityHelper;
import com.meldelix.words2.user.data.UserNotFoundException;

import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.functions.Actions;

/**
 * As a singleton, one instance holds the in-flight and pending-callback state for every game and
 * every caller.
 */
@Singleton
public class MoveManager {
    private static final String TAG = "MoveManager";

    private ExceptionLogger exceptionLogger;
    private GameCenter gameCenter;
    private final ILocalStorage localStorage;
    private final GameRepository gameRepository;
    private GameVersionManager gameVersionManager;
    private final EventBus eventBus;
    private final ZTrackManager zTrackManager;
    private final MoveRepository moveRepository;
    private Words2Application words2Application;
    private String applicationName;
    private GameObservers gameObservers;
    private RNHelper rnHelper;
    private RNUtilityHelper rnUtilityHelper;

    /**
     * Holds at most one submitting action per gameId. Local games use negative ids, which work as
     * keys too. Every read and write goes through a block that locks on this array itself.
     */
    private final LongSparseArray<GameAction> inFlightGameActions = new LongSparseArray<>();
    /**
     * Keyed by the request id "gameId_moveIndex". sendMoveToServer adds an entry and
     * handleSendMoveToRNResponse removes it. It is a plain HashMap with no lock of its own.
     */
    private Map<String, SimpleRemoteServiceCallback<Move, Void>> pendingMoveCallbacks;

    @Inject
    MoveManager(ExceptionLogger exceptionLogger,
                GameCenter gameCenter,
                ILocalStorage localStorage,
                GameRepository gameRepository,
                GameVersionManager gameVersionManager,
                EventBus eventBus,
                ZTrackManager zTrackManager,
                Words2Application words2Application,
                @Named("application_name") String applicationName,
                MoveRepository moveRepository,
                GameObservers gameObservers,
                RNHelper rnHelper,
                RNUtilityHelper rnUtilityHelper) {
        this.exceptionLogger = exceptionLogger;
        this.gameCenter = gameCenter;
        this.localStorage = localStorage;
        this.gameRepository = gameRepository;
        this.gameVersionManager = gameVersionManager;
        this.eventBus = eventBus;
        this.zTrackManager = zTrackManager;
        this.words2Application = words2Application;
        this.applicationName = applicationName;
        this.moveRepository = moveRepository;
        this.gameObservers = gameObservers;
        this.rnHelper = rnHelper;
        this.rnUtilityHelper = rnUtilityHelper;

        // Built here rather than at the declaration, so the map exists before any send can
        // register a callback.
        pendingMoveCallbacks = new HashMap<>();
    }

    // Incoming moves

    // The return value is a GameOverReason if the game over state changes because of applying these moves.
    public GameOverReason handleIncomingMoves(List<Move> incomingMoves, boolean isLocal) {
        // Every move in the batch is taken to belong to the game of the first move. Only the first
        // element is checked for null. An empty list or a null first move is logged and returns
        // null with nothing applied.
        if (incomingMoves.size() == 0 || incomingMoves.get(0) == null) {
            String errorMessage = "handleIncomingMoves() does not have a move.";
            if (incomingMoves.size() == 0) {
                errorMessage += " incomingMoves has size 0.";
            } else { // incomingMoves.get(0) is null
                errorMessage += " incomingMoves.get(0) is null.";
            }
            exceptionLogger.caughtException(new Exception(errorMessage));
            return null;
        }
        long gameId = incomingMoves.get(0).getGameId();

        // Get the game manager for this game, if it already exists. If it doesn't exist we will create
        // it as needed.
        IGameManager gameManager = null;
        // Throws when no game is open. That case leaves gameManager null, so a manager is built
        // below.
        try {
            gameManager = gameCenter.getCurrentGameManager();
        } catch (GameNotFoundException exception) {
            // We weren't in a game currently, this is fine
        }
        // Create it if it does not exist, belongs to another game, or the moves are local.
        if (isLocal || (gameManager == null || gameManager.getGameId() != gameId)) {
            try {
                // If the manager can't be built, the method returns null before any move is
                // stored.
                gameManager = gameCenter.constructGameManager(gameId);
            } catch (GameNotFoundException e) {
                Log.e(TAG, "Error", e);
                return null;
            }
        }

        // Taken before applying so that only a change from not over to over reports a reason. A
        // game that was already over returns null.
        boolean isGameOverBeforeMoves = gameManager.isGameOver();

        if (isLocal) {
            // On the local path only a NewMove result is stored and refreshes the display state.
            // Any other result leaves storage untouched.
            for (Move incomingMove : incomingMoves) {
                AddIncomingMoveResult result = gameManager.addIncomingMove(incomingMove, true);
                if (result == AddIncomingMoveResult.NewMove) {
                    moveRepository.createMove(incomingMove);

                    // Refreshed after each new move rather than once per batch. The stored game
                    // then reflects the manager's last move date and display state as each move
                    // lands.
                    gameRepository.updateGameDisplayState(gameId, // gameId
                            -1, // updatedGameStateOrdinal
                            gameManager.getGameDisplayState(), // updatedGameDisplayStateOrdinal
                            gameManager.getLastMoveDate(), // gameLastMoveTime
                            -1, // serverTimestamp
                            null, // gameCustomData
                            null); // nudgeMessageData
                }
            }
        } else {
            // We need to figure out what to do with each move, since we might already have
            // moves stored in storage that are the same as these ones.
            try {
                // The try wraps the whole loop. A GameNotFoundException thrown for one move skips
                // the rest of the batch, while moves already written stay stored.
                for (Move incomingMove : incomingMoves) {
                    AddIncomingMoveResult result = gameManager.addIncomingMove(incomingMove, false);
                    // A replacement move removes any stored moves from its index onwards.
                    if (result == AddIncomingMoveResult.ReplacesExistingMoves) {
                        moveRepository.deleteMovesFromMoveIndex(gameId, incomingMove.getMoveIndex());
                    }

                    // This check runs after any delete above, so it sees storage as the
                    // replacement left it.
                    if (moveRepository.hasMove(incomingMove.getGameId(), incomingMove.getMoveIndex())) {
                        // For an existing row, only NewMove or ReplacesExistingMoves rewrite its
                        // move id, creation time and partial moves. Other results leave the row as
                        // it is.
                        if (result == AddIncomingMoveResult.NewMove || result == AddIncomingMoveResult.ReplacesExistingMoves) {
                            try {
                                moveRepository.updateMove(incomingMove.getGameId(),
                                        incomingMove.getMoveIndex(),
                                        incomingMove.getMoveId(),
                                        incomingMove.getCreatedAt(),
                                        incomingMove.getPartialMoves());
                            } catch (MoveNotFoundException e) {
                                // If the row is gone by the time of the update, the move is
                                // created instead.
                                moveRepository.createMove(incomingMove);
                            }
                        }
                    } else {
                        // With no stored row at this index, the move is created whatever the
                        // result, a DuplicateMove included.
                        moveRepository.createMove(incomingMove);
                    }

                    if (result != AddIncomingMoveResult.DuplicateMove) {
                        gameRepository.updateGameDisplayState(gameId, // gameId
                                -1, // updatedGameStateOrdinal
                                gameManager.getGameDisplayState(), // updatedGameDisplayStateOrdinal
                                gameManager.getLastMoveDate(), // gameLastMoveTime
                                -1, // serverTimestamp
                                null, // gameCustomData
                                null); // nudgeMessageData

                        // An added move may change custom game state, so let GameCenter handle it.
                        gameCenter.handleCustomGameState(gameManager);
                    }
                }
            } catch (GameNotFoundException e) {
                exceptionLogger.caughtException(e);
            }
        }

        // For example, a batch that ends the game turns false before into true after and returns
        // the manager's reason. If the user lookup for that reason fails, null is returned.
        if (!isGameOverBeforeMoves && gameManager.isGameOver()) {
            try {
                return gameManager.getGameOverReason();
            } catch (UserNotFoundException e) {
                Log.e(TAG, "Error", e);
                return null;
            }
        }
        return null;
    }

    // Outgoing moves

    public void addMove(long gameId,
            long userId,
            int moveIndex,
            int x1,
            int x2,
            int y1,
            int y2,
            String text,
            int boardChecksum,
            boolean serverCreateGameOverMove,
            String stickerIdentifier,
            Map<String, String> customProperties,
            ISubmitGameActionCallback callback) throws GameNotFoundException {
        // This precondition is checked before anything is built, so the caller gets the exception
        // and nothing is stored.
        if (!gameRepository.hasGame(gameId)) {
            throw new GameNotFoundException("Unable to find Game for gameId: " + gameId);
        }

        // Partial moves already stored for this move index are attached to the move, so the full
        // move carries the partial moves made earlier in the turn.
        List<PartialMove> partialMoves = moveRepository.getPartialMoves(gameId, moveIndex);

        Move move = new Move(gameId,
                userId,
                moveIndex,
                x1, x2, y1, y2,
                text,
                boardChecksum,
                serverCreateGameOverMove,
                stickerIdentifier,
                customProperties,
                partialMoves);

        // Store the user move locally before submitting it.
        localStorage.performTransaction(() -> MoveManager.this.handleLocalMove(move));

        // Runs after the move is stored locally and before any submission starts.
        if (callback != null) {
            callback.onSubmitStarted(move);
        }

        // Starts draining the queue. The action submitted first is whatever the repository returns
        // as next, which may be an action queued earlier rather than this move.
        submitNextLocalGameAction(gameId, callback, null);
    }

    /**
     * Applies the move through the local path of handleIncomingMoves. Any game-over reason it
     * returns is dropped.
     */
    private void handleLocalMove(Move move) {
        handleIncomingMoves(Collections.singletonList(move), true);
    }

    /**
     * Only the game check runs on the caller's thread. The method returns before the partial move
     * is stored. Errors from the deferred work reach exceptionLogger rather than the caller.
     */
    public void addPartialMoveWithTileIds(
            String partialMoveType,
            long gameId,
            String partialMoveText,
            int partialMoveIndex,
            int moveIndex,
            long boardChecksum,
            ISubmitGameActionCallback callback
    ) throws GameNotFoundException, InsufficientInventoryException {
        if (!gameRepository.hasGame(gameId)) {
            throw new GameNotFoundException("Unable to find Game for gameId: " + gameId);
        }

        // defer runs createLocalPartialMove when subscribed, which subscribeOn places on the
        // executor scheduler.
        Observable.defer(
                () -> createLocalPartialMove(
                        partialMoveType,
                        gameId,
                        moveIndex,
                        partialMoveIndex,
                        partialMoveText,
                        boardChecksum,
                        callback))
                .subscribeOn(W2Schedulers.executorScheduler())
                .subscribe(Actions.empty(), exceptionLogger::caughtException);
    }

    /**
     * Stores the partial move, reports that it started, then drains the queue. It returns an empty
     * Observable in every case, so failures caught here never reach the subscriber's error
     * handler.
     */
    private Observable<Object> createLocalPartialMove(String partialMoveType, long gameId, int moveIndex, int partialMoveIndex, String partialMoveText, long boardChecksum, ISubmitGameActionCallback callback) {
        try {
            // Types not listed below keep -1.
            int potentialNewGameVersion = -1;

            if ("tile_swap_plus".equals(partialMoveType)) {
                potentialNewGameVersion = gameVersionManager.tileSwapPlusVersion();
            } else if ("tile_boost_streaks".equals(partialMoveType)) {
                potentialNewGameVersion = gameVersionManager.tileBoostStreaksVersion();
            } else if ("tile_boost_powerup".equals(partialMoveType)) {
                potentialNewGameVersion = gameVersionManager.tileBoostPowerupVersion();
            }

            // The game version is only ever raised. For example, a type version of 5 with the game
            // at 3 stores 5, while a game already at 6 stays at 6.
            if (potentialNewGameVersion > gameRepository.getGame(gameId).getGameModeVersion()) {
                gameRepository.updateGameVersion(
                        gameId,
                        potentialNewGameVersion);
            }

            // If the user lookup fails, the catch below logs it and nothing is stored.
            long userId = gameCenter.getUser().getUserId();

            // Stored with the id "local". The submission paths later save partial moves with ids
            // of their own. The long checksum is narrowed to int here, keeping its low 32 bits.
            PartialMove partialMove = new PartialMove(
                    "local",
                    gameId,
                    moveIndex,
                    partialMoveIndex,
                    partialMoveType,
                    partialMoveText,
                    userId,
                    (int) boardChecksum,
                    new Date(),
                    null);

            // Stored before the callback and the submission, so getNextLocalGameAction can find
            // it.
            moveRepository.createPartialMove(partialMove);

            if (callback != null) {
                callback.onSubmitStarted(partialMove);
            }

            submitNextLocalGameAction(
                    gameId,
                    callback,
                    null);
        } catch (GameNotFoundException e) {
            Log.e(TAG, "ERROR: Unable to get game", e);
            exceptionLogger.caughtException(TAG, e);
        } catch (UserNotFoundException uNF) {
            Log.e(TAG, "ERROR: Unable to get current user", uNF);
            exceptionLogger.caughtException(TAG, uNF);
        }

        return Observable.empty();
    }

    /**
     * A public entry point that drains the queue without a callback, so no started, finished or
     * failed notices reach a caller.
     */
    public void submitPendingGameActionsForGame(long gameId) throws GameNotFoundException {
        if (!gameRepository.hasGame(gameId)) {
            throw new GameNotFoundException("Unable to find Game for gameId: " + gameId);
        }

        submitNextLocalGameAction(gameId, null, null);
    }

    // Submits the next locally stored game action for the game. It is called again after each
    // submission finishes, until no locally stored game actions remain.
    private void submitNextLocalGameAction(long gameId,
            ISubmitGameActionCallback callback,
            GameAction lastSubmittedGameAction) {
        // Returns null once no locally stored action remains for the game, which ends the chain.
        GameAction nextGameAction = moveRepository.getNextLocalGameAction(gameId);
        if (nextGameAction == null) {
            // A null last action means the chain ended before anything was submitted, for example
            // on the first call.
            if (lastSubmittedGameAction == null) {
                exceptionLogger.log("[GameCenter.submitNextLocalGameActionForGame()] - Finished submitting GameActions but last submitted GameAction was null");
            }

            // Observers hear about this every time the chain ends, even when nothing was
            // submitted.
            gameObservers.notifyObserversOnAllGameActionsSubmitted(gameId);

            // onSubmitFinished gets only the last action of the chain, not one call per action.
            if (callback != null && lastSubmittedGameAction != null) {
                callback.onSubmitFinished(lastSubmittedGameAction);
            }

            return;
        }

        // If a GameAction for this game is already in flight, fail the callback and return.
        // Otherwise it is tracked before dispatch, so a re-entrant call during submission sees
        // this action as in flight.
        if (!claimInFlightGameAction(nextGameAction)) {
            // The callback is failed while the earlier action keeps its slot and continues its own
            // chain.
            Log.e(TAG, "ERROR: Trying to submit pending GameAction but there is already a GameAction in-flight");
            exceptionLogger.log("[GameCenter.submitNextLocalGameActionForGame()] - Trying to submit pending GameAction but there is already a GameAction in-flight");

            if (callback != null) {
                callback.onSubmitFailed(AppModelErrorCode.GameActionSubmissionInProgress,
                        "Trying to submit pending GameAction but there is already a GameAction in-flight");
            }

            return;
        }

        // The concrete type picks the path. Each path clears the game's slot when its work ends,
        // before it moves on.
        if (nextGameAction instanceof Move) {
            submitMove((Move) nextGameAction, callback);
        } else if (nextGameAction instanceof PartialMove) {
            PartialMove partialMove = (PartialMove) nextGameAction;
            String partialMoveType = partialMove.getPartialMoveType();
            // On this path the in-flight entry is cleared and observers are not notified.
            if (!PartialMove.PARTIAL_MOVE_TYPES.contains(partialMoveType)) {
                Log.e(TAG, "ERROR: Unrecognized partial move type: " + partialMoveType);
                exceptionLogger.log("[GameCenter.submitNextLocalGameActionForGame()] - Unrecognized PartialMove type");
                removeInFlightGameAction(gameId);

                if (callback != null) {
                    callback.onSubmitFailed(AppModelErrorCode.InvalidPartialMove,
                            "Unrecognized partial move type: " + partialMoveType);
                }

                return;
            }

            submitPartialMove(partialMoveType, partialMove, callback);
        } else {
            // Any other subclass is logged and reported to the callback as InvalidGameAction.
            Log.e(TAG, "ERROR: Unrecognized GameAction subclass: " + nextGameAction.getClass().toString());
            exceptionLogger.log("[GameCenter.submitNextLocalGameActionForGame()] - Unrecognized GameAction type");

            if (callback != null) {
                callback.onSubmitFailed(AppModelErrorCode.InvalidGameAction,
                        "Unrecognized GameAction subclass: " + nextGameAction.getClass().toString());
            }
        }
    }

    private void submitMove(Move move, ISubmitGameActionCallback callback) {
        // Observers hear of the start before the local or server path is chosen.
        gameObservers.notifyObserversOnSubmitMoveStarted(move);

        // Moves of local games and auto passes are applied locally; all others go to the server.
        boolean isLocalGameId = move.getGameId() < 0;
        // The move text must equal exactly "auto_pass" to count as an auto pass.
        boolean isAutoPass = move.getText().equals("auto_pass");
        if (!isLocalGameId && !isAutoPass) {
            sendMoveToServer(move, callback);
        } else {
            submitLocalMove(move, callback);
        }
    }

    private void submitLocalMove(Move originalMove, ISubmitGameActionCallback callback) {
        long gameId = originalMove.getGameId();

        // For example, local game -2 with move index 4 gives -2000 - 4 = -2004. Ids stay distinct
        // across games only while move indexes stay within 0 to 999. Game -2 at index 1000 gives
        // -3000, the same id as game -3 at index 0.
        long newMoveId = (1000 * gameId) - originalMove.getMoveIndex();

        // Rebuilt with the new id and the current time as its creation date. Every other field is
        // copied from the queued move.
        Move move = new Move(newMoveId,
                gameId,
                new Date(),
                originalMove.getUserId(),
                originalMove.getMoveIndex(),
                originalMove.getX1(),
                originalMove.getX2(),
                originalMove.getY1(),
                originalMove.getY2(),
                originalMove.getText(),
                originalMove.getBoardChecksum(),
                originalMove.getServerCreateGameOverMove(),
                originalMove.getStickerIdentifier(),
                originalMove.getCustomProperties(),
                originalMove.getPartialMoves());

        localStorage.performTransaction(() -> MoveManager.this.applyServerMove(move));

        // The slot is cleared after the apply transaction and before the recursive call at the
        // end, so that call can claim the slot for the next action.
        removeInFlightGameAction(gameId);

        gameObservers.notifyObserversOnSubmitMoveFinished(move);

        // Send event
        String pointsString = move.getCustomProperties().get("points");
        // Points stay 0 unless the "points" property parses as a plain integer. For example, "12"
        // gives 12. A missing key passes null, which throws NumberFormatException and is logged.
        int points = 0;
        try {
            points = Integer.parseInt(pointsString);
        } catch (NumberFormatException e) {
            Log.e(TAG, "ERROR: Unable to parse pointsString: " + pointsString);
            exceptionLogger.caughtException(TAG, e);
        }
        // Marked as a local move, so listeners can tell it apart from server-confirmed moves.
        eventBus.dispatchEvent(new GameMoveSubmittedEvent(Event.Type.GAME_MOVE_SUBMITTED,
                true, // isLocalMove
                false, // isAutoPass
                points));

        // The chain goes on with this move as the last submitted action.
        submitNextLocalGameAction(gameId, callback, move);
    }

    /**
     * Uses the non-local path, so the stored row at this move index is updated with the new id and
     * time.
     */
    private void applyServerMove(Move move) {
        handleIncomingMoves(Collections.singletonList(move), false);
    }

    /**
     * Called with the answer to a "sendGameMoveRequested" event. The request id picks the waiting
     * callback.
     */
    public void handleSendMoveToRNResponse(Move move, int responseCode, String requestId) {
        SimpleRemoteServiceCallback<Move, Void> moveCallback = pendingMoveCallbacks.get(requestId);
        // The board sends its moves through the words2 graph's manager, which waits for the answer.
        if (moveCallback == null) {
            // Ids not registered here go to the other manager, which may hold the matching
            // callback.
            W2ComponentProvider.get().provideMoveManager().handleSendMoveToRNResponse(move, responseCode, requestId);
        }

        if (moveCallback != null) {
            // The entry is removed before the callbacks run. A second answer with the same id then
            // finds nothing here and is handed on.
            pendingMoveCallbacks.remove(requestId);

            // Status 200 calls onPostExecute, which stores and chains, then onComplete, which
            // reconciles the row and fires the accepted event. Both get status 0. Any other code
            // is translated and reported through onError.
            if (responseCode == 200) {
                moveCallback.onPostExecute(0, move);
                moveCallback.onComplete(0, move);
            } else {
                moveCallback.onError(0, rnUtilityHelper.translateServerErrorCode(responseCode), null);
            }
        }
    }


    private void sendMoveToServer(Move move, ISubmitGameActionCallback callback) {
        long gameId = move.getGameId();

        try {
            // Stats are counted before sending. A missing game is only logged and the move is
            // still sent.
            Game game = gameCenter.getGame(gameId);
            // FAST board games count a milestone, and other modes count a value, both under the
            // game's language and country code.
            if (game.getGameBoardMode() == GameBoardMode.FAST) {
                zTrackManager.ztSessionStatCounterIncrementMilestone("moves_made",
                        "wordlist",
                        game.getGameLanguage().toLanguageAndCountryCode());
            } else {
                zTrackManager.ztSessionStatCounterIncrementValue("moves_made",
                        "wordlist",
                        game.getGameLanguage().toLanguageAndCountryCode());
            }
        } catch (GameNotFoundException e) {
            exceptionLogger.caughtException(e);
        }

        SimpleRemoteServiceCallback<Move, Void> remoteServiceCallback = new SimpleRemoteServiceCallback<Move, Void>(words2Application, null) {
            @Override
            public final void onComplete(int statusCode, Move incomingMove) {
                if (incomingMove == null) {
                    return;
                }

                // Just to be sure, ensure the move we got back is the one we requested
                if (incomingMove.isResignMove() != move.isResignMove() ||
                        incomingMove.getGameId() != gameId) {
                    // A mismatch is only logged and processing goes on with the returned move.
                    Log.e(MoveManager.TAG, "ERROR: Resulting move is different than what we meant to submit");
                    exceptionLogger.log("[GameCenter.submitMoveToServer()] - resulting move is different than what we meant to submit");
                }

                // The resign check uses the submitted move, not the returned one.
                if (move.isResignMove()) {
                    zTrackManager.ztSessionStatCounterIncrement("games_resigned", "overall");
                    try {
                        Game game = gameCenter.getGame(gameId);
                        if (game.getGameBoardMode() == GameBoardMode.FAST) {
                            zTrackManager.ztSessionStatCounterIncrementMilestone("games_resigned",
                                    "wordlist",
                                    game.getGameLanguage().toLanguageAndCountryCode());
                        } else {
                            zTrackManager.ztSessionStatCounterIncrementValue("games_resigned",
                                    "wordlist",
                                    game.getGameLanguage().toLanguageAndCountryCode());
                        }
                    } catch (GameNotFoundException e) {
                        exceptionLogger.caughtException(e);
                    }
                }

                // Writes the server's id, time and partial moves onto the stored row. If no row
                // exists, the move is created and the gap is logged.
                try {
                    moveRepository.updateMove(incomingMove.getGameId(),
                            incomingMove.getMoveIndex(),
                            incomingMove.getMoveId(),
                            incomingMove.getCreatedAt(),
                            incomingMove.getPartialMoves());
                } catch (MoveNotFoundException e) {
                    moveRepository.createMove(incomingMove);
                    exceptionLogger.caughtException(e);
                }

                eventBus.dispatchEvent(new Event(Event.Type.GAME_MOVE_ACCEPTED_BY_SERVER));
            }

            @Override
            public final void onPostExecute(int statusCode, Move createdMove) {
                if (createdMove == null) {
                    exceptionLogger.log("[GameCenter.submitMoveToServer()] - Submitted move was somehow null");
                    removeInFlightGameAction(gameId);

                    if (callback != null) {
                        callback.onSubmitFailed(AppModelErrorCode.InvalidMove,
                                "Submitted move was somehow null");
                    }

                    return;
                }

                // Applies the server's version of the move through the non-local path, replacing
                // or updating the locally stored copy.
                localStorage.performTransaction(() -> this.applyServerMove(createdMove));

                // Cleared before notifying and chaining, so the recursive call below can claim the
                // slot.
                removeInFlightGameAction(gameId);

                gameObservers.notifyObserversOnSubmitMoveFinished(createdMove);

                // Send event
                String pointsString = createdMove.getCustomProperties().get("points");
                // Parsed as a double and then truncated, so "12.7" gives 12. A missing or
                // non-numeric value is logged and leaves 0.
                int points = 0;
                try {
                    points = (int) Double.parseDouble(pointsString);
                } catch (NumberFormatException e) {
                    Log.e(MoveManager.TAG, "ERROR: Unable to parse pointsString: " + pointsString);
                    exceptionLogger.caughtException(MoveManager.TAG, e);
                }


                eventBus.dispatchEvent(new GameMoveSubmittedEvent(Event.Type.GAME_MOVE_SUBMITTED,
                        false, // isLocalMove
                        false, // isAutoPass
                        points));

                // The chain goes on with the server's move as the last submitted action.
                submitNextLocalGameAction(gameId, callback, createdMove);
            }

            // Shadows the outer method of the same name and does the same thing: it routes the
            // move through the non-local path.
            private void applyServerMove(Move move) {
                MoveManager.this.handleIncomingMoves(java.util.Collections.singletonList(move), false);
            }

            @Override
            public final void onError(int statusCode, RemoteServiceErrorCode error, String errorMessage) {
                // Notify observers of failure
                AppModelErrorCode modelErrorCode;
                String userFacingMessage;
                // Each case picks an error code and a localized message. Only InvalidMove and the
                // default case roll the move back. For connection, server, timeout and
                // authorization errors the local move stays stored.
                switch (error) {
                    case NoConnection:
                        modelErrorCode = AppModelErrorCode.NoConnection;
                        // The connection message is formatted with the application name.
                        userFacingMessage = String.format(
                                context.getString(R.string.error_message_internet_connection_required_message),
                                applicationName);
                        break;
                    case InternalServerError:
                        modelErrorCode = AppModelErrorCode.UnknownServerFailure;
                        userFacingMessage = context.getString(
                                R.string.error_message_remote_service_command_unknown_server_error);
                        break;
                    case Timeout:
                        modelErrorCode = AppModelErrorCode.Timeout;
                        userFacingMessage = context.getString(
                                R.string.error_message_remote_service_command_timeout);
                        break;
                    case UnauthorizedAccess:
                        modelErrorCode = AppModelErrorCode.UnauthorizedAccess;
                        userFacingMessage = context.getString(
                                R.string.error_message_remote_service_command_access_unauthorized);
                        break;
                    case InvalidMove:
                        modelErrorCode = AppModelErrorCode.InvalidMove;
                        userFacingMessage = context.getString(
                                R.string.error_message_move_send_invalid);

                        // The move we tried to submit failed, so unapply it locally by deleting the
                        // moves from its move index onwards and refreshing the game display state.
                        moveRepository.deleteMovesFromMoveIndex(move.getGameId(), move.getMoveIndex());
                        try {
                            // A fresh manager is built from storage after the delete, so the
                            // display state and last move date reflect only the moves that remain.
                            IGameManager gameManager = gameCenter.constructGameManager(gameId);
                            gameRepository.updateGameDisplayState(
                                    gameId, // gameId
                                    -1, // updatedGameStateOrdinal
                                    gameManager.getGameDisplayState(), // updatedGameDisplayStateOrdinal
                                    gameManager.getLastMoveDate(), // gameLastMoveTime
                                    -1, // serverTimestamp
                                    null, // gameCustomData
                                    null); // nudgeMessageData

                        } catch (GameNotFoundException e) {
                            Log.e(MoveManager.TAG, "Error", e);
                        }
                        break;
                    default:
                        modelErrorCode = AppModelErrorCode.UnexpectedFailure;
                        userFacingMessage = context.getString(R.string.error_message_remote_service_command_unknown_error);
                        // Unknown errors are also sent to the exception logger before the same
                        // rollback.
                        exceptionLogger.caughtException(new GameCenter.GameCenterException("Unknown Error while sending move: " + modelErrorCode));

                        moveRepository.deleteMovesFromMoveIndex(move.getGameId(), move.getMoveIndex());
                        try {
                            IGameManager gameManager = gameCenter.constructGameManager(gameId);
                            gameRepository.updateGameDisplayState(
                                    gameId, // gameId
                                    -1, // updatedGameStateOrdinal
                                    gameManager.getGameDisplayState(), // updatedGameDisplayStateOrdinal
                                    gameManager.getLastMoveDate(), // gameLastMoveTime
                                    -1, // serverTimestamp
                                    null, // gameCustomData
                                    null); // nudgeMessageData

                        } catch (GameNotFoundException e) {
                            Log.e(MoveManager.TAG, "Error", e);
                        }

                        break;
                }

                // The slot is cleared on every error. Nothing is chained, so the queue stops here.
                removeInFlightGameAction(gameId);

                gameObservers.notifyObserversOnSubmitMoveError(move, modelErrorCode, userFacingMessage);
                if (callback != null) {
                    callback.onSubmitFailed(modelErrorCode, userFacingMessage);
                }
            }
        };

        // For example, game 42 with move index 7 gives "42_7". A second send for the same game and
        // index replaces the earlier entry.
        final String rnRequestId = gameId + "_" + move.getMoveIndex();
        // Registered before the event is sent, so the answer always finds its callback.
        pendingMoveCallbacks.put(rnRequestId, remoteServiceCallback);

        try {
            // Write partialMoves to a JSONArray
            JSONArray partialMovesArray = new JSONArray();

            // Each partial move goes in through its toMap form, in the order the move holds them.
            for (PartialMove partialMove: move.getPartialMoves()) {
                JSONObject partialMoveJSON = new JSONObject(partialMove.toMap());
                partialMovesArray.put(partialMoveJSON);
            }

            JSONObject moveJSON = new JSONObject();
            moveJSON.put("game_id", gameId);
            moveJSON.put("from_x", move.getX1());
            moveJSON.put("to_x", move.getX2());
            moveJSON.put("from_y", move.getY1());
            moveJSON.put("to_y", move.getY2());
            moveJSON.put("text", move.getText());
            moveJSON.put("board_checksum", move.getBoardChecksum());
            moveJSON.put("move_index", move.getMoveIndex());
            moveJSON.put("user_id", move.getUserId());
            moveJSON.put("partial_moves", partialMovesArray);
            moveJSON.put("create_win_move", move.getServerCreateGameOverMove());
            moveJSON.put("sticker_identifier", move.getStickerIdentifier());

            // Custom properties become top-level keys of the move object. They are written after
            // the fixed keys, so a custom key such as "text" overwrites the fixed value.
            for (String key: move.getCustomProperties().keySet()) {
                moveJSON.put(key, move.getCustomProperties().get(key));
            }

            JSONObject notificationJSON = new JSONObject();
            notificationJSON.put("move", moveJSON);

            // The result has the shape {"payload":{"move":{...}},"requestId":"42_7"}.
            JSONObject outerJSON = new JSONObject();
            outerJSON.put("payload", notificationJSON);
            outerJSON.put("requestId", rnRequestId);

            String moveString = outerJSON.toString();

            // The answer comes back through handleSendMoveToRNResponse with the same request id.
            rnHelper.sendEvent("sendGameMoveRequested", moveString);
        } catch (JSONException e) {
            throw new RuntimeException("Error preparing values for sending move on RN " + e);
        }
    }

    // Partial moves
    private void submitPartialMove(String partialMoveType, PartialMove partialMove, ISubmitGameActionCallback callback) {
        // A negative game id marks a local game, as in submitMove. Server sends start with a retry
        // count of 0.
        boolean isLocalGameId = partialMove.getGameId() < 0;

        if (isLocalGameId) {
            submitLocalPartialMove(partialMoveType, partialMove, callback);
        } else {
            sendPartialMoveToServer(partialMoveType, partialMove, 0, callback);
        }
    }

    private void submitLocalPartialMove(String iPartialMoveType, PartialMove originalPartialMove, ISubmitGameActionCallback callback) {
        long gameId = originalPartialMove.getGameId();
        // Called with the flag true and key -1. Unlike sendPartialMoveToServer, no listener is
        // registered, so no answer is waited for.
        Words2Callbacks.nativeRequestPartialMoveWithTileIdsRN(iPartialMoveType,
                originalPartialMove.getGameId(),
                originalPartialMove.getMoveIndex(),
                originalPartialMove.getPartialMoveIndex(),
                originalPartialMove.getBoardChecksum(),
                originalPartialMove.getPartialMoveText(),
                true,
                -1);

        // For example, game -3, move index 5 and partial index 1 give "-3_5_1".
        String partialMoveId = String.format("%d_%d_%d",
                gameId,
                originalPartialMove.getMoveIndex(),
                originalPartialMove.getPartialMoveIndex());

        PartialMove newPartialMove = new PartialMove(partialMoveId,
                gameId,
                originalPartialMove.getMoveIndex(),
                originalPartialMove.getPartialMoveIndex(),
                originalPartialMove.getPartialMoveType(),
                originalPartialMove.getPartialMoveText(),
                originalPartialMove.getUserId(),
                originalPartialMove.getBoardChecksum(),
                originalPartialMove.getCreatedAt(),
                originalPartialMove.getCustomProperties());

        // The copy is saved with the new id, and the slot is cleared before the chain goes on with
        // it.
        moveRepository.savePartialMove(newPartialMove);
        removeInFlightGameAction(gameId);

        submitNextLocalGameAction(gameId, callback, newPartialMove);
    }

    private void sendPartialMoveToServer(String iPartialMoveType, PartialMove partialMove, int retryCount, ISubmitGameActionCallback callback) {
        long gameId = partialMove.getGameId();
        // The listener captures the arguments, the retry count among them, so the answer lands in
        // onPartialMoveResponse with the state of this attempt.
        int uniqueKey = Words2Bindings.setCallbackListener((response, statusCode) -> onPartialMoveResponse(
                gameId,
                callback,
                partialMove,
                iPartialMoveType,
                retryCount,
                response,
                statusCode));

        // The key ties the native request to the listener registered above.
        Words2Callbacks.nativeRequestPartialMoveWithTileIdsRN(iPartialMoveType, partialMove.getGameId(),
                partialMove.getMoveIndex(),
                partialMove.getPartialMoveIndex(),
                partialMove.getBoardChecksum(),
                partialMove.getPartialMoveText(),
                false,
                uniqueKey);
    }

    private void onPartialMoveResponse(long gameId,
                                       ISubmitGameActionCallback callback,
                                       PartialMove partialMove,
                                       String iPartialMoveType,
                                       int retryCount,
                                       String response,
                                       int statusCode) {
        boolean retry = false;

        String userFacingMessage;
        AppModelErrorCode modelErrorCode;

        // Status 0 is success. The error cases pick a message and say whether a retry is allowed.
        switch (statusCode) {
            case 0:
                // The response JSON is read with the injected Gson into UseItemWithTileIdsResult.
                UseItemWithTileIdsResult useItemWithTileIdsResult = W2ComponentProvider.get().provideWFGson().fromJson(response, UseItemWithTileIdsResult.class);
                UseItemWithTileIdsResult.GameData.IntermediateState intermediateState = useItemWithTileIdsResult.gameData().intermediateState();
                int moveIndex = intermediateState.moveIndex();
                long userId = intermediateState.userId();
                List<UseItemWithTileIdsResult.GameData.IntermediateState.PartialMove> partialMoves = intermediateState.partialMoves();
                List<PartialMove> newPartialMoves = new LinkedList<>();

                // The server's list replaces the local partial moves. Each entry's position
                // becomes its partial move index, and the move index and user come from the shared
                // intermediate state.
                for (int i = 0; i < partialMoves.size(); i++) {
                    UseItemWithTileIdsResult.GameData.IntermediateState.PartialMove jsObjectPartialMove = partialMoves.get(i);
                    // Seconds are turned into milliseconds. For example, 90 becomes 90000.
                    Date createdAt = new Date(jsObjectPartialMove.createdAt() * 1000L);
                    String metaDataTileIds = jsObjectPartialMove.metaData().tileIds();
                    PartialMove newPartialMove = new PartialMove(jsObjectPartialMove.partialMoveId(),
                            gameId,
                            moveIndex,
                            i,
                            jsObjectPartialMove.type(),
                            metaDataTileIds,
                            userId,
                            jsObjectPartialMove.boardChecksum(),
                            createdAt,
                            null);

                    newPartialMoves.add(newPartialMove);
                }

                moveRepository.savePartialMoves(newPartialMoves);
                removeInFlightGameAction(gameId);
                // The chain goes on with the submitted partial move, not the saved ones, as the
                // last action.
                submitNextLocalGameAction(gameId,
                        callback,
                        partialMove);

                return;
            // Authorization failures may be retried.
            case 401:
                retry = true;
                modelErrorCode = AppModelErrorCode.UnauthorizedAccess;
                userFacingMessage = words2Application.getString(R.string.error_message_remote_service_command_access_unauthorized);
                break;

            case 412:
                // Remove the rejected partial moves and mark the game as out of sync.
                modelErrorCode = AppModelErrorCode.InvalidPartialMove;
                userFacingMessage = words2Application.getString(R.string.error_message_remote_service_command_unknown_error);

                // Deletes the rejected partial move and those after it in the same move. No retry
                // is made.
                moveRepository.deletePartialMovesFromPartialMoveIndex(partialMove.getGameId(),
                        partialMove.getMoveIndex(),
                        partialMove.getPartialMoveIndex());

                gameCenter.markGameAsOutOfSync(partialMove.getGameId(), "OOS from " + iPartialMoveType);
                break;

            case 500:
                retry = true;
                modelErrorCode = AppModelErrorCode.UnknownServerFailure;
                userFacingMessage = words2Application.getString(R.string.error_message_remote_service_command_unknown_server_error);
                break;

            // Status 601 is treated as a lost connection and may be retried.
            case 601:
                retry = true;
                modelErrorCode = AppModelErrorCode.NoConnection;
                userFacingMessage = String.format(words2Application.getString(R.string.error_message_internet_connection_required_message), applicationName);
                break;

            // Unknown codes are logged, rolled back and marked out of sync like 412, without a
            // retry.
            default:
                modelErrorCode = AppModelErrorCode.UnexpectedFailure;
                userFacingMessage = words2Application.getString(R.string.error_message_remote_service_command_unknown_error);
                exceptionLogger.caughtException(new GameCenter.GameCenterException("Unknown Error while sending partial move: " + modelErrorCode));

                moveRepository.deletePartialMovesFromPartialMoveIndex(partialMove.getGameId(),
                        partialMove.getMoveIndex(),
                        partialMove.getPartialMoveIndex());

                gameCenter.markGameAsOutOfSync(partialMove.getGameId(), "OOS from " + iPartialMoveType);

                break;
        }

            // Retry up to three times, waiting 5 seconds longer before each attempt.
            boolean shouldRetryPartialMove = retry && (retryCount < 3);
            if (shouldRetryPartialMove) {
                // The slot stays claimed during the waits, which blocks other submissions for this
                // game.
                Observable.timer((retryCount + 1) * 5000L, TimeUnit.MILLISECONDS)
                        .subscribeOn(W2Schedulers.executorScheduler())
                        .map(delay -> retryPartialMove(iPartialMoveType, partialMove, retryCount, callback, delay))
                        .subscribe(Actions.empty(), exceptionLogger::caughtException);
            } else {
                // Only the final failure clears the slot and notifies observers and the callback.
                // The chain stops here.
                removeInFlightGameAction(gameId);
                gameObservers.notifyObserversOnSubmitPartialMoveError(partialMove, modelErrorCode, userFacingMessage);
                if (callback != null) {
                    callback.onSubmitFailed(modelErrorCode, userFacingMessage);
                }
        }
    }

    /**
     * Runs when the timer fires and resends with the count raised by one.
     */
    private Observable retryPartialMove(String iPartialMoveType, PartialMove partialMove, int retryCount, ISubmitGameActionCallback callback, Long delay) {
        sendPartialMoveToServer(iPartialMoveType, partialMove, retryCount + 1, callback);

        return Observable.empty();
    }

    /**
     * Has no lock of its own. It is only called inside claimInFlightGameAction's synchronized
     * block.
     */
    private boolean hasInFlightGameAction(long gameId) {
        return inFlightGameActions.get(gameId) != null;
    }

    /**
     * Like hasInFlightGameAction, it is only called under the lock in claimInFlightGameAction.
     */
    private void trackInFlightGameAction(GameAction gameAction) {
        inFlightGameActions.put(gameAction.getGameId(), gameAction);
    }

    private boolean claimInFlightGameAction(GameAction gameAction) {
        // Checking and storing under one lock makes the claim atomic. Of two calls for the same
        // game, only the first gets true.
        synchronized (inFlightGameActions) {
            if (hasInFlightGameAction(gameAction.getGameId())) {
                return false;
            }
            trackInFlightGameAction(gameAction);
            return true;
        }
    }

    /**
     * Removing an absent key does nothing, so clearing twice is harmless.
     */
    private void removeInFlightGameAction(long gameId) {
        synchronized (inFlightGameActions) {
            inFlightGameActions.remove(gameId);
        }
    }

    /**
     * True while any game has an action in flight, here or in the board's words2 manager.
     */
    public boolean hasInFlightGameActions() {
        // Only the local check holds the lock. The other manager is asked after the lock is
        // released.
        synchronized (inFlightGameActions) {
            if (inFlightGameActions.size() > 0) {
                return true;
            }
        }
        return W2ComponentProvider.get().provideMoveManager().hasInFlightGameActions();
    }
}
