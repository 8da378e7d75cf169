/*
 * Holds one intermediate state: a move index, a user id and a list of partial moves, with value
 * equality over all three. The two ints are compared with == and hashed directly. Only the list
 * can be null, and equals and hashCode both handle that null-safely.
 */
package com.meldelix.wwf3.inventory.data;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;
import java.util.List;

/**
 * Value base of AutoValue_UseItemWithTileIdsResult_GameData_IntermediateState, as the AutoValue processor lays it out: final fields, their
 * accessors, equals and hashCode over every property, and toString.
 */
abstract class $AutoValue_UseItemWithTileIdsResult_GameData_IntermediateState extends UseItemWithTileIdsResult.GameData.IntermediateState {

  private final int moveIndex;
  private final int userId;
  private final List<UseItemWithTileIdsResult.GameData.IntermediateState.PartialMove> partialMoves;

  $AutoValue_UseItemWithTileIdsResult_GameData_IntermediateState(int moveIndex, int userId, List<UseItemWithTileIdsResult.GameData.IntermediateState.PartialMove> partialMoves) {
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
  public List<PartialMove> partialMoves() {
    return partialMoves;
  }

  @Override
  public String toString() {
    return "IntermediateState{" + "moveIndex=" + moveIndex + ", " + "userId=" + userId + ", " + "partialMoves=" + partialMoves + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof UseItemWithTileIdsResult.GameData.IntermediateState) {
      UseItemWithTileIdsResult.GameData.IntermediateState that = (UseItemWithTileIdsResult.GameData.IntermediateState) o;
      // List equality goes element by element in order, so the same partial moves in a different
      // order make two states unequal.
      return (this.moveIndex == that.moveIndex())
          && (this.userId == that.userId())
          && ((this.partialMoves == null) ? (that.partialMoves() == null) : this.partialMoves.equals(that.partialMoves()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Uses the same multiply-by-1000003-then-XOR scheme over three properties, and the ints go in
    // unchanged. For moveIndex 2, the first XOR turns 1000003 into 1000001 before the next
    // multiply.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= moveIndex;
    h$ *= 1000003;
    h$ ^= userId;
    h$ *= 1000003;
    h$ ^= (partialMoves == null) ? 0 : partialMoves.hashCode();
    return h$;
  }
}
