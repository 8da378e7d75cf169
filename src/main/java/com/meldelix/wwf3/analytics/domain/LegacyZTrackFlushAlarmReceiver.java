/*
 * Flushes the ZTrack manager's cached events when its broadcast arrives. The intent contents are
 * ignored, and the manager comes from W2ComponentProvider.
 */
package com.meldelix.wwf3.analytics.domain;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.meldelix.words2.W2ComponentProvider;

/**
 * Flushes cached ZTrack events when the alarm fires
 */
public class LegacyZTrackFlushAlarmReceiver extends BroadcastReceiver {
    private static final String TAG = "LegacyZTrackFlushAlarmReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        W2ComponentProvider.get().provideZTrackManager().flushCacheNative();
    }
}
