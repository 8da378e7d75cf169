/*
 * Implements the inventory calls on top of a Retrofit service interface built by the base
 * provider. Most methods hand their arguments straight to the service. The partial-move method
 * builds a nested JSON body, makes an asynchronous call and turns the Retrofit outcome into
 * callback success or error codes. The claim method joins the ids into one comma-separated query
 * value.
 */
package com.meldelix.wfframework.network.inventory;

import com.google.common.base.Joiner;
import com.google.gson.JsonObject;
import com.meldelix.wfframework.inventory.InventoryItemType;
import com.meldelix.wfframework.network.WFBaseProvider;
import com.meldelix.words2.common.network.WFServiceConverterFactory;
import com.meldelix.wfframework.remoteservice.IRemoteServiceCallback;
import com.meldelix.wfframework.remoteservice.RemoteServiceErrorCode;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import rx.Observable;

@Singleton
public class WFInventoryProvider extends WFBaseProvider<WFInventoryService> implements InventoryProvider {

    @Inject
    public WFInventoryProvider(@Named("wf_okhttp_client") OkHttpClient client, @Named("game_type") String gameType, @Named("base_url") String baseURL, WFServiceConverterFactory converterFactory) {
        super(client, gameType, baseURL, converterFactory);
    }

    @Override
    protected Class<WFInventoryService> getServiceClass() {
        return WFInventoryService.class;
    }

    @Override
    public Observable<Response<Void>> useItem(String productIdentifier, long gameID, boolean offlineGame) {
        return mService.useItem(productIdentifier, gameID, offlineGame);
    }

    @Override
    public void sendSwapPlusPartialMove(long gameId, int moveIndex, int partialMoveIndex, String tileIds, int boardChecksum, final IRemoteServiceCallback<UseSwapPlusResult> remoteServiceCallback) {
        // The move details go into a nested map, which is sent under the body's "data" key next to
        // the top-level item fields.
        Map<String, Object> useItemDataMap = new HashMap<>();
        useItemDataMap.put("tile_ids", tileIds);
        useItemDataMap.put("move_index", moveIndex);
        useItemDataMap.put("partial_move_index", partialMoveIndex);
        useItemDataMap.put("board_checksum", boardChecksum);

        Map<String, Object> useItemMap = new HashMap<>();
        useItemMap.put("product_identifier", InventoryItemType.SWAP_PLUS.getKey());
        useItemMap.put("game_id", gameId);
        // This request always sends offline_game as false, whatever the game.
        useItemMap.put("offline_game", false);
        useItemMap.put("data", useItemDataMap);

        // enqueue runs the request asynchronously, so this method returns before either callback
        // fires.
        mService.sendSwapPlusPartialMove(useItemMap).enqueue(new Callback<UseSwapPlusResult>() {
            @Override
            public void onResponse(Call<UseSwapPlusResult> call, retrofit2.Response<UseSwapPlusResult> response) {
                // Retrofit leaves body() null for non-2xx responses, so such a response is
                // reported as Unrecognized with its HTTP code, e.g. "Error 500: Internal Server
                // Error".
                if (response.body() != null) {
                    remoteServiceCallback.onComplete(0, response.body());
                } else {
                    remoteServiceCallback.onError(0, RemoteServiceErrorCode.Unrecognized, "Error " + response.code() + ": " + response.message());
                }
            }

            @Override
            public void onFailure(Call<UseSwapPlusResult> call, Throwable t) {
                // Retrofit calls onFailure when the request throws, for example on a network
                // error, and this path reports every such failure as NoConnection.
                remoteServiceCallback.onError(0, RemoteServiceErrorCode.NoConnection, t.getMessage());
            }
        });
    }

    @Override
    public Observable<JsonObject> claimClaimableInventoryItems(List<Long> itemsToClaim) {
        // Joins the ids with commas, so [5, 9, 12] becomes "5,9,12" and an empty list becomes "".
        // Guava's Joiner throws on a null element.
        String joinedItemsToClaim = Joiner.on(',').join(itemsToClaim);
        return mService.claimClaimableInventoryItems(joinedItemsToClaim);
    }

    @Override
    public Observable<InventoryItemsResult> getInventoryItems() {
        return mService.getInventoryItems();
    }

}
