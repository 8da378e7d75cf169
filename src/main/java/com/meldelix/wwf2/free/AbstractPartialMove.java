/*
 * Holds one partial move inside an intermediate game state: a type string, a creation time, an id
 * string, a board checksum and a metadata object. None of the fields are checked, so equals and
 * hashCode treat each reference as possibly null. Two moves are equal only when all five fields
 * match, including the checksum and the creation time.
 */
package com.meldelix.wwf2.free;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.meldelix.wfframework.network.inventory.UseSwapPlusResult$GameData$IntermediateState$PartialMove;
import com.meldelix.wfframework.network.inventory.*;

/**
 * Holds the properties of UseSwapPlusResult$GameData$IntermediateState$PartialMove, compared and printed by value.
 */
public abstract class AbstractPartialMove extends UseSwapPlusResult$GameData$IntermediateState$PartialMove {
  private final String type;
  private final long createdAt;
  private final String partialMoveId;
  private final int boardChecksum;
  private final UseSwapPlusResult$GameData$IntermediateState$PartialMove$MetaData metaData;

  /**
   * createdAt and boardChecksum are stored as raw numbers with no range check, and zero is
   * accepted.
   */
  public AbstractPartialMove(String type, long createdAt, String partialMoveId, int boardChecksum, UseSwapPlusResult$GameData$IntermediateState$PartialMove$MetaData metaData) {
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
  public UseSwapPlusResult$GameData$IntermediateState$PartialMove$MetaData metaData() {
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
    if (o instanceof UseSwapPlusResult$GameData$IntermediateState$PartialMove) {
      UseSwapPlusResult$GameData$IntermediateState$PartialMove that = (UseSwapPlusResult$GameData$IntermediateState$PartialMove) o;
      // The checksum takes part in equality, so two moves with the same partialMoveId but a
      // different boardChecksum are not equal.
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
    h *= 1000003;
    h ^= (type == null) ? 0 : type.hashCode();
    h *= 1000003;
    // createdAt is folded from 64 to 32 bits. For 2^32 + 7, the halves 1 and 7 XOR to 6.
    h ^= (int) ((createdAt >>> 32) ^ createdAt);
    h *= 1000003;
    h ^= (partialMoveId == null) ? 0 : partialMoveId.hashCode();
    h *= 1000003;
    h ^= boardChecksum;
    h *= 1000003;
    // metaData contributes its own hashCode. By the Java contract, its class must keep hashCode
    // consistent with equals for this hash to agree with equals here.
    h ^= (metaData == null) ? 0 : metaData.hashCode();
    return h;
  }
}
