/*
 * Retrofit interface for the user endpoints that WFUserProvider calls. Each method binds one HTTP
 * verb and path, and list arguments arrive already comma-joined. Most methods return Call, while
 * two return rx Observables whose requests are driven by subscription.
 */
package com.meldelix.wfframework.network.user;

import com.meldelix.wfframework.datamodel.User;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

interface WFUserService {

    /**
     * Three GET users methods share one path and differ only in the query they send, id or name,
     * and in their return type.
     */
    @Deprecated
    @GET("users")
    Call<User> fetchUserWithIdCall(
            @Query("id") long id);

    @GET("users")
    Observable<User> fetchUserWithId(
            @Query("id") long id);

    @GET("users")
    Call<User> fetchUserWithUsername(
            @Query("name") String username);

    @GET("users/matching_gwfids")
    Call<List<User>> fetchUsersMatchingGwfIds(
            @Query("gwf_ids") String ids, @Query("any_game_type") boolean anyGameType,
            @Query("fields") String fields);

    @GET("users/matching_gwfids")
    Observable<List<User>> fetchUsersMatchingGwfIdsObservable(
            @Query("gwf_ids") String ids, @Query("any_game_type") boolean anyGameType,
            @Query("fields") String fields);

    @GET("users/matching_fbids")
    Call<List<User>> fetchUsersMatchingFbIds(
        @Query("fb_ids") String ids, @Query("fields") String fields);

    @POST("users")
    Call<User> registerUser(@Query("hash") String macAddress, @Body RegisterUserRequestBody registerUserBody);

    /**
     * setUserInfo and setEnabledLanguages both PUT to users/{userId}; the path id comes from the
     * long argument, and only the body type differs.
     */
    @PUT("users/{userId}")
    Call<Void> setUserInfo(@Path("userId") long id, @Body Map<String, Object> body);

    @PUT("users/{userId}")
    Call<Void> setEnabledLanguages(@Path("userId") long id, @Body EnabledLanguagesRequestBody body);

    @POST("users/accept_eula")
    Call<Void> acceptEula();

    @POST("users/create_with_no_creds")
    Call<User> createWithNoCreds();

    @PUT("purchases/unregister")
    Call<Void> unregisterPurchase();

    /**
     * Presence is a POST that still sends its values as query parameters rather than in a body.
     */
    @POST("users/presence")
    Call<Map<String, Long>> fetchPresenceForUsers(
            @Query("snid") String snid, @Query("ids") String ids);
}
