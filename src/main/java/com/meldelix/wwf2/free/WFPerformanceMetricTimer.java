package com.meldelix.wwf2.free;

import android.os.SystemClock;

/**
 * Times one metric of one category, from start() to end().
 */
public class WFPerformanceMetricTimer {
    private final String timingCategory;
    private final String timingMetric;
    private long startTime;
    private long endTime;
    private boolean ended;

    public WFPerformanceMetricTimer(String timingCategory, String timingMetric) {
        this.timingCategory = timingCategory;
        this.timingMetric = timingMetric;
    }

    /** The map key of a timer: the category first, then the metric. */
    public static String key(String timingCategory, String timingMetric) {
        return timingCategory + ":" + timingMetric;
    }

    public void start() {
        startTime = SystemClock.elapsedRealtime();
        ended = false;
    }

    public void end() {
        endTime = SystemClock.elapsedRealtime();
        ended = true;
    }

    public boolean isEnded() {
        return ended;
    }

    /** Seconds between start and end (or now, while running), as a decimal string. */
    public String elapsedTimeInSeconds() {
        long end = ended ? endTime : SystemClock.elapsedRealtime();
        return String.valueOf((end - startTime) / 1000.0d);
    }

    public String getTimingCategory() {
        return timingCategory;
    }

    public String getTimingMetric() {
        return timingMetric;
    }
}
