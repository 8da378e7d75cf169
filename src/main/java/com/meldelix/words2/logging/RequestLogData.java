/*
 * Holds the start times of the requests to one endpoint, together with a running average of their
 * response times. addEntry appends a time and updates the average. getTimeframe sorts lazily and
 * reports the span from the earliest to the latest time, and getRequestsWithinRange counts recent
 * times and can prune them. The class has no locking of its own and is called from
 * NetworkLogManager's synchronized methods.
 */
package com.meldelix.words2.logging;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RequestLogData {

    public enum WipeType {ALL, THRESHOLD, NONE}

    private List<Long> timestamps;

    private long averageResponseTime;
    /**
     * Set by getTimeframe after sorting and reset by each addEntry, so the list is only re-sorted
     * after new times arrive.
     */
    private boolean sorted;

    public RequestLogData() {
        timestamps = new ArrayList<>();
        averageResponseTime = 0;
    }

    public void addEntry(long timestamp, long responseTime) {
        timestamps.add(timestamp);
        int size = timestamps.size();
        // Integer running mean: (old*(n-1) + rt)/n, with a single truncating division. E.g. avg 100,
        // n=3, rt 50: 250/3 = 83.
        long base = averageResponseTime * (size - 1);
        averageResponseTime = (base + responseTime) / size;
        sorted = false;
    }

    public long getTimeframe() {
        long timeframe = 0;

        if (timestamps.size() != 0) {
            if (!sorted) {
                Collections.sort(timestamps);
                sorted = true;
            }
            // With times 1000, 1400 and 1250, the sorted list gives 1400 - 1000 = 400 ms; a single
            // entry gives 0.
            timeframe = timestamps.get(timestamps.size() - 1) - timestamps.get(0);
        }

        return timeframe;
    }

    public int getSize() {
        return timestamps.size();
    }

    public long getAverageResponseTime() {
        return averageResponseTime;
    }

    /**
     * Counts times strictly younger than time ms; e.g. with now at 10 000 and time at 500, a stamp
     * at 9 600 counts and one at 9 500 does not. THRESHOLD removes the counted stamps, ALL removes
     * every stamp and NONE removes nothing. The average is left untouched.
     */
    public int getRequestsWithinRange(long time, WipeType wipeType) {
        long currentTime = System.currentTimeMillis();
        int requests = 0;
        boolean shouldWipe;

        for (int i = 0; i < timestamps.size(); i++) {
            shouldWipe = false;
            if (currentTime - timestamps.get(i) < time) {
                requests++;
                shouldWipe = true;
            }

            switch (wipeType) {
                case THRESHOLD:
                    if (shouldWipe) {
                        break;
                    } else {
                        continue;
                    }
                case ALL:
                    // Decrementing i after a removal keeps the loop on the element that shifted
                    // into this index.
                    timestamps.remove(i--);
                default:
                    continue;
            }

            timestamps.remove(i--);
        }

        return requests;
    }

    public void clear() {
        timestamps.clear();
        averageResponseTime = 0;
    }
}
