/*
 * Receives the outcome of sending one Swap+ partial move to the server, and either stores the
 * server's resulting partial moves or retries and finally reports failure.
 * MoveManager.sendPartialMoveToServer creates one instance per attempt and passes in the attempt
 * number. On success the server state is saved, the game's in-flight slot is freed and the next
 * pending local action is sent. Transient errors schedule a delayed new attempt through the same
 * method while the slot stays claimed. Other errors delete the local partial moves and mark the
 * game out of sync.
 */
package com.meldelix.words2.move.domain;

import android.content.Context;

import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.words2.base.remoteservice.RemoteServiceErrorCode;
import com.meldelix.words2.base.remoteservice.SimpleRemoteServiceCallback;
import com.meldelix.words2.common.schedulers.W2Schedulers;
import com.meldelix.words2.game.domain.GameCenter.GameCenterException;
import com.meldelix.words2.game.domain.ISubmitGameActionCallback;
import com.meldelix.wfframework.network.inventory.UseSwapPlusResult;
import com.meldelix.wfframework.network.inventory.UseSwapPlusResult$GameData;
import com.meldelix.wfframework.network.inventory.UseSwapPlusResult$GameData$IntermediateState;
import com.meldelix.wfframework.network.inventory.UseSwapPlusResult$GameData$IntermediateState$PartialMove;
import com.meldelix.wwf3.move.data.PartialMove;
import com.meldelix.wwf2.free.R;

import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Scheduler;
import rx.functions.Actions;
import rx.functions.Func1;

final class MoveManager$2 extends SimpleRemoteServiceCallback<UseSwapPlusResult, Void> {
    final MoveManager moveManager;
    final ISubmitGameActionCallback submitCallback;
    final PartialMove partialMove;
    /**
     * Attempt number starting at 0. The first send uses 0 and each retry passes one more.
     */
    final int attempt;
    final long gameId;

    MoveManager$2(MoveManager moveManager, Context context, AppModelCallback appModelCallback, ISubmitGameActionCallback callback, PartialMove partialMove, int attempt, long gameId) {
        super(context, null);
        this.moveManager = moveManager;
        this.submitCallback = callback;
        this.partialMove = partialMove;
        this.attempt = attempt;
        this.gameId = gameId;
    }

    @Override
    public final void onPostExecute(int requestId, UseSwapPlusResult useSwapPlusResult) {
        // The server's intermediate state names a move index and user and lists partial moves;
        // each listed entry becomes a local PartialMove.
        UseSwapPlusResult$GameData gameData = useSwapPlusResult.gameData();
        long gameId = gameData.gameId();
        UseSwapPlusResult$GameData$IntermediateState intermediateState = gameData.intermediateState();
        int moveIndex = intermediateState.moveIndex();
        long userId = intermediateState.userId();
        List<UseSwapPlusResult$GameData$IntermediateState$PartialMove> moves = intermediateState.partialMoves();
        List<PartialMove> partialMoves = new LinkedList<>();
        for (int i = 0; i < moves.size(); i++) {
            UseSwapPlusResult$GameData$IntermediateState$PartialMove serverPartialMove = moves.get(i);
            // List position becomes the partial move index. The server's createdAt, in seconds, is
            // multiplied by 1000 to give Date's milliseconds, e.g. 90 becomes 90000 ms.
            partialMoves.add(new PartialMove(serverPartialMove.partialMoveId(), gameId, moveIndex, i, serverPartialMove.type(), serverPartialMove.metaData().tileIds(), userId, serverPartialMove.boardChecksum(), new Date(serverPartialMove.createdAt() * 1000L), null));
        }
        this.moveManager.moveRepository.savePartialMoves(partialMoves);
        // The game id read from the response frees the slot and drives the next submission. The
        // partial move that was sent is passed as the last completed action.
        this.moveManager.removeInFlightGameAction(gameId);
        this.moveManager.submitNextLocalGameAction(gameId, this.submitCallback, this.partialMove);
    }

    @Override
    public final void onComplete(int requestId, UseSwapPlusResult useSwapPlusResult) {
    }

