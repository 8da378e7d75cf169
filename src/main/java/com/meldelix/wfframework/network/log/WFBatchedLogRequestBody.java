package com.meldelix.wfframework.network.log;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A Model object for a set to-be-batched requests to the log service
 */

public abstract class WFBatchedLogRequestBody {

    /**
     * The adapter writes the "data" key itself rather than reading this annotation, so a rename
     * must be made in both places.
     */
    @SerializedName("data")
    public abstract List<JsonObject> data();

    /**
     * The only public way to build this body outside the adapter.
     */
    public static WFBatchedLogRequestBody create(List<JsonObject> data) {
        return new AutoValue_WFBatchedLogRequestBody(data);
    }

    /**
     * Enables Gson Autovalue type adapter
     */
    public static TypeAdapter<WFBatchedLogRequestBody> typeAdapter(Gson gson) {
        return new AutoValue_WFBatchedLogRequestBody$GsonTypeAdapter(gson);
    }

}
