package com.meldelix.words2.zlmc.ui;

/**
 * Told when the stored profiles of the watched account change.
 */
public interface ProfilesContentObserver$IProfilesContentObserverCallback {
  /** refresh: ask the server again rather than read what is stored. */
  void fetchProfile(boolean refresh);
}
