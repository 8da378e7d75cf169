/*
 * Abstract chained builder for GameSimulationResult: each setter returns the builder, and
 * GameSimulationResult.builder provides the concrete GameSimulationResultBuilder whose build
 * returns the result.
 */
package com.meldelix.words2.game;

public abstract class GameSimulationResult$Builder {
  public abstract GameSimulationResult$Builder currentUserScore(int currentUserScore);

  public abstract GameSimulationResult$Builder opponentScore(int opponentScore);

  public abstract GameSimulationResult$Builder lastWordPlayed(String lastWordPlayed);

  public abstract GameSimulationResult$Builder lastWordPlayedScore(int lastWordPlayedScore);

  public abstract GameSimulationResult$Builder numberOfPlayerMoves(int numberOfPlayerMoves);

  public abstract GameSimulationResult build();
}
