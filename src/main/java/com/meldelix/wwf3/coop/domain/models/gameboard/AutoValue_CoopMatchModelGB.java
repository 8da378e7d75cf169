/*
 * Concrete final CoopMatchModelGB built by the Gson adapter, passing matchId, teamSize, goal and
 * createType straight to its superclass.
 */
package com.meldelix.wwf3.coop.domain.models.gameboard;

import com.meldelix.wwf3.coop.data.CoopGoal;

final class AutoValue_CoopMatchModelGB extends $AutoValue_CoopMatchModelGB {
    AutoValue_CoopMatchModelGB(long matchId, int teamSize, CoopGoal goal, String createType) {
        super(matchId, teamSize, goal, createType);
    }
}
