/*
 * Concrete metric value type: its constructor passes all thirteen arguments, in the order given,
 * to WFPerformanceMetricValue and adds no fields or methods of its own.
 */
package com.meldelix.words2.performancemetrics.domain;

import com.meldelix.wwf2.free.WFPerformanceMetricValue;

public final class AutoValue_WFPerformanceMetric extends WFPerformanceMetricValue {
    public AutoValue_WFPerformanceMetric(String str, String str2, String str3, String str4, String str5, long j, long j2, String str6, Long l, Long l2, String str7, String str8, String str9) {
        super(str, str2, str3, str4, str5, j, j2, str6, l, l2, str7, str8, str9);
    }
}
