package com.meldelix.wwf3.network;

import com.meldelix.wwf3.servertime.domain.ServerTimeProvider;

import java.util.HashMap;
import java.util.Map;

/**
 * Remembers, by server time, when each request was last made for the signed-in user, so data
 * fetched for one user is never taken as fresh for the next: a logout forgets every entry.
 */
public class RequestFreshnessService {
    private final ServerTimeProvider serverTimeProvider;
    private final Map<String, Long> lastRequestTimes = new HashMap<String, Long>();

    public RequestFreshnessService(ServerTimeProvider serverTimeProvider) {
        this.serverTimeProvider = serverTimeProvider;
    }

    public synchronized void onLogout() {
        lastRequestTimes.clear();
    }
}
