/*
 * Forwards a team's id, name, image URL and player list, in that order, to its superclass.
 */
package com.meldelix.wwf3.coop.data;

import java.util.List;

final class AutoValue_CoopTeam extends $AutoValue_CoopTeam {
  AutoValue_CoopTeam(
      long id,
      String name,
      String image_url,
      List<CoopPlayer> players) {
    super(id, name, image_url, players);
  }
}
