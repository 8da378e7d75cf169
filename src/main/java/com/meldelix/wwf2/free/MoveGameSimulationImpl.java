/*
 * Immutable record of one simulated move (the player's id, the points scored and the word played),
 * made through the nested Builder.
 */
package com.meldelix.wwf2.free;

import com.meldelix.wwf3.game.domain.MoveGameSimulation;

/**
 * The value class behind MoveGameSimulation.builder().
 */
public final class MoveGameSimulationImpl extends MoveGameSimulation
{
  private final long playerId;
  private final int points;
  private final String wordPlayed;

  /**
   * Package-private, so code outside this package gets values only through the Builder.
   */
  MoveGameSimulationImpl(long playerId, int points, String wordPlayed)
  {
    this.playerId = playerId;
    this.points = points;
    this.wordPlayed = wordPlayed;
  }

  @Override
  public long playerId()
  {
    return this.playerId;
  }

  @Override
  public int points()
  {
    return this.points;
  }

  @Override
  public String wordPlayed()
  {
    return this.wordPlayed;
  }

  @Override
  public String toString()
  {
    // Only toString is overridden here, so equality and hashing stay as inherited from
    // MoveGameSimulation.
    return "MoveGameSimulation{playerId=" + this.playerId + ", points=" + this.points + ", wordPlayed=" + this.wordPlayed + "}";
  }

  public static final class Builder extends MoveGameSimulation.Builder
  {
    /**
     * Unset properties stay at 0, 0 and null; build() checks none of them.
     */
    private long playerId;
    private int points;
    private String wordPlayed;

    @Override
    public MoveGameSimulation.Builder playerId(long playerId)
    {
      this.playerId = playerId;
      return this;
    }

    @Override
    public MoveGameSimulation.Builder points(int points)
    {
      this.points = points;
      return this;
    }

    @Override
    public MoveGameSimulation.Builder wordPlayed(String wordPlayed)
    {
      this.wordPlayed = wordPlayed;
      return this;
    }

    @Override
    public MoveGameSimulation build()
    {
      // Each build makes a new value from the current settings, so the builder can be reused
      // afterwards.
      return new MoveGameSimulationImpl(this.playerId, this.points, this.wordPlayed);
    }
  }
}
