/*
 * Concrete final subclass that read creates; its constructor passes the five field values, in
 * order, straight to the superclass.
 */
package com.meldelix.wwf3.coop.data;

import com.meldelix.wwf3.coop.domain.models.CoopMedalType;

import java.util.ArrayList;

final class AutoValue_CoopTeamStats_CoopStats extends $AutoValue_CoopTeamStats_CoopStats {

  AutoValue_CoopTeamStats_CoopStats(
      long id,
      int points,
      Integer words,
      Integer topScoringWord,
      ArrayList<CoopMedalType> medalsEarned) {
    super(id, points, words, topScoringWord, medalsEarned);
  }
}
