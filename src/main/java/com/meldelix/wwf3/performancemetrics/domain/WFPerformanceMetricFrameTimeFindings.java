/*
 * Result of frame-time analysis: the 50th, 90th, 95th and 99th percentile frame times, the maximum
 * as p100, the average and the sample count. WFPerformanceMetricFrameTimer fills it in whole
 * milliseconds. Instances come from builder, which returns a
 * WFPerformanceMetricFrameTimeFindingsBase.Builder.
 */
package com.meldelix.wwf3.performancemetrics.domain;

import com.meldelix.wwf2.free.WFPerformanceMetricFrameTimeFindingsBase;

public abstract class WFPerformanceMetricFrameTimeFindings {

    public abstract long p50();
    public abstract long p90();
    public abstract long p95();
    public abstract long p99();
    public abstract long p100();
    public abstract long averageFrameTime();
    public abstract long numberOfSamples();

    public static Builder builder() {
        return new WFPerformanceMetricFrameTimeFindingsBase.Builder();
    }

    /**
     * Each setter returns the builder so calls can be chained.
     */
    public abstract static class Builder {
        public abstract Builder p50(long p50);
        public abstract Builder p90(long p90);
        public abstract Builder p95(long p95);
        public abstract Builder p99(long p99);
        public abstract Builder p100(long p100);
        public abstract Builder averageFrameTime(long averageFrameTime);
        public abstract Builder numberOfSamples(long numberOfSamples);

        public abstract WFPerformanceMetricFrameTimeFindings build();
    }

}
