package com.meldelix.wwf3.analytics.domain;

import android.content.Context;

/**
 * Registered with the ZTrackManager; asked once a session to report its session data.
 */
public interface ZTrackReporter {
    void reportOnceASessionData(Context context);
}
