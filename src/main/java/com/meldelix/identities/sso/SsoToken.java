/*
 * Holds a token string, its issue time and a set of auth-context labels, converted to and from
 * org.json objects. Parse(String) delegates to Parse(JSONObject). Every failure to read a required
 * key is caught and printed, so either parser returns null rather than throwing. toJson writes the
 * same three keys, turning the time into epoch milliseconds and the set into a JSON array.
 */
package com.meldelix.identities.sso;

import java.util.Date;
import java.util.HashSet;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SsoToken {
    // Instance Variables //
    public final String token;
    public final Date issuedAt;
    /**
     * A set, so duplicate labels in the JSON array collapse to one entry and the array's order is
     * not kept.
     */
    public final HashSet<String> authContext;

    /*****************
     * Static Parser *
     *****************/
    public static SsoToken Parse(String data) {
        SsoToken token = null;

        try {
            JSONObject json = new JSONObject(data);
            token = Parse(json);
        } catch (JSONException ex) {
            ex.printStackTrace();
        }

        return token;
    }

    public static SsoToken Parse(JSONObject json) {
        SsoToken token = null;

        try {
            String _token = json.getString("token");

            // issued_at is read as epoch milliseconds, so 1000 becomes a Date one second after the
            // epoch.
            Date _issuedAt = new Date(json.getLong("issued_at"));

            JSONArray _array = json.getJSONArray("auth_context");
            // Presized to the array length; a duplicate entry only shrinks the set, it never fails
            // the parse.
            HashSet<String> _authContext = new HashSet<>(_array.length());
            for (int i = 0; i < _array.length(); i++) {
                _authContext.add(_array.getString(i));
            }

            token = new SsoToken(_token, _issuedAt, _authContext);
        } catch (JSONException ex) {
            ex.printStackTrace();
        }

        return token;
    }

    /************************
     * JSON Marshalling API *
     ************************/
    public JSONObject toJson() {
        JSONObject result = null;

        try {
            result = new JSONObject();
            result.put("token", this.token);
            // Stored as a decimal string, for example "1000" for 1000 ms. org.json's getLong
            // converts numeric strings, so Parse can read this back.
            result.put("issued_at", Long.toString(this.issuedAt.getTime()));
            // The array's element order follows HashSet iteration, not the order the labels were
            // first parsed in.
            result.put("auth_context", new JSONArray(this.authContext));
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
    public SsoToken(String token, Date issuedAt, HashSet<String> authContext) {
        this.token = token;
        this.issuedAt = issuedAt;
        this.authContext = authContext;
    }
}
