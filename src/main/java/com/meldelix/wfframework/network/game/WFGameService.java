/*
 * Retrofit interface for the game endpoints relative to the base URL: creating and listing games,
 * fetching one or several by id, nudging, and updating game data. Each method returns an
 * unexecuted Call, which WFGameProvider enqueues. Boxed query parameters passed as null are left
 * out of the URL, which the provider relies on to omit optional values.
 */
package com.meldelix.wfframework.network.game;

import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.wfframework.remoteservice.RemoteServiceResyncResult;
import com.meldelix.wfframework.remoteservice.RemoteServiceSyncResult;
import com.meldelix.wwf2.free.GameDataUpdateBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

interface WFGameService {

    @POST("games")
    Call<Game> createGame(@Query("game_type") String gameType, @Query("create_type") String createType, @Query("create_sub_type") String subCreateType, @Query("opponent_id") Long opponentId, @Query("random_seed") Long randomSeed, @Query("previous_game_id") Long previousGameId, @Query("swap_creator") Boolean swapCreator, @Body CreateGameRequestBody gameData);

    /**
     * poll_type travels as an HTTP header, unlike every other argument of this call.
     */
    @GET("games")
    Call<RemoteServiceSyncResult> fetchGamesWithPollType(@Header("poll_type") String pollType, @Query("game_type") String gameType, @Query("include_invitations") boolean includeInvitations, @Query("get_current_user") boolean getCurrentUser, @Query("games_since") String gamesSince, @Query("moves_since") long movesSince, @Query("chat_messages_since") long chatMessagesSince, @Query("presence_user_ids") String presenceUserIds, @Query("include_item_data") boolean includeItemData);

    @GET("games/{game_id}")
    Call<Game> fetchGameWithId(@Path("game_id") long gameId);

    /**
     * game_ids is one comma-separated string, not a repeated parameter.
     */
    @GET("games/show_multiple")
    Call<RemoteServiceResyncResult> fetchGamesWithGameIds(@Query("game_type") String gameType, @Query("include_over") boolean includeOver, @Query("game_ids") String gameIds);

    @POST("games/{game_id}/nudge")
    Call<Void> nudgeGame(@Path("game_id") long gameId, @Query("game_type") String gameType);
    
    /**
     * This path adds .json after the id, unlike the other single-game paths.
     */
    @PUT("games/{game_id}.json")
    Call<Game> updateGameData(@Path("game_id") long gameId, @Body GameDataUpdateBody gameData);

}
