/*
 * Sends feature carousel analytics events through TaxonomyUseCase. One method reports a cell being
 * displayed in a section. The other reports a click and its 1-based position in the carousel. Both
 * events use the "flows" counter and the "feature_carousel" kingdom.
 */
package com.meldelix.wwf3.ui.main.gamelist;

import com.meldelix.wwf3.analytics.Words2AnalyticsConstants;
import com.meldelix.wwf3.analytics.domain.Words2ZTrackEvent;
import com.meldelix.wwf3.analytics.domain.TaxonomyUseCase;
import com.meldelix.wwf3.ui.main.gamelist.sections.W3FeatureCarouselSection;

import javax.inject.Inject;

public class W3FeatureCarouselTaxonomyHelper implements Words2AnalyticsConstants {

    private TaxonomyUseCase taxonomyUseCase;

    @Inject
    public W3FeatureCarouselTaxonomyHelper(TaxonomyUseCase taxonomyUseCase) {
        this.taxonomyUseCase = taxonomyUseCase;
    }

    /**
     * The section goes in the family field and the cell name in the genus field.
     */
    public void onFeatureCarouselSeen(String cellName, String section) {
        Words2ZTrackEvent zTrackEvent = Words2ZTrackEvent.builder()
                .counter("flows")
                .kingdom("feature_carousel")
                .clazz("displayed")
                .family(section)
                .genus(cellName)
                .build();

        taxonomyUseCase.execute(zTrackEvent);
    }

    public void onCellClickedFC(String cellName) {
        // Position is 1-based, taken from the section's static list of shown cells; the second
        // cell gives 2, and a cell that is not in the list gives 0.
        int position = W3FeatureCarouselSection.getCellsShown().indexOf(cellName) + 1;
        // The phylum is the section's mapped name for the cell, not the raw cell key.
        String taxonomyPhylum = W3FeatureCarouselSection.getTaxonomyNameForCell(cellName);

        Words2ZTrackEvent zTrackEvent = Words2ZTrackEvent.builder()
                .counter("flows")
                .kingdom("feature_carousel")
                .phylum(taxonomyPhylum)
                .clazz("clicked")
                .value(Integer.toString(position))
                .build();

        taxonomyUseCase.execute(zTrackEvent);
    }
}
