/*
 * Holds a product identifier string and a GameData, either of which may be null, and compares
 * results by those two values alone. equals accepts any UseItemWithTileIdsResult and reads the
 * other side through its accessors, so instances of different concrete subclasses with equal
 * properties are equal.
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
 * Value base of AutoValue_UseItemWithTileIdsResult, as the AutoValue processor lays it out: final fields, their
 * accessors, equals and hashCode over every property, and toString.
 */
abstract class $AutoValue_UseItemWithTileIdsResult extends UseItemWithTileIdsResult {

  private final String productIdentifier;
  private final UseItemWithTileIdsResult.GameData gameData;

  $AutoValue_UseItemWithTileIdsResult(String productIdentifier, UseItemWithTileIdsResult.GameData gameData) {
    this.productIdentifier = productIdentifier;
    this.gameData = gameData;
  }

  @Override
  public String productIdentifier() {
    return productIdentifier;
  }

  @Override
  public GameData gameData() {
    return gameData;
  }

  @Override
  public String toString() {
    return "UseItemWithTileIdsResult{" + "productIdentifier=" + productIdentifier + ", " + "gameData=" + gameData + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof UseItemWithTileIdsResult) {
      UseItemWithTileIdsResult that = (UseItemWithTileIdsResult) o;
      // Each property is compared null-safely: two nulls match, a null against a non-null does
      // not, and otherwise the value's own equals decides.
      return ((this.productIdentifier == null) ? (that.productIdentifier() == null) : this.productIdentifier.equals(that.productIdentifier()))
          && ((this.gameData == null) ? (that.gameData() == null) : this.gameData.equals(that.gameData()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1, and for each property multiplies by 1000003 and then XORs in that property's
    // hash, with a null counting as 0; int overflow simply wraps. With both properties null the
    // result is 1000003 * 1000003 wrapped to int, which is -721379959.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (productIdentifier == null) ? 0 : productIdentifier.hashCode();
    h$ *= 1000003;
    h$ ^= (gameData == null) ? 0 : gameData.hashCode();
    return h$;
  }
}
