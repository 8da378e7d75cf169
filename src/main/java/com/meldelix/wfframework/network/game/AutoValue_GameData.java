/*
 * Concrete game data class whose constructor passes all eleven fields unchanged to its superclass.
 */
package com.meldelix.wfframework.network.game;

import com.google.gson.JsonObject;
import com.meldelix.wwf2.free.$AutoValue_GameData;

import java.util.List;

public final class AutoValue_GameData extends $AutoValue_GameData {
    /**
     * The read in the Gson adapter relies on this parameter order; reordering parameters of the
     * same type would still compile but would swap values.
     */
    public AutoValue_GameData(final String gameLanguage, final Long nudged, final Long challengeId, final Integer goalIndex, final Boolean isSoloProgression, final String soloProgressionTaxonomyTag, final Integer adAfterXUserMoves, final JsonObject botBehavior, final List<RuleDefinitionUnion> rules, final List<RuleDefinitionUnion> extraRules, final String localOutOfSyncReason) {
        super(gameLanguage, nudged, challengeId, goalIndex, isSoloProgression, soloProgressionTaxonomyTag, adAfterXUserMoves, botBehavior, rules, extraRules, localOutOfSyncReason);
    }
}
