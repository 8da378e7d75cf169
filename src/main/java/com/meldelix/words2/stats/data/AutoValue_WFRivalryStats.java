/*
 * Immutable rivalry stats value whose constructor hands all ten fields, from user id through the
 * three streak fields, to WFRivalryStatsBase unchanged and in the same order.
 */
package com.meldelix.words2.stats.data;

import com.meldelix.wwf2.free.WFRivalryStatsBase;

public final class AutoValue_WFRivalryStats extends WFRivalryStatsBase {
  public AutoValue_WFRivalryStats(
      long userId,
      int wins,
      int ties,
      int losses,
      double avgOpponentScore,
      double avgUserScore,
      String name,
      long streak,
      long streakDeadline,
      long streakLastPlayerId) {
        super(userId, wins, ties, losses, avgOpponentScore, avgUserScore, name, streak, streakDeadline, streakLastPlayerId);
      }
}
