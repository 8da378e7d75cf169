/*
 * Converts org.json values into Java types for the Radx config parsers, returning null for a null
 * object, an absent key or a null array so callers can tell an unset option from a default.
 */
package com.meldelix.sdk.mobileads.radx;

import com.meldelix.sdk.mobileads.model.AdEvent;
import com.meldelix.sdk.mobileads.util.AdLog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtils {

    /**
     * Returns null when the object is null or the key is absent or JSON null; otherwise it uses
     * optInt, which yields 0 for a value that cannot be read as a number.
     */
    public static Integer optInteger(JSONObject jsonObject, String key) {
        if (jsonObject == null) {
            return null;
        }

        if (jsonObject.isNull(key)) {
            return null;
        } else {
            return jsonObject.optInt(key);
        }
    }

    public static List<String> jsonArrayToStringArray(JSONArray jsonArray) {
        if (jsonArray == null) {
            return null;
        }

        List<String> stringArray = new ArrayList<>();

        // The try wraps the whole loop, so the first unreadable element ends parsing and the
        // strings read before it are returned.
        try {
            for (int i = 0; i < jsonArray.length(); i++) {
                stringArray.add(jsonArray.getString(i));
            }
        } catch (JSONException e) {
            AdLog.e(AdEvent.LOG_TAG,"Failed to parse json string array", e);
        }
        return stringArray;
    }

    public static List<Integer> jsonArrayToIntegerArray(JSONArray jsonArray) {
        if (jsonArray == null) {
            return null;
        }

        List<Integer> intArray = new ArrayList<>();

        // Same partial-result rule as the string variant: for example, [1, "x", 3] stops at "x"
        // and returns [1].
        try {
            for (int i = 0; i < jsonArray.length(); i++) {
                intArray.add(jsonArray.getInt(i));
            }
        } catch (JSONException e) {
            AdLog.e(AdEvent.LOG_TAG,"Failed to parse json integer array", e);
        }
        return intArray;
    }
}
