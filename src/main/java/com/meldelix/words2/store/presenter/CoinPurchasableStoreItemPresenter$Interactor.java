package com.meldelix.words2.store.presenter;

/**
 * Told when a coin-purchasable store item starts its purchase.
 */
public interface CoinPurchasableStoreItemPresenter$Interactor {
    void onPurchase();
}
