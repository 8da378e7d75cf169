/*
 * Read-only summary of a simulated game: both players' point totals, the last word and its points,
 * and how many moves the current user made.
 */
package com.meldelix.words2.game;

import android.support.annotation.Nullable;

import com.meldelix.wwf2.free.GameSimulationResultBuilder;

public abstract class GameSimulationResult {
  public static GameSimulationResult$Builder builder() {
    return new GameSimulationResultBuilder();
  }

  public abstract int currentUserScore();

  public abstract int opponentScore();

  @Nullable
  public abstract String lastWordPlayed();

  public abstract int lastWordPlayedScore();

  public abstract int numberOfPlayerMoves();
}
