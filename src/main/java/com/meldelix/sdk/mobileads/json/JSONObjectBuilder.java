package com.meldelix.sdk.mobileads.json;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

/**
 * Builds a JSONObject without checked exceptions: a value org.json refuses is left out.
 */
public class JSONObjectBuilder {
    private final JSONObject object = new JSONObject();

    public JSONObjectBuilder put(String key, Object value) {
        try {
            object.put(key, value);
        } catch (JSONException e) {
            // a null key or a non-finite number is left out
        }
        return this;
    }

    /**
     * Copies every entry of the other object over this one's.
     */
    public JSONObjectBuilder copyFrom(JSONObject other) {
        if (other != null) {
            Iterator<String> keys = other.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                put(key, other.opt(key));
            }
        }
        return this;
    }

    public JSONObject getJSONObject() {
        return object;
    }
}
