/*
 * Concrete type for the ranked team statistics; its constructor forwards the id and the members
 * map to the superclass constructor.
 */
package com.meldelix.wwf3.coop.domain;

import com.meldelix.wwf3.coop.data.CoopTeamStats;

import java.util.HashMap;

final class AutoValue_CoopRankedStatsGB_CoopRankedTeamStats extends $AutoValue_CoopRankedStatsGB_CoopRankedTeamStats {

    AutoValue_CoopRankedStatsGB_CoopRankedTeamStats(long id, HashMap<Long, CoopTeamStats.CoopStats> members) {
        super(id, members);
    }
}
