/*
 * Value type holding a simulated move's player id, its optional played word and its points,
 * created through builder().
 */
package com.meldelix.wfframework.datamodel;

import android.support.annotation.Nullable;

public abstract class MoveGameSimulation {
  public abstract long playerId();
  @Nullable
  public abstract String wordPlayed();
  public abstract int points();

  public static MoveGameSimulation$Builder builder() {
    return new AutoValue_MoveGameSimulation$Builder();
  }
}
