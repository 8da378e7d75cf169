/*
 * Handles the outcome of sending one Move for one game to the remote service. On a non-null
 * result, onPostExecute applies the server's move locally through a storage transaction, marks the
 * game's submission finished, notifies observers and the event bus, and continues with the next
 * local game action for that game. onComplete checks the returned move against the submitted one,
 * counts resignations and announces server acceptance. onError maps the remote error to an app
 * error code and message. It then either gives up, telling observers and the optional callback, or
 * schedules a resubmission with a larger retry count after a growing delay.
 */
package com.meldelix.wfframework.appmodel.game;

import android.content.Context;
import android.util.Log;

import com.meldelix.toybox.EventBus.Event;
import com.meldelix.wfframework.R;
import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.AppModelErrorCode;
import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.wfframework.datamodel.Move;
import com.meldelix.wfframework.debuggingtools.ExceptionLogger;
import com.meldelix.wfframework.events.GameMoveSubmittedEvent;
import com.meldelix.wfframework.exception.GameNotFoundException;
import com.meldelix.wfframework.remoteservice.RemoteServiceErrorCode;
import com.meldelix.wfframework.remoteservice.SimpleRemoteServiceCallback;

import java.util.Collections;
import java.util.Iterator;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Scheduler;
import rx.functions.Actions;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

class GameCenter$12 extends SimpleRemoteServiceCallback<Move, Void> {
    /**
     * The fields hold values captured at creation: the owning GameCenter, the game id and the
     * local Move that was submitted, the number of earlier attempts, and a caller callback that is
     * null-checked before each use.
     */
    final /* synthetic */ GameCenter gameCenter;
    final /* synthetic */ long gameId;
    final /* synthetic */ Move localMove;
    /**
     * This value is passed on as retryCount + 1 by each resubmission scheduled in onError, and
     * compared against 3 to decide when to stop.
     */
    final /* synthetic */ int retryCount;
    final /* synthetic */ ISubmitGameActionCallback submitCallback;

    GameCenter$12(GameCenter gameCenter, Context context, AppModelCallback appModelCallback, Move move, long gameId, ISubmitGameActionCallback iSubmitGameActionCallback, int retryCount) {
        super(context, appModelCallback);
        this.gameCenter = gameCenter;
        this.localMove = move;
        this.gameId = gameId;
        this.submitCallback = iSubmitGameActionCallback;
        this.retryCount = retryCount;
    }

    /**
     * Compares the server's move with the submitted one only by resign flag and game id; a
     * mismatch is logged and processing still continues. For a resign, the overall resign counter
     * is bumped. If the game is found locally, a per-language counter is bumped too: the milestone
     * variant for FAST board mode, the value variant otherwise. A game missing locally is only
     * logged, and GAME_MOVE_ACCEPTED_BY_SERVER is dispatched either way.
     */
    public void onComplete(int i, Move move) {
        if (move.isResignMove() != this.localMove.isResignMove() || move.getGameId() != this.gameId) {
            Log.e(GameCenter.LOG_TAG, "ERROR: Resulting move is different than what we meant to submit");
            this.gameCenter.mExceptionLogger.log("[GameCenter.submitMoveToServer()] - resulting move is different than what we meant to submit");
        }
        if (this.localMove.isResignMove()) {
            this.gameCenter.mZTrackManager.ztSessionStatCounterIncrement("games_resigned", "overall");
            try {
                Game game = this.gameCenter.getGame(this.gameId);
                if (game.getGameBoardMode() == Game.GameBoardMode.FAST) {
                    this.gameCenter.mZTrackManager.ztSessionStatCounterIncrementMilestone("games_resigned", "wordlist", game.getGameLanguage().toLanguageAndCountryCode());
                } else {
                    this.gameCenter.mZTrackManager.ztSessionStatCounterIncrementValue("games_resigned", "wordlist", game.getGameLanguage().toLanguageAndCountryCode());
                }
            } catch (GameNotFoundException e) {
                this.gameCenter.mExceptionLogger.caughtException(e);
            }
        }
        this.gameCenter.mEventBus.dispatchEvent(new Event(Event.Type.GAME_MOVE_ACCEPTED_BY_SERVER));
    }

