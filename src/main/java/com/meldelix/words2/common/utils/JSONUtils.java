package com.meldelix.words2.common.utils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Conversions between org.json values and plain Java collections.
 */
public final class JSONUtils {
    private JSONUtils() {
    }

    /**
     * The array's entries as strings, in order.
     */
    public static List<String> jsonArrayToListOfStrings(JSONArray array) throws JSONException {
        List<String> list = new ArrayList<String>();
        for (int i = 0; i < array.length(); i++) {
            list.add(array.getString(i));
        }
        return list;
    }
}
