package com.meldelix.words2.performancemetrics.domain;

/**
 * Whether collected metrics are logged and whether they are recorded for upload.
 */
enum WFPerformanceMetricsManager$TrackingMode {
    DISABLED(false, false),
    ENABLED(false, true);

    final boolean mLog;
    final boolean mRecord;

    WFPerformanceMetricsManager$TrackingMode(boolean log, boolean record) {
        this.mLog = log;
        this.mRecord = record;
    }
}
