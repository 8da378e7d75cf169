/*
 * Adapts a co-op party to the game-manager contract, holding only a board mode and an optional
 * party object. The party constructor fixes the mode to COOP and then stores the party; the
 * mode-only constructor leaves the party null. getGameBoardDescription reads the description of
 * whatever mode getGameBoardMode returns. Most of the queries return fixed values (false, null or
 * 0), isCoopGame returns true, and the void methods keep no state.
 */
package com.meldelix.wwf3.coop.ui;

import com.meldelix.words2.game.data.GameBoardMode;
import com.meldelix.words2.game.data.GameDisplayState;
import com.meldelix.words2.game.domain.GameOverReason;
import com.meldelix.wwf3.game.domain.IGameManager;
import com.meldelix.words2.move.data.Move;
import com.meldelix.wwf3.user.data.User;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.wwf3.coop.data.CoopParty;

import java.util.Date;

public class CoopGameManager implements IGameManager {
  private GameBoardMode gameBoardMode;

  private CoopParty partyData;

  /**
   * Built this way, partyData stays null, so getPartyData returns null.
   */
  public CoopGameManager(GameBoardMode gameBoardMode) {
    this.gameBoardMode = gameBoardMode;
  }

  /**
   * Chains to the mode constructor first, so the mode is always COOP before the party is stored.
   */
  public CoopGameManager(CoopParty party) {
    this(GameBoardMode.COOP);
    this.partyData = party;
  }

  public CoopParty getPartyData() {
    return partyData;
  }

  @Override
  public long getGameId() {
    // Every instance reports this same id, the largest long, whatever party it holds.
    return Long.MAX_VALUE;
  }

  @Override
  public boolean isYourTurn() {
    return false;
  }

  @Override
  public boolean isDailyChallengeGame() {
    return false;
  }

  @Override
  public boolean isSoloChallenge() {
    return false;
  }

  @Override
  public boolean isCoopGame() {
    return true;
  }

  @Override
  public boolean isPassAndPlay() {
    return false;
  }

  @Override
  public User getUser() throws UserNotFoundException {
    return null;
  }

  @Override
  public User getOpponent() throws UserNotFoundException {
    return null;
  }

  @Override
  public void invalidateOpponent() throws UserNotFoundException {

  }

  @Override
  public Move getLastMove() {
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
  public boolean isSoloPlay() {
    return false;
  }

  @Override
  public GameOverReason getGameOverReason() throws UserNotFoundException {
    return null;
  }

  @Override
  public User getPlayer1() throws UserNotFoundException {
    return null;
  }

  @Override
  public User getPlayer2() throws UserNotFoundException {
    return null;
  }

  @Override
  public boolean areWePlayer1() throws UserNotFoundException {
    return false;
  }

  @Override
  public boolean isGameOver() {
    return false;
  }

  @Override
  public void updateDisplayStateToOutOfSync(String reason) {

  }

  /**
   * Nothing is stored here, so shouldShowChat still returns false after a call with true.
   */
  @Override
  public void setShouldShowChat(boolean shouldShowChat) {

  }

  @Override
  public boolean shouldShowChat() {
    return false;
  }

  @Override
  public AddIncomingMoveResult addIncomingMove(Move incomingMove, boolean proxy) {
    return null;
  }

  @Override
  public boolean isCurrentlyOnTheGameboard() {
    return false;
  }

  @Override
  public GameBoardMode getGameBoardMode() {
    return this.gameBoardMode;
  }

  @Override
  public void printState() {

  }

  @Override
  public String getGameBoardDescription() {
    // Needs a non-null mode; an instance built with a null mode throws NullPointerException here.
    return getGameBoardMode().description;
  }

  @Override
  public GameDisplayState getGameDisplayState() {
    return null;
  }

}
