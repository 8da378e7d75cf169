/*
 * Receives the outcome of one full move sent to the server and brings local state in line with it.
 * MoveManager creates one instance per submitted move and stores it under a game-and-move-index
 * key. When the reply arrives, onPostExecute runs first: it applies the returned move, frees the
 * game's in-flight slot and starts the next pending action. onComplete then records stats and
 * writes the stored move. onError maps the failure to an app error, rolls back stored moves for
 * invalid or unrecognised failures, frees the slot and reports the failure.
 */
package com.meldelix.words2.move.domain;

import android.content.Context;
import android.util.Log;

import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.wwf3.move.domain.GameMoveSubmittedEvent;
import com.meldelix.words2.base.remoteservice.RemoteServiceErrorCode;
import com.meldelix.words2.base.remoteservice.SimpleRemoteServiceCallback;
import com.meldelix.words2.game.data.Game;
import com.meldelix.words2.game.data.GameBoardMode;
import com.meldelix.words2.game.data.GameNotFoundException;
import com.meldelix.words2.game.domain.GameCenter.GameCenterException;
import com.meldelix.wwf3.game.domain.IGameManager;
import com.meldelix.words2.game.domain.ISubmitGameActionCallback;
import com.meldelix.words2.move.data.Move;
import com.meldelix.words2.move.data.MoveNotFoundException;
import com.meldelix.wwf2.free.R;

import java.util.Collections;

final class MoveManager$1 extends SimpleRemoteServiceCallback<Move, Void> {
    final MoveManager moveManager;
    /**
     * The move as it was submitted. It is compared with the server's returned move and used to
     * find the stored moves to roll back on error.
     */
    final Move move;
    final long gameId;
    /**
     * May be null when submission was started without a caller, so each use is null-checked.
     */
    final ISubmitGameActionCallback callback;

    MoveManager$1(MoveManager moveManager, Context context, AppModelCallback appModelCallback, Move move, long gameId, ISubmitGameActionCallback callback) {
        super(context, null);
        this.moveManager = moveManager;
        this.move = move;
        this.gameId = gameId;
        this.callback = callback;
    }

    @Override
    public final void onComplete(int requestId, Move move) {
        // A null result does nothing here, because onPostExecute has already handled and reported
        // the null case.
        if (move == null) {
            return;
        }
        // Only the resign flag and the game id are compared. A mismatch is only logged; the
        // returned move is still stored below.
        if (!(move.isResignMove() == this.move.isResignMove() && move.getGameId() == this.gameId)) {
            Log.e(moveManager.TAG, "ERROR: Resulting move is different than what we meant to submit");
            this.moveManager.exceptionLogger.log("[GameCenter.submitMoveToServer()] - resulting move is different than what we meant to submit");
        }
        if (this.move.isResignMove()) {
            this.moveManager.zTrackManager.ztSessionStatCounterIncrement("games_resigned", "overall");
            try {
                Game game = this.moveManager.gameCenter.getGame(this.gameId);
                // Fast games count the resign as a milestone and other board modes count it as a
                // plain value, each keyed by the game's language-and-country code.
                if (game.getGameBoardMode() == GameBoardMode.FAST) {
                    this.moveManager.zTrackManager.ztSessionStatCounterIncrementMilestone("games_resigned", "wordlist", game.getGameLanguage().toLanguageAndCountryCode());
                } else {
                    this.moveManager.zTrackManager.ztSessionStatCounterIncrementValue("games_resigned", "wordlist", game.getGameLanguage().toLanguageAndCountryCode());
                }
            } catch (GameNotFoundException e) {
                this.moveManager.exceptionLogger.caughtException(e);
            }
        }
        try {
            // Overwrites the stored move with the server's id, timestamp and partial moves. If no
            // row exists for that game and index, the server move is inserted instead and the miss
            // is logged.
            this.moveManager.moveRepository.updateMove(move.getGameId(), move.getMoveIndex(), move.getMoveId(), move.getCreatedAt(), move.getPartialMoves());
        } catch (MoveNotFoundException e) {
            this.moveManager.moveRepository.createMove(move);
            this.moveManager.exceptionLogger.caughtException(e);
        }
        this.moveManager.eventBus.dispatchEvent(new Event(Event.Type.GAME_MOVE_COMPLETED));
    }

