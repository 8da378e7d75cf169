package com.meldelix.words2.referrals.ui;

/**
 * What a claimed reward item is.
 */
public enum ClaimRewardItemData$ItemType {
    DEFAULT,
    NO_ADS,
    COINS
}
