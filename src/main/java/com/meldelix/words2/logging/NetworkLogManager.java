/*
 * Aggregates HTTP request timings per endpoint. addRequest files each request under a
 * host-plus-path key into a RequestLogData, and the log methods read those aggregates into summary
 * strings, optionally wiping them. A timer started in the constructor runs logRequests(true) every
 * 30 seconds. The public methods are synchronized on the instance because the timer's thread and
 * the callers of addRequest touch the same map.
 */
package com.meldelix.words2.logging;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.Request;

@Singleton
public class NetworkLogManager {

    public static final String TAG = NetworkLogManager.class.getSimpleName();

    /**
     * Keys are the host followed by the encoded path, e.g. host h and path /a/b give "h/a/b".
     * Query strings are not part of the key, so requests that differ only in their query share one
     * entry. Entries are only cleared, never removed.
     */
    private Map<String, RequestLogData> requestData = new HashMap<>();

    @Inject
    public NetworkLogManager() {
        (new Timer()).scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                logRequests(true);
            }
        }, 30000, 30000);
    }

    public synchronized void addRequest(Request request, long startTime, long duration) {
        String urlIndex = request.url().host() + request.url().encodedPath();
        // Creates the aggregate the first time a key is seen, so the lookup that follows is never
        // null.
        if (!requestData.containsKey(urlIndex)) {
            requestData.put(urlIndex, new RequestLogData());
        }
        requestData.get(urlIndex).addEntry(startTime, duration);
    }

    /**
     * Looks up an exact key as built in addRequest; an unknown path reports 0 requests over 0 ms
     * with an average of 0. Wiping happens after the values are read, so this call's figures still
     * reflect the data.
     */
    public synchronized void logRequestCount(String path, boolean wipeData) {
        long averageResponseTime = 0;
        long duration = 0;
        int size = 0;

        if (requestData.containsKey(path)) {
            RequestLogData logData = requestData.get(path);
            duration = logData.getTimeframe();
            size = logData.getSize();
            averageResponseTime = logData.getAverageResponseTime();
            if (wipeData) {
                logData.clear();
            }
        }

        StringBuilder builder = new StringBuilder();
        builder.append(path)
                .append(": ")
                .append(size)
                .append(" requests over ")
                .append(duration)
                .append("ms with avg response time of ")
                .append(averageResponseTime);
    }

    /**
     * Counts the timestamps for the given key that are newer than timeInMs before now, letting
     * RequestLogData remove entries according to wipeType; an unknown path counts 0.
     */
    public synchronized void logRequestCountWithinRange(String path, RequestLogData.WipeType wipeType, long timeInMs) {
        int requests = 0;

        if (requestData.containsKey(path)) {
            RequestLogData logData = requestData.get(path);
            requests = logData.getRequestsWithinRange(timeInMs, wipeType);
        }

        StringBuilder builder = new StringBuilder();
        builder.append(path)
                .append(": ")
                .append(requests)
                .append(" requests within the last ")
                .append(timeInMs)
                .append("ms");
    }

    /**
     * Walks every key and summarises only entries that hold at least one request, one
     * newline-terminated line per key. With wipeData, each summarised entry is cleared, but its
     * key stays in the map.
     */
    public synchronized void logRequests(boolean wipeData) {
        RequestLogData logData;
        long averageResponseTime = 0;
        long duration = 0;
        int size = 0;

        StringBuilder builder = new StringBuilder();

        for (Map.Entry<String, RequestLogData> entry : requestData.entrySet()) {
            logData = entry.getValue();
            size = logData.getSize();
            if (size > 0) {
                averageResponseTime = logData.getAverageResponseTime();
                duration = logData.getTimeframe();

                builder.append(entry.getKey())
                        .append(": ")
                        .append(size)
                        .append(" calls over ")
                        .append(duration)
                        .append("ms")
                        .append(" | Average Response Time: ")
                        .append(averageResponseTime)
                        .append("ms")
                        .append("\n");

                if (wipeData) {
                    logData.clear();
                }
            }
        }
    }
}
