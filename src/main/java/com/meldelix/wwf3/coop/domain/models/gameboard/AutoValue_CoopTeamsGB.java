/*
 * Concrete CoopTeamsGB that hands its team list to its superclass constructor.
 */
package com.meldelix.wwf3.coop.domain.models.gameboard;

import com.meldelix.wwf3.coop.data.CoopTeam;

import java.util.List;

final class AutoValue_CoopTeamsGB extends $AutoValue_CoopTeamsGB {

  AutoValue_CoopTeamsGB(
      final List<CoopTeam> teams) {
    super(teams);
  }
}
