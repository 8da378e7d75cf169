/*
 * Concrete WFRivalryStats built by its Gson adapter. It passes all six values unchanged to the
 * superclass.
 */
package com.meldelix.wfframework.datamodel;

final class AutoValue_WFRivalryStats extends $AutoValue_WFRivalryStats {

    AutoValue_WFRivalryStats(
            final int ties,
            final int wins,
            final int losses,
            final double avgOpponentScore,
            final double avgUserScore,
            final String name) {
        super(ties, wins, losses, avgOpponentScore, avgUserScore, name);
    }

}
