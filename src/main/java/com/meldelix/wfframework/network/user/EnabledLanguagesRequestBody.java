/*
 * Copies a JSONArray of locales into an object that Gson writes as {"user": {"enabled_locales":
 * [...]}}.
 */
package com.meldelix.wfframework.network.user;

import com.google.gson.annotations.SerializedName;

import org.json.JSONArray;

import java.util.ArrayList;

/**
 * Body of the enabled-languages update: the locales under "user".
 */
final class EnabledLanguagesRequestBody {
    @SerializedName("user")
    private final EnabledLanguagesRequestBody$User user = new EnabledLanguagesRequestBody$User();

    /**
     * enabledLocales must not be null, or length() throws.
     */
    EnabledLanguagesRequestBody(JSONArray enabledLocales) {
        user.enabledLocales = new ArrayList<>();
        for (int i = 0; i < enabledLocales.length(); i++) {
            // Entries that read as null are dropped. Non-string entries are turned into text; for
            // example, ["en", 3] gives ["en", "3"].
            String locale = enabledLocales.optString(i, null);
            if (locale != null) {
                user.enabledLocales.add(locale);
            }
        }
    }
}
