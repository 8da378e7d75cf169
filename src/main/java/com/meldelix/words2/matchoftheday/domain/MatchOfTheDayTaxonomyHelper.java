/*
 * Turns match-of-the-day actions into analytics events and hands them to the taxonomy use case.
 * Each method builds a Words2ZTrackEvent with a fixed counter, kingdom, phylum and class. It fills
 * the variable slots from its arguments as strings, asks for a timestamp and executes the event at
 * once. Apart from the use case, no state is kept between calls.
 */
package com.meldelix.words2.matchoftheday.domain;

import com.meldelix.wwf3.analytics.Words2AnalyticsConstants;
import com.meldelix.wwf3.analytics.domain.TaxonomyUseCase;
import com.meldelix.wwf3.analytics.domain.Words2ZTrackEvent;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class MatchOfTheDayTaxonomyHelper implements Words2AnalyticsConstants {

    private TaxonomyUseCase taxonomyUseCase;

    @Inject
    public MatchOfTheDayTaxonomyHelper(TaxonomyUseCase taxonomyUseCase) {
        this.taxonomyUseCase = taxonomyUseCase;
    }

    /**
     * The genus argument fills the family slot, and kingdom and class are sent as empty strings.
     */
    public void trackCreateGameCell(String value, String genus, String milestone) {
        Words2ZTrackEvent zTrackEvent = Words2ZTrackEvent.builder()
            .counter("game_creation")
            .kingdom("")
            .phylum("succeeded")
            .clazz("")
            .family(genus)
            .value(value)
            .milestone(milestone)
            .includeTimestamp(true)
            .build();

        this.taxonomyUseCase.execute(zTrackEvent);
    }

    /**
     * The count goes out as its decimal string, so 3 becomes "3".
     */
    public void trackActiveGames(int numGames) {
        Words2ZTrackEvent zTrackEvent = Words2ZTrackEvent.builder()
                .counter("flows")
                .kingdom("gameslist")
                .phylum("motd")
                .clazz("active_games")
                .value(String.valueOf(numGames))
                .includeTimestamp(true)
                .build();

        this.taxonomyUseCase.execute(zTrackEvent);
    }

    /**
     * The family slot is "accept" when accepted is true and "cancel" otherwise.
     */
    public void trackClickDiscover(boolean accepted) {
        Words2ZTrackEvent zTrackEvent = Words2ZTrackEvent.builder()
                .counter("flows")
                .kingdom("gameslist")
                .phylum("motd")
                .clazz("discover_card_click")
                .family(accepted ? "accept" : "cancel")
                .includeTimestamp(true)
                .build();

        this.taxonomyUseCase.execute(zTrackEvent);
    }

    public void trackCellCancel() {
        Words2ZTrackEvent zTrackEvent = Words2ZTrackEvent.builder()
                .counter("flows")
                .kingdom("gameslist")
                .phylum("motd")
                .clazz("cancel_cell")
                .includeTimestamp(true)
                .build();

        this.taxonomyUseCase.execute(zTrackEvent);
    }

    /**
     * Minutes go in the genus slot and the price in value, both as decimal strings.
     */
    public void trackCellClickAdsFree(long minutes, long price) {
        Words2ZTrackEvent zTrackEvent = Words2ZTrackEvent.builder()
                .counter("status")
                .kingdom("gameslist")
                .phylum("motd")
                .clazz("ads_free")
                .genus(String.valueOf(minutes))
                .value(String.valueOf(price))
                .includeTimestamp(true)
                .build();

        this.taxonomyUseCase.execute(zTrackEvent);
    }

    /**
     * Called from setUserEnabled with the new setting.
     */
    public void trackSettings(boolean isOn) {
        Words2ZTrackEvent zTrackEvent = Words2ZTrackEvent.builder()
                .counter("status")
                .kingdom("settings")
                .phylum("motd_status")
                .clazz(isOn ? "on" : "off")
                .includeTimestamp(true)
                .build();

        this.taxonomyUseCase.execute(zTrackEvent);
    }

    /**
     * true maps to "success" and false to "fail", and genus is sent empty.
     */
    public void trackSessionStart(boolean hasOfflineChanges) {
        Words2ZTrackEvent zTrackEvent = Words2ZTrackEvent.builder()
                .counter("status")
                .kingdom("gameslist")
                .phylum("motd")
                .clazz(hasOfflineChanges ? "success" : "fail")
                .genus("")
                .includeTimestamp(true)
                .build();

        this.taxonomyUseCase.execute(zTrackEvent);
    }

    /**
     * The match of the day reward dialog was shown (dismissed false) or closed (dismissed true).
     */
    public void trackRewardMoment(boolean dismissed) {
        Words2ZTrackEvent zTrackEvent = Words2ZTrackEvent.builder()
                .counter("flows")
                .kingdom("gameslist")
                .phylum("motd")
                .clazz("reward_moment")
                .family(dismissed ? "dismissed" : "viewed")
                .includeTimestamp(true)
                .build();

        this.taxonomyUseCase.execute(zTrackEvent);
    }
}
