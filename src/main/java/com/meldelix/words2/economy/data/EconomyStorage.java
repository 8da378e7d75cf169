package com.meldelix.words2.economy.data;

import android.content.SharedPreferences;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * The store's local flags (FTUE seen, packages viewed, the cached packages), kept in the economy
 * preferences.
 */
public class EconomyStorage {
    private static final String STORE_FTUE_SEEN_KEY = "store_ftue_seen";

    final SharedPreferences preferences;

    @Inject
    public EconomyStorage(@Named("economy_shared_preferences") SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public void setStoreFtueSeen() {
        preferences.edit().putBoolean(STORE_FTUE_SEEN_KEY, true).apply();
    }

    public boolean getStoreFtueSeen() {
        return preferences.getBoolean(STORE_FTUE_SEEN_KEY, false);
    }
}
