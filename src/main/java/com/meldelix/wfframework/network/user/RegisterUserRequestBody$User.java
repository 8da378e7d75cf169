/*
 * Account fields nested under "user" in the registration body; Gson writes each under its
 * annotated snake_case name.
 */
package com.meldelix.wfframework.network.user;

import com.google.gson.annotations.SerializedName;

class RegisterUserRequestBody$User {
    @SerializedName("login")
    String login;

    @SerializedName("email")
    String email;

    @SerializedName("password")
    String password;

    @SerializedName("name")
    String name;

    @SerializedName("display_name")
    String displayName;
}
