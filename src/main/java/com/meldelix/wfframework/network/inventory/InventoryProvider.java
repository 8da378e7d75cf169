/*
 * Contract for inventory network calls: using an item, sending a swap-plus partial move with a
 * callback, claiming items and fetching the inventory.
 */
package com.meldelix.wfframework.network.inventory;

import com.google.gson.JsonObject;
import com.meldelix.wfframework.remoteservice.IRemoteServiceCallback;

import java.util.List;

import retrofit2.Response;

import rx.Observable;

public interface InventoryProvider {
    Observable<Response<Void>> useItem(String productIdentifier, long gameID, boolean offlineGame);
    /**
     * Unlike the other methods, this reports its result through a callback instead of returning an
     * Observable.
     */
    void sendSwapPlusPartialMove(long gameId, int moveIndex, int partialMoveIndex, String tileIds, int boardChecksum, IRemoteServiceCallback<UseSwapPlusResult> callback);
    Observable<JsonObject> claimClaimableInventoryItems(List<Long> itemsToClaim);
    Observable<InventoryItemsResult> getInventoryItems();
}
