/*
 * Submits a player's moves and Swap+ partial moves for each game one at a time, and applies moves
 * arriving from the server to local storage. New actions are stored locally first.
 * submitNextLocalGameAction then takes the next local action from the repository, claims the
 * game's single in-flight slot and sends it. Full moves go to the React Native side as a JSON
 * event, whose reply returns through handleSendMoveToRNResponse. Swap+ moves go through the
 * inventory manager, and local-game actions finish without a server. Each success path frees the
 * slot and calls submitNextLocalGameAction again until nothing is left.
 */
package com.meldelix.words2.move.domain;

import android.util.Log;

import androidx.collection.LongSparseArray;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.Words2Application;
import com.meldelix.wwf3.analytics.domain.ZTrackManager;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.wwf3.move.domain.GameMoveSubmittedEvent;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.base.localstorage.ILocalStorage;
import com.meldelix.words2.base.remoteservice.SimpleRemoteServiceCallback;
import com.meldelix.words2.common.schedulers.W2Schedulers;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.game.data.Game;
import com.meldelix.words2.game.data.GameBoardMode;
import com.meldelix.words2.game.data.GameNotFoundException;
import com.meldelix.words2.game.data.GameRepository;
import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.words2.game.domain.GameObservers;
import com.meldelix.words2.game.domain.GameOverReason;
import com.meldelix.wwf3.game.domain.GameVersionManager;
import com.meldelix.wwf3.game.domain.IGameManager;
import com.meldelix.words2.game.domain.ISubmitGameActionCallback;
import com.meldelix.words2.inventory.data.InsufficientInventoryException;
import com.meldelix.wfframework.inventory.InventoryItemType;
import com.meldelix.words2.inventory.data.UseInventoryItemDatas;
import com.meldelix.wwf3.inventory.domain.InventoryManager;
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
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.functions.Actions;

/**
 * Injected as a singleton, so the in-flight map and the pending callback map are shared by all
 * callers that receive this instance.
 */
@Singleton
public class MoveManager {
    static {
        // TAG is set before any logging. When DexBridge reports the com.adjust SDK as enabled, the
        // setup is timed with StartTimeStats; otherwise initTag runs directly.
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/move/domain/MoveManager;-><clinit>()V");
        if (DexBridge.isSDKEnabled("com.adjust")) {
            StartTimeStats startTimeStats = StartTimeStats.getInstance();
            startTimeStats.startMeasure("com.adjust", "Lcom/meldelix/words2/move/domain/MoveManager;-><clinit>()V");
            initTag();
            startTimeStats.stopMeasure("Lcom/meldelix/words2/move/domain/MoveManager;-><clinit>()V");
        } else {
            initTag();
        }
    }

    static String TAG;
    ExceptionLogger exceptionLogger;
    GameCenter gameCenter;
    /**
     * Holds at most one action per game id. Entries are added only by claimInFlightGameAction and
     * removed when a submission finishes or fails; accesses lock on this object.
     */
    private final LongSparseArray<GameAction> inFlightGameActions = new LongSparseArray<>();
    final ILocalStorage localStorage;
    final GameRepository gameRepository;
    private InventoryManager inventoryManager;
    private GameVersionManager gameVersionManager;
    final EventBus eventBus;
    final ZTrackManager zTrackManager;
    private Words2Application application;
    String applicationName;
    final MoveRepository moveRepository;
    GameObservers gameObservers;
    private RNHelper rnHelper;
    private RNUtilityHelper rnUtilityHelper;
    /**
     * Move callbacks waiting for a reply from the React Native side, keyed "gameId_moveIndex",
     * e.g. "42_7". Each one is removed when its reply arrives.
     */
    private Map<String, SimpleRemoteServiceCallback<Move, Void>> pendingMoveCallbacks;

    static void initTag() {
        TAG = MoveManager.class.getSimpleName();
    }

