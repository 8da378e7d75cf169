package com.meldelix.words2.ads.domain;

/**
 * Constant names must match the "type" strings in the house-ads config, since they are parsed with
 * valueOf.
 */
public enum Words2HouseAdsManager$HouseAdType {
    SimpleImageAd;
}
