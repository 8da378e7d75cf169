/*
 * Exposes a set of on/off settings, each read from a boolean key in a SharedPreferences store and
 * wrapped in an RNObservableBoolean that carries a settings.* property name. The constructor first
 * fills its injected fields, then builds each observable from the stored value and attaches an
 * observer that saves the value it receives back to the same key. Most settings live in the user
 * preferences store; the match-of-the-day and fast-play ones live in the stores exposed by their
 * own managers. Callers use the getter/setter pairs, which delegate to the matching observable.
 */
package com.meldelix.words2.reactnative;

import android.content.SharedPreferences;

import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.fastmode.domain.FastModeManager;
import com.meldelix.words2.matchoftheday.data.MatchOfTheDayStorage;
import com.meldelix.wwf3.userpreferences.data.Words2UserPreferences;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

//
// RNSettingsManager is meant to handle preferences, and events
// regarding those preferences.  This will allow ReactNative to
// register for toggle events.
//
@Singleton
public class RNSettingsManager {
  /**
   * Filled by the inject call at the start of the constructor, not by constructor parameters; they
   * are read while the observables are built.
   */
  @Inject Words2UserPreferences userPreferences;
  @Inject MatchOfTheDayStorage matchOfTheDayStorage;
  @Inject FastModeManager fastModeManager;
  @Inject Words2Application application;

  /**
   * Holds a reference to every save observer created below, one per setting, for the life of the
   * manager.
   */
  List<RNObservable.RNObserver<Boolean>> observers = new ArrayList<>();

  private RNObservableBoolean gameSoundEnabled;
  private RNObservableBoolean notificationSoundEnabled;
  private RNObservableBoolean vibrationEnabled;
  private RNObservableBoolean wordOfTheDayNotifs;
  private RNObservableBoolean soloChallengeNotifs;
  private RNObservableBoolean moveNotifs;
  private RNObservableBoolean onlineFriendsNotifs;
  private RNObservableBoolean soloChallengeAutoStart;
  private RNObservableBoolean memoriesEnabled;
  private RNObservableBoolean chatNotifs;
  private RNObservableBoolean miscNotifs;

  /**
   * These two read and save through the match-of-the-day and fast-mode stores instead of the user
   * preferences store.
   */
  private RNObservableBoolean matchOfTheDay;
  private RNObservableBoolean fastPlayNotifs;

  /**
   * Each getter and setter goes through its observable, to which the save observer built in
   * createPreferenceBoolean is attached.
   */
  public boolean isGameSoundEnabled() { return gameSoundEnabled.get(); }
  public void setGameSoundEnabled(boolean enabled) { this.gameSoundEnabled.set(enabled); }

  public boolean isNotificationSoundEnabled() { return notificationSoundEnabled.get(); }
  public void setNotificationSoundEnabled(boolean enabled) { this.notificationSoundEnabled.set(enabled); }

  public boolean isVibrationEnabled() { return vibrationEnabled.get(); }
  public void setVibrationEnabled(boolean enabled) { this.vibrationEnabled.set(enabled); }

  public boolean optedIntoWordOfTheDayNotifs() { return wordOfTheDayNotifs.get(); }
  public void setOptedIntoWordOfTheDayNotifs(boolean enabled) { this.wordOfTheDayNotifs.set(enabled); }

  public boolean optedIntoSoloChallengeNotifs() { return soloChallengeNotifs.get(); }
  public void setOptedIntoSoloChallengeNotifs(boolean opted) { this.soloChallengeNotifs.set(opted); }

  public boolean optedIntoMoveNotifs() { return moveNotifs.get(); }
  public void setOptedIntoMoveNotifs(boolean opted) { this.moveNotifs.set(opted); }

  public boolean optedIntoOnlineFriendsNotifs() { return onlineFriendsNotifs.get(); }
  public void setOptedIntoOnlineFriendsNotifs(boolean opted) { this.onlineFriendsNotifs.set(opted); }

  public boolean optedIntoSoloChallengeAutoStart() { return soloChallengeAutoStart.get(); }
  public void setOptedIntoSoloChallengeAutoStart(boolean opted) { this.soloChallengeAutoStart.set(opted); }

