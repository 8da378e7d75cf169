/*
 * Reads a JSON object of privacy settings into a string map and hands it back as JSON text or as a
 * copied map. The static helpers translate between display labels ("Only Me", "Friends",
 * "Everyone") and stored values ("user", "friends", "everyone"). The label table is static but is
 * only filled inside the constructor, so getValue(String) returns null, and getKey returns "",
 * until at least one UserPrivacy has been built.
 */
package com.meldelix.wwf3.zlmc.domain;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class UserPrivacy {

    public static final String USER = "user";
    public static final String FRIENDS = "friends";
    public static final String EVERYONE = "everyone";
    private final HashMap<String, String> values = new HashMap();
    private static HashMap<String, String> labelToValue = new HashMap<String, String>();

    public UserPrivacy(JSONObject privacyJSON) {
        labelToValue.put("Only Me", USER);
        labelToValue.put("Friends", FRIENDS);
        labelToValue.put("Everyone", EVERYONE);

        if (privacyJSON == null) {
            // no privacy values
            return;
        }

        // parse out the privacy values
        for (Iterator<String> keys = privacyJSON.keys() ; keys.hasNext(); ) {
            String key = keys.next();

            String value = null;
            try {
                value = (String)privacyJSON.get(key);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // When get throws JSONException, value is still null here, so the key is stored with a
            // null value rather than skipped.
            values.put(key, value);
        }
    }

    public String getValue() {
        JSONObject jsonValue = new JSONObject(values);
        return jsonValue.toString();
    }

    public Map<String, String> toMap(){
        return new HashMap<String, String>(values);
    }

    public static String getValue(String label) {
        return labelToValue.get(label);
    }

    /**
     * Reverse lookup by linear scan, for example "friends" gives "Friends"; an unknown value
     * leaves the result as "".
     */
    public static String getKey(String value){
        String key = "";
        for ( String enumKey : labelToValue.keySet() ) {
            if (labelToValue.get(enumKey).equals(value)) {
                key = enumKey;
                break;
            }
        }
        return key;
    }

}
