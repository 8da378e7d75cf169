/*
 * Hands each stats batch and its callback straight to the injected WFTrackProvider, which posts
 * the batch and reports success or failure through that callback.
 */
package com.meldelix.wwf3.analytics.data;

import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.json.JSONArray;

@Singleton
public class ZTrackRepository {
    private WFTrackProvider trackProvider;

    @Inject
    ZTrackRepository(WFTrackProvider trackProvider) {
        this.trackProvider = trackProvider;
    }

    public void logEvents(Map<String, JSONArray> stats, LegacyZTrackRemoteServiceCommandCallback callback) {
        trackProvider.sendStatsBatch(stats, callback);
    }
}
