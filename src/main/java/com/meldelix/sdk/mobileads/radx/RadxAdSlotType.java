/*
 * Ad slot kinds, each carrying a lowercase key string that validation logs and error messages use
 * to name the slot.
 */
package com.meldelix.sdk.mobileads.radx;

public enum RadxAdSlotType {
    Banner("banner"),
    VideoBanner("video_banner"),
    Interstitial("interstitial"),
    VideoInterstitial("video_interstitial"),
    Rewarded("rewarded");

    private final String mKey;

    RadxAdSlotType(String key) {
        mKey = key;
    }

    public final String getKey() {
        return mKey;
    }

}
