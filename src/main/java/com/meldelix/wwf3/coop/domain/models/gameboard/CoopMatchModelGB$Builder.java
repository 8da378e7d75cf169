/*
 * Builder for CoopMatchModelGB: setters return the builder for chaining, and build() yields the
 * match model.
 */
package com.meldelix.wwf3.coop.domain.models.gameboard;

import com.meldelix.wwf3.coop.data.CoopGoal;

public abstract class CoopMatchModelGB$Builder {

    public abstract CoopMatchModelGB$Builder matchId(long matchId);

    public abstract CoopMatchModelGB$Builder goal(CoopGoal goal);

    public abstract CoopMatchModelGB$Builder teamSize(int teamSize);

    public abstract CoopMatchModelGB$Builder createType(String createType);

    public abstract CoopMatchModelGB build();
}
