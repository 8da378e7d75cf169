package com.meldelix.wwf3.performancemetrics;

/**
 * Shared names for the performance metrics preference file, the metric and category labels
 * attached to reported values, the in-game phase label and the byte-to-megabyte divisor.
 */
public interface WFPerformanceMetricsConstants {

    String PREFERENCE_NAME = "WFPerformanceMetricsManager";
    String TRACK_PERFORMANCE_PREFERENCE_NAME = "track_performance_metrics";
    String PERFORMANCE_METRIC_PERFORMANCE = "analytics_performance";
    String PERFORMANCE_METRIC_LOAD_TIME = "analytics_load_time";
    String PERFORMANCE_METRIC_CRASH = "analytics_crash";
    String PERFORMANCE_CATEGORY_FPS_AVERAGE = "fps_average";
    String PERFORMANCE_CATEGORY_FPS_P50 = "fps_p50";
    String PERFORMANCE_CATEGORY_FPS_P90 = "fps_p90";
    String PERFORMANCE_CATEGORY_FPS_P95 = "fps_p95";
    String PERFORMANCE_CATEGORY_FPS_P99 = "fps_p99";
    String PERFORMANCE_CATEGORY_FPS_P100 = "fps_p100";
    String PERFORMANCE_CATEGORY_MEMORY_AVERAGE = "average";
    String PERFORMANCE_CATEGORY_MEMORY_FIRST = "first";
    String PERFORMANCE_CATEGORY_MEMORY_LAST = "last";
    String PERFORMANCE_CATEGORY_MEMORY_MAX = "max";
    String PERFORMANCE_CATEGORY_MEMORY_MIN = "min";
    String PERFORMANCE_CATEGORY_CRASH = "crash";
    String PERFORMANCE_CATEGORY_COLD_BOOT = "cold_boot";
    String PERFORMANCE_GAME_PHASE_IN_GAME = "InGame";
    /**
     * 1024 squared is 1,048,576. Math.pow returns a double, which casts to long exactly.
     * WFPerformanceMetricsUtils divides byte counts by it, so 3,145,728 bytes become 3 MB and any
     * remainder is truncated.
     */
    long MEGABYTES_IN_BYTES = (long) Math.pow(1024, 2);
}
