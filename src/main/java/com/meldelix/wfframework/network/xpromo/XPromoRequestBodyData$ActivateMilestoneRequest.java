/*
 * Abstract request for activating a milestone; builder() returns a new
 * ActivateMilestoneRequestBuilder and typeAdapter(gson) returns a new Gson adapter for the four
 * keys below.
 */
package com.meldelix.wfframework.network.xpromo;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.meldelix.wwf2.free.ActivateMilestoneRequestBuilder;

public abstract class XPromoRequestBodyData$ActivateMilestoneRequest {

    public static XPromoRequestBodyData$ActivateMilestoneRequest$Builder builder() {
        return new ActivateMilestoneRequestBuilder();
    }

    public static TypeAdapter<XPromoRequestBodyData$ActivateMilestoneRequest> typeAdapter(final Gson gson) {
        return new AutoValue_XPromoRequestBodyData_ActivateMilestoneRequest$GsonTypeAdapter(gson);
    }

    @SerializedName("game_id")
    public abstract Long gameId();

    @SerializedName("user_id")
    public abstract Long userId();

    @SerializedName("milestone_name")
    public abstract String milestoneName();

    /**
     * The accessor is gameName but its JSON key is xpromo_game, the same key the adapter uses, so
     * renaming one without the other breaks the mapping.
     */
    @SerializedName("xpromo_game")
    public abstract String gameName();
}
