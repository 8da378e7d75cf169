/*
 * Abstract value type for one performance metric report, made up of thirteen accessors.
 * typeAdapter returns the Gson adapter from AutoValue_WFPerformanceMetric, and builder returns a
 * WFPerformanceMetricBase.Builder for assembling instances in code. The SerializedName keys match
 * the keys that adapter reads and writes, including new_stack.
 */
package com.meldelix.wwf3.performancemetrics.domain;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.meldelix.wwf2.free.WFPerformanceMetricBase;

public abstract class WFPerformanceMetric {

    /**
     * Returns a new adapter on each call, with no defaults set, so properties missing from the
     * JSON read as null, or 0 for the two memory values.
     */
    public static TypeAdapter<WFPerformanceMetric> typeAdapter(Gson gson) {
        return new AutoValue_WFPerformanceMetric.GsonTypeAdapter(gson);
    }

    @SerializedName("metric")
    public abstract String metric();

    @SerializedName("category")
    public abstract String category();

    @SerializedName("sessionId")
    public abstract String sessionId();

    @SerializedName("appVersion")
    public abstract String appVersion();

    @SerializedName("gamePhase")
    public abstract String gamePhase();

    /**
     * Primitive, so it is never null; it reads as 0 when missing from the JSON unless a default
     * was set.
     */
    @SerializedName("memUsageMB")
    public abstract long memUsageMB();

    @SerializedName("deviceMemoryMB")
    public abstract long deviceMemoryMB();

    @SerializedName("loadTime")
    public abstract String loadTime();

    /**
     * Boxed, so it is null when the JSON omits it and no default was set.
     */
    @SerializedName("numberOfSamples")
    public abstract Long numberOfSamples();

    @SerializedName("frameTime")
    public abstract Long frameTime();

    @SerializedName("osVersion")
    public abstract String osVersion();

    @SerializedName("deviceModel")
    public abstract String deviceModel();

    @SerializedName("new_stack")
    public abstract String newStack();

    public static Builder builder() {
        return new WFPerformanceMetricBase.Builder();
    }

    /**
     * Each setter returns the builder so calls can be chained, and build produces the finished
     * metric.
     */
    public abstract static class Builder {

        public abstract Builder metric(String metric);

        public abstract Builder category(String category);

        public abstract Builder sessionId(String sessionId);

        public abstract Builder appVersion(String appVersion);

        public abstract Builder gamePhase(String gamePhase);

        public abstract Builder memUsageMB(long memUsageMB);

        public abstract Builder deviceMemoryMB(long deviceMemoryMB);

        public abstract Builder loadTime(String loadTime);

        public abstract Builder numberOfSamples(Long numberOfSamples);

        public abstract Builder frameTime(Long frameTime);

        public abstract Builder osVersion(String osVersion);

        public abstract Builder deviceModel(String deviceModel);

        public abstract Builder newStack(String newStack);

        public abstract WFPerformanceMetric build();
    }

}
