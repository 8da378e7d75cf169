/*
 * Describes one performance record as thirteen read-only properties, each tagged with the JSON key
 * that Gson writes and reads for it. Instances come from builder(), which returns a
 * WFPerformanceMetricBuilder, and typeAdapter supplies the Gson adapter for the type. frameTime
 * and numberOfSamples are boxed Longs, so they can hold null, while deviceMemoryMB and memUsageMB
 * are primitive longs.
 */
package com.meldelix.words2.performancemetrics.domain;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.meldelix.wwf2.free.WFPerformanceMetricBuilder;

public abstract class WFPerformanceMetric {
    @SerializedName("appVersion")
    public abstract String appVersion();

    @SerializedName("category")
    public abstract String category();

    @SerializedName("deviceMemoryMB")
    public abstract long deviceMemoryMB();

    @SerializedName("deviceModel")
    public abstract String deviceModel();

    @SerializedName("frameTime")
    public abstract Long frameTime();

    @SerializedName("gamePhase")
    public abstract String gamePhase();

    /**
     * loadTime is a String, filled by the manager from a timer's elapsedTimeInSeconds.
     */
    @SerializedName("loadTime")
    public abstract String loadTime();

    @SerializedName("memUsageMB")
    public abstract long memUsageMB();

    @SerializedName("metric")
    public abstract String metric();

    /**
     * The Java name newStack maps to new_stack, the one key here not in camel case.
     */
    @SerializedName("new_stack")
    public abstract String newStack();

    @SerializedName("numberOfSamples")
    public abstract Long numberOfSamples();

    @SerializedName("osVersion")
    public abstract String osVersion();

    @SerializedName("sessionId")
    public abstract String sessionId();

    public static WFPerformanceMetric$Builder builder() {
        return new WFPerformanceMetricBuilder();
    }

    public static TypeAdapter<WFPerformanceMetric> typeAdapter(Gson gson) {
        return new AutoValue_WFPerformanceMetric$GsonTypeAdapter(gson);
    }
}
