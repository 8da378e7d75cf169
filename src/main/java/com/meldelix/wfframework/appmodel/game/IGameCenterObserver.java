package com.meldelix.wfframework.appmodel.game;

import android.support.v4.util.LongSparseArray;

import com.meldelix.wfframework.appmodel.AppModelErrorCode;
import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.wfframework.datamodel.Move;
import com.meldelix.wfframework.datamodel.PartialMove;

import java.util.Set;
import com.meldelix.words2.game.domain.GameOverReason;

/**
 * Receives game-center notifications in three groups. A refresh starts and then ends either with
 * game ids sorted into your-turn, their-turn, hidden, completed and out-of-sync sets plus
 * completion reasons, or with an error. Each move submission reports its start, finish or error,
 * and there are also notices for game creation and for all actions of a game being submitted.
 * onRunOnGameThread lets an observer move work onto its own thread and by default runs it on the
 * caller's thread.
 */
public interface IGameCenterObserver {
    public void onRefreshStarted();
    public void onRefresh(Set<Long> yourTurnGameIds,
                          Set<Long> theirTurnGameIds,
                          Set<Long> hiddenGameIds,
                          Set<Long> completedGameIds,
                          LongSparseArray<GameOverReason> completedGameReasons,
                          Set<Long> outOfSyncGameIds);
    public void onRefreshError(AppModelErrorCode error, String message);

    public void onSubmitMoveStarted(Move move);
    public void onSubmitMoveFinished(Move move);
    public void onSubmitMoveError(Move move, AppModelErrorCode error, String message);
    public void onSubmitPartialMoveError(PartialMove pMove, AppModelErrorCode error, String message);

    public void onGameCreated(Game game);

    public void onAllGameActionsSubmitted(long gameId);

    /**
     * Runs work on the observer's game thread; an observer without one of its own runs it at once.
     */
    default void onRunOnGameThread(Runnable runnable) {
        runnable.run();
    }
}
