/*
 * Sets the launcher icon badge through ShortcutBadger and remembers the last applied count in
 * private SharedPreferences named after TAG. getCurrentBadgeCount therefore reports the stored
 * value, not what the launcher shows.
 */
package com.meldelix.wwf3.appbadging.domain;

import android.content.Context;
import android.content.SharedPreferences;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import me.leolin.shortcutbadger.ShortcutBadgeException;
import me.leolin.shortcutbadger.ShortcutBadger;

@Singleton
public class AppIconBadgeManager {

  private static final String TAG = "AppIconBadgeManager";

  private Context applicationContext;
  private SharedPreferences sharedPreferences;

  @Inject
  public AppIconBadgeManager(@Named("application_context") Context applicationContext) {
    if (applicationContext == null) {
      throw new IllegalArgumentException("You must pass a valid context to use AppIconBadgeManager!");
    }

    // Keeps the application context rather than the one passed in, so this singleton never holds
    // on to an Activity.
    this.applicationContext = applicationContext.getApplicationContext();
    this.sharedPreferences = this.applicationContext.getSharedPreferences(TAG, Context.MODE_PRIVATE);
  }

  public boolean isAppIconBadgeSupported() {
    return ShortcutBadger.isBadgeCounterSupported(this.applicationContext);
  }

  /**
   * Returns 0 when no count has ever been stored.
   */
  public final int getCurrentBadgeCount() {
    return this.sharedPreferences.getInt("prev_badge_count", 0);
  }

  /**
   * The count is stored only after the badge was applied; on an unsupported launcher or a
   * ShortcutBadgeException the stored value stays as it was.
   */
  public final void setCurrentBadgeCount(int currentBadgeCount) {
    if (!this.isAppIconBadgeSupported()) {
      return;
    }

    try {
      ShortcutBadger.applyCountOrThrow(this.applicationContext, currentBadgeCount);
      sharedPreferences.edit().putInt("prev_badge_count", currentBadgeCount).apply();

    } catch (ShortcutBadgeException e) {
    }
  }

  public void resetBadgeCount() {
    this.setCurrentBadgeCount(0);
  }
}
