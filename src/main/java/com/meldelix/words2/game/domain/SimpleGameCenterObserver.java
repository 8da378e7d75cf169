/*
 * Implements all eight IGameCenterObserver callbacks, so a subclass can be registered wherever
 * that interface is expected while reacting to, say, only onGameCreated.
 */
package com.meldelix.words2.game.domain;

import androidx.collection.LongSparseArray;

import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.words2.game.data.Game;
import com.meldelix.words2.move.data.Move;
import com.meldelix.wwf3.move.data.PartialMove;

import java.util.Set;

/**
 * Every callback here is empty, so a subclass overrides only the events it needs.
 */
public class SimpleGameCenterObserver implements IGameCenterObserver
{
  /**
   * None of the five collections is read or kept, so an override receives them untouched by the
   * base.
   */
  @Override
  public void onRefresh(Set<Long> updatedGameIds, Set<Long> removedGameIds, Set<Long> newGameIds,
                        LongSparseArray<GameOverReason> gameOverReasons, Set<Long> incomingInviteGameIds) {}

  @Override
  public void onRefreshError(AppModelErrorCode errorCode, String message) {}

  @Override
  public void onSubmitMoveStarted(Move move) {}

  @Override
  public void onSubmitMoveFinished(Move move) {}

  /**
   * Errors are dropped unless overridden. A subclass that cares about failures must override both
   * this and onSubmitPartialMoveError, as they arrive as separate calls.
   */
  @Override
  public void onSubmitMoveError(Move move, AppModelErrorCode errorCode, String message) {}

  @Override
  public void onSubmitPartialMoveError(PartialMove partialMove, AppModelErrorCode errorCode, String message) {}

  @Override
  public void onGameCreated(Game game) {}

  @Override
  public void onAllGameActionsSubmitted(long gameId) {}
}
