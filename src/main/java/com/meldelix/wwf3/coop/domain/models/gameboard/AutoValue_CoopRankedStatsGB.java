/*
 * Concrete CoopRankedStatsGB that passes its ranked team stats to its superclass constructor.
 */
package com.meldelix.wwf3.coop.domain.models.gameboard;

final class AutoValue_CoopRankedStatsGB extends $AutoValue_CoopRankedStatsGB {

  AutoValue_CoopRankedStatsGB(
      final CoopRankedStatsGB$CoopRankedTeamStats rankedTeamStats) {
    super(rankedTeamStats);
  }
}
