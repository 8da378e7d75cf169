package com.meldelix.wfframework.network.user;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the registration request: the new account under "user". The email doubles as the login.
 */
final class RegisterUserRequestBody {
    @SerializedName("user")
    private final RegisterUserRequestBody$User user = new RegisterUserRequestBody$User();

    RegisterUserRequestBody(String email, String username, String password, String displayName) {
        user.login = email;
        user.email = email;
        user.password = password;
        user.name = username;
        user.displayName = displayName;
    }
}
