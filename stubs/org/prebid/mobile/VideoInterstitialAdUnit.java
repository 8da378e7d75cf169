// Stands in for Prebid Mobile's VideoInterstitialAdUnit: a full-screen video configuration.
package org.prebid.mobile;

public class VideoInterstitialAdUnit extends VideoBaseAdUnit {
    public VideoInterstitialAdUnit(String configId) {
        super(configId);
    }
}
