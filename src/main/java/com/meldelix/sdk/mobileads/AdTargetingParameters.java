/*
 * Thread-safe, insertion-ordered map of targeting values. Every method locks the instance, and
 * toJSONObject flattens all entries into one JSON object.
 */
package com.meldelix.sdk.mobileads;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Named targeting values, in the order they were added.
 */
public class AdTargetingParameters {
    private final Map<String, AdTargetingValue> values = new LinkedHashMap<>();

    public synchronized void add(String key, AdTargetingValue value) {
        // Adding an existing key replaces its value but keeps the key's original position, as
        // LinkedHashMap does.
        values.put(key, value);
    }

    public synchronized void remove(String key) {
        values.remove(key);
    }

    public synchronized void removeAll() {
        values.clear();
    }

    public synchronized Set<String> keys() {
        // Returns a copy, so a caller can iterate it while other threads add or remove keys.
        return new java.util.LinkedHashSet<>(values.keySet());
    }

    public synchronized AdTargetingValue getTargetingValue(String key) {
        return values.get(key);
    }

    public synchronized JSONObject toJSONObject() {
        JSONObject json = new JSONObject();
        for (Map.Entry<String, AdTargetingValue> entry : values.entrySet()) {
            try {
                // A null value becomes JSONObject.NULL so the key stays in the output. A list
                // value becomes a JSONArray through toJSONValue.
                json.put(entry.getKey(), entry.getValue() == null ? JSONObject.NULL : entry.getValue().toJSONValue());
            } catch (JSONException e) {
                // keys are never null here
            }
        }
        return json;
    }
}
