/*
 * Declares the HTTP endpoints that Retrofit turns into calls for looking up, registering and
 * updating users, changing their enabled languages, unregistering a purchase and asking for
 * presence. Each method only describes a request; nothing is sent until the returned Call is
 * executed or enqueued, or the Observable is subscribed.
 */
package com.meldelix.words2.user.data;

import com.meldelix.wwf3.user.data.User;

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

/**
 * Retrofit service of WFUserProvider: user lookups, registration, languages, purchases and presence.
 */
public interface WFUserService {

    @GET("users")
    Call<User> fetchUserWithIdCall(@Query("id") long id);

    /**
     * The same request as fetchUserWithIdCall, returned as an RxJava Observable instead of a Call.
     */
    @GET("users")
    Observable<User> fetchUserWithId(@Query("id") long id);

    @GET("users")
    Call<User> fetchUserWithUsername(@Query("name") String username);

    /**
     * All ids travel in a single query value; the caller builds that string.
     */
    @GET("users/matching_gwfids")
    Call<List<User>> fetchUsersMatchingGwfIds(@Query("gwf_ids") String ids, @Query("any_game_type") boolean anyGameType,
                                              @Query("fields") String fields);

    @GET("users/matching_fbids")
    Call<List<User>> fetchUsersMatchingFbIds(@Query("fb_ids") String ids, @Query("fields") String fields);

    @POST("users")
    Call<User> registerUser(@Query("hash") String authToken, @Body RegisterUserRequestBody registerUserBody);

    @PUT("users/{userId}")
    Call<Integer> setUserInfo(@Path("userId") long id, @Body Map<String, Object> body);

    /**
     * Same path and verb as setUserInfo; only the body type differs, a typed object here against a
     * free-form map there.
     */
    @PUT("users/{userId}")
    Call<Integer> setEnabledLanguages(@Path("userId") long id, @Body EnabledLanguagesRequestBody body);

    @PUT("purchases/unregister")
    Call<Void> unregisterPurchase();

    /**
     * A POST whose parameters all go in the query string, with no body; the answer maps ids as
     * strings to numbers.
     */
    @POST("users/presence")
    Call<Map<String, Long>> fetchPresenceForUsers(@Query("snid") String snid, @Query("ids") String ids);
}
