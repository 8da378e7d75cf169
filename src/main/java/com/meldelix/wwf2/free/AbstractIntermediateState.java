/*
 * Stores the state of a partial turn: a move index, a user id and the partial moves made so far.
 * equals accepts any UseSwapPlusResult$GameData$IntermediateState. It compares the two ints with
 * == and the lists element by element, with null allowed. hashCode mixes the same three fields in
 * the same order.
 */
package com.meldelix.wwf2.free;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.meldelix.wfframework.network.inventory.UseSwapPlusResult$GameData$IntermediateState;
import java.util.List;
import com.meldelix.wfframework.network.inventory.*;

/**
 * Holds the properties of UseSwapPlusResult$GameData$IntermediateState, compared and printed by value.
 */
public abstract class AbstractIntermediateState extends UseSwapPlusResult$GameData$IntermediateState {
  private final int moveIndex;
  private final int userId;
  private final List<UseSwapPlusResult$GameData$IntermediateState$PartialMove> partialMoves;

  /**
   * No argument is checked. The list is kept by reference and may be null.
   */
  public AbstractIntermediateState(int moveIndex, int userId, List<UseSwapPlusResult$GameData$IntermediateState$PartialMove> partialMoves) {
    this.moveIndex = moveIndex;
    this.userId = userId;
    this.partialMoves = partialMoves;
  }

  @Override
  public int moveIndex() {
    return moveIndex;
  }

  @Override
  public int userId() {
    return userId;
  }

  @Override
  public List<UseSwapPlusResult$GameData$IntermediateState$PartialMove> partialMoves() {
    return partialMoves;
  }

  @Override
  public String toString() {
    return "IntermediateState{"
        + "moveIndex=" + moveIndex
        + ", userId=" + userId
        + ", partialMoves=" + partialMoves
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof UseSwapPlusResult$GameData$IntermediateState) {
      UseSwapPlusResult$GameData$IntermediateState that = (UseSwapPlusResult$GameData$IntermediateState) o;
      // List equality requires the same partial moves in the same order, so a reordered list is
      // not equal.
      return this.moveIndex == that.moveIndex()
          && this.userId == that.userId()
          && (this.partialMoves == null ? that.partialMoves() == null : this.partialMoves.equals(that.partialMoves()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    // Starting from 1, a moveIndex of 5 gives 1000003 ^ 5 = 1000006 after the first step.
    h *= 1000003;
    h ^= moveIndex;
    h *= 1000003;
    h ^= userId;
    h *= 1000003;
    h ^= (partialMoves == null) ? 0 : partialMoves.hashCode();
    return h;
  }
}
