/*
 * Builds a log with two entries timed from the current clock. It checks what
 * getRequestsWithinRange counts and how its wipe type changes getSize afterwards.
 */
package com.meldelix.words2.debuggingtools;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Counting requests within a time range, and which logged requests each wipe type removes while
 * counting.
 */
@RunWith(RobolectricTestRunner.class)
public class RequestLogDataTest {

    private static RequestLogData logWithOneRecentAndOneOldRequest() {
        RequestLogData data = new RequestLogData();
        long now = System.currentTimeMillis();
        // This entry is one second old, so it falls inside the 60 s range used below; the other,
        // ten minutes old, falls outside it.
        data.addEntry(now - 1_000L, 100L);
        data.addEntry(now - 600_000L, 300L);
        return data;
    }

    @Test
    public void withinRangeWipeRemovesOnlyCountedRequests() {
        RequestLogData data = logWithOneRecentAndOneOldRequest();

        // Counts the recent entry and removes it. The old entry leaves size 1, and a second count
        // finds nothing in range.
        assertEquals(1, data.getRequestsWithinRange(60_000L, RequestLogData$WipeType.WITHIN_RANGE));
        assertEquals(1, data.getSize());
        assertEquals(0, data.getRequestsWithinRange(60_000L, RequestLogData$WipeType.NONE));
    }

    @Test
    public void allWipeEmptiesTheLogAndNoneKeepsIt() {
        RequestLogData kept = logWithOneRecentAndOneOldRequest();
        assertEquals(1, kept.getRequestsWithinRange(60_000L, RequestLogData$WipeType.NONE));
        assertEquals(2, kept.getSize());

        RequestLogData wiped = logWithOneRecentAndOneOldRequest();
        // ALL empties the log even though only one of its two entries was in range.
        assertEquals(1, wiped.getRequestsWithinRange(60_000L, RequestLogData$WipeType.ALL));
        assertEquals(0, wiped.getSize());
    }
}