    @Inject
    MoveManager(ExceptionLogger exceptionLogger, GameCenter gameCenter, ILocalStorage iLocalStorage,
                GameRepository gameRepository, InventoryManager inventoryManager,
                GameVersionManager gameVersionManager, EventBus eventBus, ZTrackManager zTrackManager,
                Words2Application application,
                @Named("application_name") String applicationName, MoveRepository moveRepository,
                GameObservers gameObservers, RNHelper rnHelper, RNUtilityHelper rnUtilityHelper) {
        this.exceptionLogger = exceptionLogger;
        this.gameCenter = gameCenter;
        this.localStorage = iLocalStorage;
        this.gameRepository = gameRepository;
        this.inventoryManager = inventoryManager;
        this.gameVersionManager = gameVersionManager;
        this.eventBus = eventBus;
        this.zTrackManager = zTrackManager;
        this.application = application;
        this.applicationName = applicationName;
        this.moveRepository = moveRepository;
        this.gameObservers = gameObservers;
        this.rnHelper = rnHelper;
        this.rnUtilityHelper = rnUtilityHelper;
        // Only the pending callback map is created here; all other fields come from the injector.
        this.pendingMoveCallbacks = new HashMap<>();
    }

    /**
     * Returns a game-over reason only when these moves end the game, and null otherwise. The moves
     * are taken to belong to one game, because the game id is read from the first move only.
     */
    public GameOverReason handleIncomingMoves(List<Move> incomingMoves, boolean moveIsLocal) {
        // An empty list, or a null first move, is logged and the call ends without touching
        // storage.
        if (incomingMoves.size() == 0 || incomingMoves.get(0) == null) {
            String msg = "handleIncomingMoves() does not have a move.";
            if (incomingMoves.size() == 0) {
                msg += " incomingMoves has size 0.";
            } else {
                msg += " incomingMoves.get(0) is null.";
            }
            exceptionLogger.caughtException(new Exception(msg));
            return null;
        }
        long gameId = incomingMoves.get(0).getGameId();
        IGameManager currentGameManager = null;
        // Having no current game is not an error here; the manager stays null and a fresh one is
        // built below.
        try {
            currentGameManager = gameCenter.getCurrentGameManager();
        } catch (GameNotFoundException e) {
        }

        IGameManager gameManager;
        // The open game's manager is reused only for remote moves of that same game. Local moves
        // always get a freshly built manager.
        if (moveIsLocal || currentGameManager == null || currentGameManager.getGameId() != gameId) {
            try {
                gameManager = this.gameCenter.constructGameManager(gameId);
            } catch (GameNotFoundException e) {
                Log.e(TAG, "Error", e);
                return null;
            }
        } else {
            gameManager = currentGameManager;
        }
        // Captured before the moves are applied, so the game-over transition can be detected
        // afterwards.
        boolean wasGameOver = gameManager.isGameOver();
        if (moveIsLocal) {
            for (Move move : incomingMoves) {
                // A local move is stored and the display state refreshed only when the manager
                // reports a new move; other results change nothing.
                if (gameManager.addIncomingMove(move, true) == IGameManager.AddIncomingMoveResult.NewMove) {
                    this.moveRepository.createMove(move);
                    this.gameRepository.updateGameDisplayState(gameId, -1, gameManager.getGameDisplayState(), gameManager.getLastMoveDate(), -1, null, null);
                }
            }
        } else {
            try {
                for (Move move : incomingMoves) {
                    IGameManager.AddIncomingMoveResult addIncomingMoveResult = gameManager.addIncomingMove(move, false);
                    // A remote move that replaces history first deletes the stored moves from its
                    // index, so the old tail does not remain.
                    if (addIncomingMoveResult == IGameManager.AddIncomingMoveResult.ReplacesExistingMoves) {
                        this.moveRepository.deleteMovesFromMoveIndex(gameId, move.getMoveIndex());
                    }
                    // A stored move at this index is updated only for new or replacing results,
                    // and inserted if the update finds no row. With no stored move, the move is
                    // inserted even when the manager called it a duplicate.
                    if (this.moveRepository.hasMove(move.getGameId(), move.getMoveIndex())) {
                        if (addIncomingMoveResult == IGameManager.AddIncomingMoveResult.NewMove || addIncomingMoveResult == IGameManager.AddIncomingMoveResult.ReplacesExistingMoves) {
                            try {
                                this.moveRepository.updateMove(move.getGameId(), move.getMoveIndex(), move.getMoveId(), move.getCreatedAt(), move.getPartialMoves());
                            } catch (MoveNotFoundException e) {
                                this.moveRepository.createMove(move);
                            }
                        }
                    } else {
                        this.moveRepository.createMove(move);
                    }
                    // Duplicates skip the display-state refresh and the custom game state
                    // handling.
                    if (addIncomingMoveResult != IGameManager.AddIncomingMoveResult.DuplicateMove) {
                        this.gameRepository.updateGameDisplayState(gameId, -1, gameManager.getGameDisplayState(), gameManager.getLastMoveDate(), -1, null, null);
                        this.gameCenter.handleCustomGameState(gameManager);
                    }
                }
            } catch (GameNotFoundException e) {
                this.exceptionLogger.caughtException(e);
            }
        }
        // Only a change from not over to over reports a reason; a game that was already over
        // returns null.
        if (!wasGameOver && gameManager.isGameOver()) {
            if (gameManager.isGameOver()) {
                // This default is kept when getCurrentGameId throws because no game is current.
                long currentlyPlayedGameId = -3;
                try {
                    currentlyPlayedGameId = gameCenter.getCurrentGameId();
                } catch (GameNotFoundException e) {
                }
                this.gameCenter.updatingCurrentDisplayStateViewedIfNecessary(currentlyPlayedGameId, gameId);
            }
            try {
                return gameManager.getGameOverReason();
            } catch (UserNotFoundException e) {
                Log.e(TAG, "Error", e);
                return null;
            }
        }
        return null;
    }

