/*
 * Acts as the game manager for a daily challenge: it carries the challenge data string given to
 * its constructor and answers every game manager query with a fixed value. The board mode is
 * DAILY_CHALLENGE, and the board description is read from that mode. isDailyChallengeGame is the
 * only boolean query that returns true. Queries for users, moves, dates, display state, game-over
 * reason and incoming-move results return null, counts and ids return 0, and the void methods do
 * nothing, so callers must handle nulls from this manager.
 */
package com.meldelix.wwf3.dailychallenge;

import com.meldelix.words2.game.data.GameBoardMode;
import com.meldelix.words2.game.data.GameDisplayState;
import com.meldelix.words2.game.domain.GameOverReason;
import com.meldelix.wwf3.game.domain.IGameManager;
import com.meldelix.words2.move.data.Move;
import com.meldelix.wwf3.user.data.User;
import com.meldelix.words2.user.data.UserNotFoundException;

import java.util.Date;

public class DailyChallengeGameManager implements IGameManager {
  /**
   * Public and non-final, so any caller can replace the challenge data after construction;
   * getDailyChallengeData reads this same field.
   */
  public String mDailyChallengeData;

  /**
   * Stores the string as given, with no null check; DailyChallengeGameNavigator.execute passes its
   * argument here.
   */
  public DailyChallengeGameManager(final String dailyChallengeData) {
    mDailyChallengeData = dailyChallengeData;
  }

  public String getDailyChallengeData() {
    return mDailyChallengeData;
  }

  @Override
  public GameBoardMode getGameBoardMode() {
    return GameBoardMode.DAILY_CHALLENGE;
  }

  @Override
  public String getGameBoardDescription() {
    // Reads the description from the mode, so it always matches DAILY_CHALLENGE.
    return getGameBoardMode().description;
  }

  @Override
  public long getGameId() {
    // Every instance returns 0, so the id cannot tell two daily challenge games apart.
    return 0;
  }

  @Override
  public User getOpponent() throws UserNotFoundException {
    // Returns null without throwing the declared exception; getUser, getPlayer1, getPlayer2 and
    // getGameOverReason do the same.
    return null;
  }

  @Override
  public boolean isSoloChallenge() {
    return false;
  }

  @Override
  public boolean isGameOver() {
    return false;
  }

  @Override
  public GameDisplayState getGameDisplayState() {
    return null;
  }

  @Override
  public Date getLastMoveDate() {
    return null;
  }

  @Override
  public int getMoveCount() {
    return 0;
  }

  @Override
  public Move getLastMove() {
    return null;
  }

  @Override
  public User getUser() throws UserNotFoundException {
    return null;
  }

  @Override
  public void printState() {

  }

  @Override
  public void updateDisplayStateToOutOfSync(String errorMessage) {

  }

  @Override
  public boolean isYourTurn() {
    return false;
  }

  @Override
  public AddIncomingMoveResult addIncomingMove(Move move, boolean forceAdd) {
    // Returns null rather than a result object, so any caller that reads the result needs a null
    // check.
    return null;
  }

  @Override
  public boolean areWePlayer1() throws UserNotFoundException {
    return false;
  }

  @Override
  public User getPlayer2() throws UserNotFoundException {
    return null;
  }

  @Override
  public User getPlayer1() throws UserNotFoundException {
    return null;
  }

  @Override
  public void invalidateOpponent() throws UserNotFoundException {

  }

  @Override
  public boolean isDailyChallengeGame() {
    return true;
  }

  @Override
  public boolean isPassAndPlay() {
    return false;
  }

  @Override
  public boolean isSoloPlay() {
    return false;
  }

  @Override
  public boolean isCoopGame() {
    return false;
  }

  @Override
  public boolean isCurrentlyOnTheGameboard() {
    return false;
  }

  @Override
  public boolean shouldShowChat() {
    return false;
  }

  @Override
  public void setShouldShowChat(boolean shouldShow) {

  }

  @Override
  public GameOverReason getGameOverReason() throws UserNotFoundException {
    return null;
  }
}
