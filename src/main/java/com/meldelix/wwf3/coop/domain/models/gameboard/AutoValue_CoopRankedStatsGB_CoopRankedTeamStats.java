/*
 * Concrete CoopRankedStatsGB$CoopRankedTeamStats whose constructor forwards the team id and the
 * members map, keyed by Long, to its superclass.
 */
package com.meldelix.wwf3.coop.domain.models.gameboard;

import com.meldelix.wwf3.coop.data.models.CoopTeamStats;

import java.util.HashMap;

final class AutoValue_CoopRankedStatsGB_CoopRankedTeamStats extends $AutoValue_CoopRankedStatsGB_CoopRankedTeamStats {

  AutoValue_CoopRankedStatsGB_CoopRankedTeamStats(
      final long id,
      final HashMap<Long, CoopTeamStats.CoopStats> members) {
    super(id, members);
  }
}
