/*
 * Wraps the single verified flag of a linked account and converts it to and from org.json objects.
 * Parse(String) turns the text into a JSONObject and delegates to Parse(JSONObject). Either one
 * prints the JSONException and returns null when the text is malformed or "verified" is absent.
 */
package com.meldelix.identities.sso;

import org.json.JSONException;
import org.json.JSONObject;

public class FacebookState {
    // Instance Variables //
    public final boolean verified;

    /*****************
     * Static Parser *
     *****************/
    public static FacebookState Parse(String data) {
        FacebookState state = null;

        try {
            JSONObject json = new JSONObject(data);
            state = Parse(json);
        } catch (JSONException ex) {
            ex.printStackTrace();
        }

        return state;
    }

    public static FacebookState Parse(JSONObject data) {
        FacebookState state = null;

        try {
            // getBoolean throws when the key is missing or not boolean-like, so a partial object
            // yields a null state rather than a default false.
            boolean _verified = data.getBoolean("verified");
            state = new FacebookState(_verified);
        } catch (JSONException ex) {
            ex.printStackTrace();
        }

        return state;
    }

    /************************
     * JSON Marshalling API *
     ************************/
    public JSONObject toJson() {
        JSONObject result = null;

        try {
            result = new JSONObject();
            // Writes the only field under the same key Parse reads, so toJson output parses back
            // to an equal flag.
            result.put("verified", this.verified);
        } catch (JSONException ex) {
            ex.printStackTrace();
        }

        return result;
    }

    @Override public String toString() {
        return this.toJson().toString();
    }

    /***************
     * Constructor *
     ***************/
    public FacebookState(boolean verified) {
        this.verified = verified;
    }
}
