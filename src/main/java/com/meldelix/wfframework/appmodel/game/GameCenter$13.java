/*
 * Handles the outcome of sending one Swap+ partial move to the remote service. On success,
 * onPostExecute turns the intermediate state returned by the server into local PartialMove
 * records, saves them, marks the game's submission finished and continues with the next local game
 * action. onError maps the remote error to an app error code and message. For the non-retryable
 * cases it deletes the local partial moves from this one on and marks the game out of sync. It
 * then either gives up, telling observers and the optional callback, or resubmits after a growing
 * delay with a larger retry count.
 */
package com.meldelix.wfframework.appmodel.game;

import android.content.Context;

import com.meldelix.wfframework.R;
import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.AppModelErrorCode;
import com.meldelix.wfframework.datamodel.PartialMove;
import com.meldelix.wfframework.debuggingtools.ExceptionLogger;
import com.meldelix.wfframework.network.inventory.UseSwapPlusResult;
import com.meldelix.wfframework.network.inventory.UseSwapPlusResult$GameData;
import com.meldelix.wfframework.network.inventory.UseSwapPlusResult$GameData$IntermediateState;
import com.meldelix.wfframework.network.inventory.UseSwapPlusResult$GameData$IntermediateState$PartialMove;
import com.meldelix.wfframework.remoteservice.RemoteServiceErrorCode;
import com.meldelix.wfframework.remoteservice.SimpleRemoteServiceCallback;

import java.util.Date;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Scheduler;
import rx.functions.Actions;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

class GameCenter$13 extends SimpleRemoteServiceCallback<UseSwapPlusResult, Void> {
    final /* synthetic */ GameCenter gameCenter;
    final /* synthetic */ long gameId;
    /**
     * The fields hold values captured at creation: the owning GameCenter, the game id, the partial
     * move that was sent, the number of earlier attempts, and a caller callback that is
     * null-checked before each use.
     */
    final /* synthetic */ PartialMove localPartialMove;
    final /* synthetic */ int retryCount;
    final /* synthetic */ ISubmitGameActionCallback submitCallback;

    GameCenter$13(GameCenter gameCenter, Context context, AppModelCallback appModelCallback, ISubmitGameActionCallback iSubmitGameActionCallback, PartialMove partialMove, int retryCount, long gameId) {
        super(context, appModelCallback);
        this.gameCenter = gameCenter;
        this.submitCallback = iSubmitGameActionCallback;
        this.localPartialMove = partialMove;
        this.retryCount = retryCount;
        this.gameId = gameId;
    }

    /**
     * Left empty; all success handling for this request is in onPostExecute.
     */
    public void onComplete(int i, UseSwapPlusResult useSwapPlusResult) {
    }

    /**
     * The game id used below comes from the server's result, not from the gameId field. That id is
     * used for marking the submission finished and for choosing the next action to send.
     */
    public void onPostExecute(int i, UseSwapPlusResult useSwapPlusResult) {
        UseSwapPlusResult$GameData gameData = useSwapPlusResult.gameData();
        long gameId = gameData.gameId();
        UseSwapPlusResult$GameData$IntermediateState intermediateState = gameData.intermediateState();
        int moveIndex = intermediateState.moveIndex();
        long userId = intermediateState.userId();
        List<UseSwapPlusResult$GameData$IntermediateState$PartialMove> partialMoves = intermediateState.partialMoves();
        List<PartialMove> linkedList = new LinkedList<>();
        // Each server entry becomes a PartialMove sharing the state's move index and user id, with
        // its list position as partialMoveIndex, so three entries get 0, 1 and 2. createdAt is
        // multiplied by 1000 before building the Date, so a value of 5 becomes 5000 ms. The last
        // argument is null.
        for (int partialMoveIndex = 0; partialMoveIndex < partialMoves.size(); partialMoveIndex++) {
            UseSwapPlusResult$GameData$IntermediateState$PartialMove partialMove = partialMoves.get(partialMoveIndex);
            linkedList.add(new PartialMove(partialMove.partialMoveId(), gameId, moveIndex, partialMoveIndex, partialMove.type(), partialMove.metaData().tileIds(), userId, partialMove.boardChecksum(), new Date(partialMove.createdAt() * 1000L), null));
        }
        // An empty partialMoves list results in an empty list being saved.
        this.gameCenter.mLocalStorage.getPartialMoveStorage().saveAll(linkedList);
        this.gameCenter.markGameActionSubmissionFinished(gameId);
        // Continues with the next local game action for that game, passing on the caller's
        // callback and the partial move that was sent.
        this.gameCenter.submitNextLocalGameActionForGame(gameId, this.submitCallback, this.localPartialMove);
    }