    /**
     * Partial moves already stored for this move index are attached to the new move, so earlier
     * Swap+ actions are sent with it.
     */
    public void addMove(long gameId, long userId, int moveIndex, int x1, int x2, int y1, int y2, String word, int boardChecksum, boolean createWinMove, String stickerIdentifier, Map<String, String> customProperties, ISubmitGameActionCallback callback) throws GameNotFoundException {
        if (this.gameRepository.hasGame(gameId)) {
            List<PartialMove> partialMoves = this.moveRepository.getPartialMoves(gameId, moveIndex);
            final Move move = new Move(gameId, userId, moveIndex, x1, x2, y1, y2, word, boardChecksum, createWinMove, stickerIdentifier, customProperties, partialMoves);
            // Applied as a local move inside one transaction, which stores it only if the game
            // manager accepts it as new.
            this.localStorage.performTransaction(() -> applyLocalMove(move));
            if (callback != null) {
                callback.onSubmitStarted(move);
            }
            // null as the last completed action, because nothing has finished yet in this chain.
            submitNextLocalGameAction(gameId, callback, null);
            return;
        }
        throw new GameNotFoundException("Unable to find Game for gameId: " + gameId);
    }

    private void applyLocalMove(Move move) {
        // Wraps a single move for handleIncomingMoves marked as local; applyIncomingMove below
        // does the same marked as remote.
        handleIncomingMoves(Collections.singletonList(move), true);
    }

    public void addSwapPlusPartialMove(long gameId, String tileIds, int partialMoveIndex, int moveIndex, long boardChecksum, ISubmitGameActionCallback callback) throws GameNotFoundException, InsufficientInventoryException {
        if (this.gameRepository.hasGame(gameId)) {
            // The Swap+ item is taken from inventory synchronously, before anything is stored, so
            // an InsufficientInventoryException reaches the caller and no partial move is created.
            this.inventoryManager.decrementSwapPlusInventory(1);
            // Creation runs later on the executor scheduler, and its errors go to the exception
            // logger instead of the caller.
            Observable.defer(() -> createSwapPlusPartialMove(gameId, moveIndex, partialMoveIndex, tileIds, boardChecksum, callback)).subscribeOn(W2Schedulers.executorScheduler()).subscribe(Actions.empty(), this.exceptionLogger::caughtException);
            return;
        }
        throw new GameNotFoundException("Unable to find Game for gameId: " + gameId);
    }

    /**
     * Told when a Swap+ on one tile of the current move has been sent to the server.
     */
    public interface SwapPlusPartialResultCallback {
        void onSwapPlusPartialResult(long gameId, int tileIndex, int swapPlusExpireTime, List<Integer> replacedTileIndices);
    }

