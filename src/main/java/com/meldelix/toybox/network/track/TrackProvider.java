package com.meldelix.toybox.network.track;

import com.meldelix.wwf3.analytics.data.LegacyZTrackRemoteServiceCommandCallback;

import org.json.JSONArray;

import java.util.Map;

/**
 * Uploads batches of tracking events, keyed by batch, and tells the callback how the upload went.
 */
public interface TrackProvider {
    void logEvents(Map<String, JSONArray> events, LegacyZTrackRemoteServiceCommandCallback callback);
}
