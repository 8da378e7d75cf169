/*
 * Final CoopMove subclass that passes id, game id, user id and the nullable points to its
 * superclass constructor.
 */
package com.meldelix.wwf3.coop.data;

final class AutoValue_CoopMove extends $AutoValue_CoopMove {
    AutoValue_CoopMove(
            final long id,
            final long gameId,
            final long userId,
            final Integer points) {
        super(
        id,
        gameId,
        userId,
        points);
    }
}
