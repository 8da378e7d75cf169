package com.meldelix.wfframework.network.inventory;

import com.google.gson.JsonObject;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Retrofit interface for the inventory endpoints. Two methods post to the same use path: one sends
 * its arguments as query parameters and returns an Observable, and the other sends a JSON map body
 * and returns a Call that the caller runs itself.
 */
interface WFInventoryService {
    @POST("inventory_items/use")
    Observable<Response<Void>> useItem(@Query("product_identifier") String productIdentifier, @Query("game_id") long gameID, @Query("offline_game") boolean offlineGame);

    @POST("inventory_items/use")
    Call<UseSwapPlusResult> sendSwapPlusPartialMove(@Body Map<String, Object> partialMovesMap);

    @POST("inventory_items/claim")
    Observable<JsonObject> claimClaimableInventoryItems(@Query("claimable_ids") String joinedItemsToClaim);

    @GET("inventory_items")
    Observable<InventoryItemsResult> getInventoryItems();
}