  public boolean optedIntoMatchOfTheDay() { return matchOfTheDay.get(); }
  public void setOptedIntoMatchOfTheDay(boolean opted) { this.matchOfTheDay.set(opted); }

  public boolean optedIntoChatNotifs() { return chatNotifs.get(); }
  public void setOptedIntoChatNotifs(boolean opted) { this.chatNotifs.set(opted); }

  public boolean optedIntoFastPlayNotifs() { return fastPlayNotifs.get(); }
  public void setOptedIntoFastPlayNotifs(boolean opted) { this.fastPlayNotifs.set(opted); }

  public boolean optedIntoMiscNotifs() { return miscNotifs.get(); }
  public void setOptedIntoMiscNotifs(boolean opted) { this.miscNotifs.set(opted); }

  @Inject
  public RNSettingsManager() {
    // Must run before the observables are built, because createUserPreferenceBoolean and the two
    // store getters below use the injected fields, which would otherwise still be null.
    W2ComponentProvider.get().inject(this);

    // The first argument is the property name given to the observable, the second the
    // SharedPreferences key; e.g. game sound reads the key SoundsEnabled.
    this.gameSoundEnabled = createUserPreferenceBoolean("settings.soundEnabled", "SoundsEnabled");
    this.notificationSoundEnabled = createUserPreferenceBoolean("settings.notificationSoundEnabled", "NotificationSoundsEnabled");
    this.vibrationEnabled= createUserPreferenceBoolean("settings.vibrationEnabled", "NotificationVibrationEnabled");
    this.wordOfTheDayNotifs = createUserPreferenceBoolean("settings.wordOfTheDayNotifsOptIn", "WordOfTheDayEnabled");
    this.soloChallengeNotifs = createUserPreferenceBoolean("settings.soloChallengeNotifsOptIn", "SoloSeriesNotificationsEnabled");
    this.moveNotifs = createUserPreferenceBoolean("settings.moveNotifsOptIn", "MoveNotificationsEnabled");
    this.onlineFriendsNotifs = createUserPreferenceBoolean("settings.onlineFriendsNotifsOptIn", "OnlineFriendsNotificationsEnabled");
    this.soloChallengeAutoStart = createUserPreferenceBoolean("settings.soloChallengeAutoStartOptIn", "AutoStartEnabled");
    this.memoriesEnabled = createUserPreferenceBoolean("settings.memoriesOptIn", "MemoriesEnabled");
    this.chatNotifs = createUserPreferenceBoolean("settings.chatNotifsOptIn", "ChatNotificationsEnabled");
    this.miscNotifs = createUserPreferenceBoolean("settings.miscNotifsOptIn", "MiscNotificationsEnabled");

    this.matchOfTheDay = createPreferenceBoolean("settings.matchOfTheDayOptIn", "MatchOfTheDay_Enable", matchOfTheDayStorage.getSharedPreferences());
    this.fastPlayNotifs = createPreferenceBoolean("settings.fastPlayNotifsOptIn", "FastPlayNotificationsEnabled", fastModeManager.getSharedPreferences());
  }

  private RNObservableBoolean createPreferenceBoolean(String prop, String preferenceName, SharedPreferences preferences) {
    // A key that was never saved reads as true, so every setting starts enabled until turned off.
    boolean initialValue = preferences.getBoolean(preferenceName, true);
    RNObservableBoolean val = new RNObservableBoolean(prop, initialValue, false);
    // The lambda captures the store and key, so each observable saves to exactly the place its
    // initial value came from.
    RNObservable.RNObserver<Boolean> observer = aBoolean -> RNSettingsManager.savePreference(preferences, preferenceName, aBoolean);
    observers.add(observer);
    val.addObserver(observer);
    return val;
  }

  private static void savePreference(SharedPreferences preferences, String preference, Boolean value) {
    SharedPreferences.Editor editor = preferences.edit();
    editor.putBoolean(preference, value);
    // apply updates the in-memory preferences at once and writes to disk asynchronously, without
    // reporting whether the write succeeded.
    editor.apply();
  }

  private RNObservableBoolean createUserPreferenceBoolean(String prop, String preferenceName) {
    // Used for all but two of the settings; the others pass their own store to
    // createPreferenceBoolean directly.
    return createPreferenceBoolean(prop, preferenceName, userPreferences.getSharedPreferences());
  }
}