    /**
     * A null move returns early after reporting InvalidMove to submitCallback when one exists.
     * That return comes before the submission is marked finished, before observers are told and
     * before the next action is sent.
     */
    public void onPostExecute(int i, Move move) {
        String pointsKey = "points";
        if (move == null) {
            this.gameCenter.mExceptionLogger.log("[GameCenter.submitMoveToServer()] - Submitted move was somehow null");
            if (this.submitCallback != null) {
                this.submitCallback.onSubmitFailed(AppModelErrorCode.InvalidMove, "Submitted move was somehow null");
                return;
            }
            return;
        }
        // The transaction is built from this callback and the server's move, the same pair that
        // _lambda$onPostExecute$0 below takes. That method passes the move to handleIncomingMoves
        // as a one-element list, with false as the second argument.
        this.gameCenter.mLocalStorage.performTransaction(GameCenter$12$$Lambda$1.lambdaFactory$(this, move));
        // The submission is marked finished before observers run and before the next local action
        // is sent at the end of this method.
        this.gameCenter.markGameActionSubmissionFinished(this.gameId);
        // Iteration holds the mObservers lock, so other code synchronizing on the same list cannot
        // change it part way through.
        synchronized (this.gameCenter.mObservers) {
            Iterator it = this.gameCenter.mObservers.iterator();
            while (it.hasNext()) {
                ((IGameCenterObserver) it.next()).onSubmitMoveFinished(move);
            }
        }
        // The points property is read as a string and parsed. A missing or non-numeric value makes
        // parseInt throw NumberFormatException, which is logged and leaves points at 0. For
        // example, "12" gives 12, while null or "abc" gives 0.
        String pointsString = (String) move.getCustomProperties().get(pointsKey);
        int points = 0;
        try {
            points = Integer.parseInt(pointsString);
        } catch (NumberFormatException e) {
            Log.e(GameCenter.LOG_TAG, "ERROR: Unable to parse pointsString: " + pointsString);
            this.gameCenter.mExceptionLogger.caughtException(GameCenter.LOG_TAG, e);
        }
        // The event carries false, whether the move's game is branded solo play, and the parsed
        // points.
        this.gameCenter.mEventBus.dispatchEvent(new GameMoveSubmittedEvent(Event.Type.GAME_MOVE_SUBMITTED, false, this.gameCenter.isBrandedSoloPlay(move.getGameId()), points));
        // Continues with the next local game action for this game, passing on the caller's
        // callback and the accepted move.
        this.gameCenter.submitNextLocalGameActionForGame(this.gameId, this.submitCallback, move);
    }

    static /* synthetic */ void _lambda$onPostExecute$0(GameCenter$12 gameCenter$12, Move move) {
        gameCenter$12.gameCenter.handleIncomingMoves(Collections.singletonList(move), false);
    }

