/*
 * Wraps a single tileIds string for a partial move's metadata and compares, hashes and prints by
 * that value alone.
 */
package com.meldelix.wwf2.free;

import com.meldelix.wwf3.inventory.data.UseItemWithTileIdsResult;

/**
 * Holds the properties of MetaData, compared and printed by value.
 */
public abstract class BasePartialMoveMetaData extends UseItemWithTileIdsResult.GameData.IntermediateState.PartialMove.MetaData {
  /**
   * tileIds is kept as one string and not split into ids, so equality means exact string equality.
   */
  private final String tileIds;

  public BasePartialMoveMetaData(String tileIds) {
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
    if (o instanceof UseItemWithTileIdsResult.GameData.IntermediateState.PartialMove.MetaData) {
      UseItemWithTileIdsResult.GameData.IntermediateState.PartialMove.MetaData that = (UseItemWithTileIdsResult.GameData.IntermediateState.PartialMove.MetaData) o;
      return (this.tileIds == null ? that.tileIds() == null : this.tileIds.equals(that.tileIds()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    // With one field the result is 1000003 ^ tileIds.hashCode(), or just 1000003 when tileIds is
    // null.
    h = h * 1000003 ^ (tileIds == null ? 0 : tileIds.hashCode());
    return h;
  }
}
