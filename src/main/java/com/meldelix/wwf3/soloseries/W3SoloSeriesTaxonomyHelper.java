package com.meldelix.wwf3.soloseries;

import com.meldelix.wwf3.analytics.Words2AnalyticsConstants;
import com.meldelix.wwf3.analytics.domain.TaxonomyUseCase;
import com.meldelix.wwf3.analytics.domain.Words2ZTrackEvent;

import javax.inject.Inject;

/**
 * Builds "flows" counter events for solo series screens and passes them to TaxonomyUseCase.
 */
public class W3SoloSeriesTaxonomyHelper implements Words2AnalyticsConstants {
    private TaxonomyUseCase taxonomyUseCase;

    @Inject
    public W3SoloSeriesTaxonomyHelper(TaxonomyUseCase taxonomyUseCase) {
        this.taxonomyUseCase = taxonomyUseCase;
    }

    /**
     * Kingdom is "gameslist" during FTUE and "ladder" otherwise. Family carries uniqueId and genus
     * carries rules.
     */
    public void trackChallenge(boolean isFTUE, String uniqueId, String rules) {
        Words2ZTrackEvent event = Words2ZTrackEvent.builder()
                .counter("flows")
                .kingdom(isFTUE ? "gameslist" : "ladder")
                .phylum("viewed")
                .clazz("fast_solo_series")
                .family(uniqueId)
                .genus(rules)
                .includeTimestamp(true)
                .build();

        taxonomyUseCase.execute(event);
    }

    /**
     * The error detail goes in the class field, and family and genus are left unset.
     */
    public void trackError(String detailError) {
        Words2ZTrackEvent event = Words2ZTrackEvent.builder()
                .counter("flows")
                .kingdom("solo_series")
                .phylum("error")
                .clazz(detailError)
                .includeTimestamp(true)
                .build();

        taxonomyUseCase.execute(event);
    }

    /**
     * The auto-created solo series cell was hidden from the games list: event and level, and the
     * game id of the auto-created game.
     */
    public void trackAutoCreateCellHidden(String eventAndLevel, String gameId) {
        Words2ZTrackEvent event = Words2ZTrackEvent.builder()
                .counter("flows")
                .kingdom("gameslist")
                .phylum("hidden")
                .clazz("fast_solo_series")
                .family(eventAndLevel)
                .genus(gameId)
                .includeTimestamp(true)
                .build();

        taxonomyUseCase.execute(event);
    }

    /**
     * The mastery first-time overlay was shown, either over the ladder or over the games list.
     */
    public void trackMasteryFTUEOverlay(boolean fromLadder) {
        Words2ZTrackEvent event = Words2ZTrackEvent.builder()
                .counter("flows")
                .kingdom(fromLadder ? "ladder" : "gameslist")
                .phylum("viewed")
                .clazz("mastery_ftue")
                .includeTimestamp(true)
                .build();

        taxonomyUseCase.execute(event);
    }
}
