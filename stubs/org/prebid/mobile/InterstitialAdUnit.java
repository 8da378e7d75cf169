// Stands in for Prebid Mobile's InterstitialAdUnit: an interstitial configuration, optionally with the smallest share of the screen it may fill.
package org.prebid.mobile;

public class InterstitialAdUnit extends AdUnit {
    private final int mMinWidthPercent;
    private final int mMinHeightPercent;

    public InterstitialAdUnit(String configId) {
        this(configId, 0, 0);
    }

    public InterstitialAdUnit(String configId, int minWidthPercent, int minHeightPercent) {
        super(configId);
        mMinWidthPercent = minWidthPercent;
        mMinHeightPercent = minHeightPercent;
    }
}