    /**
     * The board's form of the Swap+ partial move: the tile ids go out as the partial move text, the
     * tile's index as the partial move index and the packed tile id word as the board checksum.
     * The result names the swapped tile; the server's answer carries no expiry, so 0 is passed.
     */
    public void addSwapPlusPartialMove(long gameId, String modQuery, int currentMoveIndex, int tileIndex, long tileIdWord, SwapPlusPartialResultCallback resultCallback) throws GameNotFoundException, InsufficientInventoryException {
        // Only onSubmitFinished forwards to resultCallback. Start and failure notifications are
        // dropped, so resultCallback hears nothing when the submission fails.
        addSwapPlusPartialMove(gameId, modQuery, tileIndex, currentMoveIndex, tileIdWord, new ISubmitGameActionCallback() {
            @Override
            public void onSubmitStarted(GameAction gameAction) {
            }

            @Override
            public void onSubmitFinished(GameAction gameAction) {
                resultCallback.onSwapPlusPartialResult(gameId, tileIndex, 0, Collections.singletonList(tileIndex));
            }

            @Override
            public void onSubmitFailed(AppModelErrorCode errorCode, String errorMessage) {
            }
        });
    }

    private Observable<Void> createSwapPlusPartialMove(long gameId, int moveIndex, int partialMoveIndex, String tileIds, long boardChecksum, ISubmitGameActionCallback callback) {
        try {
            int gameVersion = this.gameVersionManager.tileSwapPlusVersion();
            // The game's mode version is raised to the Swap+ version when it is lower, and never
            // lowered.
            if (gameVersion > this.gameRepository.getGame(gameId).getGameModeVersion()) {
                this.gameRepository.updateGameVersion(gameId, gameVersion);
            }
            long userId = this.gameCenter.getUser().getUserId();
            // The (int) cast keeps only the low 32 bits of the long checksum.
            PartialMove partialMove = new PartialMove("local", gameId, moveIndex, partialMoveIndex, "tile_swap_plus", tileIds, userId, (int) boardChecksum, new Date(), null);
            this.moveRepository.createPartialMove(partialMove);
            if (callback != null) {
                callback.onSubmitStarted(partialMove);
            }
            // The chain starts only after the partial move is stored, so the repository can return
            // it as the next local action.
            submitNextLocalGameAction(gameId, callback, null);
            // Errors are handled here and an empty Observable is returned, so the subscriber in
            // addSwapPlusPartialMove sees completion either way.
            return Observable.empty();
        } catch (GameNotFoundException e) {
            Log.e(TAG, "ERROR: Unable to get game", e);
            this.exceptionLogger.caughtException(TAG, e);
            return Observable.empty();
        } catch (UserNotFoundException e) {
            Log.e(TAG, "ERROR: Unable to get current user", e);
            this.exceptionLogger.caughtException(TAG, e);
            return Observable.empty();
        }
    }

    /**
     * Resumes sending whatever local actions are stored for a known game, with no caller callback.
     */
    public void submitPendingGameActionsForGame(long gameId) throws GameNotFoundException {
        if (this.gameRepository.hasGame(gameId)) {
            submitNextLocalGameAction(gameId, null, null);
            return;
        }
        throw new GameNotFoundException("Unable to find Game for gameId: " + gameId);
    }

