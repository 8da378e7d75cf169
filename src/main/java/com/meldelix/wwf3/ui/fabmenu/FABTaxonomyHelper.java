/*
 * Sends analytics events for the floating action menu through an injected TaxonomyUseCase. Every
 * event is built with counter "flows", kingdom "fab" and a timestamp. Item clicks fix the phylum
 * to "clicked" and vary the class, with an optional genus. Click results take the phylum from the
 * caller.
 */
package com.meldelix.wwf3.ui.fabmenu;

import com.meldelix.wwf3.analytics.Words2AnalyticsConstants;
import com.meldelix.wwf3.analytics.domain.Words2ZTrackEvent;
import com.meldelix.wwf3.analytics.domain.TaxonomyUseCase;

import javax.inject.Inject;

public class FABTaxonomyHelper implements Words2AnalyticsConstants
{
    private TaxonomyUseCase useCase;

    @Inject
    public FABTaxonomyHelper(TaxonomyUseCase useCase) {
        this.useCase = useCase;
    }

    public void trackFABMenuItemClick(String clazz) {
        Words2ZTrackEvent event = Words2ZTrackEvent.builder()
                .counter("flows")
                .kingdom("fab")
                .phylum("clicked")
                .clazz(clazz)
                .includeTimestamp(true).build();
        useCase.execute(event);

    }

    /**
     * Same as the one-argument overload, but it also sets the genus.
     */
    public void trackFABMenuItemClick(String clazz, String genus) {
        Words2ZTrackEvent event = Words2ZTrackEvent.builder()
                .counter("flows")
                .kingdom("fab")
                .phylum("clicked")
                .clazz(clazz)
                .genus(genus)
                .includeTimestamp(true).build();
        useCase.execute(event);

    }

    /**
     * Note the argument order: phylum comes first, so ("playnow", "motd") records phylum playnow
     * and class motd.
     */
    public void trackFABMenuClickResult(String phylum, String clazz) {
        Words2ZTrackEvent event = Words2ZTrackEvent.builder()
                .counter("flows")
                .kingdom("fab")
                .phylum(phylum)
                .clazz(clazz)
                .includeTimestamp(true).build();
        useCase.execute(event);
    }

}
