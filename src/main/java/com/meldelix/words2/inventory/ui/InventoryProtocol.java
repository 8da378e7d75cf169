/*
 * Declares what the inventory UI asks of its host: per-tool feature flags, item use and counts by
 * integer type, the coin balance with decrement, and inventory bar visibility.
 */
package com.meldelix.words2.inventory.ui;

import com.meldelix.words2.protocol.IProtocol;

public interface InventoryProtocol extends
  IProtocol {

  boolean isWordRadarEnabled();
  boolean isWordFinderEnabled();
  boolean isTileSwapPlusEnabled();

  boolean isHindsightEnabled();

  boolean isCurrencyEnabled();

  void useItem(int itemType);

  int getCoinCount();
  void decrementCoinCount(int amount);

  void setInventoryBarVisible(boolean show);

  int getCount(int itemType);
}
