/*
 * Keeps per-endpoint timing records for HTTP requests and builds text summaries from them.
 * addRequest groups requests by host plus encoded path into RequestLogData objects held in one
 * map. The summary methods read that map and can clear its records. The constructor also starts a
 * Timer whose task runs every 30 seconds. Every instance method is synchronized on the manager, so
 * the map and its records are changed by one caller at a time. The static helpers wrap OkHttp URL
 * accessors with a debug line, an SDK-enabled check and StartTimeStats timing.
 */
package com.meldelix.words2.debuggingtools;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.HttpUrl;
import okhttp3.Request;

@Singleton
public class NetworkLogManager {
    /**
     * Assigned by the static block only when com.adjust is reported enabled; otherwise it stays
     * null.
     */
    public static String simpleClassName;
    /**
     * The key is the host followed directly by the encoded path: host h with path /a gives h/a.
     * Scheme, port and query are not part of it, so requests differing only in those share one
     * record.
     */
    private Map<String, RequestLogData> requestLogs;

    static {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/debuggingtools/NetworkLogManager;-><clinit>()V");
        if (DexBridge.isSDKEnabled("com.adjust")) {
            StartTimeStats stats = StartTimeStats.getInstance();
            stats.startMeasure("com.adjust", "Lcom/meldelix/words2/debuggingtools/NetworkLogManager;-><clinit>()V");
            initSimpleClassName();
            stats.stopMeasure("Lcom/meldelix/words2/debuggingtools/NetworkLogManager;-><clinit>()V");
        }
    }

    static void initSimpleClassName() {
        simpleClassName = NetworkLogManager.class.getSimpleName();
    }

    @Inject
    public NetworkLogManager() {
        requestLogs = new HashMap<>();
        // 30 * 1000 ms sets both the initial delay and the period to 30 seconds; the scheduled
        // task is given this manager.
        new Timer().scheduleAtFixedRate(new NetworkLogManager$1(this), 30 * 1000, 30 * 1000);
    }

    public synchronized void addRequest(Request request, long requestStartTime, long responseTime) {
        // requestUrl runs twice, once for the host and once for the path. When okhttp3 is reported
        // disabled, the host and path helpers return DexBridge placeholders without touching the
        // null URL.
        String key = httpUrlHost(requestUrl(request)) + httpUrlEncodedPath(requestUrl(request));

        if (!requestLogs.containsKey(key)) {
            requestLogs.put(key, new RequestLogData());
        }

        requestLogs.get(key).addEntry(requestStartTime, responseTime);
    }

    /**
     * Builds a line such as "k: 3 requests over 200ms with avg response time of 75". An unknown
     * key gives zeros for all three values. Wiping happens after the values are read, so the line
     * describes the data just cleared.
     */
    public synchronized void logRequestCount(String key, boolean wipeLogData) {
        int size = 0;
        long timeframe = 0;
        long averageResponseTime = 0;
        if (requestLogs.containsKey(key)) {
            RequestLogData logData = requestLogs.get(key);
            timeframe = logData.getTimeframe();
            size = logData.getSize();
            averageResponseTime = logData.getAverageResponseTime();

            if (wipeLogData) {
                logData.clear();
            }
        }

        StringBuilder sb = new StringBuilder();
        sb.append(key);
        sb.append(": ");
        sb.append(size);
        sb.append(" requests over ");
        sb.append(timeframe);
        sb.append("ms with avg response time of ");
        sb.append(averageResponseTime);
    }

    /**
     * Counts the key's requests that started less than range ms before now. The wipe type decides
     * which entries getRequestsWithinRange removes while counting. An unknown key counts 0 and
     * removes nothing.
     */
    public synchronized void logRequestCountWithinRange(String key, RequestLogData$WipeType wipeType, long range) {
        int requestsWithinRange = 0;
        if (requestLogs.containsKey(key)) {
            requestsWithinRange = requestLogs.get(key).getRequestsWithinRange(range, wipeType);
        }

        StringBuilder sb = new StringBuilder();
        sb.append(key);
        sb.append(": ");
        sb.append(requestsWithinRange);
        sb.append(" requests within the last ");
        sb.append(range);
        sb.append("ms");
    }

    /**
     * Covers every key with at least one entry, in the map's unspecified iteration order; empty
     * records are skipped, so they are not cleared again.
     */
    public synchronized void logRequests(boolean wipeLogData) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, RequestLogData> entry : requestLogs.entrySet()) {
            RequestLogData rld = entry.getValue();
            if (rld.getSize() > 0) {
                sb.append(entry.getKey());
                sb.append(": ");
                sb.append(rld.getSize());
                sb.append(" calls over ");
                sb.append(rld.getTimeframe());
                sb.append("ms | Average Response Time: ");
                sb.append(rld.getAverageResponseTime());
                sb.append("ms\n");

                if (wipeLogData) {
                    rld.clear();
                }
            }
        }
    }

    public static String httpUrlEncodedPath(HttpUrl url) {
        Logger.d("OkHttp|SafeDK: Call> Lokhttp3/HttpUrl;->encodedPath()Ljava/lang/String;");
        if (!DexBridge.isSDKEnabled("okhttp3")) {
            return (String) DexBridge.generateEmptyObject("Ljava/lang/String;");
        }
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("okhttp3", "Lokhttp3/HttpUrl;->encodedPath()Ljava/lang/String;");
        String path = url.encodedPath();
        stats.stopMeasure("Lokhttp3/HttpUrl;->encodedPath()Ljava/lang/String;");
        return path;
    }

    public static String httpUrlHost(HttpUrl url) {
        Logger.d("OkHttp|SafeDK: Call> Lokhttp3/HttpUrl;->host()Ljava/lang/String;");
        if (!DexBridge.isSDKEnabled("okhttp3")) {
            return (String) DexBridge.generateEmptyObject("Ljava/lang/String;");
        }
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("okhttp3", "Lokhttp3/HttpUrl;->host()Ljava/lang/String;");
        String host = url.host();
        stats.stopMeasure("Lokhttp3/HttpUrl;->host()Ljava/lang/String;");
        return host;
    }

    /**
     * Returns null when okhttp3 is reported disabled, which the two helpers above tolerate because
     * they check the same flag before using the URL.
     */
    public static HttpUrl requestUrl(Request request) {
        Logger.d("OkHttp|SafeDK: Call> Lokhttp3/Request;->url()Lokhttp3/HttpUrl;");
        if (!DexBridge.isSDKEnabled("okhttp3")) {
            return null;
        }
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("okhttp3", "Lokhttp3/Request;->url()Lokhttp3/HttpUrl;");
        HttpUrl url = request.url();
        stats.stopMeasure("Lokhttp3/Request;->url()Lokhttp3/HttpUrl;");
        return url;
    }
}
