// Stands in for the ad engine's ApiToken: the session token sent with ad engine calls, kept as its JSON.
package com.meldelix.sdk.mobileads.service;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiToken {
    private final JSONObject mToken;

    public ApiToken(JSONObject token) {
        mToken = token;
    }

    /** The token the JSON text holds, or null when there is none or it is unreadable. */
    public static ApiToken createTokenFromJSON(String json) {
        if (json == null) {
            return null;
        }
        try {
            return new ApiToken(new JSONObject(json));
        } catch (JSONException e) {
            return null;
        }
    }

    public JSONObject getToken() {
        return mToken;
    }
}
