/*
 * Stores custom-tile settings in a private SharedPreferences file: one favorite tileset id per
 * roll group, plus two flags that decide whether the inventory first-time screens should show.
 * Every write goes through apply(), so the disk write is queued in the background while later
 * reads in the process see the new value at once. logout wipes the whole file, so afterwards
 * favorites read null and both flags read false.
 */
package com.meldelix.wwf3.customtile.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.meldelix.words2.Words2Application;
import com.meldelix.wwf3.customtile.domain.TilesetRollGroup;

import javax.inject.Inject;

public class CustomTileStorageService {

    /**
     * Name of the preferences file; changing it makes the service start from an empty store and
     * leaves the old values in the previous file.
     */
    private static final String PREFS_VERSION = "CustomTilesPrefsV1";
    private static final String FTUE_SHOW_KEY = "TilesFtueShouldShow";
    private static final String FAVORITING_FTUE_SHOW_KEY = "TilesFavoritingFtueShouldShow";
    private SharedPreferences preferences;

    @Inject
    CustomTileStorageService(Words2Application application) {
        preferences = application.
                getSharedPreferences(PREFS_VERSION, Context.MODE_PRIVATE);
    }

    /**
     * Null or empty arguments are skipped rather than removed, so an earlier favorite for that
     * group stays; for example setFavorites("", "x") rewrites only c's key. Both keys go through a
     * single editor and are applied together.
     */
    public void setFavorites(String favoriteB, String favoriteC) {
        SharedPreferences.Editor editor = preferences.edit();

        if (!TextUtils.isEmpty(favoriteB)) {
            editor.putString(TilesetRollGroup.b.id(), favoriteB);
        }

        if (!TextUtils.isEmpty(favoriteC)) {
            editor.putString(TilesetRollGroup.c.id(), favoriteC);
        }

        editor.apply();
    }

    public String getFavoriteForRollGroup(TilesetRollGroup rollGroup) {
        // Returns null when no favorite was saved for this group or after logout.
        return preferences.getString(rollGroup.id(), null);
    }

    public void setShouldShowInventoryFTUE(boolean shouldShow) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(FTUE_SHOW_KEY, shouldShow);
        editor.apply();
    }

    public boolean getShouldShowInventoryFTUE() {
        // A missing key reads as false, so the screen stays hidden until something stores true.
        return preferences.getBoolean(FTUE_SHOW_KEY, false);
    }

    public void setShouldShowInventoryFavoritingFTUE(boolean shouldShow) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(FAVORITING_FTUE_SHOW_KEY, shouldShow);
        editor.apply();
    }

    public boolean getShouldShowInventoryFavoritingFTUE() {
        return preferences.getBoolean(FAVORITING_FTUE_SHOW_KEY, false);
    }

    public void logout() {
        // Clears every key in this file, including both flags, not just the favorites.
        preferences.edit().clear().apply();
    }
}
