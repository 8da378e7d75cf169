/*
 * Key names for a login request and access token; ELEMENT_USER, ELEMENT_USER_LOGIN and
 * ELEMENT_USER_NAME repeat SerializerConstants, so classes implementing both must qualify them.
 */
package com.meldelix.wwf3.serialization;

public interface SerializerConstantsXML {

    String ELEMENT_LOGIN_REQUEST = "login_request";
    String ELEMENT_USER_NAME = "name";
    String ELEMENT_USER_PASSWORD = "password";
    String ELEMENT_USER_PHONE_NUMBER = "phone-number";

    String ELEMENT_ACCESS_TOKEN = "access_token";

    String ELEMENT_USER = "user";
    String ELEMENT_USER_LOGIN = "login";
    String ELEMENT_USER_LEADERBOARD_SHOW = "leaderboard_show_user";
}
