/*
 * Inventory operations available through the IProtocol interface, all keyed by plain ints: item
 * counts and use, coin balance, store screens, reward grants, coin cap status and power-up feature
 * flags.
 */
package com.meldelix.words2.inventory.protocol;

import com.meldelix.words2.protocol.IProtocol;

public interface InventoryProtocol extends IProtocol {
    int getCount(int itemId);

    void useItem(int itemId);

    int getCoinCount();

    void showStore();
    void showMiniStore(int characterId);

    boolean isCurrencyEnabled();
    int getEstimatedCoinGrant(int eventType);
    void notifyRewardEvent(int eventType);

    int getCoinCapType(int coinGain, int encoreCoinGain);
    void markCoinCapDetailShown();

    boolean isTileSwapPlusEnabled();
    boolean isHindsightEnabled();
    boolean isWordRadarEnabled();
}
