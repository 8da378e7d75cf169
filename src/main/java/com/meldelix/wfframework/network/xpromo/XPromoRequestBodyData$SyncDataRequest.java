/*
 * Sync request body holding game ids, written as {"gwf_ids": [...]}. create() returns an
 * AutoValue_ implementation, and typeAdapter returns its Gson adapter.
 */
package com.meldelix.wfframework.network.xpromo;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import java.util.List;

/**
 * Value read from and written to JSON by its Gson type adapter.
 */
public abstract class XPromoRequestBodyData$SyncDataRequest {
    @SerializedName("gwf_ids")
    public abstract List<Long> gwfIds();

    /**
     * Example: create(Arrays.asList(1L, 2L)) is written as {"gwf_ids": [1, 2]}.
     */
    public static XPromoRequestBodyData$SyncDataRequest create(List<Long> gwfIds) {
        return new AutoValue_XPromoRequestBodyData_SyncDataRequest(gwfIds);
    }

    /**
     * Each call returns a new adapter bound to the given Gson instance.
     */
    public static TypeAdapter<XPromoRequestBodyData$SyncDataRequest> typeAdapter(Gson gson) {
        return new AutoValue_XPromoRequestBodyData_SyncDataRequest$GsonTypeAdapter(gson);
    }
}
