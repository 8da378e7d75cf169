/*
 * Concrete party type built by the adapter's read; forwards all sixteen values in the same order
 * to its superclass constructor.
 */
package com.meldelix.wwf3.coop.data.models;

import java.util.HashMap;
import java.util.List;

final class AutoValue_CoopParty extends $AutoValue_CoopParty {
    /**
     * The five timestamp Strings run consecutively here, so swapping two of them still compiles.
     */
    AutoValue_CoopParty(final long id, final List<String> gameTypes, final int teamSize, final Long winnerId, final CoopGameState gameState, final HashMap<Long, Integer> teamScores, final String createdAt, final String updatedAt, final String lastPlayedAt, final String closedAt, final String lobbyEndTime, final boolean isActive, final String zoomTopic, final CoopGoal coopGoal, final List<CoopTeam> teams, final HashMap<Long, CoopTeamStats> coopResults) {
        super(id, gameTypes, teamSize, winnerId, gameState, teamScores, createdAt, updatedAt, lastPlayedAt, closedAt, lobbyEndTime, isActive, zoomTopic, coopGoal, teams, coopResults);
    }
}
