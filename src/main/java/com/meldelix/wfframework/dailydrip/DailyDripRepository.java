/*
 * Keeps daily drip state as separate keys in a private SharedPreferences file named "DailyDrip".
 * Getters fall back to null, false or 0 when a key is absent. Each setter writes its one key
 * through its own apply(), so values set one after another are not grouped into a single write.
 */
package com.meldelix.wfframework.dailydrip;

import android.content.Context;
import android.content.SharedPreferences;

import com.meldelix.words2.Words2Application;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Keeps the daily drip state on the device: the pending package name, whether it was claimed,
 * whether the claim animation was seen, and how many auto-pops went by unclaimed.
 */
@Singleton
public class DailyDripRepository {
    private static final String KEY_PACKAGE_NAME = "DailyDripPackageName";
    private static final String KEY_CLAIMED = "DailyDripClaimed";
    private static final String KEY_SEEN_CLAIM_ANIM = "DailyDripSeenOnClaimAnim";
    private static final String KEY_UNCLAIMED_STREAK = "DailyDripUnclaimedStreak";

    private final SharedPreferences preferences;

    @Inject
    public DailyDripRepository(Words2Application application) {
        // Changing the file name points every key at a different file and leaves the old values
        // unread.
        this.preferences = application.getSharedPreferences("DailyDrip", Context.MODE_PRIVATE);
    }

    public String getDailyDripPackageName() {
        return preferences.getString(KEY_PACKAGE_NAME, null);
    }

    public void storeDailyDripPackageName(String packageName) {
        // apply() updates the in-memory values at once and writes to disk in the background, so an
        // immediate getDailyDripPackageName already sees the new name.
        preferences.edit().putString(KEY_PACKAGE_NAME, packageName).apply();
    }

    public boolean isClaimed() {
        return preferences.getBoolean(KEY_CLAIMED, false);
    }

    public void setIsClaimed(boolean claimed) {
        preferences.edit().putBoolean(KEY_CLAIMED, claimed).apply();
    }

    public boolean hasSeenOnClaimAnim() {
        return preferences.getBoolean(KEY_SEEN_CLAIM_ANIM, false);
    }

    public void setHasSeenOnClaimAnim(boolean seen) {
        preferences.edit().putBoolean(KEY_SEEN_CLAIM_ANIM, seen).apply();
    }

    public int getUnclaimedStreak() {
        // Defaults to 0 when no streak has been stored, including right after clearData.
        return preferences.getInt(KEY_UNCLAIMED_STREAK, 0);
    }

    public void setUnclaimedStreak(int unclaimedStreak) {
        preferences.edit().putInt(KEY_UNCLAIMED_STREAK, unclaimedStreak).apply();
    }

    public void clearData() {
        // Clears the whole file, so the last claimed mystery box key, which is written as a
        // literal rather than a constant, is removed too.
        preferences.edit().clear().apply();
    }

    public String getLastClaimedMysteryBox() {
        return preferences.getString("DailyDripLastClaimedMysteryBox", null);
    }

    public void storeLastClaimedMysteryBox(String packageName) {
        preferences.edit().putString("DailyDripLastClaimedMysteryBox", packageName).apply();
    }
}
