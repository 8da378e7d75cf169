/*
 * Builds the credentials object that Gson writes under the "credentials" key: one constructor
 * fills only the Facebook access token, the other only login and password, leaving the remaining
 * fields null.
 */
package com.meldelix.wwf2.free;

import com.google.gson.annotations.SerializedName;

/**
 * The body of a login: either a Facebook access token or a login name with its password.
 */
public class LoginRequest {
    @SerializedName("credentials")
    public final Credentials credentials;

    public LoginRequest(String facebookAccessToken) {
        // Login and password stay null here; whether Gson writes out null fields depends on how
        // the Gson instance is configured.
        this.credentials = new Credentials(null, null, facebookAccessToken);
    }

    public LoginRequest(String login, String password) {
        this.credentials = new Credentials(login, password, null);
    }

    public static class Credentials {
        @SerializedName("login")
        public final String login;
        @SerializedName("password")
        public final String password;
        @SerializedName("facebook_access_token")
        public final String facebookAccessToken;

        Credentials(String login, String password, String facebookAccessToken) {
            this.login = login;
            this.password = password;
            this.facebookAccessToken = facebookAccessToken;
        }
    }
}
