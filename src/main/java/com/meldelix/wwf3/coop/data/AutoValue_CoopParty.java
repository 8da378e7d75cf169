/*
 * Supplies the concrete, package-private CoopParty subtype that the JSON adapter's read
 * instantiates. It adds no behaviour of its own.
 */
package com.meldelix.wwf3.coop.data;

import com.meldelix.wwf3.coop.data.models.CoopGameState;
import java.util.HashMap;
import java.util.List;

final class AutoValue_CoopParty extends $AutoValue_CoopParty {
    /**
     * Passes the seventeen values unchanged and in the same order to $AutoValue_CoopParty, so this
     * order must stay in step with the adapter's call.
     */
    AutoValue_CoopParty(long id, List<String> gameTypes, int teamSize, Long winnerId, CoopGameState gameState, HashMap<Long, Integer> teamScores, String createdAt, String updatedAt, String lastPlayedAt, String closedAt, String lobbyEndTime, boolean isActive, String zoomTopic, CoopGoal coopGoal, List<CoopTeam> teams, HashMap<Long, CoopTeamStats> coopResults, String createType) {
        super(id, gameTypes, teamSize, winnerId, gameState, teamScores, createdAt, updatedAt, lastPlayedAt, closedAt, lobbyEndTime, isActive, zoomTopic, coopGoal, teams, coopResults, createType);
    }
}
