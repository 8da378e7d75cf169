/*
 * Holds the start times of one endpoint's requests plus a running average of their response times.
 * It answers count, span and recent-window queries over them. Entries are appended unsorted;
 * getTimeframe sorts the list lazily, and the sorted flag records whether that order still holds.
 * The class has no locking and relies on its callers, as NetworkLogManager does, to serialize
 * access.
 */
package com.meldelix.words2.debuggingtools;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RequestLogData {
    private List<Long> timestamps;
    private long averageResponseTime;
    private boolean sorted;

    public RequestLogData() {
        timestamps = new ArrayList<>();
        averageResponseTime = 0;
    }

    public void addEntry(long requestStartTime, long responseTime) {
        timestamps.add(requestStartTime);
        int size = timestamps.size();
        // This is a running mean in long arithmetic with one truncating division. An average of
        // 100 at size 2 with a response of 50 gives (100*1 + 50)/2 = 75.
        averageResponseTime = (averageResponseTime * (size - 1) + responseTime) / size;
        sorted = false;
    }

    public long getTimeframe() {
        if (timestamps.size() == 0) {
            return 0;
        }
        
        if (!sorted) {
            // After sorting, the first and last elements are the earliest and latest starts: 300,
            // 100, 200 sorts to 100, 200, 300, giving a span of 200.
            Collections.sort(timestamps);
            sorted = true;
        }

        return timestamps.get(timestamps.size() - 1) - timestamps.get(0);
    }

    public int getSize() {
        return timestamps.size();
    }

    public long getAverageResponseTime() {
        return averageResponseTime;
    }

    public int getRequestsWithinRange(long range, RequestLogData$WipeType wipeType) {
        int result = 0;
        long currentTime = System.currentTimeMillis();
        for (int i = 0; i < timestamps.size(); i++) {
            boolean inRange = false;
            // Strict comparison: with now at 10000 and range 5000, a start at 6000 counts but one
            // at 5000 does not.
            if (currentTime - timestamps.get(i) < range) {
                result++;
                inRange = true;
            }

            // Case 1 drops only entries within the range, case 2 drops every entry.
            switch (RequestLogData$1.wipeTypeOrdinals[wipeType.ordinal()]) {
                case 1:
                    if (inRange) {
                        timestamps.remove(i);
                        // Stepping i back after a removal stops the loop from skipping the element
                        // that shifted into slot i. Removal keeps the remaining order, so the
                        // sorted flag stays valid.
                        i--;
                    }
                    break;
                case 2:
                    timestamps.remove(i);
                    i--;
                break;
            }
        }

        return result;
    }

    public void clear() {
        timestamps.clear();
        averageResponseTime = 0;
    }
}
