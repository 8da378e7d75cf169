package com.meldelix.words2.economyold;

/**
 * Items sold through the legacy (pre-coins) billing.
 */
public enum Words2MecoItem {
    NO_ADS_IAP
}