    @Override
    public final void onPostExecute(int requestId, Move move) {
        // For a null result the slot is still freed, so later actions for this game can be
        // claimed, and the caller gets INVALID_MOVE.
        if (move == null) {
            this.moveManager.exceptionLogger.log("[GameCenter.submitMoveToServer()] - Submitted move was somehow null");
            this.moveManager.removeInFlightGameAction(this.gameId);
            if (this.callback != null) {
                this.callback.onSubmitFailed(AppModelErrorCode.INVALID_MOVE, "Submitted move was somehow null");
            }
            return;
        }
        // Replays the server move as a remote move inside one storage transaction, so the game
        // manager, the stored move and the display state change together.
        this.moveManager.localStorage.performTransaction(() -> applyIncomingMove(move));
        this.moveManager.removeInFlightGameAction(this.gameId);
        this.moveManager.gameObservers.notifyObserversOnSubmitMoveFinished(move);
        int points = 0;
        String pointsString = move.getCustomProperties().get("points");
        try {
            // Parsed as a double and then truncated, so "12.0" and "12.9" both give 12.
            // Non-numeric text leaves points at 0 after logging.
            points = (int) Double.parseDouble(pointsString);
        } catch (NumberFormatException e) {
            Log.e(this.moveManager.TAG, "ERROR: Unable to parse pointsString: " + pointsString);
            this.moveManager.exceptionLogger.caughtException(this.moveManager.TAG, e);
        }
        this.moveManager.eventBus.dispatchEvent(new GameMoveSubmittedEvent(Event.Type.GAME_MOVE_SUBMITTED, false, false, points));
        // Continues the chain: the next local action for this game is sent, or, if none remain,
        // this move is reported as the last one finished.
        this.moveManager.submitNextLocalGameAction(this.gameId, this.callback, move);
    }

    private void applyIncomingMove(Move move) {
        this.moveManager.handleIncomingMoves(Collections.singletonList(move), false);
    }

    @Override
    public final void onError(int requestId, RemoteServiceErrorCode remoteServiceErrorCode, String errorMessage) {
        AppModelErrorCode appModelErrorCode;
        // Timeout, connection, server and authorization failures only substitute a localized
        // message and leave the stored move in place.
        switch (remoteServiceErrorCode) {
            case TIMEOUT:
                appModelErrorCode = AppModelErrorCode.TIMEOUT;
                errorMessage = this.context.getString(R.string.error_message_remote_service_command_timeout);
                break;
            case NO_CONNECTION:
                appModelErrorCode = AppModelErrorCode.NO_CONNECTION;
                // The connection message is a format string filled in with the application name.
                errorMessage = String.format(this.context.getString(R.string.error_message_internet_connection_required_message), new Object[]{this.moveManager.applicationName});
                break;
            case SERVER_ERROR:
                appModelErrorCode = AppModelErrorCode.SERVER_ERROR;
                errorMessage = this.context.getString(R.string.error_message_remote_service_command_unknown_server_error);
                break;
            case UNAUTHORIZED:
                appModelErrorCode = AppModelErrorCode.UNAUTHORIZED;
                errorMessage = this.context.getString(R.string.error_message_remote_service_command_access_unauthorized);
                break;
            case INVALID_MOVE:
                appModelErrorCode = AppModelErrorCode.INVALID_MOVE;
                errorMessage = this.context.getString(R.string.error_message_move_send_invalid);
                // An invalid move is discarded: stored moves are deleted from this move's index.
                // The display state is then recomputed from a freshly built game manager so it
                // matches what remains.
                this.moveManager.moveRepository.deleteMovesFromMoveIndex(this.move.getGameId(), this.move.getMoveIndex());
                try {
                    IGameManager constructGameManager = this.moveManager.gameCenter.constructGameManager(this.gameId);
                    this.moveManager.gameRepository.updateGameDisplayState(this.gameId, -1, constructGameManager.getGameDisplayState(), constructGameManager.getLastMoveDate(), -1, null, null);
                    break;
                } catch (GameNotFoundException e) {
                    Log.e(this.moveManager.TAG, "Error", e);
                    break;
                }
            // Any other code is logged as an exception and rolled back in the same way as an
            // invalid move.
            default:
                appModelErrorCode = AppModelErrorCode.UNKNOWN;
                errorMessage = this.context.getString(R.string.error_message_remote_service_command_unknown_error);
                this.moveManager.exceptionLogger.caughtException(new GameCenterException("Unknown Error while sending move: " + appModelErrorCode));
                this.moveManager.moveRepository.deleteMovesFromMoveIndex(this.move.getGameId(), this.move.getMoveIndex());
                try {
                    IGameManager gameManager = this.moveManager.gameCenter.constructGameManager(this.gameId);
                    this.moveManager.gameRepository.updateGameDisplayState(this.gameId, -1, gameManager.getGameDisplayState(), gameManager.getLastMoveDate(), -1, null, null);
                    break;
                } catch (GameNotFoundException e) {
                    Log.e(this.moveManager.TAG, "Error", e);
                    break;
                }
        }
        // All error cases end here: the slot is freed and both observers and the caller are told.
        // Unlike the partial-move callback, nothing is retried.
        this.moveManager.removeInFlightGameAction(this.gameId);
        this.moveManager.gameObservers.notifyObserversOnSubmitMoveError(this.move, appModelErrorCode, errorMessage);
        if (this.callback != null) {
            this.callback.onSubmitFailed(appModelErrorCode, errorMessage);
        }
    }
}
