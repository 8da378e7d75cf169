/*
 * Contract for one game's state and actions: its identity and move history, game-mode checks, turn
 * and game-over status, player lookup, chat and display state, and intake of incoming moves.
 * Several lookups throw UserNotFoundException, so callers resolving players or the game-over
 * reason must handle a missing user.
 */
package com.meldelix.wwf3.game.domain;

import com.meldelix.words2.game.domain.GameOverReason;
import com.meldelix.words2.game.data.GameBoardMode;
import com.meldelix.words2.game.data.GameDisplayState;
import com.meldelix.words2.move.data.Move;
import com.meldelix.wwf3.user.data.User;
import com.meldelix.words2.user.data.UserNotFoundException;

import java.util.Date;

public interface IGameManager {

  long getGameId();

  String getGameBoardDescription();

  Date getLastMoveDate();

  Move getLastMove();

  int getMoveCount();

  boolean isSoloPlay();

  boolean isPassAndPlay();

  boolean isSoloChallenge();

  boolean isDailyChallengeGame();

  boolean isCoopGame();

  boolean isYourTurn();

  boolean isGameOver();

  GameOverReason getGameOverReason() throws UserNotFoundException;

  User getOpponent() throws UserNotFoundException;

  User getPlayer1() throws UserNotFoundException;

  User getPlayer2() throws UserNotFoundException;

  User getUser() throws UserNotFoundException;

  boolean areWePlayer1() throws UserNotFoundException;

  void setShouldShowChat(boolean showChat);

  boolean shouldShowChat();

  GameBoardMode getGameBoardMode();

  GameDisplayState getGameDisplayState();

  void printState();

  void updateDisplayStateToOutOfSync(String updateEosVariantFailedOutOfSyncMessage);

  boolean isCurrentlyOnTheGameboard();

  void invalidateOpponent() throws UserNotFoundException;

  /**
   * The returned value tells the caller whether the move was new, replaced moves already held, or
   * duplicated an existing one.
   */
  AddIncomingMoveResult addIncomingMove(Move move, boolean shouldSync);

  /**
   * These are the only three outcomes, so code branching on the result must handle each of them.
   */
  enum AddIncomingMoveResult{
    NewMove, ReplacesExistingMoves, DuplicateMove
  }
}
