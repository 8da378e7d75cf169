/*
 * Holds one partial move from a game-data result: its type, creation time, id, a board checksum
 * and nested metadata. equals and hashCode use all five fields in the same order, and metaData is
 * compared by its own equals, so two moves match only if their metadata also matches. The other
 * side is read through accessors, so any implementation of the parent PartialMove type can equal
 * this one.
 */
package com.meldelix.wwf2.free;

import com.meldelix.wwf3.inventory.data.UseItemWithTileIdsResult;

/**
 * Holds the properties of PartialMove, compared and printed by value.
 */
public abstract class BasePartialMove extends UseItemWithTileIdsResult.GameData.IntermediateState.PartialMove {
  private final String type;
  private final long createdAt;
  private final String partialMoveId;
  /**
   * boardChecksum is a plain int, compared with == and xored into the hash as-is.
   */
  private final int boardChecksum;
  private final UseItemWithTileIdsResult.GameData.IntermediateState.PartialMove.MetaData metaData;

  public BasePartialMove(String type, long createdAt, String partialMoveId, int boardChecksum, UseItemWithTileIdsResult.GameData.IntermediateState.PartialMove.MetaData metaData) {
    this.type = type;
    this.createdAt = createdAt;
    this.partialMoveId = partialMoveId;
    this.boardChecksum = boardChecksum;
    this.metaData = metaData;
  }

  @Override
  public String type() {
    return type;
  }

  @Override
  public long createdAt() {
    return createdAt;
  }

  @Override
  public String partialMoveId() {
    return partialMoveId;
  }

  @Override
  public int boardChecksum() {
    return boardChecksum;
  }

  @Override
  public UseItemWithTileIdsResult.GameData.IntermediateState.PartialMove.MetaData metaData() {
    return metaData;
  }

  @Override
  public String toString() {
    return "PartialMove{"
        + "type=" + type
        + ", createdAt=" + createdAt
        + ", partialMoveId=" + partialMoveId
        + ", boardChecksum=" + boardChecksum
        + ", metaData=" + metaData
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof UseItemWithTileIdsResult.GameData.IntermediateState.PartialMove) {
      UseItemWithTileIdsResult.GameData.IntermediateState.PartialMove that = (UseItemWithTileIdsResult.GameData.IntermediateState.PartialMove) o;
      // The strings and metaData are compared null-safely, while createdAt and boardChecksum use
      // ==.
      return (this.type == null ? that.type() == null : this.type.equals(that.type()))
          && this.createdAt == that.createdAt()
          && (this.partialMoveId == null ? that.partialMoveId() == null : this.partialMoveId.equals(that.partialMoveId()))
          && this.boardChecksum == that.boardChecksum()
          && (this.metaData == null ? that.metaData() == null : this.metaData.equals(that.metaData()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h = h * 1000003 ^ (type == null ? 0 : type.hashCode());
    // createdAt is folded to 32 bits by xoring its high and low halves; for createdAt 0x200000005
    // that gives 2 ^ 5 = 7.
    h = h * 1000003 ^ ((int) ((createdAt >>> 32) ^ createdAt));
    h = h * 1000003 ^ (partialMoveId == null ? 0 : partialMoveId.hashCode());
    h = h * 1000003 ^ (boardChecksum);
    // A null metaData contributes 0, which matches equals treating two null metaData values as
    // equal.
    h = h * 1000003 ^ (metaData == null ? 0 : metaData.hashCode());
    return h;
  }
}