    @Override
    public final void onError(int requestId, RemoteServiceErrorCode remoteServiceErrorCode, String errorMessage) {
        AppModelErrorCode appModelErrorCode;
        boolean shouldRetry = false;
        // The first four codes are treated as transient and set shouldRetry; any other code is
        // final and gets no retry.
        switch (remoteServiceErrorCode) {
            case TIMEOUT:
                appModelErrorCode = AppModelErrorCode.TIMEOUT;
                errorMessage = this.context.getString(R.string.error_message_remote_service_command_timeout);
                shouldRetry = true;
                break;
            case NO_CONNECTION:
                appModelErrorCode = AppModelErrorCode.NO_CONNECTION;
                errorMessage = String.format(this.context.getString(R.string.error_message_internet_connection_required_message), new Object[]{this.moveManager.applicationName});
                shouldRetry = true;
                break;
            case SERVER_ERROR:
                appModelErrorCode = AppModelErrorCode.SERVER_ERROR;
                errorMessage = this.context.getString(R.string.error_message_remote_service_command_unknown_server_error);
                shouldRetry = true;
                break;
            case UNAUTHORIZED:
                appModelErrorCode = AppModelErrorCode.UNAUTHORIZED;
                errorMessage = this.context.getString(R.string.error_message_remote_service_command_access_unauthorized);
                shouldRetry = true;
                break;
            case INVALID_PARTIAL_MOVE:
                appModelErrorCode = AppModelErrorCode.INVALID_PARTIAL_MOVE;
                errorMessage = this.context.getString(R.string.error_message_remote_service_command_unknown_error);
                // A rejected partial move is removed from its partial index onward and the game is
                // flagged out of sync, and no retry follows.
                this.moveManager.moveRepository.deletePartialMovesFromPartialMoveIndex(this.partialMove.getGameId(), this.partialMove.getMoveIndex(), this.partialMove.getPartialMoveIndex());
                this.moveManager.gameCenter.markGameAsOutOfSync(this.partialMove.getGameId(), "OOS from Swap+");
                break;
            default:
                appModelErrorCode = AppModelErrorCode.UNKNOWN;
                errorMessage = this.context.getString(R.string.error_message_remote_service_command_unknown_error);
                this.moveManager.exceptionLogger.caughtException(new GameCenterException("Unknown Error while sending partial move: " + remoteServiceErrorCode));
                this.moveManager.moveRepository.deletePartialMovesFromPartialMoveIndex(this.partialMove.getGameId(), this.partialMove.getMoveIndex(), this.partialMove.getPartialMoveIndex());
                this.moveManager.gameCenter.markGameAsOutOfSync(this.partialMove.getGameId(), "OOS from Swap+");
                break;
        }
        // Retry with a growing delay, at most three times
        if (shouldRetry && this.attempt < 3) {
            int nextAttempt = this.attempt + 1;
            PartialMove partialMove = this.partialMove;
            ISubmitGameActionCallback callback = this.submitCallback;
            int attempt = this.attempt;
            // Delay is nextAttempt × 5000 ms. Attempt 0 waits 5 s, attempt 1 waits 10 s and
            // attempt 2 waits 15 s; a transient failure on attempt 3 falls through to the final
            // report.
            long timeToWait = (long) (nextAttempt * 5000);
            TimeUnit timeUnit = TimeUnit.MILLISECONDS;
            Scheduler executorScheduler = W2Schedulers.executorScheduler();
            Func1<Long, Observable> resubmitFunction = tick -> resubmitPartialMove(partialMove, attempt, callback, tick);
            // The timer fires once on the executor scheduler, map runs the resend, and errors go
            // to the exception logger. The in-flight slot stays claimed, so no other action for
            // this game can start while waiting.
            Observable.timer(timeToWait, timeUnit).subscribeOn(executorScheduler).map(resubmitFunction).subscribe(Actions.empty(), this.moveManager.exceptionLogger::caughtException);
            // Returning here keeps the error from observers and the caller until the retries run
            // out.
            return;
        }
        this.moveManager.removeInFlightGameAction(this.gameId);
        this.moveManager.gameObservers.notifyObserversOnSubmitPartialMoveError(this.partialMove, appModelErrorCode, errorMessage);
        if (this.submitCallback != null) {
            this.submitCallback.onSubmitFailed(appModelErrorCode, errorMessage);
        }
    }

    private Observable resubmitPartialMove(PartialMove partialMove, int attempt, ISubmitGameActionCallback callback, Long tick) {
        // Resends with the next attempt number. The empty Observable it returns is the mapped
        // item, and the subscriber discards it.
        this.moveManager.sendPartialMoveToServer(partialMove, attempt + 1, callback);
        return Observable.empty();
    }
}
