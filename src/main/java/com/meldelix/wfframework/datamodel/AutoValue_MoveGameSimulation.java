/*
 * Immutable value for a simulated move: which player, which word and how many points. equals takes
 * any MoveGameSimulation and compares through its accessors, treating two null words as equal, and
 * hashCode mixes the same three fields so equal values hash alike.
 */
package com.meldelix.wfframework.datamodel;

import android.support.annotation.Nullable;

/**
 * Value implementation of MoveGameSimulation, and compares and prints them by value.
 */
final class AutoValue_MoveGameSimulation extends MoveGameSimulation {
  private final long playerId;
  private final String wordPlayed;
  private final int points;

  AutoValue_MoveGameSimulation(long playerId, String wordPlayed, int points) {
    this.playerId = playerId;
    this.wordPlayed = wordPlayed;
    this.points = points;
  }

  @Override
  public long playerId() {
    return playerId;
  }

  @Override
  public String wordPlayed() {
    return wordPlayed;
  }

  @Override
  public int points() {
    return points;
  }

  @Override
  public String toString() {
    return "MoveGameSimulation{"
        + "playerId=" + playerId
        + ", wordPlayed=" + wordPlayed
        + ", points=" + points
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof MoveGameSimulation) {
      MoveGameSimulation that = (MoveGameSimulation) o;
      return this.playerId == that.playerId()
          && (this.wordPlayed == null ? that.wordPlayed() == null : this.wordPlayed.equals(that.wordPlayed()))
          && this.points == that.points();
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // The long player id is folded to an int by XORing its upper half onto its lower half, while
    // points, already an int, is XORed in directly, negative values included.
    h ^= (int) ((playerId >>> 32) ^ playerId);
    h *= 1000003;
    h ^= (wordPlayed == null) ? 0 : wordPlayed.hashCode();
    h *= 1000003;
    h ^= points;
    return h;
  }
}
