package com.meldelix.words2.game;

import com.meldelix.words2.game.data.Game;

import java.util.Date;
import java.util.concurrent.TimeUnit;

/**
 * Small helpers over a game's timestamps.
 */
public final class GameUtils {

  private GameUtils() {
  }

  /**
   * Whole minutes since the game was last updated (its last move), or -1 when the game has no
   * update time.
   */
  public static long getMinutesSinceLastMove(Game game) {
    Date updatedAt = game.getUpdatedAt();
    if (updatedAt == null || updatedAt.getTime() == -1) {
      return -1;
    }
    return TimeUnit.MILLISECONDS.toMinutes(System.currentTimeMillis() - updatedAt.getTime());
  }
}
