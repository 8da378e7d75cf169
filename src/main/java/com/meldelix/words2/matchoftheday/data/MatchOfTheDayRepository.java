/*
 * Thin key-value layer over the SharedPreferences that MatchOfTheDayStorage hands out, fetched
 * again for each call. The per-game move counts share one key prefix, so listing, resetting and
 * dumping them each scan every stored key and keep only those with the prefix. The opt-in flag and
 * the debug user name live under fixed keys. Writes use apply, which makes them visible to later
 * reads at once while the disk write happens in the background.
 */
package com.meldelix.words2.matchoftheday.data;

import android.content.SharedPreferences;

import com.meldelix.words2.Words2Application;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Reads and writes match-of-the-day state in MatchOfTheDayStorage. A game's move count is kept
 * under "MOTDGameMoves_<gameId>"; -1 means the game is not tracked and removes its entry.
 */
@Singleton
public class MatchOfTheDayRepository {
  private static final String KEY_ENABLED = "MatchOfTheDay_Enable";
  private static final String KEY_DEBUG_OVERRIDE_USER = "MatchOfTheDay_DebugOverrideUserName";
  /**
   * The game id is appended straight after this prefix, for example MOTDGameMoves_42.
   */
  private static final String KEY_GAME_MOVES_PREFIX = "MOTDGameMoves_";

  private final Words2Application application;
  private final MatchOfTheDayStorage storage;

  @Inject
  public MatchOfTheDayRepository(Words2Application application, MatchOfTheDayStorage storage) {
    this.application = application;
    this.storage = storage;
  }

  private SharedPreferences preferences() {
    return storage.getSharedPreferences();
  }

  /**
   * A missing key reads as -1, the same value setMOTDGameMoves treats as removal, so an untracked
   * game and a removed one look alike.
   */
  public int getMOTDGameMoves(long gameId) {
    return preferences().getInt(KEY_GAME_MOVES_PREFIX + gameId, -1);
  }

  public void setMOTDGameMoves(long gameId, int moves) {
    SharedPreferences.Editor editor = preferences().edit();
    // For example, setMOTDGameMoves(42, -1) deletes MOTDGameMoves_42; any other value, including
    // 0, is stored.
    if (moves == -1) {
      editor.remove(KEY_GAME_MOVES_PREFIX + gameId);
    } else {
      editor.putInt(KEY_GAME_MOVES_PREFIX + gameId, moves);
    }
    editor.apply();
  }

  public List<Long> getAllGameIDs() {
    List<Long> gameIds = new ArrayList<>();
    for (String key : preferences().getAll().keySet()) {
      if (key.startsWith(KEY_GAME_MOVES_PREFIX)) {
        try {
          // A prefixed key with a non-numeric suffix such as MOTDGameMoves_abc is skipped by the
          // catch, while MOTDGameMoves_42 yields 42.
          gameIds.add(Long.parseLong(key.substring(KEY_GAME_MOVES_PREFIX.length())));
        } catch (NumberFormatException ignored) {
        }
      }
    }
    return gameIds;
  }

  public void resetAllProgress() {
    SharedPreferences.Editor editor = preferences().edit();
    // Only prefixed keys are removed, so the opt-in flag and the debug user survive a reset; the
    // removals are gathered on one editor and applied together.
    for (String key : preferences().getAll().keySet()) {
      if (key.startsWith(KEY_GAME_MOVES_PREFIX)) {
        editor.remove(key);
      }
    }
    editor.apply();
  }

  public void setMatchOfTheDayEnabled(boolean enabled) {
    preferences().edit().putBoolean(KEY_ENABLED, enabled).apply();
  }

  public boolean getIsMatchOfTheDayEnabled() {
    // Defaults to true, so a user who never chose is opted in.
    return preferences().getBoolean(KEY_ENABLED, true);
  }

  public String getDebugOverrideUserName() {
    // Returns null when no override was ever set.
    return preferences().getString(KEY_DEBUG_OVERRIDE_USER, null);
  }

  public void setDebugOverrideUserName(String userName) {
    preferences().edit().putString(KEY_DEBUG_OVERRIDE_USER, userName).apply();
  }

  public String getDebugInfo() {
    StringBuilder sb = new StringBuilder();
    sb.append("=== Tracked Games ===\n");
    // Values are printed as stored, with no sorting. For example, MOTDGameMoves_42 holding 5 gives
    // "Game 42: 5 moves".
    for (Map.Entry<String, ?> entry : preferences().getAll().entrySet()) {
      if (entry.getKey().startsWith(KEY_GAME_MOVES_PREFIX)) {
        sb.append("Game ").append(entry.getKey().substring(KEY_GAME_MOVES_PREFIX.length()))
            .append(": ").append(entry.getValue()).append(" moves\n");
      }
    }
    return sb.toString();
  }
}
