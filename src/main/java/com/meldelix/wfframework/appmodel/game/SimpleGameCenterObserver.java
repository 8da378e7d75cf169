/*
 * Implements IGameCenterObserver with empty bodies for the refresh, move-submission, partial-move,
 * all-actions-submitted and game-created events. The class keeps no state, so an override never
 * needs to call super.
 */
package com.meldelix.wfframework.appmodel.game;

import android.support.v4.util.LongSparseArray;

import com.meldelix.wfframework.appmodel.AppModelErrorCode;
import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.wfframework.datamodel.Move;
import com.meldelix.wfframework.datamodel.PartialMove;

import java.util.Set;
import com.meldelix.words2.game.domain.GameOverReason;

/** A no-op observer of the gameCenter module 
 * that can be extended by any other class to implement only the methods that are relevant.  
 */
public class SimpleGameCenterObserver implements IGameCenterObserver {
    // IGameCenterObserver
    
    @Override public void onRefreshStarted() {}

    /**
     * Every argument is ignored here, so a subclass can override just this method to react to
     * refresh results without handling the start or error events.
     */
    @Override
    public void onRefresh(Set<Long> newGameIds, Set<Long> updatedGameIds, Set<Long> deletedGameIds, Set<Long> turnGameIds, LongSparseArray<GameOverReason> gameOverReasons, Set<Long> finishedGameIds) {}

    @Override public void onRefreshError(AppModelErrorCode e, String message) {}
    
    @Override public void onSubmitMoveStarted(Move move){}
    @Override public void onSubmitMoveFinished(Move move) {}
    /**
     * A failed submission is dropped silently here unless a subclass overrides this method.
     */
    @Override public void onSubmitMoveError(Move move, AppModelErrorCode e, String message) {}
    
    @Override public void onSubmitPartialMoveError(PartialMove move, AppModelErrorCode e, String message) {}
    @Override public void onAllGameActionsSubmitted(long gameId) {}
    
    @Override public void onGameCreated(Game game) {}
}
