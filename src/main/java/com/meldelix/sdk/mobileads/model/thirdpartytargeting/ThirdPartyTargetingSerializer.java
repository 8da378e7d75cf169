/*
 * Turns a JSON object of third-party targeting entries into a ThirdPartyTargeting collection.
 * fromJSON walks each top-level key, requires its value to be a JSON object, and hands it to
 * getItem, which looks up a serializer class name for that key in the map given at construction,
 * instantiates it by reflection and lets it parse the entry. Keys that fail any step are logged
 * and left out, so the result holds only entries that parsed.
 */
package com.meldelix.sdk.mobileads.model.thirdpartytargeting;

import com.meldelix.sdk.mobileads.reflection.ReflectionClass;
import com.meldelix.sdk.mobileads.reflection.ReflectionConstructor;
import com.meldelix.sdk.mobileads.util.AdLog;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public class ThirdPartyTargetingSerializer {
    /** Serializer class names for targeting objects indexed by the AdNetwork key */
    private static final Map<String, String> defaultMap = new HashMap<String, String>() {
    };

    static final String LOG_TAG = "ThirdPartyTargetingSerializer";
    static final String ERROR_MESSAGE_FAIL_TO_GET_ITEM_PREFIX = "Failed to get targeting item for key ";
    static final String ERROR_MESSAGE_FAIL_TO_GET_JSON_PREFIX = "Failed to get json value for key ";

    private Map<String, String> mMap;

    /**
     * Default constructor.
     */
    public ThirdPartyTargetingSerializer() {
        this(defaultMap);
    }

    /**
     * Take a custom map of keys and class names.
     */
    ThirdPartyTargetingSerializer(Map<String, String> map) {
        // The map reference is kept as given, not copied, so later changes by the caller are seen
        // by getItem.
        mMap = map;
    }

    public ThirdPartyTargeting fromJSON(JSONObject json) {
        // A null input gives null, while a non-null object with no usable entries gives an empty
        // collection.
        if (json == null) {
            return null;
        }

        ThirdPartyTargeting list = new ThirdPartyTargeting();
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();

            // optJSONObject returns null when the value is missing or is not an object, such as a
            // string or array, and such keys are logged and skipped.
            JSONObject item = json.optJSONObject(key);
            if (item == null) {
                AdLog.e(LOG_TAG, ERROR_MESSAGE_FAIL_TO_GET_JSON_PREFIX + key);
                continue;
            }

            ThirdPartyTargetingItem targetingItem = getItem(key, item);
            if (targetingItem == null) {
                AdLog.e(LOG_TAG, ERROR_MESSAGE_FAIL_TO_GET_ITEM_PREFIX + key);
                continue;
            }

            list.add(key, targetingItem);
        }

        return list;
    }

    /**
     * Instantiate the serializer registered for the key and parse the item with it.
     */
    private ThirdPartyTargetingItem getItem(String key, JSONObject item) {
        String className = mMap.get(key);
        if (className == null) {
            return null;
        }

        Class<?> clazz = ReflectionClass.load(className);
        Object serializer = new ReflectionConstructor(clazz).invoke();
        // The created object must implement ThirdPartyTargetingItemSerializer; anything else, or
        // no object, is rejected with null.
        if (serializer == null || !(serializer instanceof ThirdPartyTargetingItemSerializer)) {
            return null;
        }

        return ((ThirdPartyTargetingItemSerializer) serializer).fromJSON(item);
    }
}
