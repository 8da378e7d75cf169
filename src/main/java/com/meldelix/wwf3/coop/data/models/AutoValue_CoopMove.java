/*
 * Concrete move type; passes id, gameId, userId and points in order to its superclass constructor.
 */
package com.meldelix.wwf3.coop.data.models;

final class AutoValue_CoopMove extends $AutoValue_CoopMove {
    AutoValue_CoopMove(final long id, final long gameId, final long userId, final Integer points) {
        super(id, gameId, userId, points);
    }
}
