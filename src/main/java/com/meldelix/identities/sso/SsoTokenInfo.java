/*
 * Pairs a user account with an SSO token and converts the pair to and from one org.json object
 * that nests both. Parse(JSONObject) pulls the "user_account" and "sso_token" sub-objects and
 * passes them to UserAccount.Parse and SsoToken.Parse. toJson embeds each part's own toJson output
 * under the same two keys.
 */
package com.meldelix.identities.sso;

import org.json.JSONException;
import org.json.JSONObject;

public class SsoTokenInfo {
    // Instance Variables //
    public final UserAccount userAccount;
    public final SsoToken ssoToken;

    /*****************
     * Static Parser *
     *****************/
    public static SsoTokenInfo Parse(String data) {
        SsoTokenInfo info = null;

        try {
            JSONObject json = new JSONObject(data);
            info = Parse(json);
        } catch (JSONException ex) {
            ex.printStackTrace();
        }

        return info;
    }

    /**
     * Only a missing or non-object "user_account" or "sso_token" key makes this parse return null.
     * A nested parse that fails returns null itself and catches its own error, so the result can
     * still hold a null field.
     */
    public static SsoTokenInfo Parse(JSONObject json) {
        SsoTokenInfo info = null;

        try {
            // getJSONObject throws when the key is absent, which skips the second lookup and
            // leaves info null.
            UserAccount _userAccount = UserAccount.Parse(json.getJSONObject("user_account"));
            SsoToken _ssoToken = SsoToken.Parse(json.getJSONObject("sso_token"));

            info = new SsoTokenInfo(_userAccount, _ssoToken);
        } catch (JSONException ex) {
            ex.printStackTrace();
        }

        return info;
    }

    /************************
     * JSON Marshalling API *
     ************************/
    public JSONObject toJson() {
        JSONObject result = null;

        try {
            result = new JSONObject();
            // Nested objects are embedded as JSON objects, not as strings, matching what Parse
            // reads back with getJSONObject.
            result.put("user_account", this.userAccount.toJson());
            result.put("sso_token", this.ssoToken.toJson());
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
    public SsoTokenInfo(UserAccount userAccount, SsoToken ssoToken) {
        this.userAccount = userAccount;
        this.ssoToken = ssoToken;
    }
}
