/*
 * Concrete CoopRankedStatsGB type; the constructor forwards the team statistics unchanged to the
 * superclass.
 */
package com.meldelix.wwf3.coop.domain;

final class AutoValue_CoopRankedStatsGB extends $AutoValue_CoopRankedStatsGB {

    AutoValue_CoopRankedStatsGB(CoopRankedStatsGB$CoopRankedTeamStats rankedTeamStats) {
        super(rankedTeamStats);
    }
}
