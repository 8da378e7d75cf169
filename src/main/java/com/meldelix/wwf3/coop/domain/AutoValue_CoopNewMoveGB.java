/*
 * Concrete CoopNewMoveGB type; its constructor forwards the three values to the superclass.
 */
package com.meldelix.wwf3.coop.domain;

final class AutoValue_CoopNewMoveGB extends $AutoValue_CoopNewMoveGB {

    AutoValue_CoopNewMoveGB(long userId, long teamId, int points) {
        super(userId, teamId, points);
    }
}
