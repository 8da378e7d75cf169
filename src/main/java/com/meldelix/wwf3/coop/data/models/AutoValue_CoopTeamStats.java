/*
 * Holds a CoopTeamStats built from one CoopStats and a list of them, handed straight to its
 * superclass.
 */
package com.meldelix.wwf3.coop.data.models;

import java.util.List;

final class AutoValue_CoopTeamStats extends $AutoValue_CoopTeamStats {

    AutoValue_CoopTeamStats(
            final CoopTeamStats.CoopStats teamStats,
            final List<CoopTeamStats.CoopStats> playerStats) {
        super(teamStats, playerStats);
    }

}
