package com.meldelix.sdk.mobileads.model.thirdpartytargeting;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Third-party targeting data by network key.
 */
public class ThirdPartyTargeting {
    private final Map<String, ThirdPartyTargetingItem> items = new LinkedHashMap<>();

    public void add(String key, ThirdPartyTargetingItem item) {
        items.put(key, item);
    }

    public ThirdPartyTargetingItem get(String key) {
        return items.get(key);
    }

    /** The item under the key when it is of the given type, else null. */
    public <T extends ThirdPartyTargetingItem> T get(String key, Class<T> type) {
        ThirdPartyTargetingItem item = items.get(key);
        return type.isInstance(item) ? type.cast(item) : null;
    }
}
