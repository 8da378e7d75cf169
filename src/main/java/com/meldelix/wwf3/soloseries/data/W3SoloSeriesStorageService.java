/*
 * Stores solo progression ladder animation markers as long values in a private SharedPreferences
 * file, so they survive app restarts. The class is a singleton, so every caller shares one
 * preferences handle.
 */
package com.meldelix.wwf3.soloseries.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.meldelix.wwf3.Words2Application;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class W3SoloSeriesStorageService {
  SharedPreferences prefs;

  @Inject
  W3SoloSeriesStorageService(Words2Application app) {
    // The file name decides where values live; a different name starts with no keys, so the getter
    // would return -1 again.
    prefs = app.getSharedPreferences("W3SoloProgressionV11", Context.MODE_PRIVATE);
  }

  public long getLastAnimatedLadderChallenge() {
    // Returns -1 until a challenge id has been stored.
    return prefs.getLong("SoloProgressionLastAnimatedLadderChallenge", -1);
  }

  public void setLastAnimatedLadderChallenge(long id) {
    // apply() updates the in-memory copy at once and writes to disk in the background, so a read
    // straight after sees the new value.
    prefs.edit().putLong("SoloProgressionLastAnimatedLadderChallenge", id).apply();
  }

  public void setLastAnimatedLadderUnlockLevel(long id) {
    prefs.edit().putLong("SoloProgressionLastAnimatedLadderUnlockLevel", id).apply();
  }

  public void setLastAnimatedLadderCompletionLevel(long id) {
    prefs.edit().putLong("SoloProgressionLastAnimatedLadderCompletionLevel", id).apply();
  }

  public void setLastAnimatedLadderRewardLevel(long id) {
    prefs.edit().putLong("SoloProgressionLastAnimatedLadderRewardLevel", id).apply();
  }
}
