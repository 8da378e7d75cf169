package com.meldelix.wwf2.free;

import android.content.SharedPreferences;

import javax.inject.Inject;

/**
 * The store's local flags (FTUE seen, packages viewed, daily drip time), kept in these preferences.
 */
public class EconomyStorage {
    public final SharedPreferences preferences;

    @Inject
    public EconomyStorage(SharedPreferences preferences) {
        this.preferences = preferences;
    }
}
