/*
 * Wraps registration details in a "user" object for Gson.
 */
package com.meldelix.words2.user.data;

import com.google.gson.annotations.SerializedName;

final class RegisterUserRequestBody {
    @SerializedName("user") 
    private RegisterUserRequestBody$User user = new RegisterUserRequestBody$User();

    public RegisterUserRequestBody(String email, String nickname, String password, String phone) {
        // The email fills both login and email, and the nickname goes into name.
        user.login = email;
        user.email = email;
        user.password = password;
        user.name = nickname;
        user.phoneNumber = phone;
    }
}
