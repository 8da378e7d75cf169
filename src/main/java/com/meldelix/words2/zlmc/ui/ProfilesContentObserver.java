package com.meldelix.words2.zlmc.ui;

import android.database.ContentObserver;
import android.os.Handler;

/**
 * Watches the profiles content of an account. A change means the stored profile is already new,
 * so the callback reads it again without asking the server.
 */
public class ProfilesContentObserver extends ContentObserver {
  private final ProfilesContentObserver$IProfilesContentObserverCallback callback;

  public ProfilesContentObserver(ProfilesContentObserver$IProfilesContentObserverCallback callback, Handler handler) {
    super(handler);
    this.callback = callback;
  }

  @Override
  public void onChange(boolean selfChange) {
    callback.fetchProfile(false);
  }
}
