/*
 * Holds a game simulation result in final fields, with equality, hash and text form all derived
 * from its five values.
 */
package com.meldelix.wwf2.free;

import com.meldelix.words2.game.GameSimulationResult;

/**
 * Holds the properties of GameSimulationResult, compared and printed by value.
 */
public final class GameSimulationResultValue extends GameSimulationResult {
  private final int currentUserScore;
  private final int opponentScore;
  private final String lastWordPlayed;
  private final int lastWordPlayedScore;
  private final int numberOfPlayerMoves;

  public GameSimulationResultValue(int currentUserScore, int opponentScore, String lastWordPlayed, int lastWordPlayedScore, int numberOfPlayerMoves) {
    this.currentUserScore = currentUserScore;
    this.opponentScore = opponentScore;
    this.lastWordPlayed = lastWordPlayed;
    this.lastWordPlayedScore = lastWordPlayedScore;
    this.numberOfPlayerMoves = numberOfPlayerMoves;
  }

  @Override
  public int currentUserScore() {
    return currentUserScore;
  }

  @Override
  public int opponentScore() {
    return opponentScore;
  }

  @Override
  public String lastWordPlayed() {
    return lastWordPlayed;
  }

  @Override
  public int lastWordPlayedScore() {
    return lastWordPlayedScore;
  }

  @Override
  public int numberOfPlayerMoves() {
    return numberOfPlayerMoves;
  }

  @Override
  public String toString() {
    // Prints the abstract type's name, and prints a null word as the text null.
    return "GameSimulationResult{" + "currentUserScore=" + currentUserScore + ", " + "opponentScore=" + opponentScore + ", " + "lastWordPlayed=" + lastWordPlayed + ", " + "lastWordPlayedScore=" + lastWordPlayedScore + ", " + "numberOfPlayerMoves=" + numberOfPlayerMoves + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Matches any GameSimulationResult, not only this class, by reading the other side's
    // accessors, so another implementation with equal fields compares equal. Two null words count
    // as equal.
    if (o instanceof GameSimulationResult) {
      GameSimulationResult that = (GameSimulationResult) o;
      return this.currentUserScore == that.currentUserScore()
          && this.opponentScore == that.opponentScore()
          && (this.lastWordPlayed == null ? that.lastWordPlayed() == null : this.lastWordPlayed.equals(that.lastWordPlayed()))
          && this.lastWordPlayedScore == that.lastWordPlayedScore()
          && this.numberOfPlayerMoves == that.numberOfPlayerMoves();
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Multiplies by 1000003 and XORs in each field in declaration order, with a null word adding
    // 0. With all ints 0 and a null word, h ends as 1000003 to the fifth power, wrapped to 32
    // bits.
    int h = 1;
    h *= 1000003;
    h ^= currentUserScore;
    h *= 1000003;
    h ^= opponentScore;
    h *= 1000003;
    h ^= (lastWordPlayed == null) ? 0 : lastWordPlayed.hashCode();
    h *= 1000003;
    h ^= lastWordPlayedScore;
    h *= 1000003;
    h ^= numberOfPlayerMoves;
    return h;
  }
}
