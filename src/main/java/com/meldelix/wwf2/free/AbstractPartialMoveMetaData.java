/*
 * Stores the tile-id string of a partial move's metadata and gives it value semantics. The string
 * set at construction is returned by tileIds() and is the only input to toString, equals and
 * hashCode, so two instances with equal strings, or both null, compare equal and hash alike.
 */
package com.meldelix.wwf2.free;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.meldelix.wfframework.network.inventory.UseSwapPlusResult$GameData$IntermediateState$PartialMove$MetaData;
import com.meldelix.wfframework.network.inventory.*;

/**
 * Holds the properties of UseSwapPlusResult$GameData$IntermediateState$PartialMove$MetaData, compared and printed by value.
 */
public abstract class AbstractPartialMoveMetaData extends UseSwapPlusResult$GameData$IntermediateState$PartialMove$MetaData {
  private final String tileIds;

  public AbstractPartialMoveMetaData(String tileIds) {
    this.tileIds = tileIds;
  }

  @Override
  public String tileIds() {
    return tileIds;
  }

  @Override
  public String toString() {
    return "MetaData{"
        + "tileIds=" + tileIds
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any instance of the parent type is accepted and read through tileIds() rather than its
    // field, so a different subclass holding the same string counts as equal.
    if (o instanceof UseSwapPlusResult$GameData$IntermediateState$PartialMove$MetaData) {
      UseSwapPlusResult$GameData$IntermediateState$PartialMove$MetaData that = (UseSwapPlusResult$GameData$IntermediateState$PartialMove$MetaData) o;
      return (this.tileIds == null ? that.tileIds() == null : this.tileIds.equals(that.tileIds()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // A null tileIds maps to 0, so it hashes to 1 * 1000003 ^ 0 = 1000003.
    h ^= (tileIds == null) ? 0 : tileIds.hashCode();
    return h;
  }
}
