/*
 * Value holder for a move-count game-over rule: a move count, a flag about swaps and an optional
 * delay, compared and hashed over all three.
 */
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
  private final Integer gameOverDelay;

  /**
   * Shorter form for rules without a delay; it chains to the full constructor with gameOverDelay
   * set to null.
   */
  public $AutoValue_MoveCountGameOverRule(int moveCount, boolean doNotCountSwaps) {
    this(moveCount, doNotCountSwaps, null);
  }

  public $AutoValue_MoveCountGameOverRule(int moveCount, boolean doNotCountSwaps, Integer gameOverDelay) {
    this.moveCount = moveCount;
    this.doNotCountSwaps = doNotCountSwaps;
    this.gameOverDelay = gameOverDelay;
  }

  @Override
  public Integer gameOverDelay() {
    return gameOverDelay;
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
        + ", gameOverDelay=" + gameOverDelay
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof MoveCountGameOverRule) {
      MoveCountGameOverRule that = (MoveCountGameOverRule) o;
      // moveCount and doNotCountSwaps compare with ==; only the boxed delay needs the null-safe
      // check.
      return this.moveCount == that.moveCount()
          && this.doNotCountSwaps == that.doNotCountSwaps()
          && (this.gameOverDelay == null ? that.gameOverDelay() == null : this.gameOverDelay.equals(that.gameOverDelay()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= moveCount;
    h *= 1000003;
    // true adds 1231 and false adds 1237, the values Boolean.hashCode uses.
    h ^= doNotCountSwaps ? 1231 : 1237;
    h *= 1000003;
    // A null delay and a delay of 0 both add 0 here, so those two rules hash alike while equals
    // still tells them apart.
    h ^= (gameOverDelay == null) ? 0 : gameOverDelay.hashCode();
    return h;
  }
}
