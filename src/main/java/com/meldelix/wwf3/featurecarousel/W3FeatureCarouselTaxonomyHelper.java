/*
 * Sends feature carousel analytics events. Each method builds a Words2ZTrackEvent with counter
 * flows and kingdom feature_carousel, then hands it to the injected TaxonomyUseCase. A view event
 * carries the caller's genus and family; a click event carries the cell's taxonomy name and its
 * position among the cells shown.
 */
package com.meldelix.wwf3.featurecarousel;

import com.meldelix.wwf3.analytics.Words2AnalyticsConstants;
import com.meldelix.wwf3.analytics.domain.TaxonomyUseCase;
import com.meldelix.wwf3.analytics.domain.Words2ZTrackEvent;
import com.meldelix.wwf3.featurecarousel.ui.W3FeatureCarouselSection;

import javax.inject.Inject;

public class W3FeatureCarouselTaxonomyHelper implements Words2AnalyticsConstants {

    private TaxonomyUseCase mTaxonomyUseCase;

    @Inject
    public W3FeatureCarouselTaxonomyHelper(TaxonomyUseCase taxonomyUseCase) {
        mTaxonomyUseCase = taxonomyUseCase;
    }

    /*
	 * Feature Carousel Events
	 * ----------------------------------------------------------------------------------------------------------------
	 */

    public void onFeatureCarouselSeen(String genus, String family) {
        Words2ZTrackEvent trackEvent = Words2ZTrackEvent.builder()
                .counter("flows")
                .kingdom("feature_carousel")
                .clazz("displayed")
                .family(family)
                .genus(genus)
                .build();
        mTaxonomyUseCase.execute(trackEvent);
    }

    public void onCellClickedFC(String cellName) {
        // indexOf is 0-based, so adding 1 makes the first shown cell report 1, while a cell
        // missing from the shown list yields -1 + 1 = 0.
        int cellIndex = W3FeatureCarouselSection.getCellsShown().indexOf(cellName) + 1;
        String result = W3FeatureCarouselSection.getTaxonomyNameForCell(cellName);

        Words2ZTrackEvent trackEvent = Words2ZTrackEvent.builder()
                .counter("flows")
                .kingdom("feature_carousel")
                .phylum(result)
                .clazz("clicked")
                .value(Integer.toString(cellIndex))
                .build();
        mTaxonomyUseCase.execute(trackEvent);
    }
}
