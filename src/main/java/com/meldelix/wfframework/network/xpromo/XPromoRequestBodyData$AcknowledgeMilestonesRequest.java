/*
 * Request body that lists milestone acknowledgements and is written as {"milestones": [...]}.
 * create() returns an AutoValue_ implementation, and typeAdapter returns that implementation's
 * Gson adapter for reading and writing this type.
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
public abstract class XPromoRequestBodyData$AcknowledgeMilestonesRequest {
    @SerializedName("milestones")
    public abstract List<XPromoRequestBodyData$AcknowledgeMilestoneDataRequest> dataRequests();

    /**
     * The only way shown to obtain an instance; the list goes to the implementation as passed.
     */
    public static XPromoRequestBodyData$AcknowledgeMilestonesRequest create(List<XPromoRequestBodyData$AcknowledgeMilestoneDataRequest> dataRequests) {
        return new AutoValue_XPromoRequestBodyData_AcknowledgeMilestonesRequest(dataRequests);
    }

    /**
     * Each call returns a new adapter bound to the given Gson instance.
     */
    public static TypeAdapter<XPromoRequestBodyData$AcknowledgeMilestonesRequest> typeAdapter(Gson gson) {
        return new AutoValue_XPromoRequestBodyData_AcknowledgeMilestonesRequest$GsonTypeAdapter(gson);
    }
}
