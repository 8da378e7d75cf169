/*
 * Concrete CoopNewMoveGB whose constructor passes user id, team id and points to its superclass.
 */
package com.meldelix.wwf3.coop.domain.models.gameboard;

final class AutoValue_CoopNewMoveGB extends $AutoValue_CoopNewMoveGB {

  AutoValue_CoopNewMoveGB(
      final long userId,
      final long teamId,
      final int points) {
    super(userId, teamId, points);
  }
}