    /**
     * Drives the per-game submission chain. Callers pass the action that just finished, or null
     * when starting, and each success path of a submitted action calls back in here.
     */
    void submitNextLocalGameAction(long gameId, ISubmitGameActionCallback callback, GameAction lastCompletedGameAction) {
        GameAction nextGameAction = this.moveRepository.getNextLocalGameAction(gameId);
        if (nextGameAction == null) {
            // Reaching the end with nothing completed means nothing was pending. That is logged,
            // and observers are still told that all actions are submitted.
            if (lastCompletedGameAction == null) {
                this.exceptionLogger.log("[GameCenter.submitNextLocalGameActionForGame()] - Finished submitting GameActions but last submitted GameAction was null");
            }
            this.gameObservers.notifyObserversOnAllGameActionsSubmitted(gameId);
            // The caller gets onSubmitFinished once, for the last action completed in the chain.
            if (callback != null && lastCompletedGameAction != null) {
                callback.onSubmitFinished(lastCompletedGameAction);
            }
        } else if (!claimInFlightGameAction(nextGameAction)) {
            Log.e(TAG, "ERROR: Trying to submit pending GameAction but there is already a GameAction in-flight");
            this.exceptionLogger.log("[GameCenter.submitNextLocalGameActionForGame()] - Trying to submit pending GameAction but there is already a GameAction in-flight");
            if (callback != null) {
                callback.onSubmitFailed(AppModelErrorCode.GAME_ACTION_IN_FLIGHT, "Trying to submit pending GameAction but there is already a GameAction in-flight");
            }
        } else {
            if (nextGameAction instanceof Move) {
                submitMove((Move) nextGameAction, callback);
            } else if (nextGameAction instanceof PartialMove) {
                PartialMove partialMove = (PartialMove) nextGameAction;
                String type = partialMove.getPartialMoveType();
                // Only tile_swap_plus partial moves can be sent. Any other type frees the slot
                // claimed just above and fails.
                if (!type.equals("tile_swap_plus")) {
                    Log.e(TAG, "ERROR: Unrecognized partial move type: " + type);
                    this.exceptionLogger.log("[GameCenter.submitNextLocalGameActionForGame()] - Unrecognized PartialMove type");
                    removeInFlightGameAction(gameId);
                    if (callback != null) {
                        callback.onSubmitFailed(AppModelErrorCode.INVALID_PARTIAL_MOVE, "Unrecognized partial move type: " + type);
                    }
                } else {
                    submitPartialMove(partialMove, callback);
                }
            } else {
                Log.e(TAG, "ERROR: Unrecognized GameAction subclass: " + nextGameAction.getClass().toString());
                this.exceptionLogger.log("[GameCenter.submitNextLocalGameActionForGame()] - Unrecognized GameAction type");
                removeInFlightGameAction(gameId);
                if (callback != null) {
                    callback.onSubmitFailed(AppModelErrorCode.INVALID_GAME_ACTION, "Unrecognized GameAction subclass: " + nextGameAction.getClass().toString());
                }
            }
        }
    }

    /**
     * Observers hear the start before the move is routed to the local or the server path.
     */
    private void submitMove(Move move, ISubmitGameActionCallback callback) {
        this.gameObservers.notifyObserversOnSubmitMoveStarted(move);
        // A negative game id or the text auto_pass means the move is completed locally, with no
        // server request.
        boolean hasLocalMoveIdentifier = move.getGameId() < 0;
        boolean isAutoPass = move.getText().equals("auto_pass");
        if (hasLocalMoveIdentifier || isAutoPass) {
            submitLocalMove(move, callback);
        } else {
            submitMoveToServer(move, callback);
        }
    }

    private void submitLocalMove(Move localMove, ISubmitGameActionCallback callback) {
        long gameId = localMove.getGameId();
        // Local move id derived from the game id and the move index
        long moveId = (gameId * 1000) - ((long) localMove.getMoveIndex());
        final Move move = new Move(moveId, gameId, new Date(), localMove.getUserId(), localMove.getMoveIndex(), localMove.getX1(), localMove.getX2(), localMove.getY1(), localMove.getY2(), localMove.getText(), localMove.getBoardChecksum(), localMove.getServerCreateGameOverMove(), localMove.getStickerIdentifier(), localMove.getCustomProperties(), localMove.getPartialMoves());
        // The completed copy is applied as a remote move, so the stored move is updated with the
        // generated id and timestamp.
        this.localStorage.performTransaction(() -> applyIncomingMove(move));
        removeInFlightGameAction(gameId);
        this.gameObservers.notifyObserversOnSubmitMoveFinished(move);
        String pointsString = move.getCustomProperties().get("points");
        int points = 0;
        try {
            // Integer.parseInt accepts only whole-number text, e.g. "12" but not "12.0". Anything
            // else, including a missing key, leaves points at 0 after logging.
            points = Integer.parseInt(pointsString);
        } catch (NumberFormatException e) {
            Log.e(TAG, "ERROR: Unable to parse pointsString: " + pointsString);
            this.exceptionLogger.caughtException(TAG, e);
        }
        // The first flag is true here and false in the server callback's success path.
        this.eventBus.dispatchEvent(new GameMoveSubmittedEvent(Event.Type.GAME_MOVE_SUBMITTED, true, false, points));
        submitNextLocalGameAction(gameId, callback, move);
    }

