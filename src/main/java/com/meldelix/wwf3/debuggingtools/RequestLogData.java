/*
 * Holds the request start times for one endpoint along with a running average response time, and
 * answers queries about their count, time span and how many are recent.
 */
package com.meldelix.wwf3.debuggingtools;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RequestLogData {
  public enum WipeType {
    ALL,
    THRESHOLD,
    NONE;
  }

  private List<Long> timestamps = new ArrayList<>();
  private long averageResponseTime = 0;
  /**
   * False whenever an entry has been added since the last sort, so getTimeframe sorts only when it
   * needs to.
   */
  private boolean sorted;

  public void addEntry(long timestamp, long responseTime) {
    timestamps.add(timestamp);
    // Running mean without keeping past times: 100 then 200 gives (100*1 + 200)/2 = 150.
    averageResponseTime = (averageResponseTime * (timestamps.size() - 1) + responseTime) / timestamps.size();
    sorted = false;
  }

  public long getTimeframe() {
    if (timestamps.size() == 0) {
      return 0;
    }

    if (!sorted) {
      Collections.sort(timestamps);
      sorted = true;
    }

    // Span from earliest to latest start: starts 1000, 4000 and 2500 give 3000, and a single entry
    // gives 0.
    return timestamps.get(timestamps.size() - 1) - timestamps.get(0);
  }

  public int getSize() {
    return timestamps.size();
  }

  public long getAverageResponseTime() {
    return averageResponseTime;
  }

  /**
   * Counts the starts less than rangeMs before now. ALL removes every timestamp, THRESHOLD removes
   * only the counted ones, and NONE keeps them all. The average is left unchanged.
   */
  public int getRequestsWithinRange(long rangeMs, WipeType wipeType) {
    int requests = 0;
    long time = System.currentTimeMillis();
    for (int i = 0; i < timestamps.size(); i++) {
      long difference = time - timestamps.get(i);
      boolean inThreshold = false;
      if (difference < rangeMs) {
        inThreshold = true;
        requests++;
      }

      switch (wipeType) {
        case ALL:
          // Decrementing i after the removal revisits the element that shifted into this slot, so
          // none is skipped.
          timestamps.remove(i--);
          break;
        case THRESHOLD:
          if (inThreshold) {
            timestamps.remove(i--);
          }
          break;
      }
    }
    return requests;
  }

  public void clear() {
    timestamps.clear();
    averageResponseTime = 0;
  }
}
