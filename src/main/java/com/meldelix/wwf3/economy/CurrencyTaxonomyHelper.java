package com.meldelix.wwf3.economy;

import com.meldelix.wwf3.analytics.Words2AnalyticsConstants;
import com.meldelix.wwf3.analytics.domain.TaxonomyUseCase;
import com.meldelix.wwf3.analytics.domain.Words2ZTrackEvent;

import javax.inject.Inject;

/**
 * These events use the currency custom event.
 */
public class CurrencyTaxonomyHelper implements Words2AnalyticsConstants {

    private final TaxonomyUseCase taxonomyUseCase;

    @Inject
    public CurrencyTaxonomyHelper(TaxonomyUseCase taxonomyUseCase) {
        this.taxonomyUseCase = taxonomyUseCase;
    }

    /**
     * Family, genus and value are never set, so the event carries only counter, kingdom, phylum,
     * class and a timestamp.
     */
    public void trackProfileFrameSessionStart(String frameName) {
        // counter:      currency
        // kingdom:      profile_frames
        // phylum:       <frame name>
        // class:        session_start
        // family:       n/a
        // genus:        n/a
        // value:        n/a
        Words2ZTrackEvent trackEvent = Words2ZTrackEvent.builder()
                .counter("currency")
                .kingdom("profile_frames")
                .phylum(frameName)
                .clazz("session_start")
                .includeTimestamp(true)
                .build();
        taxonomyUseCase.execute(trackEvent);
    }

    /**
     * Cost goes to genus and quantity to value, both as decimal strings. For example, cost 50 and
     * quantity 2 send genus "50" and value "2".
     */
    public void trackSpendItemFailure(String currencyName, String source, int quantity, int cost) {
        // counter:      currency
        // kingdom:      inventory
        // phylum:       <currency>
        // class:        <source>
        // family:       spend_fail
        // genus:        <cost>
        // value:        <quantity>
        Words2ZTrackEvent trackEvent = Words2ZTrackEvent.builder()
                .counter("currency")
                .kingdom("inventory")
                .phylum(currencyName)
                .family("spend_fail")
                .clazz(source)
                .genus(String.valueOf(cost))
                .value(String.valueOf(quantity))
                .includeTimestamp(true)
                .build();
        taxonomyUseCase.execute(trackEvent);
    }

    /**
     * The daily drip offer was shown.
     */
    public void trackDailyDripShow() {
        // counter: currency, kingdom: daily_drip, phylum: view
        taxonomyUseCase.execute(Words2ZTrackEvent.builder()
                .counter("currency")
                .kingdom("daily_drip")
                .phylum("view")
                .includeTimestamp(true)
                .build());
    }

    /**
     * The daily drip offer was tapped.
     */
    public void trackDailyDripClick() {
        // counter: currency, kingdom: daily_drip, phylum: click
        taxonomyUseCase.execute(Words2ZTrackEvent.builder()
                .counter("currency")
                .kingdom("daily_drip")
                .phylum("click")
                .includeTimestamp(true)
                .build());
    }

    /**
     * Granting the daily drip failed; the message goes to class and the status to value.
     */
    public void trackDailyDripGrantFailed(String message, int status) {
        // counter: currency, kingdom: daily_drip, phylum: grant_fail, class: <message>, value: <status>
        taxonomyUseCase.execute(Words2ZTrackEvent.builder()
                .counter("currency")
                .kingdom("daily_drip")
                .phylum("grant_fail")
                .clazz(message)
                .value(String.valueOf(status))
                .includeTimestamp(true)
                .build());
    }
}
