/*
 * Each public method fills the same event shape and hands it to TaxonomyUseCase: counter "flows",
 * kingdom "coop", and a phylum naming the screen area. Class, family, genus and value come from
 * the method's arguments, and every event includes a timestamp. Shorter overloads pass null for
 * the game type or party id, and those fields are then set to null.
 */
package com.meldelix.wwf3.coop.domain;

import com.meldelix.wwf3.analytics.domain.TaxonomyUseCase;
import com.meldelix.wwf3.analytics.domain.Words2ZTrackEvent;
import com.meldelix.wwf3.coop.data.CoopGameType;

import javax.inject.Inject;

/**
 * Builds the "flows" counts of the coop screens: its dialogs, the profile cards of the lobby and
 * the end of a match, and hands them to TaxonomyUseCase. The game type, where known, goes in the
 * genus; the party id in the value.
 */
public class CoopTaxonomyHelper {
    private final TaxonomyUseCase taxonomyUseCase;

    @Inject
    public CoopTaxonomyHelper(TaxonomyUseCase taxonomyUseCase) {
        this.taxonomyUseCase = taxonomyUseCase;
    }

    /**
     * Leaves genus and value null, since no game type or party id is known.
     */
    public void trackDialogInteraction(String dialogName, String action) {
        trackDialogInteraction(dialogName, action, null, null);
    }

    /**
     * A null partyId sets value to null itself, not to the text "null" that String.valueOf would
     * give for a null object.
     */
    public void trackDialogInteraction(String dialogName, String action, CoopGameType gameType, Long partyId) {
        taxonomyUseCase.execute(Words2ZTrackEvent.builder()
                .counter("flows")
                .kingdom("coop")
                .phylum("dialog")
                .clazz(dialogName)
                .family(action)
                .genus(gameTypeName(gameType))
                .value(partyId == null ? null : String.valueOf(partyId))
                .includeTimestamp(true)
                .build());
    }

    /**
     * Here the party id is a primitive, so value always holds its digits (42 gives "42"); only
     * genus is left null.
     */
    public void trackProfileCardInteraction(String action, boolean isPlayerOnMyTeam, long partyId) {
        trackProfileCardInteraction(action, isPlayerOnMyTeam, partyId, null);
    }

    /**
     * family records which side the card's player is on: "teammate" when isPlayerOnMyTeam,
     * otherwise "opponent".
     */
    public void trackProfileCardInteraction(String action, boolean isPlayerOnMyTeam, long partyId, CoopGameType gameType) {
        taxonomyUseCase.execute(Words2ZTrackEvent.builder()
                .counter("flows")
                .kingdom("coop")
                .phylum("profile_card")
                .clazz(action)
                .family(isPlayerOnMyTeam ? "teammate" : "opponent")
                .genus(gameTypeName(gameType))
                .value(String.valueOf(partyId))
                .includeTimestamp(true)
                .build());
    }

    /**
     * Sets no family, and class is always "complete".
     */
    public void trackMatchComplete(long partyId, CoopGameType gameType) {
        taxonomyUseCase.execute(Words2ZTrackEvent.builder()
                .counter("flows")
                .kingdom("coop")
                .phylum("match")
                .clazz("complete")
                .genus(gameTypeName(gameType))
                .value(String.valueOf(partyId))
                .includeTimestamp(true)
                .build());
    }

    /**
     * Maps a game type to the name the server uses for it, and null to null, so callers without a
     * type need no check.
     */
    private static String gameTypeName(CoopGameType gameType) {
        return gameType == null ? null : gameType.getServerName();
    }

    /**
     * A co-op entry point (e.g. "feature_carousel", "noturn_ux") was interacted with.
     */
    public void trackEntryPointInteractions(String entryPoint, String action) {
        // Unlike the other events, this one carries no genus or value, since no game type or party
        // is passed.
        taxonomyUseCase.execute(Words2ZTrackEvent.builder()
                .counter("flows")
                .kingdom("coop")
                .phylum("entry_point")
                .clazz(entryPoint)
                .family(action)
                .includeTimestamp(true)
                .build());
    }
}
