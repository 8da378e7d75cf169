/*
 * Holds one player's thirteen values and passes them, in the same order, to its superclass. The
 * adapter's read builds it positionally, so any reordering here must be mirrored there.
 */
package com.meldelix.wwf3.coop.data;

final class AutoValue_CoopPlayer extends $AutoValue_CoopPlayer {
  AutoValue_CoopPlayer(
      long id,
      long zid,
      String firstName,
      String lastName,
      String name,
      Long gameId,
      String gameType,
      long teamId,
      Long lastMoveId,
      Integer lastScore,
      boolean isBot,
      boolean isPlayerReplacedByBot,
      String imageUrl) {
    super(
        id,
        zid,
        firstName,
        lastName,
        name,
        gameId,
        gameType,
        teamId,
        lastMoveId,
        lastScore,
        isBot,
        isPlayerReplacedByBot,
        imageUrl);
  }
}
