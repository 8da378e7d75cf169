/*
 * Collects request timings per endpoint and builds summaries of them. addRequest files each call
 * in a map of RequestLogData keyed by host plus encoded path. The summary methods read the size,
 * timeframe and average response time of an entry, or a count of recent requests. Every public
 * method is synchronized on the instance, because the timer thread runs logRequests while
 * interceptor threads add requests.
 */
package com.meldelix.wwf3.debuggingtools;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.Request;

@Singleton
public class NetworkLogManager {
  public static final String LOG_TAG = "NetworkLogManager";

  private Map<String, RequestLogData> requestLogs = new HashMap<>();

  @Inject
  public NetworkLogManager() {
    //Every 30 seconds, log all request data
    Timer t = new Timer();
    // The first run comes 30000 ms after construction and then repeats every 30000 ms on the
    // Timer's own thread, wiping counted entries each time.
    t.scheduleAtFixedRate(new TimerTask() {
      @Override
      public void run() {
        logRequests(true);
      }
    }, 30000, 30000);
  }

  public synchronized void addRequest(Request request, long start, long duration) {
    // Host and path are joined with no separator and the query is left out, so calls to one path
    // with different parameters share an entry.
    String key = request.url().host() + request.url().encodedPath();
    if (!requestLogs.containsKey(key)) {
      requestLogs.put(key, new RequestLogData());
    }
    requestLogs.get(key).addEntry(start, duration);
  }

  public synchronized void logRequestCount(String endPoint, boolean wipeTimes) {
    long timeFrame = 0;
    int size = 0;
    long averageResponseTime = 0;
    // An unknown endpoint reports zeros and no entry is added for it.
    if (requestLogs.containsKey(endPoint)) {
      RequestLogData logData = requestLogs.get(endPoint);
      timeFrame = logData.getTimeframe();
      size = logData.getSize();
      averageResponseTime = logData.getAverageResponseTime();
      // All three values are read before clearing, because clear resets both the timestamps and
      // the average.
      if (wipeTimes) {
        logData.clear();
      }
    }
    StringBuilder s = new StringBuilder();
    s.append(endPoint);
    s.append(": ");
    s.append(size);
    s.append(" requests over ");
    s.append(timeFrame);
    s.append("ms with avg response time of ");
    s.append(averageResponseTime);
  }

  public synchronized void logRequestCountWithinRange(String endpoint, RequestLogData.WipeType wipeType, long rangeInMs) {
    int requestsWithinRange = 0;
    if (requestLogs.containsKey(endpoint)) {
      // The wipe type is passed through to RequestLogData, so this call can also remove timestamps
      // from the stored entry.
      requestsWithinRange = requestLogs.get(endpoint).getRequestsWithinRange(rangeInMs, wipeType);
    }

    StringBuilder s = new StringBuilder();
    s.append(endpoint);
    s.append(": ");
    s.append(requestsWithinRange);
    s.append(" requests within the last ");
    s.append(rangeInMs);
    s.append("ms");
  }

  public synchronized void logRequests(boolean wipeTimes) {
    StringBuilder builder = new StringBuilder();
    for (Map.Entry<String, RequestLogData> entry : requestLogs.entrySet()) {
      RequestLogData logData = entry.getValue();
      // Entries emptied by an earlier wipe stay in the map but are skipped here.
      if (logData.getSize() > 0) {
        builder.append(entry.getKey());
        builder.append(": ");
        builder.append(logData.getSize());
        builder.append(" calls over ");
        builder.append(logData.getTimeframe());
        builder.append("ms");
        builder.append(" | Average Response Time: ");
        builder.append(logData.getAverageResponseTime());
        builder.append("ms\n");

        if (wipeTimes) {
          logData.clear();
        }
      }
    }
  }
}
