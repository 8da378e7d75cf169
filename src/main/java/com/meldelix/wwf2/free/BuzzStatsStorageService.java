package com.meldelix.wwf2.free;

import android.content.SharedPreferences;

/**
 * The preferences where the buzz stats values seen locally are kept.
 */
public class BuzzStatsStorageService {
    public final SharedPreferences preferences;

    public BuzzStatsStorageService(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    /** Forgets every stored value, as on logout. */
    public void clear() {
        preferences.edit().clear().apply();
    }
}
