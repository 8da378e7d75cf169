package com.meldelix.sdk.mobileads.model.thirdpartytargeting;

import org.json.JSONObject;

/**
 * Reads one third-party network's targeting data; a serializer has a no-argument constructor.
 */
public interface ThirdPartyTargetingItemSerializer {
    ThirdPartyTargetingItem fromJSON(JSONObject json);
}
