/*
 * Retrofit declarations for the user_stats and user_rivalries endpoints; ids go as a single
 * user_ids string, and the two rivalry methods share one path, differing only in returning a Call
 * or an Observable.
 */
package com.meldelix.words2.stats.data;

import java.util.Map;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;
import rx.Observable;

interface WFStatsService {

    /**
     * The fields parameter is sent under the timeline query key.
     */
    @GET("users/user_stats")
    Call<Map<Long, JSONObject>> fetchUserStats(@Query("user_ids") String userIds, @Query("timeline") String fields,
            @Query("any_game_type") boolean anyGameType);

    @GET("users/user_rivalries")
    Call<Map<Long, WFRivalryStats>> fetchRivalryStats(@Query("user_ids") String userIds,
            @Query("any_game_type") boolean anyGameType);

    @GET("users/user_rivalries")
    Observable<Map<Long, WFRivalryStats>> fetchRivalryStatsObservable(@Query("user_ids") String userIds,
            @Query("any_game_type") boolean anyGameType);
}
