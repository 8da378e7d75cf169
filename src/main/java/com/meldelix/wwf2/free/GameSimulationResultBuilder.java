/*
 * Collects the five properties of a game simulation result through chained setters and turns them
 * into a GameSimulationResultValue, refusing to build while any required score or count is unset.
 */
package com.meldelix.wwf2.free;

import com.meldelix.words2.game.GameSimulationResult;
import com.meldelix.words2.game.GameSimulationResult$Builder;

/**
 * Collects the properties of GameSimulationResult; build() makes the value.
 */
public class GameSimulationResultBuilder extends GameSimulationResult$Builder {
  /**
   * Boxed so that null means never set. build() relies on this to spot missing values, since an
   * int would default to 0.
   */
  private Integer currentUserScore;
  private Integer opponentScore;
  /**
   * The only optional property: build() does not check it, so a result can carry a null last word.
   */
  private String lastWordPlayed;
  private Integer lastWordPlayedScore;
  private Integer numberOfPlayerMoves;

  public GameSimulationResultBuilder() {
  }

  /**
   * Each setter overwrites any earlier value and returns this for chaining.
   */
  @Override
  public GameSimulationResult$Builder currentUserScore(int currentUserScore) {
    this.currentUserScore = currentUserScore;
    return this;
  }

  @Override
  public GameSimulationResult$Builder opponentScore(int opponentScore) {
    this.opponentScore = opponentScore;
    return this;
  }

  @Override
  public GameSimulationResult$Builder lastWordPlayed(String lastWordPlayed) {
    this.lastWordPlayed = lastWordPlayed;
    return this;
  }

  @Override
  public GameSimulationResult$Builder lastWordPlayedScore(int lastWordPlayedScore) {
    this.lastWordPlayedScore = lastWordPlayedScore;
    return this;
  }

  @Override
  public GameSimulationResult$Builder numberOfPlayerMoves(int numberOfPlayerMoves) {
    this.numberOfPlayerMoves = numberOfPlayerMoves;
    return this;
  }

  @Override
  public GameSimulationResult build() {
    // Appends the name of each unset property. With only the two scores set, the message reads
    // Missing required properties: lastWordPlayedScore numberOfPlayerMoves.
    String missing = "";
    if (this.currentUserScore == null) {
      missing += " currentUserScore";
    }
    if (this.opponentScore == null) {
      missing += " opponentScore";
    }
    if (this.lastWordPlayedScore == null) {
      missing += " lastWordPlayedScore";
    }
    if (this.numberOfPlayerMoves == null) {
      missing += " numberOfPlayerMoves";
    }
    if (!missing.isEmpty()) {
      throw new IllegalStateException("Missing required properties:" + missing);
    }
    // Unboxing is reached only after every boxed required field has passed its null check.
    return new GameSimulationResultValue(this.currentUserScore, this.opponentScore, this.lastWordPlayed, this.lastWordPlayedScore, this.numberOfPlayerMoves);
  }
}
