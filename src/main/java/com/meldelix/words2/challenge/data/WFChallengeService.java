/*
 * Declares the game server's challenge calls for Retrofit. Two reads of users/challenges differ
 * only in their query parameters and one header, and return RxJava Observables. Three writes (opt
 * in, opt out and unlock) return Calls that the caller must execute or enqueue itself. Apart from
 * that one header, every argument travels as a query parameter, and no call has a request body.
 */
package com.meldelix.words2.challenge.data;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;

import rx.Observable;

interface WFChallengeService {

    /**
     * The three type lists are sent as given; a null argument leaves its parameter out of the URL.
     */
    @GET("users/challenges")
    Observable<JSONObject> fetchUserChallenges(@Query("challenge_types") String challengeTypes,
                                               @Query("future_challenge_types") String futureChallengeTypes,
                                               @Query("recently_expired_challenge_types") String recentlyExpiredChallengeTypes);

    /**
     * The request name header lets the React Native side hear of the answer.
     */
    @GET("users/challenges")
    Observable<JSONObject> fetchPersonalChallenges(@Query("only_personal_challenges") boolean onlyPersonalChallenges,
                                                   @Query("challenge_types") String challengeTypes,
                                                   @Query("version") int version,
                                                   @Query("recently_expired_challenge_types") String recentlyExpiredChallengeTypes,
                                                   @Header("associatedRNEvent") String associatedRNEvent);

    @PUT("challenges/opt_in")
    Call<JSONObject> optInWithchallengeType(@Query("challenge_type") String challengeTypeServerKey);

    @PUT("challenges/opt_out")
    Call<JSONObject> optOutWithchallengeType(@Query("challenge_type") String challengeTypeServerKey);

    /**
     * Both ids go out as strings, so the caller must format the goal index itself.
     */
    @POST("users/unlock")
    Call<JSONObject> bypassAttemptWaitCooldown(@Query("challenge_id") String challengeId, @Query("goal_index") String goalIndex);
}
