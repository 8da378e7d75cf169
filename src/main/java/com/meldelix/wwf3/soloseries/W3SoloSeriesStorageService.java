/*
 * Opens one private shared preferences file for solo series state when it is built, and keeps the
 * ladder animation progress and the last intro dialog id in it. The preferences field is
 * package-visible, and W3SoloSeriesRepository reads and writes further keys through it directly,
 * so both classes share one file and one set of key names. Every value kept by this class is a
 * long that reads -1 until first set, and each setter saves with apply().
 */
package com.meldelix.wwf3.soloseries;

import android.content.Context;
import android.content.SharedPreferences;

import com.meldelix.words2.Words2Application;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Keeps the solo series state in shared preferences.
 */
@Singleton
public class W3SoloSeriesStorageService {
    /**
     * Package-visible so the repository in this package can use it; assigned once in the
     * constructor.
     */
    SharedPreferences preferences;

    @Inject
    W3SoloSeriesStorageService(Words2Application application) {
        // MODE_PRIVATE limits the file to this app. A different file name here would start from
        // empty values, because earlier values stay in the old file.
        this.preferences = application.getSharedPreferences("W3SoloProgressionV11", Context.MODE_PRIVATE);
    }

    // the challenge intro dialog ID
    public long getLastChallengeIdIntroDialogShownFor() {
        return this.preferences.getLong("SoloProgressionLastIntroDialogEventId", -1);
    }

    public void setLastChallengeIdIntroDialogShownFor(long id) {
        this.preferences.edit().putLong("SoloProgressionLastIntroDialogEventId", id).apply();
    }

    public long getLastAnimatedLadderChallenge() {
        return this.preferences.getLong("SoloProgressionLastAnimatedLadderChallenge", -1);
    }

    public void setLastAnimatedLadderChallenge(long id) {
        this.preferences.edit().putLong("SoloProgressionLastAnimatedLadderChallenge", id).apply();
    }

    public long getLastAnimatedLadderUnlockLevel() {
        return this.preferences.getLong("SoloProgressionLastAnimatedLadderUnlockLevel", -1);
    }

    public void setLastAnimatedLadderUnlockLevel(long lastAttemptAnimation) {
        this.preferences.edit().putLong("SoloProgressionLastAnimatedLadderUnlockLevel", lastAttemptAnimation).apply();
    }

    public long getLastAnimatedLadderCompletionLevel() {
        return this.preferences.getLong("SoloProgressionLastAnimatedLadderCompletionLevel", -1);
    }

    public void setLastAnimatedLadderCompletionLevel(long lastAttemptAnimation) {
        this.preferences.edit().putLong("SoloProgressionLastAnimatedLadderCompletionLevel", lastAttemptAnimation).apply();
    }

    public long getLastAnimatedLadderRewardLevel() {
        return this.preferences.getLong("SoloProgressionLastAnimatedLadderRewardLevel", -1);
    }

    public void setLastAnimatedLadderRewardLevel(long id) {
        this.preferences.edit().putLong("SoloProgressionLastAnimatedLadderRewardLevel", id).apply();
    }

}
