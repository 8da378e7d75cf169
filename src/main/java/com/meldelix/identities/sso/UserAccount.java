/*
 * Describes a user account: a numeric id, an optional name, and optional email and linked-account
 * states, converted to and from org.json objects. Parse(JSONObject) requires only "id". It reads
 * "name" as nullable and hands any "email" or "facebook" sub-object to EmailState.Parse or
 * FacebookState.Parse. toJson writes the id as a string and the name as JSON null when absent. It
 * leaves the two sub-objects out when they are null, so a parse of its output gives the same
 * shape.
 */
package com.meldelix.identities.sso;

import org.json.JSONException;
import org.json.JSONObject;

public class UserAccount {
    // Instance Variables //
    public final long id;
    public final String name;
    public final EmailState email;
    public final FacebookState facebook;

    /*****************
     * Static Parser *
     *****************/
    public static UserAccount Parse(String data) {
        UserAccount act = null;

        try {
            JSONObject json = new JSONObject(data);
            act = Parse(json);
        } catch (JSONException ex) {
            ex.printStackTrace();
        }

        return act;
    }

    public static UserAccount Parse(JSONObject data) {
        UserAccount act = null;

        try {
            // The only required key; if it is missing, the whole parse returns null.
            long _userId = data.getLong("id");
            // Name is null both when the key is absent and when it is JSON null, so it never
            // becomes an empty or "null" string here.
            String _name = (data.isNull("name") ? null : data.optString("name", null));

            // optJSONObject returns null for an absent key or a non-object value, so a missing
            // email section leaves the field null without failing the parse.
            JSONObject emailNode = data.optJSONObject("email");
            EmailState _email = null;
            if (emailNode != null)
                _email = EmailState.Parse(emailNode);

            JSONObject facebookNode = data.optJSONObject("facebook");
            FacebookState _facebook = null;
            if (facebookNode != null)
                _facebook = FacebookState.Parse(facebookNode);

            act = new UserAccount(_userId, _name, _email, _facebook);
        } catch (JSONException ex) {
            ex.printStackTrace();
        }

        return act;
    }

    /************************
     * JSON Marshalling API *
     ************************/
    public JSONObject toJson() {
        JSONObject result = null;

        try {
            result = new JSONObject();
            // The id is written as a decimal string, for example 42 becomes "42"; org.json's
            // getLong converts it back when parsed.
            result.put("id", Long.toString(this.id));
            // An absent name is written as explicit JSON null, while absent email or facebook
            // sections are omitted; Parse accepts both forms.
            result.put("name", (this.name == null ? JSONObject.NULL : this.name));
            if (this.email != null)
                result.put("email", this.email.toJson());
            if (this.facebook != null)
                result.put("facebook", this.facebook.toJson());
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
    public UserAccount(long userId, String name, EmailState emailState, FacebookState facebookState) {
        this.id = userId;
        this.name = name;
        this.email = emailState;
        this.facebook = facebookState;
    }
}
