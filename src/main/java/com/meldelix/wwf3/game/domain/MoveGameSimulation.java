/*
 * Minimal move record of player id, points and word, which GameSimulator sums per player.
 * builder() returns MoveGameSimulationImpl.Builder from another package.
 */
package com.meldelix.wwf3.game.domain;

import com.meldelix.wwf2.free.MoveGameSimulationImpl;

public abstract class MoveGameSimulation {

  public static Builder builder() {
    return new MoveGameSimulationImpl.Builder();
  }

  public static abstract class Builder {
    public abstract Builder playerId(long playerId);

    public abstract Builder points(int points);

    public abstract Builder wordPlayed(String wordPlayed);

    public abstract MoveGameSimulation build();
  }

  public abstract long playerId();

  public abstract int points();

  public abstract String wordPlayed();
}
