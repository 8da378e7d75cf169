/*
 * Retrofit interface for the sessions/create endpoint, which is reached by POST in two forms: one
 * with a LoginRequest body, and one with an access-token header and a parameter-map body. Both
 * forms yield a User.
 */
package com.meldelix.words2.session.data;

import com.meldelix.wwf3.user.data.User;
import com.meldelix.wwf2.free.LoginRequest;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface WFSessionService {
    @POST("sessions/create")
    Call<User> loginUser(@Body LoginRequest loginRequest);

    @POST("sessions/create")
    Call<User> loginZLiveSSO(@Header("X-Access-Network-Token") String token, @Body Map<String, Object> params);
}
