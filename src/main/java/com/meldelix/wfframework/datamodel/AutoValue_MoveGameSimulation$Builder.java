/*
 * Chainable builder for MoveGameSimulation: each setter stores one property and returns this, and
 * build() passes the player id, word and points to the value's constructor without checks, so
 * unset properties stay 0 or null. The second constructor copies an existing simulation's
 * properties so they can be edited.
 */
package com.meldelix.wfframework.datamodel;

import android.support.annotation.Nullable;

/**
 * Collects the properties of a MoveGameSimulation; build() makes the value.
 */
final class AutoValue_MoveGameSimulation$Builder extends MoveGameSimulation$Builder {
  private long playerId;
  private String wordPlayed;
  private int points;

  AutoValue_MoveGameSimulation$Builder() {
  }

  AutoValue_MoveGameSimulation$Builder(MoveGameSimulation source) {
    this.playerId = source.playerId();
    this.wordPlayed = source.wordPlayed();
    this.points = source.points();
  }

  @Override
  public MoveGameSimulation$Builder playerId(long playerId) {
    this.playerId = playerId;
    return this;
  }

  @Override
  public MoveGameSimulation$Builder wordPlayed(String wordPlayed) {
    this.wordPlayed = wordPlayed;
    return this;
  }

  @Override
  public MoveGameSimulation$Builder points(int points) {
    this.points = points;
    return this;
  }

  @Override
  public MoveGameSimulation build() {
    return new AutoValue_MoveGameSimulation(playerId, wordPlayed, points);
  }
}
