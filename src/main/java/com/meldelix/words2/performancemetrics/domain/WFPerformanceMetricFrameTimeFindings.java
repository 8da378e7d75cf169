/*
 * Read-only results of one frame-time analysis: an average frame time, a sample count and the
 * values p50, p90, p95, p99 and p100, all longs, created through a
 * WFPerformanceMetricFrameTimeFindingsBuilder.
 */
package com.meldelix.words2.performancemetrics.domain;

import com.meldelix.wwf2.free.WFPerformanceMetricFrameTimeFindingsBuilder;

public abstract class WFPerformanceMetricFrameTimeFindings {
    public abstract long averageFrameTime();

    public abstract long numberOfSamples();

    public abstract long p100();

    public abstract long p50();

    public abstract long p90();

    public abstract long p95();

    public abstract long p99();

    public static WFPerformanceMetricFrameTimeFindings$Builder builder() {
        return new WFPerformanceMetricFrameTimeFindingsBuilder();
    }
}
