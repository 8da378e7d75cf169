/*
 * Passes the team-wide stats and the per-member stats list, in that order, to its superclass.
 */
package com.meldelix.wwf3.coop.data;

import java.util.List;

final class AutoValue_CoopTeamStats extends $AutoValue_CoopTeamStats {
  AutoValue_CoopTeamStats(
      CoopTeamStats.CoopStats teamStats,
      List<CoopTeamStats.CoopStats> playerStats) {
    super(teamStats, playerStats);
  }
}
