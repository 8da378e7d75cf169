/*
 * Holds a game id and an IntermediateState and gives GameData value equality over the pair. The id
 * is a primitive long, so it is compared with == and can never be null; the state may be null and
 * is compared null-safely.
 */
package com.meldelix.wwf3.inventory.data;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;
import java.util.List;

/**
 * Value base of AutoValue_UseItemWithTileIdsResult_GameData, as the AutoValue processor lays it out: final fields, their
 * accessors, equals and hashCode over every property, and toString.
 */
abstract class $AutoValue_UseItemWithTileIdsResult_GameData extends UseItemWithTileIdsResult.GameData {

  private final long gameId;
  private final UseItemWithTileIdsResult.GameData.IntermediateState intermediateState;

  $AutoValue_UseItemWithTileIdsResult_GameData(long gameId, UseItemWithTileIdsResult.GameData.IntermediateState intermediateState) {
    this.gameId = gameId;
    this.intermediateState = intermediateState;
  }

  @Override
  public long gameId() {
    return gameId;
  }

  @Override
  public IntermediateState intermediateState() {
    return intermediateState;
  }

  @Override
  public String toString() {
    return "GameData{" + "gameId=" + gameId + ", " + "intermediateState=" + intermediateState + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof UseItemWithTileIdsResult.GameData) {
      UseItemWithTileIdsResult.GameData that = (UseItemWithTileIdsResult.GameData) o;
      return (this.gameId == that.gameId())
          && ((this.intermediateState == null) ? (that.intermediateState() == null) : this.intermediateState.equals(that.intermediateState()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // Folds the long into an int the way Long.hashCode does, by XORing the upper 32 bits into the
    // lower ones. For gameId 5 the upper half is 0 and the term is 5. For gameId 4294967303 (2^32
    // + 7) the term is 7 ^ 1 = 6, the same term that gameId 6 produces.
    h$ ^= (int) ((gameId >>> 32) ^ gameId);
    h$ *= 1000003;
    h$ ^= (intermediateState == null) ? 0 : intermediateState.hashCode();
    return h$;
  }
}
