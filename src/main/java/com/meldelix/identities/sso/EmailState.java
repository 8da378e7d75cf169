/*
 * Holds one email address's id, its verified flag and an optional marketing opt-in, and converts
 * it to and from org.json objects. Parse(String) builds a JSONObject and hands it to
 * Parse(JSONObject). Both return null instead of throwing when the JSON is malformed or a required
 * key is absent. toJson writes the same keys back and leaves out marketing_opt_in when it is null,
 * and Parse reads that absence as null again.
 */
package com.meldelix.identities.sso;

import org.json.JSONException;
import org.json.JSONObject;

public class EmailState {
    // Instance Variables //
    public final String emailId;
    public final boolean verified;
    /**
     * A boxed Boolean, so null can mean the opt-in was never given, which is separate from an
     * explicit false.
     */
    public final Boolean marketingOptIn;

    /*****************
     * Static Parser *
     *****************/
    public static EmailState Parse(String data) {
        // Stays null if the text is not a valid JSON object, so callers must handle a null result.
        EmailState state = null;

        try {
            JSONObject json = new JSONObject(data);
            state = Parse(json);
        } catch (JSONException ex) {
            ex.printStackTrace();
        }

        return state;
    }

    public static EmailState Parse(JSONObject data) {
        EmailState state = null;

        try {
            // getString and getBoolean throw JSONException when "id" or "verified" is missing, so
            // the whole parse then yields null.
            String _emailId = data.getString("id");
            boolean _verified = data.getBoolean("verified");
            // isNull is true both for a missing key and for an explicit JSON null, so either gives
            // null here instead of an exception.
            Boolean _marketingOptInState = (data.isNull("marketing_opt_in") ? null : data.getBoolean("marketing_opt_in"));

            state = new EmailState(_emailId, _verified, _marketingOptInState);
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
            result.put("id", this.emailId);
            result.put("verified", this.verified);
            // The key is omitted rather than written as JSON null; Parse treats both the same.
            if (this.marketingOptIn != null)
                result.put("marketing_opt_in", this.marketingOptIn);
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
    public EmailState(String emailId, boolean verified, Boolean marketingOptIn) {
        this.emailId = emailId;
        this.verified = verified;
        this.marketingOptIn = marketingOptIn;
    }
}
