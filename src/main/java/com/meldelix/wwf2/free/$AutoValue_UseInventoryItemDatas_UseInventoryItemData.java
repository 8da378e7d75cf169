/*
 * Records one use of an inventory item: a required key, a use count, a game id and an offline
 * flag. The key is checked at construction, so equality and hashing can call its methods directly.
 * The remaining primitive fields compare with ==.
 */
package com.meldelix.wwf2.free;

import com.meldelix.words2.inventory.data.UseInventoryItemDatas;

/**
 * Holds the properties of one UseInventoryItemData, compared and printed by value.
 */
public abstract class $AutoValue_UseInventoryItemDatas_UseInventoryItemData extends UseInventoryItemDatas.UseInventoryItemData {
  private final String key;
  private final int numUses;
  private final long gameId;
  private final boolean isGameOffline;

  /**
   * Only key is validated. numUses may be zero or negative, and gameId may be any value.
   */
  public $AutoValue_UseInventoryItemDatas_UseInventoryItemData(String key, int numUses, long gameId, boolean isGameOffline) {
    if (key == null) {
      throw new NullPointerException("Null key");
    }
    this.key = key;
    this.numUses = numUses;
    this.gameId = gameId;
    this.isGameOffline = isGameOffline;
  }

  @Override
  public String key() {
    return key;
  }

  @Override
  public int numUses() {
    return numUses;
  }

  @Override
  public long gameId() {
    return gameId;
  }

  @Override
  public boolean isGameOffline() {
    return isGameOffline;
  }

  @Override
  public String toString() {
    return "UseInventoryItemData{key=" + key + ", numUses=" + numUses + ", gameId=" + gameId
        + ", isGameOffline=" + isGameOffline + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof UseInventoryItemDatas.UseInventoryItemData) {
      UseInventoryItemDatas.UseInventoryItemData that = (UseInventoryItemDatas.UseInventoryItemData) o;
      // key.equals runs first without a null guard, which relies on the constructor having
      // rejected a null key.
      return this.key.equals(that.key()) && this.numUses == that.numUses() && this.gameId == that.gameId()
          && this.isGameOffline == that.isGameOffline();
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h = h * 1000003 ^ key.hashCode();
    h = h * 1000003 ^ numUses;
    // XORs the two halves of the long id, as Long.hashCode does. For example, 2^32 + 7 gives 1 ^ 7
    // = 6.
    h = h * 1000003 ^ (int) ((gameId >>> 32) ^ gameId);
    // 1231 and 1237 are the values Boolean.hashCode uses for true and false.
    h = h * 1000003 ^ (isGameOffline ? 1231 : 1237);
    return h;
  }
}
