/*
 * Request body built from a JSONArray of locale strings; Gson writes it as a "user" object, so
 * ["en","fr"] becomes {"user":{"enabled_locales":["en","fr"]}}.
 */
package com.meldelix.words2.user.data;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

final class EnabledLanguagesRequestBody {
    @SerializedName("user") 
    private EnabledLanguagesRequestBody$User user = new EnabledLanguagesRequestBody$User();

    public EnabledLanguagesRequestBody(final JSONArray enabledLocales) {
        user.enabledLocales = new ArrayList<String>();
        // A null array fails here at length().
        for (int i = 0; i < enabledLocales.length(); i++) {
            try {
                // An entry that getString rejects is logged and skipped, so the list can be
                // shorter than the array.
                user.enabledLocales.add(enabledLocales.getString(i));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
