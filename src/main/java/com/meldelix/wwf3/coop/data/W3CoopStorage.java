package com.meldelix.wwf3.coop.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.meldelix.words2.Words2Application;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * What the coop feature keeps on the device between sessions: whether the player has interacted
 * with the featured coop cell. Cleared on logout.
 */
@Singleton
public class W3CoopStorage {
    static final String PREFERENCES_NAME = "W3Coop";
    static final String KEY_FEATURED_INTERACTED = "CoopFeaturedInteracted";

    private final SharedPreferences preferences;

    @Inject
    public W3CoopStorage(Words2Application application) {
        this.preferences = application.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    public boolean isCoopFeaturedInteracted() {
        return preferences.getBoolean(KEY_FEATURED_INTERACTED, false);
    }

    public void setCoopFeatureInteracted() {
        preferences.edit().putBoolean(KEY_FEATURED_INTERACTED, true).apply();
    }

    public void clear() {
        preferences.edit().clear().apply();
    }
}