    private void applyIncomingMove(Move move) {
        handleIncomingMoves(Collections.singletonList(move), false);
    }

    /**
     * requestId is the key built in submitMoveToServer. The callback is removed before use, so a
     * repeated reply for the same key is ignored. Status 200 runs onPostExecute and then
     * onComplete. Any other status becomes a translated error code with a null message, which
     * onError replaces with a localized one.
     */
    public void handleSendMoveToRNResponse(Move move, int statusCode, String requestId) {
        SimpleRemoteServiceCallback<Move, Void> callback = this.pendingMoveCallbacks.get(requestId);
        if (callback != null) {
            this.pendingMoveCallbacks.remove(requestId);
            if (statusCode == 200) {
                callback.onPostExecute(0, move);
                callback.onComplete(0, move);
                return;
            }
            callback.onError(0, this.rnUtilityHelper.translateServerErrorCode(statusCode), null);
        }
    }

    private void submitMoveToServer(Move move, ISubmitGameActionCallback callback) {
        Game game;
        long gameId = move.getGameId();
        try {
            game = this.gameCenter.getGame(gameId);
            // Moves in fast games count as a milestone and other board modes as a plain value,
            // keyed by the game's language-and-country code.
            if (game.getGameBoardMode() == GameBoardMode.FAST) {
                this.zTrackManager.ztSessionStatCounterIncrementMilestone("moves_made", "wordlist", game.getGameLanguage().toLanguageAndCountryCode());
            } else {
                this.zTrackManager.ztSessionStatCounterIncrementValue("moves_made", "wordlist", game.getGameLanguage().toLanguageAndCountryCode());
            }
        } catch (GameNotFoundException e) {
            this.exceptionLogger.caughtException(e);
        }
        // A failed game lookup only skips the stat; the move is still sent.
        SimpleRemoteServiceCallback<Move, Void> simpleRemoteServiceCallback = new MoveManager$1(this, this.application, null, move, gameId, callback);
        // Add the callback to the callbacks map
        String moveKey = gameId + "_" + move.getMoveIndex();
        // A second submission for the same game and move index replaces the earlier callback, so
        // that earlier callback never gets a reply.
        this.pendingMoveCallbacks.put(moveKey, simpleRemoteServiceCallback);

        // Send the move to the RN side
        try {
            List<PartialMove> moves = move.getPartialMoves();
            JSONArray partialMoveJSONArray = new JSONArray();
            for (PartialMove item: moves) {
                // Each partial move is serialized from its toMap form.
                Map<String, ?> moveMap = item.toMap();
                JSONObject moveJSON = new JSONObject(moveMap);
                partialMoveJSONArray.put(moveJSON);
            }
            JSONObject moveJSON = new JSONObject();
            moveJSON.put("game_id", new Long(gameId));
            moveJSON.put("from_x", move.getX1());
            moveJSON.put("to_x", move.getX2());
            moveJSON.put("from_y", move.getY1());
            moveJSON.put("to_y", move.getY2());
            moveJSON.put("text", move.getText());
            moveJSON.put("board_checksum", move.getBoardChecksum());
            moveJSON.put("move_index", new Integer(move.getMoveIndex()));
            moveJSON.put("user_id", new Long(move.getUserId()));
            moveJSON.put("partial_moves", partialMoveJSONArray);
            moveJSON.put("create_win_move", move.getServerCreateGameOverMove());
            // An org.json put with a null value removes the key, so a null sticker identifier is
            // left out of the JSON.
            moveJSON.put("sticker_identifier", move.getStickerIdentifier());

            // Add any custom properties to the root level
            Map<String, String> customProperties = move.getCustomProperties();
            Set<String> customKeys = customProperties.keySet();

            // Custom properties are written last and at the top level, so a key that matches a
            // field above, such as text, overwrites that field.
            for (String key : customKeys) {
                String value = customProperties.get(key);
                moveJSON.put(key, value);
            }

            JSONObject payloadJSON = new JSONObject();
            payloadJSON.put("move", moveJSON);

            JSONObject eventJSON = new JSONObject();
            eventJSON.put("payload", payloadJSON);
            // The request id carries the map key, so the reply can be matched in
            // handleSendMoveToRNResponse.
            eventJSON.put("requestId", moveKey);

            String eventPayloadJSONStr = eventJSON.toString();
            // Returns without waiting; the result arrives later through
            // handleSendMoveToRNResponse.
            rnHelper.sendEvent("sendGameMoveRequested", eventPayloadJSONStr);

        } catch (JSONException ex) {
            throw new RuntimeException("Error preparing values for sending move on RN " + ex);
        }
    }

