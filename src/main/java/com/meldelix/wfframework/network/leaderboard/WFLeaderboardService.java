/*
 * Retrofit declarations for leaderboard calls, with paths relative to the client's base URL.
 */
package com.meldelix.wfframework.network.leaderboard;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import rx.Observable;

/**
 * The leaderboard calls of the game server.
 */
public interface WFLeaderboardService {
    /**
     * player_ids takes one string, not the List<Long> that LeaderboardProvider accepts.
     */
    @GET("leaderboard")
    Observable<LeaderboardData> fetchLeaderboardObservable(@Query("player_ids") String playerIds,
                                                           @Query("game_mode_id") String gameModeId,
                                                           @Query("leaderboard_type") String leaderboardType);

    /**
     * Sends the opt-out choice as a boolean query parameter on a POST with no body.
     */
    @POST("leaderboard/opt_out")
    Call<Void> optOutFromLeaderboard(@Query("opt_out") boolean optOut);
}
