package com.meldelix.words2.matchoftheday.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.meldelix.words2.Words2Application;

import javax.inject.Inject;

/**
 * The private preferences file that holds the match-of-the-day opt-in, the per-game move counts
 * and the debug override user.
 */
public class MatchOfTheDayStorage {
  private final SharedPreferences preferences;

  @Inject
  public MatchOfTheDayStorage(Words2Application application) {
    this.preferences = application.getSharedPreferences("MatchOfTheDay", Context.MODE_PRIVATE);
  }

  public SharedPreferences getSharedPreferences() {
    return preferences;
  }
}
