/*
 * Wraps a list of performance metrics as a log request body, serialized under the single key
 * "data".
 */
package com.meldelix.wfframework.network.log;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.meldelix.wwf3.performancemetrics.domain.WFPerformanceMetric;
import java.util.List;

/**
 * Value read from and written to JSON by its Gson type adapter.
 */
public abstract class WFLogRequestBodyData$LogPerformanceRequest {
    /**
     * The accessor is named payload, but the JSON key is "data".
     */
    @SerializedName("data")
    public abstract List<WFPerformanceMetric> payload();

    /**
     * Public way to build a value. It hands the list to the value class's constructor.
     */
    public static WFLogRequestBodyData$LogPerformanceRequest create(List<WFPerformanceMetric> payload) {
        return new AutoValue_WFLogRequestBodyData_LogPerformanceRequest(payload);
    }

    public static TypeAdapter<WFLogRequestBodyData$LogPerformanceRequest> typeAdapter(Gson gson) {
        return new AutoValue_WFLogRequestBodyData_LogPerformanceRequest$GsonTypeAdapter(gson);
    }
}
