/*
 * Inner user fields that Gson writes under the keys login, email, password, name and phone-number.
 */
package com.meldelix.words2.user.data;

import com.google.gson.annotations.SerializedName;

public class RegisterUserRequestBody$User {
    @SerializedName("login") 
    String login;

    @SerializedName("email") 
    String email;    

    @SerializedName("password") 
    String password;

    @SerializedName("name") 
    String name;

    @SerializedName("phone-number")
    String phoneNumber;
}
