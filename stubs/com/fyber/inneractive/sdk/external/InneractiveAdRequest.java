// Stands in for the Fyber Marketplace SDK's InneractiveAdRequest: the spot an ad is asked for, with the request's extra parameters.
package com.fyber.inneractive.sdk.external;

import java.util.HashMap;
import java.util.Map;

public class InneractiveAdRequest {
    private final String mSpotId;
    private final Map<String, String> mExtras = new HashMap<>();

    public InneractiveAdRequest(String spotId) {
        mSpotId = spotId;
    }

    public String getSpotId() {
        return mSpotId;
    }

    public void putExtra(String key, String value) {
        mExtras.put(key, value);
    }

    public Map<String, String> getExtras() {
        return mExtras;
    }
}
