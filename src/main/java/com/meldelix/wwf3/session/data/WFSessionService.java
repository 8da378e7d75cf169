/*
 * Declares two Retrofit calls that both POST to sessions/create: one with a LoginRequest body, and
 * one with a token header plus a map body.
 */
package com.meldelix.wwf3.session.data;

import com.meldelix.wwf2.free.LoginRequest;
import com.meldelix.wwf3.user.data.User;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface WFSessionService {

    @POST("sessions/create")
    Call<User> loginUser(@Body LoginRequest request);

    @POST("sessions/create")
    Call<User> loginZLiveSSO(@Header(NETWORK_TOKEN_HEADER_NAME) String zliveSSOToken, @Body Map<String, Object> parameters);

    String NETWORK_TOKEN_HEADER_NAME = "X-Access-Network-Token";

}
