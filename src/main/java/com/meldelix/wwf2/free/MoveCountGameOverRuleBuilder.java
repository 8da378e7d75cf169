/*
 * Builder of a move count game over rule: it holds the move count, whether swaps are left out of
 * the count, and an optional game over delay, then build() passes all three to the value's
 * constructor.
 */
package com.meldelix.wwf2.free;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.meldelix.wfframework.network.game.*;

/**
 * Collects the properties of a MoveCountGameOverRule; build() makes the value.
 */
public class MoveCountGameOverRuleBuilder extends MoveCountGameOverRule$Builder {
  private int moveCount;
  private boolean doNotCountSwaps;
  /**
   * Boxed, so it stays null when no delay is set; moveCount and doNotCountSwaps default to 0 and
   * false instead.
   */
  private Integer gameOverDelay;

  public MoveCountGameOverRuleBuilder() {
  }

  /**
   * Copies the three properties from an existing rule so they can be changed and rebuilt.
   */
  MoveCountGameOverRuleBuilder(MoveCountGameOverRule source) {
    this.moveCount = source.moveCount();
    this.doNotCountSwaps = source.doNotCountSwaps();
    this.gameOverDelay = source.gameOverDelay();
  }

  @Override
  public MoveCountGameOverRule$Builder moveCount(int moveCount) {
    this.moveCount = moveCount;
    return this;
  }

  @Override
  public MoveCountGameOverRule$Builder doNotCountSwaps(boolean doNotCountSwaps) {
    this.doNotCountSwaps = doNotCountSwaps;
    return this;
  }

  @Override
  public MoveCountGameOverRule$Builder gameOverDelay(Integer gameOverDelay) {
    this.gameOverDelay = gameOverDelay;
    return this;
  }

  @Override
  public MoveCountGameOverRule build() {
    // No property is checked, so an untouched builder gives a rule with a move count of 0.
    return new AutoValue_MoveCountGameOverRule(moveCount, doNotCountSwaps, gameOverDelay);
  }
}
