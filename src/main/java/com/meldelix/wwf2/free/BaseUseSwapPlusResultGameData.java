/*
 * Abstract value base for swap-plus game data: the constructor stores a game id and an
 * intermediate state, the accessors return them, and equals, hashCode and toString work from those
 * two values alone. Because equals reads the other object through its accessors, it can match
 * other UseSwapPlusResult$GameData implementations that hold the same values.
 */
package com.meldelix.wwf2.free;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.meldelix.wfframework.network.inventory.UseSwapPlusResult$GameData;
import com.meldelix.wfframework.network.inventory.*;

/**
 * Holds the properties of UseSwapPlusResult$GameData, compared and printed by value.
 */
public abstract class BaseUseSwapPlusResultGameData extends UseSwapPlusResult$GameData {
  private final long gameId;
  private final UseSwapPlusResult$GameData$IntermediateState intermediateState;

  public BaseUseSwapPlusResultGameData(long gameId, UseSwapPlusResult$GameData$IntermediateState intermediateState) {
    this.gameId = gameId;
    this.intermediateState = intermediateState;
  }

  @Override
  public long gameId() {
    return gameId;
  }

  @Override
  public UseSwapPlusResult$GameData$IntermediateState intermediateState() {
    return intermediateState;
  }

  @Override
  public String toString() {
    return "GameData{"
        + "gameId=" + gameId
        + ", intermediateState=" + intermediateState
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares through the accessors of that, not its fields, so any subclass with an equal id and
    // state matches; a null state equals only a null state.
    if (o instanceof UseSwapPlusResult$GameData) {
      UseSwapPlusResult$GameData that = (UseSwapPlusResult$GameData) o;
      return this.gameId == that.gameId()
          && (this.intermediateState == null ? that.intermediateState() == null : this.intermediateState.equals(that.intermediateState()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // Folds the 64-bit id into 32 bits by xoring its two halves, as Long.hashCode does: id 5 gives
    // 5, while id 2^32 gives (1 ^ 2^32) cast to int, which is 1.
    h ^= (int) ((gameId >>> 32) ^ gameId);
    h *= 1000003;
    // A null state adds 0, which matches equals treating two null states as equal.
    h ^= (intermediateState == null) ? 0 : intermediateState.hashCode();
    return h;
  }
}
