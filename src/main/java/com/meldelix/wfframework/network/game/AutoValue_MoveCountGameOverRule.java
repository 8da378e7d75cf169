/*
 * Concrete move-count rule class with two constructors that pass their arguments to the
 * superclass, one with a game-over delay and one without.
 */
package com.meldelix.wfframework.network.game;

import com.meldelix.wwf2.free.$AutoValue_MoveCountGameOverRule;

public final class AutoValue_MoveCountGameOverRule extends $AutoValue_MoveCountGameOverRule {
    /**
     * Used when no delay is given; the read adapter always calls the three-argument form and
     * passes null when the delay is absent.
     */
    public AutoValue_MoveCountGameOverRule(final int moveCount, final boolean doNotCountSwaps) {
        super(moveCount, doNotCountSwaps);
    }

    public AutoValue_MoveCountGameOverRule(final int moveCount, final boolean doNotCountSwaps, final Integer gameOverDelay) {
        super(moveCount, doNotCountSwaps, gameOverDelay);
    }
}
