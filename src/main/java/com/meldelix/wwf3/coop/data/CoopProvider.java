/*
 * Contract for asynchronous coop network operations on parties, game boards and moves, each
 * exposed as an RxJava 1 Observable.
 */
package com.meldelix.wwf3.coop.data;

import com.google.gson.JsonObject;

import retrofit2.Response;

import rx.Observable;

public interface CoopProvider {
	Observable<CoopParty> getPartyDataById(long partyId);

	Observable<JsonObject> getGameboardDataById(long partyId, long gameId);

	Observable<CoopSendMoveResponse> sendMovePlayed(String jsonString);

	Observable<CoopParty> joinAvailableParty(int teamSize, String createType);

	Observable<Response<Void>> leavePartyById(long partyId);
}
