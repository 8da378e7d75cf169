// Stands in for the ad engine's MoPubImpressionTrackDelegate: told of each impression MoPub tracks.
package com.meldelix.sdk.mobileads;

import org.json.JSONObject;

public interface MoPubImpressionTrackDelegate {
    void didTrackMoPubImpression(JSONObject impressionData);
}
