/*
 * Concrete CoopMatchModelGB type built by its adapter; the constructor passes matchId, teamSize,
 * goal and the nullable createType straight to the superclass.
 */
package com.meldelix.wwf3.coop.domain;

import com.meldelix.wwf3.coop.data.CoopGoal;

import javax.annotation.Nullable;

final class AutoValue_CoopMatchModelGB extends $AutoValue_CoopMatchModelGB {

    AutoValue_CoopMatchModelGB(long matchId, int teamSize, CoopGoal goal, @Nullable String createType) {
        super(matchId, teamSize, goal, createType);
    }
}
