/*
 * Reaches the inventory web service through a Retrofit interface used by the base provider.
 * Fetching items and using an item return the service's Rx observables unchanged, so each request
 * runs on subscription. A swap-plus partial move instead builds a nested JSON body and is enqueued
 * with a callback wrapper whose error translation maps HTTP 412 to PRECONDITION_FAILED.
 */
package com.meldelix.words2.inventory.data;


import com.meldelix.wfframework.network.inventory.InventoryItemsResult;
import com.meldelix.wfframework.network.inventory.UseSwapPlusResult;
import com.meldelix.wfframework.inventory.InventoryItemType;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.internal.partials.AdjustNetworkBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.base.remoteservice.IRemoteServiceCallback;
import com.meldelix.words2.base.remoteservice.RemoteServiceErrorCode;
import com.meldelix.words2.common.network.WFBaseProvider;
import com.meldelix.words2.common.network.WFServiceCallback;
import com.meldelix.words2.common.network.WFServiceConverterFactory;

import java.util.HashMap;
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
    public WFInventoryProvider(@Named("wf_okhttp_client") OkHttpClient client,
                               @Named("game_type") String gameType, @Named("base_url") String baseUrl,
                               WFServiceConverterFactory converterFactory) {
        super(client, gameType, baseUrl, converterFactory);
    }

    /**
     * Names WFInventoryService as the interface type the base provider is built for, matching the
     * class's type parameter.
     */
    @Override
    public Class<WFInventoryService> getServiceClass() {
        return WFInventoryService.class;
    }

    @Override
    public Observable<Response<Void>> useItem(String inventoryItemKey, long gameId, boolean isGameOffline) {
        return service.useItem(inventoryItemKey, gameId, isGameOffline);
    }

    @Override
    public void sendSwapPlusPartialMove(long gameId, int moveIndex, int partialMoveIndex, String tileIds, int boardChecksum,
                                        final IRemoteServiceCallback<UseSwapPlusResult> callback) {
        // The move details go in a nested data map, while the outer map names the swap-plus item
        // and the game and always sets offline_game to false. For game 42 the body therefore
        // carries product_identifier, game_id 42, offline_game false, and a data object holding
        // tile_ids, move_index, partial_move_index and board_checksum.
        Map<String, Object> swapPlusData = new HashMap<>();
        swapPlusData.put("tile_ids", tileIds);
        swapPlusData.put("move_index", moveIndex);
        swapPlusData.put("partial_move_index", partialMoveIndex);
        swapPlusData.put("board_checksum", boardChecksum);

        Map<String, Object> useTileSwapPlusData = new HashMap<>();
        useTileSwapPlusData.put("product_identifier", InventoryItemType.SWAP_PLUS.getKey());
        useTileSwapPlusData.put("game_id", gameId);
        useTileSwapPlusData.put("offline_game", Boolean.FALSE);
        useTileSwapPlusData.put("data", swapPlusData);

        enqueueCall(service.sendSwapPlusPartialMove(useTileSwapPlusData), new WFServiceCallback<UseSwapPlusResult>(callback) {
            @Override
            public final RemoteServiceErrorCode translateServerErrorCode(int errorCode) {
                // Only status 412 gets its own code here; every other status falls back to the
                // inherited translation.
                switch (errorCode) {
                    case 412:
                        return RemoteServiceErrorCode.PRECONDITION_FAILED;
                    default:
                        return super.translateServerErrorCode(errorCode);
                }
            }
        });
    }

    @Override
    public Observable<InventoryItemsResult> getInventoryItems() {
        return service.getInventoryItems();
    }

    // SafeDK instrumentation: the call is only enqueued while the Retrofit SDK is enabled
    public static void enqueueCall(Call call, Callback callback) {
        // Logs the call first. When enabled, the enqueue is wrapped in start and stop timing
        // measurements and routed through the network bridge, which receives the caller's
        // callback.
        Logger.d("Retrofit|SafeDK: Call> Lretrofit2/Call;->enqueue(Lretrofit2/Callback;)V");
        if (!DexBridge.isSDKEnabled("retrofit2")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("retrofit2", "Lretrofit2/Call;->enqueue(Lretrofit2/Callback;)V");
        AdjustNetworkBridge.retrofitCall_enqueue(call, callback);
        instance.stopMeasure("Lretrofit2/Call;->enqueue(Lretrofit2/Callback;)V");
    }
}
