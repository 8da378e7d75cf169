package com.meldelix.words2.ui.dialog.claimreward;

/**
 * What a claimed reward item is.
 */
public enum ClaimRewardItemData$ItemType {
    UNKNOWN,
    NO_ADS,
    COINS
}
