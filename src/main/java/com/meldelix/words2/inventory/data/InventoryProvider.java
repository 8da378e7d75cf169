/*
 * Declares the remote inventory operations the repository relies on. Fetching all items and
 * spending one come back as Rx streams, and a swap-plus partial move is posted with its result
 * delivered through a callback.
 */
package com.meldelix.words2.inventory.data;

import com.meldelix.wfframework.network.inventory.InventoryItemsResult;
import com.meldelix.wfframework.network.inventory.UseSwapPlusResult;
import com.meldelix.words2.base.remoteservice.IRemoteServiceCallback;

import retrofit2.Response;

import rx.Observable;

public interface InventoryProvider {
    Observable<InventoryItemsResult> getInventoryItems();

    Observable<Response<Void>> useItem(String inventoryItemKey, long gameId, boolean isGameOffline);

    void sendSwapPlusPartialMove(long gameId, int moveIndex, int partialMoveIndex, String tileIds, int boardChecksum, IRemoteServiceCallback<UseSwapPlusResult> callback);
}
