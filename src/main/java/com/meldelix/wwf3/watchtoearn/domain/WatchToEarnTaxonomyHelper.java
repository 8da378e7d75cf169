/*
 * Reports whether the watch-to-earn library initialized: each method builds a Words2ZTrackEvent
 * with counter "w2e", kingdom "initialize_library" and phylum "succeeded" or "failed", then hands
 * it to the injected TaxonomyUseCase to execute.
 */
package com.meldelix.wwf3.watchtoearn.domain;

import com.meldelix.wwf3.analytics.Words2AnalyticsConstants;
import com.meldelix.wwf3.analytics.domain.TaxonomyUseCase;
import com.meldelix.wwf3.analytics.domain.Words2ZTrackEvent;

import javax.inject.Inject;

public class WatchToEarnTaxonomyHelper implements Words2AnalyticsConstants
{
    private TaxonomyUseCase useCase;

    /**
     * Package-private, so instances come from Dagger through WatchToEarnTaxonomyHelper_Factory or
     * its static proxy.
     */
    @Inject
    WatchToEarnTaxonomyHelper(TaxonomyUseCase useCase)
    {
        this.useCase = useCase;
    }

    public void trackW2EEligible()
    {
        Words2ZTrackEvent event = Words2ZTrackEvent.builder()
                .counter("w2e")
                .kingdom("initialize_library")
                .phylum("succeeded")
                .build();
        this.useCase.execute(event);
    }

    public void trackW2ENotEligible()
    {
        Words2ZTrackEvent event = Words2ZTrackEvent.builder()
                .counter("w2e")
                .kingdom("initialize_library")
                .phylum("failed")
                .build();
        this.useCase.execute(event);
    }
}
