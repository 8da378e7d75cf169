/*
 * Turns a JSON object into a DFPTargetingItem by copying every entry of its "data" object into a
 * string map. Null input, a missing or non-object "data" entry, or an empty map give null, with an
 * error logged in each case.
 */
package com.meldelix.sdk.mobileads.dfpintegration;

import com.meldelix.sdk.mobileads.model.thirdpartytargeting.ThirdPartyTargetingItemSerializer;
import com.meldelix.sdk.mobileads.util.AdLog;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class DFPTargetingItemSerializer implements ThirdPartyTargetingItemSerializer {
    static final String ERROR_MESSAGE_MISSING_KEYWORDS_PREFIX = "Failed to get DFP keywords from json ";
    static final String ERROR_MESSAGE_NULL_JSON = "Failed to get DFP keywords from null json";
    public static final String KEYWORDS_KEY = "data";
    static final String LOG_TAG = DFPTargetingItemSerializer.class.getSimpleName();

    public DFPTargetingItem fromJSON(JSONObject json) {
        if (json == null) {
            AdLog.e(LOG_TAG, ERROR_MESSAGE_NULL_JSON);
            return null;
        }
        DFPTargetingItem item;
        HashMap<String, String> keywords = new HashMap<>();
        try {
            // Throws JSONException when "data" is missing or is not an object; the outer catch
            // turns that into a null result.
            JSONObject serializedKeywords = json.getJSONObject(KEYWORDS_KEY);
            Iterator<String> iterator = serializedKeywords.keys();
            while (iterator.hasNext()) {
                try {
                    String key = iterator.next();
                    // Each value is stored as text through toString, so {"data":{"a":"x","b":2}}
                    // yields a="x" and b="2".
                    keywords.put(key, serializedKeywords.get(key).toString());
                } catch (JSONException e) {
                    AdLog.e(LOG_TAG, "The keyword contains a key but not a value.");
                }
            }
            // An empty "data" object gives null rather than an item with no keywords.
            if (keywords.isEmpty()) {
                AdLog.e(LOG_TAG, "Failed to get DFP keywords from json " + json);
                item = null;
            } else {
                item = new DFPTargetingItem(keywords);
            }
        } catch (JSONException e) {
            AdLog.e(LOG_TAG, "No keyword object found in the json.");
            item = null;
        }
        return item;
    }
}