    /**
     * InternalServerError, Timeout, UnauthorizedAccess and NoConnection count as retryable.
     * InvalidMove and every other code do not, and both delete this game's stored moves from this
     * move's index onward. The default case also logs a GameCenterException naming
     * UnexpectedFailure.
     */
    public void onError(int i, RemoteServiceErrorCode remoteServiceErrorCode, String str) {
        AppModelErrorCode appModelErrorCode;
        String string;
        boolean shouldRetry;
        switch (remoteServiceErrorCode) {
            case InternalServerError:
                appModelErrorCode = AppModelErrorCode.UnknownServerFailure;
                string = this.mApplicationContext.getString(R.string.error_message_remote_service_command_unknown_server_error);
                shouldRetry = true;
                break;
            case Timeout:
                appModelErrorCode = AppModelErrorCode.Timeout;
                string = this.mApplicationContext.getString(R.string.error_message_remote_service_command_timeout);
                shouldRetry = true;
                break;
            case UnauthorizedAccess:
                appModelErrorCode = AppModelErrorCode.UnauthorizedAccess;
                string = this.mApplicationContext.getString(R.string.error_message_remote_service_command_access_unauthorized);
                shouldRetry = true;
                break;
            case NoConnection:
                appModelErrorCode = AppModelErrorCode.NoConnection;
                // The connection message is a format string filled in with the application name
                // held by GameCenter.
                string = String.format(this.mApplicationContext.getString(R.string.error_message_internet_connection_required_message), new Object[]{this.gameCenter.mApplicationName});
                shouldRetry = true;
                break;
            case InvalidMove:
                appModelErrorCode = AppModelErrorCode.InvalidMove;
                string = this.mApplicationContext.getString(R.string.error_message_move_send_invalid);
                shouldRetry = false;
                this.gameCenter.mLocalStorage.getMoveStorage().deleteMovesFromMoveIndex(this.localMove.getGameId(), this.localMove.getMoveIndex());
                break;
            default:
                AppModelErrorCode appModelErrorCode2 = AppModelErrorCode.UnexpectedFailure;
                string = this.mApplicationContext.getString(R.string.error_message_remote_service_command_unknown_error);
                this.gameCenter.mExceptionLogger.caughtException(new GameCenterException("Unknown Error while sending move: " + appModelErrorCode2));
                this.gameCenter.mLocalStorage.getMoveStorage().deleteMovesFromMoveIndex(this.localMove.getGameId(), this.localMove.getMoveIndex());
                shouldRetry = false;
                appModelErrorCode = appModelErrorCode2;
                break;
        }
        // Gives up when the error is not retryable or once retryCount has reached 3. Under the
        // observers lock, the submission is marked finished, each observer gets onSubmitMoveError
        // with the local move, and the callback, if present, gets onSubmitFailed with the same
        // code and message.
        if (!shouldRetry || this.retryCount >= 3) {
            this.gameCenter.markGameActionSubmissionFinished(this.gameId);
            synchronized (this.gameCenter.mObservers) {
                Iterator it = this.gameCenter.mObservers.iterator();
                while (it.hasNext()) {
                    ((IGameCenterObserver) it.next()).onSubmitMoveError(this.localMove, appModelErrorCode, string);
                }
                if (this.submitCallback != null) {
                    this.submitCallback.onSubmitFailed(appModelErrorCode, string);
                }
            }
            return;
        }
        // Retry later, waiting longer after each failed attempt
        long delayMillis = (this.retryCount + 1) * 5000L;
        TimeUnit timeUnit = TimeUnit.MILLISECONDS;
        Scheduler io = Schedulers.io();
        // The delay grows linearly: retryCount 0 waits 5000 ms, 1 waits 10000 ms and 2 waits 15000
        // ms. When the timer fires, the map step runs with this callback, the move, retryCount and
        // the callback, the same values _lambda$onError$1 takes.
        Observable observable = Observable.timer(delayMillis, timeUnit).subscribeOn(io).map(GameCenter$12$$Lambda$2.lambdaFactory$(this, this.localMove, this.retryCount, this.submitCallback));
        Action1 emptyAction = Actions.empty();
        ExceptionLogger exceptionLogger = this.gameCenter.mExceptionLogger;
        // Calling getClass() makes a null logger fail here with NullPointerException, not later
        // when an error reaches the handler.
        exceptionLogger.getClass();
        // The emitted value is discarded and chain errors go to the exception logger. The returned
        // Subscription is not kept, so this code cannot cancel the pending retry.
        observable.subscribe(emptyAction, GameCenter$12$$Lambda$3.lambdaFactory$(exceptionLogger));
    }

    /**
     * Ignores the timer value, resubmits the same move through submitMoveToServer with retryCount
     * + 1, and returns an empty Observable that the empty subscriber action discards.
     */
    static /* synthetic */ Observable _lambda$onError$1(GameCenter$12 gameCenter$12, Move move, int retryCount, ISubmitGameActionCallback iSubmitGameActionCallback, Long l) {
        gameCenter$12.gameCenter.submitMoveToServer(move, retryCount + 1, iSubmitGameActionCallback);
        return Observable.empty();
    }
}
