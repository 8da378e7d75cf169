/*
 * Holds the SharedPreferences that rivalry stats are kept in on the device, as one shared instance
 * for the object graph.
 */
package com.meldelix.words2.stats.data;

import android.content.SharedPreferences;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The rivalry stats kept on the device.
 */
@Singleton
public class WFRivalryStatsStorage {
    private final SharedPreferences sharedPreferences;

    @Inject
    public WFRivalryStatsStorage(SharedPreferences sharedPreferences) {
        this.sharedPreferences = sharedPreferences;
    }
}
