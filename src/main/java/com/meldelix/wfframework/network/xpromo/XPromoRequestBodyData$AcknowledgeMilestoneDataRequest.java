/*
 * Abstract request for acknowledging one milestone: three Long accessors serialised as game_id,
 * user_id and milestone_id, a builder() factory returning AcknowledgeMilestoneDataRequestBuilder,
 * and typeAdapter(gson) supplying the Gson adapter that reads and writes those keys.
 */
package com.meldelix.wfframework.network.xpromo;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.meldelix.wwf2.free.AcknowledgeMilestoneDataRequestBuilder;

public abstract class XPromoRequestBodyData$AcknowledgeMilestoneDataRequest {

    public static XPromoRequestBodyData$AcknowledgeMilestoneDataRequest$Builder builder() {
        return new AcknowledgeMilestoneDataRequestBuilder();
    }

    /**
     * Each call creates a new adapter whose defaults are all null.
     */
    public static TypeAdapter<XPromoRequestBodyData$AcknowledgeMilestoneDataRequest> typeAdapter(final Gson gson) {
        return new AutoValue_XPromoRequestBodyData_AcknowledgeMilestoneDataRequest$GsonTypeAdapter(gson);
    }

    @SerializedName("game_id")
    public abstract Long gameId();

    @SerializedName("user_id")
    public abstract Long userId();

    @SerializedName("milestone_id")
    public abstract Long milestoneId();

}
