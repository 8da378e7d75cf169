/*
 * Keeps fast mode client state in a private shared preferences file: first-time-user-experience
 * progress, the last game mode and the notification setting. On construction it registers for
 * user-data-fetch-completed events. When one arrives, it copies the FTUE state from the server's
 * user data into local preferences without sending it back. setFtueState writes the state locally
 * and can also push it to the server on a background thread. The language list starts with English
 * and gains the client's other supported languages once, when localization is enabled in config.
 */
package com.meldelix.wwf3.fastmode.domain;

import android.content.Context;
import android.content.SharedPreferences;

import com.meldelix.wwf3.R;
import com.meldelix.wwf3.WFApplication;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.Words2Constants;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.base.remoteservice.ThreadMode;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.words2.game.data.GameBoardMode;
import com.meldelix.words2.game.data.GameLanguage;
import com.meldelix.words2.user.data.UserNotFoundException;

import java.util.ArrayList;
import java.util.HashMap;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class FastModeManager implements EventBus.IEventHandler {
  private static final String LOG_TAG = "FastModeManager";

  /**
   * Preference key for the notification flag; areFastModeNotificationsEnabled treats a missing
   * value as enabled.
   */
  public static final String FAST_PLAY_NOTIFICATIONS_ENABLED = "FastPlayNotificationsEnabled";
  /**
   * Zero means not computed yet; getFastModeAdViewHeightInPixels fills it lazily from the banner
   * height dimension.
   */
  private int cachedAdViewHeightInPixels = 0;
  /**
   * Resolved when the field is initialized, so the application instance must exist before this
   * class is constructed.
   */
  private SharedPreferences preferences = Words2Application.getInstance().getSharedPreferences(LOG_TAG, Context.MODE_PRIVATE);

  /**
   * Lets populateSupportedLanguages append the extra languages at most once per instance.
   */
  private boolean languagesLoaded;
  /**
   * Constant names are stored as strings in both local preferences and server user data, and are
   * parsed back with valueOf. Renaming a constant would make stored values fail to parse.
   */
  public enum FAST_MODE_FTUE_STATE {
    NOT_STARTED(0),
    SEEN_GB_FTUE(1),
    SEEN_GB_TOASTER(2),
    FINISHED(3);

    public final int value;

    FAST_MODE_FTUE_STATE(int value) {
      this.value = value;
    }
  }

  public static class FastModeException extends Exception {
    private static final long serialVersionUID = 4456251681461976958L;
    public FastModeException(String message) {
      super(message);
    }
  }

  /**
   * Defines the types of fast mode upsell
   */
  public enum FastModeUpsellType {
    PRESTITIAL_UPSELL,
    CREATE_GAME_TOOL_TIP_UPSELL
  }

  /**
   * Static, but each constructor replaces it with a fresh list.
   */
  private static ArrayList<GameLanguage> fastModeLanguages;

  /**
   * Default Constructor
   */
  @Inject
  public FastModeManager() {
    // On refresh of user data, update game board FTUE completion state
    EventBus.getInstance().registerEvent(new Event.Type[]{Event.Type.USER_DATA_FETCH_COMPLETED}, this);

    fastModeLanguages = new ArrayList<>();
    languagesLoaded = false;

    // add english language by default
    fastModeLanguages.add(GameLanguage.ENGLISH);
    // English goes in first, so the list is never empty, even when localization is off.
    populateSupportedLanguages();
  }

  public SharedPreferences getSharedPreferences() {
    return preferences;
  }

  private synchronized void populateSupportedLanguages() {
    // English is skipped in the loop because it was already added, which keeps it from appearing
    // twice.
    if (!languagesLoaded && Words2Config.isFastModeLocalized()) {
      for (int i = 0; i < Words2Constants.FAST_MODE_SUPPORTED_LANGUAGES_ON_CLIENT.length; i++) {
        // Iterating through all supported languages, Skipping English since we have hard coded english by default already
        if (Words2Constants.FAST_MODE_SUPPORTED_LANGUAGES_ON_CLIENT[i] != GameLanguage.ENGLISH) {
          fastModeLanguages.add(Words2Constants.FAST_MODE_SUPPORTED_LANGUAGES_ON_CLIENT[i]);
        }
      }
      languagesLoaded = true;
    }
  }

  @Override
  public void onEventDispatched(Event event) {
    switch (event.getEventType()) {
    case USER_DATA_FETCH_COMPLETED: {
      try {
        FAST_MODE_FTUE_STATE state;
        String fastModeFTUEState = Words2Application.getInstance()
        .getUserCenter().getUserData().get("fast_mode_ftue_complete");

        if (fastModeFTUEState == null) {
          // if null, then default to Fast Mode State value as Non_started
          fastModeFTUEState = FAST_MODE_FTUE_STATE.NOT_STARTED.toString();
        }

        // valueOf needs the exact constant name, so "SEEN_GB_TOASTER" maps to SEEN_GB_TOASTER. Any
        // other string throws IllegalArgumentException, which is reported below and leaves local
        // state unchanged.
        state = FAST_MODE_FTUE_STATE.valueOf(fastModeFTUEState);
        // Passes false so a value that came from the server is not written back to it.
        setFtueState(state, false);

      } catch (UserNotFoundException e) {
        Words2Application.getInstance().caughtException(
          new FastModeException("Failed to find current user on USER_DATA_FETCH_COMPLETE event: " + e.getMessage()));
      } catch (IllegalArgumentException e) {
        Words2Application.getInstance().caughtException(
          new FastModeException("Failed to parse FastModeFtueState on server: " + e.getMessage()));
      }
      break;
    }
    default: {
      break;
    }
    }
  }

  public int getFastModeAdViewHeightInPixels() {
    if (cachedAdViewHeightInPixels == 0) {
      // getDimension returns pixels as a float, and the cast truncates it. If the result is 0, it
      // is looked up again on every call.
      cachedAdViewHeightInPixels = (int)WFApplication.getInstance().getResources().getDimension(R.dimen.banner_height);
    }
    return cachedAdViewHeightInPixels;
  }

  public void setFtueState(FAST_MODE_FTUE_STATE newState, boolean withServerCall) {
    SharedPreferences.Editor editor = preferences.edit();
    editor.putString("fast_mode_ftue_complete", newState.toString());
    // apply saves asynchronously, so a read right after this may still see the old value only if
    // it comes from another preferences instance.
    editor.apply();

    if (withServerCall) {
      HashMap<String, Object> userData = new HashMap<>();
      userData.put("fast_mode_ftue_complete", newState.toString());
      // The server copy uses the same key and string form as the local copy, so the fetch handler
      // can read it back.
      Words2Application.getInstance().getUserCenter().setUserData(userData, null, ThreadMode.BackgroundThread);
    }
  }

  public GameBoardMode getLastGameMode() {
    // If no mode has been stored, this falls back to CLASSIC's value.
    int lastGameMode = preferences.getInt("LastGameMode", GameBoardMode.CLASSIC.value);
    // the stored mode value is one below its index in GameBoardMode.values()
    return GameBoardMode.values()[lastGameMode + 1];
  }

  public boolean areFastModeNotificationsEnabled() {
    return preferences.getBoolean(FAST_PLAY_NOTIFICATIONS_ENABLED, true);
  }

  /**
   * Clears every key in this file, including FTUE state, last game mode and the notification flag.
   */
  public void onLogout() {
    SharedPreferences.Editor editor = preferences.edit();
    editor.clear();
    editor.apply();
  }
}
