/*
 * Retrofit interface for the inventory endpoints: a GET for all items and two POSTs to the same
 * use path, one passing its arguments as query parameters and one as a JSON map body.
 */
package com.meldelix.words2.inventory.data;

import com.meldelix.wfframework.network.inventory.InventoryItemsResult;
import com.meldelix.wfframework.network.inventory.UseSwapPlusResult;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

interface WFInventoryService {
    @GET("inventory_items")
    Observable<InventoryItemsResult> getInventoryItems();

    /**
     * Wrapping in Response gives the caller the HTTP status with no body to parse.
     */
    @POST("inventory_items/use")
    Observable<Response<Void>> useItem(
            @Query("product_identifier") String inventoryItemKey,
            @Query("game_id") long gameId,
            @Query("offline_game") boolean isGameOffline
    );

    @POST("inventory_items/use")
    Call<UseSwapPlusResult> sendSwapPlusPartialMove(@Body Map<String, Object> swapPlusPartialMoveData);
}
