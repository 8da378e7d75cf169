/*
 * The concrete CoopTeamsGB type the JSON adapter creates; it only forwards the team list to its
 * superclass.
 */
package com.meldelix.wwf3.coop.domain;

import com.meldelix.wwf3.coop.data.CoopTeam;

import java.util.List;

final class AutoValue_CoopTeamsGB extends $AutoValue_CoopTeamsGB {
  AutoValue_CoopTeamsGB(final List<CoopTeam> teams) {
    super(teams);
  }
}
