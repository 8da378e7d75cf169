/*
 * Declares the callbacks an observer of game activity receives. These are a refresh carrying sets
 * of updated, removed, new and incoming-invite game ids plus GameOverReason values keyed by long,
 * errors for refreshes and for full or partial move submissions, and completion signals.
 */
package com.meldelix.words2.game.domain;

import androidx.collection.LongSparseArray;

import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.words2.game.data.Game;
import com.meldelix.words2.move.data.Move;
import com.meldelix.wwf3.move.data.PartialMove;

import java.util.Set;

/**
 * Told by GameObservers what happens to the user's games: list refreshes, moves being sent, games
 * made.
 */
public interface IGameCenterObserver
{
  void onRefresh(Set<Long> updatedGameIds, Set<Long> removedGameIds, Set<Long> newGameIds,
                 LongSparseArray<GameOverReason> gameOverReasons, Set<Long> incomingInviteGameIds);

  void onRefreshError(AppModelErrorCode errorCode, String message);

  void onSubmitMoveStarted(Move move);

  void onSubmitMoveFinished(Move move);

  void onSubmitMoveError(Move move, AppModelErrorCode errorCode, String message);

  /**
   * Partial moves have only this error callback, with no matching started or finished event.
   */
  void onSubmitPartialMoveError(PartialMove partialMove, AppModelErrorCode errorCode, String message);

  void onGameCreated(Game game);

  /**
   * Receives only the game id, not the actions that were submitted.
   */
  void onAllGameActionsSubmitted(long gameId);
}
