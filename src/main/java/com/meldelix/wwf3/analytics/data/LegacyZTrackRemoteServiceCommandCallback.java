package com.meldelix.wwf3.analytics.data;

import org.json.JSONArray;

import java.util.Map;

/**
 * Told whether an upload of stats batches, keyed by batch, reached the track server.
 */
public interface LegacyZTrackRemoteServiceCommandCallback {
    void onJSONSuccess(Map<String, JSONArray> data);

    void onJSONError(Map<String, JSONArray> data);
}
