/*
 * Sends an analytics event for a click on a feature carousel cell. The event uses counter "flows",
 * kingdom "feature_carousel", the caller's zCode as phylum and class "clicked", with a timestamp.
 * It is run through the injected TaxonomyUseCase.
 */
package com.meldelix.wwf3.commschannel;

import com.meldelix.wwf3.analytics.Words2AnalyticsConstants;
import com.meldelix.wwf3.analytics.domain.TaxonomyUseCase;
import com.meldelix.wwf3.analytics.domain.Words2ZTrackEvent;

import javax.inject.Inject;

public class W3CommsChannelTaxonomyHelper implements Words2AnalyticsConstants {
    private TaxonomyUseCase taxonomyUseCase;

    @Inject
    public W3CommsChannelTaxonomyHelper(TaxonomyUseCase taxonomyUseCase) {
        this.taxonomyUseCase = taxonomyUseCase;
    }

    public void trackFCCellClicked(String zCode) {
        // The zCode is passed on unchanged, so the caller decides what value the phylum holds.
        Words2ZTrackEvent trackEvent = Words2ZTrackEvent.builder()
                .counter("flows")
                .kingdom("feature_carousel")
                .phylum(zCode)
                .clazz("clicked")
                .includeTimestamp(true)
                .build();

        taxonomyUseCase.execute(trackEvent);
    }
}
