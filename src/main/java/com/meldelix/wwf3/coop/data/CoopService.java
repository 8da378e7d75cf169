/*
 * Retrofit endpoint definitions for coop parties, game boards and moves; paths are relative to the
 * base URL of the Retrofit instance, and each call comes back as an RxJava 1 Observable.
 */
package com.meldelix.wwf3.coop.data;

import com.google.gson.JsonArray;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface CoopService {
    String GET_PARTY_BY_ID = "parties/{party_id}";
    String GET_GAMES_BY_ID = "games/show_multiple";
    String LEAVE_PARTY_BY_ID = "parties/{party_id}/leave";
    String SEND_MOVE = "moves";
	String JOIN_ANY_PARTY = "parties/any";

    @GET(GET_PARTY_BY_ID)
	Observable<CoopParty> getPartyDataById(@Path("party_id") long partyId);

    @GET(GET_GAMES_BY_ID)
	Observable<JsonArray> getGameboardDataById(@Query("game_ids") long gameId, @Query("game_type") String gameType, @Query("include_over") int includeOver);

    @POST(SEND_MOVE)
	Observable<CoopSendMoveResponse> sendMovePlayed(@Body SendMoveRequestBody sendMoveRequestBody);

    @POST(JOIN_ANY_PARTY)
	Observable<CoopParty> joinAvailableParty(@Query("game_type") String gameType, @Query("create_type") String createType,
											@Body JoinPartyRequestBody requestBody);


    @DELETE(LEAVE_PARTY_BY_ID)
		Observable<Response<Void>> leavePartyById(@Path("party_id") long partyId);
}
