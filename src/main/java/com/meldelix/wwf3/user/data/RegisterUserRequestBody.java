/*
 * Gson request body for registration that nests login, email, password, name and phone number
 * under "user". The constructor sends the login value as both login and email, so there is no
 * separate email parameter.
 */
package com.meldelix.wwf3.user.data;

import com.google.gson.annotations.SerializedName;

final class RegisterUserRequestBody {
  public static class User {
    @SerializedName("login")
    String login;

    @SerializedName("email")
    String email;

    @SerializedName("password")
    String password;

    @SerializedName("name")
    String name;

    /** The phone number tied to the account. */
    @SerializedName("phone-number")
    String phoneNumber;
  }

  @SerializedName("user")
  private User user = new User();

  public RegisterUserRequestBody(String login, String name, String password, String phoneNumber) {
    user.login = login;
    user.email = login;
    user.password = password;
    user.name = name;
    user.phoneNumber = phoneNumber;
  }
}
