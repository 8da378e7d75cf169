/*
 * Holds a CoopPlayer built from thirteen values, passing them unchanged to its superclass.
 */
package com.meldelix.wwf3.coop.data.models;

final class AutoValue_CoopPlayer extends $AutoValue_CoopPlayer {

    /**
     * Only code in this package can call this constructor, such as the CoopPlayer adapter's
     * read(), whose argument order must match this parameter list.
     */
    AutoValue_CoopPlayer(
            final long id,
            final long zid,
            final String firstName,
            final String lastName,
            final String name,
            final Long gameId,
            final String gameType,
            final long teamId,
            final Long lastMoveId,
            final Integer lastScore,
            final boolean isBot,
            final boolean isPlayerReplacedByBot,
            final String imageUrl) {
        super(id, zid, firstName, lastName, name, gameId, gameType, teamId, lastMoveId, lastScore, isBot, isPlayerReplacedByBot, imageUrl);
    }

}
