package com.meldelix.wwf2.free;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.meldelix.wfframework.network.game.MoveCountGameOverRule;
import com.meldelix.wfframework.network.game.*;

/**
 * Holds the properties of MoveCountGameOverRule, compared and printed by value.
 */
public abstract class $AutoValue_MoveCountGameOverRule extends MoveCountGameOverRule {
  private final int moveCount;
  private final boolean doNotCountSwaps;

  public $AutoValue_MoveCountGameOverRule(int moveCount, boolean doNotCountSwaps) {
    this.moveCount = moveCount;
    this.doNotCountSwaps = doNotCountSwaps;
  }

  @Override
  public int moveCount() {
    return moveCount;
  }

  @Override
  public boolean doNotCountSwaps() {
    return doNotCountSwaps;
  }

  @Override
  public String toString() {
    return "MoveCountGameOverRule{"
        + "moveCount=" + moveCount
        + ", doNotCountSwaps=" + doNotCountSwaps
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof MoveCountGameOverRule) {
      MoveCountGameOverRule that = (MoveCountGameOverRule) o;
      return this.moveCount == that.moveCount()
          && this.doNotCountSwaps == that.doNotCountSwaps();
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= moveCount;
    h *= 1000003;
    h ^= doNotCountSwaps ? 1231 : 1237;
    return h;
  }
}
