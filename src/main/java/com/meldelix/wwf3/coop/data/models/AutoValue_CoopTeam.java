/*
 * Holds a CoopTeam built from an id, name, image URL and player list, all passed straight to its
 * superclass.
 */
package com.meldelix.wwf3.coop.data.models;

import java.util.List;

final class AutoValue_CoopTeam extends $AutoValue_CoopTeam {

    AutoValue_CoopTeam(
            final long id,
            final String name,
            final String image_url,
            final List<CoopPlayer> players) {
        super(id, name, image_url, players);
    }

}