    /**
     * InternalServerError, Timeout, UnauthorizedAccess and NoConnection are retryable;
     * InvalidPartialMove and every other code are not.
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
                string = String.format(this.mApplicationContext.getString(R.string.error_message_internet_connection_required_message), new Object[]{this.gameCenter.mApplicationName});
                shouldRetry = true;
                break;
            case InvalidPartialMove:
                appModelErrorCode = AppModelErrorCode.InvalidPartialMove;
                string = this.mApplicationContext.getString(R.string.error_message_remote_service_command_unknown_error);
                shouldRetry = false;
                // Deletes this game's stored partial moves from this move index and partial move
                // index onward, then marks the game out of sync. The default case does the same
                // after logging a GameCenterException.
                this.gameCenter.mLocalStorage.getPartialMoveStorage().deletePartialMovesFromPartialMoveIndex(this.localPartialMove.getGameId(), this.localPartialMove.getMoveIndex(), this.localPartialMove.getPartialMoveIndex());
                this.gameCenter.markGameAsOutOfSync(this.localPartialMove.getGameId(), "OOS from Swap+");
                break;
            default:
                AppModelErrorCode appModelErrorCode2 = AppModelErrorCode.UnexpectedFailure;
                string = this.mApplicationContext.getString(R.string.error_message_remote_service_command_unknown_error);
                this.gameCenter.mExceptionLogger.caughtException(new GameCenterException("Unknown Error while sending partial move: " + appModelErrorCode2));
                this.gameCenter.mLocalStorage.getPartialMoveStorage().deletePartialMovesFromPartialMoveIndex(this.localPartialMove.getGameId(), this.localPartialMove.getMoveIndex(), this.localPartialMove.getPartialMoveIndex());
                this.gameCenter.markGameAsOutOfSync(this.localPartialMove.getGameId(), "OOS from Swap+");
                shouldRetry = false;
                appModelErrorCode = appModelErrorCode2;
                break;
        }
        // Gives up when the error is not retryable or once retryCount has reached 3. Under the
        // observers lock, the submission is marked finished for the gameId field, each observer
        // gets onSubmitPartialMoveError, and the callback, if present, gets onSubmitFailed.
        if (!shouldRetry || this.retryCount >= 3) {
            this.gameCenter.markGameActionSubmissionFinished(this.gameId);
            synchronized (this.gameCenter.mObservers) {
                Iterator it = this.gameCenter.mObservers.iterator();
                while (it.hasNext()) {
                    ((IGameCenterObserver) it.next()).onSubmitPartialMoveError(this.localPartialMove, appModelErrorCode, string);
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
        // As with moves, retryCount 0 waits 5000 ms, 1 waits 10000 ms and 2 waits 15000 ms. The
        // map step then runs with the same four values that _lambda$onError$0 takes.
        Observable observable = Observable.timer(delayMillis, timeUnit).subscribeOn(io).map(GameCenter$13$$Lambda$1.lambdaFactory$(this, this.localPartialMove, this.retryCount, this.submitCallback));
        Action1 emptyAction = Actions.empty();
        ExceptionLogger exceptionLogger = this.gameCenter.mExceptionLogger;
        // Calling getClass() makes a null logger fail here with NullPointerException, not later
        // inside the error handler.
        exceptionLogger.getClass();
        // The emitted value is discarded and chain errors go to the exception logger. The
        // Subscription is not kept, so this code cannot cancel the pending retry.
        observable.subscribe(emptyAction, GameCenter$13$$Lambda$2.lambdaFactory$(exceptionLogger));
    }

    /**
     * Ignores the timer value, resubmits the same partial move through
     * submitSwapPlusPartialMoveToServer with retryCount + 1, and returns an empty Observable that
     * the subscriber discards.
     */
    static /* synthetic */ Observable _lambda$onError$0(GameCenter$13 gameCenter$13, PartialMove partialMove, int retryCount, ISubmitGameActionCallback iSubmitGameActionCallback, Long l) {
        gameCenter$13.gameCenter.submitSwapPlusPartialMoveToServer(partialMove, retryCount + 1, iSubmitGameActionCallback);
        return Observable.empty();
    }
}
