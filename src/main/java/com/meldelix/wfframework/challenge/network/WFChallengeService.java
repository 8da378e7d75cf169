/*
 * Retrofit interface for the challenge endpoints: each method maps to one HTTP request, and every
 * argument is sent as a URL query parameter rather than in a body. Only the fetch returns an
 * Observable; the others return a Call for the caller to enqueue.
 */
package com.meldelix.wfframework.challenge.network;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;

import rx.Observable;

interface WFChallengeService {

    @GET("users/challenges")
    Observable<JSONObject> fetchUserChallenges(@Query("challenge_types") String challengeTypes, @Query("future_challenge_types") String futureChallengeTypes);

    @PUT("challenges/opt_in")
    Call<JSONObject> optInWithchallengeType(@Query("challenge_type") String challengeTypeServerKey);

    @PUT("challenges/opt_out")
    Call<JSONObject> optOutWithchallengeType(@Query("challenge_type") String challengeTypeServerKey);

    @POST("users/unlock")
    Call<JSONObject> bypassAttemptWaitCooldown(@Query("challenge_id") String challengeId, @Query("goal_index") String goalIndex);
}
