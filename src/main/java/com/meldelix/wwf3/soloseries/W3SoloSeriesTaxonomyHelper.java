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

    private void trackSoloSeriesEvent(String phylum, String clazz, String family, String genus) {
        Words2ZTrackEvent event = Words2ZTrackEvent.builder()
                .counter("flows")
                .kingdom("solo_series")
                .phylum(phylum)
                .clazz(clazz)
                .family(family)
                .genus(genus)
                .includeTimestamp(true)
                .build();

        taxonomyUseCase.execute(event);
    }

    /**
     * A solo series dialog was shown: the dialog's track string and the challenge id.
     */
    public void trackDialogViewed(String dialog, String challengeId) {
        trackSoloSeriesEvent("viewed", dialog, challengeId, null);
    }

    public void trackDialogClicked(String dialog, String challengeId) {
        trackSoloSeriesEvent("clicked", dialog, challengeId, null);
    }

    public void trackDialogDismissed(String dialog, String challengeId) {
        trackSoloSeriesEvent("dismissed", dialog, challengeId, null);
    }

    /**
     * The badge dialog was viewed or clicked ("view", "click"): the badge and the challenge id.
     */
    public void trackBadgeDialog(String action, String badgeId, String challengeId) {
        trackSoloSeriesEvent(action, "badge_dialog", badgeId, challengeId);
    }

    public void trackTierCompletion(String challengeId) {
        trackSoloSeriesEvent("completed", "tier", challengeId, null);
    }

    /**
     * The bot unlocked alarm was "scheduled" (minutes until it rings) or "cancelled" (-1).
     */
    public void trackBotUnlockedAlarmScheduling(String action, long minutesRemaining) {
        trackSoloSeriesEvent(action, "bot_unlocked_alarm", String.valueOf(minutesRemaining), null);
    }

    /**
     * The games list solo series cell events; the same events and repeat filter as the solo
     * progression helper sends.
     */
    public boolean trackGamesListCell(String phylum, boolean isYourTurn, int turnNumber, boolean showContinueButton,
                                      boolean isReplay, String value, int cellClass) {
        return new com.meldelix.wwf3.soloseries.taxonomy.W3SoloProgressionTaxonomyHelper(taxonomyUseCase)
                .trackGamesListCell(phylum, isYourTurn, turnNumber, showContinueButton, isReplay, value, cellClass);
    }

    public void trackGamesListCellCoins(String highAvailableBalance, int cellClass, boolean isReplay, String value) {
        new com.meldelix.wwf3.soloseries.taxonomy.W3SoloProgressionTaxonomyHelper(taxonomyUseCase)
                .trackGamesListCellCoins(highAvailableBalance, cellClass, isReplay, value);
    }

    /**
     * A games list solo series cell was clicked; move is "your_move" or "their_move".
     */
    public void trackGamesListCellSurfacing(String move, int position, String eventAndLevel, Long value) {
        new com.meldelix.wwf3.soloseries.taxonomy.W3SoloProgressionTaxonomyHelper(taxonomyUseCase)
                .trackGamesListCellSurfacing("your_move".equals(move), position, eventAndLevel, value);
    }
}
