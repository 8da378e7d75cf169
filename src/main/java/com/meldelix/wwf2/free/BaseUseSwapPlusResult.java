/*
 * Holds a product identifier and a UseSwapPlusResult$GameData object in final fields, and
 * compares, hashes and prints the result by those two values.
 */
package com.meldelix.wwf2.free;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.meldelix.wfframework.network.inventory.UseSwapPlusResult;
import com.meldelix.wfframework.network.inventory.*;

/**
 * Holds the properties of UseSwapPlusResult, compared and printed by value.
 */
public abstract class BaseUseSwapPlusResult extends UseSwapPlusResult {
  private final String productIdentifier;
  /**
   * gameData is a nested object, and toString embeds its own toString output.
   */
  private final UseSwapPlusResult$GameData gameData;

  public BaseUseSwapPlusResult(String productIdentifier, UseSwapPlusResult$GameData gameData) {
    this.productIdentifier = productIdentifier;
    this.gameData = gameData;
  }

  @Override
  public String productIdentifier() {
    return productIdentifier;
  }

  @Override
  public UseSwapPlusResult$GameData gameData() {
    return gameData;
  }

  @Override
  public String toString() {
    return "UseSwapPlusResult{"
        + "productIdentifier=" + productIdentifier
        + ", gameData=" + gameData
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof UseSwapPlusResult) {
      UseSwapPlusResult that = (UseSwapPlusResult) o;
      // Both fields are compared null-safely, with gameData using its own equals, so two results
      // match only when their game data does.
      return (this.productIdentifier == null ? that.productIdentifier() == null : this.productIdentifier.equals(that.productIdentifier()))
          && (this.gameData == null ? that.gameData() == null : this.gameData.equals(that.gameData()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    // The two fields are mixed in by multiply-then-xor; with both fields null, h ends as 1000003 *
    // 1000003 truncated to int.
    h *= 1000003;
    h ^= (productIdentifier == null) ? 0 : productIdentifier.hashCode();
    h *= 1000003;
    h ^= (gameData == null) ? 0 : gameData.hashCode();
    return h;
  }
}