    private void submitPartialMove(PartialMove partialMove, ISubmitGameActionCallback callback) {
        // Negative game ids mark local games, whose Swap+ is settled offline; other games go to
        // the server starting at attempt 0.
        if (partialMove.getGameId() < 0) {
            submitOfflinePartialMove(partialMove, callback);
        } else {
            sendPartialMoveToServer(partialMove, 0, callback);
        }
    }

    private void submitOfflinePartialMove(PartialMove partialMove, ISubmitGameActionCallback callback) {
        long gameId = partialMove.getGameId();
        // Inventory use runs in the background and is not awaited; its errors are only logged.
        this.inventoryManager.useInventoryItem(UseInventoryItemDatas.UseInventoryItemData.create(InventoryItemType.SWAP_PLUS.getKey(), 1, partialMove.getGameId(), true), false).subscribeOn(W2Schedulers.executorScheduler()).subscribe(Actions.empty(), MoveManager::logOfflineSwapPlusError);
        // The copy gets an id built from the game, move and partial indexes, e.g. game -7, move 2,
        // partial 1 gives "-7_2_1".
        final PartialMove newPartialMove = new PartialMove(String.format("%d_%d_%d", Long.valueOf(gameId), Integer.valueOf(partialMove.getMoveIndex()), Integer.valueOf(partialMove.getPartialMoveIndex())), gameId, partialMove.getMoveIndex(), partialMove.getPartialMoveIndex(), partialMove.getPartialMoveType(), partialMove.getPartialMoveText(), partialMove.getUserId(), partialMove.getBoardChecksum(), partialMove.getCreatedAt(), partialMove.getCustomProperties());
        this.moveRepository.savePartialMove(newPartialMove);
        removeInFlightGameAction(gameId);
        submitNextLocalGameAction(gameId, callback, newPartialMove);
    }

    private static void logOfflineSwapPlusError(Throwable throwable) {
        Log.e(TAG, "Encountered exception in GameCenter.submitOfflineSwapPlusPartialMove()", throwable);
    }

    /**
     * Package-visible so the Swap+ callback can call it again for retries, with a higher attempt
     * number.
     */
    void sendPartialMoveToServer(PartialMove partialMove, int numOfAttempt, ISubmitGameActionCallback callback) {
        long gameId = partialMove.getGameId();
        this.inventoryManager.sendSwapPlusPartialMove(partialMove.getGameId(), partialMove.getMoveIndex(), partialMove.getPartialMoveIndex(), partialMove.getPartialMoveText(), partialMove.getBoardChecksum(), new MoveManager$2(this, this.application, null, callback, partialMove, numOfAttempt, gameId));
    }

    /**
     * Called only inside claimInFlightGameAction's lock.
     */
    private boolean hasInFlightGameAction(long gameId) {
        return this.inFlightGameActions.get(gameId) != null;
    }

    private void addInFlightGameAction(GameAction gameAction) {
        this.inFlightGameActions.put(gameAction.getGameId(), gameAction);
    }

    /**
     * The check and the insert happen under one lock, so two threads cannot both claim the same
     * game.
     */
    private boolean claimInFlightGameAction(GameAction gameAction) {
        synchronized (this.inFlightGameActions) {
            if (hasInFlightGameAction(gameAction.getGameId())) {
                return false;
            }
            addInFlightGameAction(gameAction);
            return true;
        }
    }

    /**
     * Called on completion and failure paths, including from the server callbacks, to free the
     * game for its next action.
     */
    final void removeInFlightGameAction(long gameId) {
        synchronized (this.inFlightGameActions) {
            this.inFlightGameActions.remove(gameId);
        }
    }

    /**
     * True while any game has an action being submitted.
     */
    public boolean hasInFlightGameActions() {
        synchronized (this.inFlightGameActions) {
            return this.inFlightGameActions.size() > 0;
        }
    }
}
