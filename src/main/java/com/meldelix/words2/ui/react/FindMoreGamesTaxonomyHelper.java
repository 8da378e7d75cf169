/*
 * Builds analytics events for the find-more-games flows and hands each one to
 * TaxonomyUseCase.execute. All three methods set the counter to "flows" and request a timestamp;
 * they differ in where the kingdom comes from and which extra fields they fill.
 */
package com.meldelix.words2.ui.react;

import com.meldelix.wwf3.analytics.Words2AnalyticsConstants;
import com.meldelix.wwf3.analytics.domain.Words2ZTrackEvent;
import com.meldelix.wwf3.analytics.domain.TaxonomyUseCase;

import javax.inject.Inject;

public class FindMoreGamesTaxonomyHelper implements Words2AnalyticsConstants {

  private TaxonomyUseCase taxonomyUseCase;

  @Inject
  public FindMoreGamesTaxonomyHelper(TaxonomyUseCase taxonomyUseCase) {
    this.taxonomyUseCase = taxonomyUseCase;
  }

  public void trackReactEvent(FindMoreGamesDialogPresenter$FindMoreGamesDialogType dialogType, String phylum, String classId, String order) {
    // The kingdom is "react_experience" only when dialogType is REACT; any other type, null
    // included, gives "react_experience_discover". The order argument becomes the event's value.
    String kingdom = (dialogType == FindMoreGamesDialogPresenter$FindMoreGamesDialogType.REACT) ? "react_experience" : "react_experience_discover";

    Words2ZTrackEvent trackEvent = Words2ZTrackEvent.builder()
                                       .counter("flows")
                                       .kingdom(kingdom)
                                       .phylum(phylum)
                                       .clazz(classId)
                                       .value(order)
                                       .includeTimestamp(true)
                                       .build();
    taxonomyUseCase.execute(trackEvent);
  }

  /**
   * Uses the fixed kingdom "noturn_ux" and records eosKey as the value.
   */
  public void trackNoTurnUX(String phylum, String classId, String eosKey) {
    Words2ZTrackEvent trackEvent = Words2ZTrackEvent.builder()
        .counter("flows")
        .kingdom("noturn_ux")
        .phylum(phylum)
        .clazz(classId)
        .value(eosKey)
        .includeTimestamp(true)
        .build();

    taxonomyUseCase.execute(trackEvent);
  }

  /**
   * Unlike the other two methods, the caller chooses the kingdom here, and family and genus are
   * also set; order again becomes the value.
   */
  public void trackFlowsXPromo(String kingdom, String phylum, String classId, String family, String genus, String order) {
    Words2ZTrackEvent trackEvent = Words2ZTrackEvent.builder()
                                       .counter("flows")
                                       .kingdom(kingdom)
                                       .phylum(phylum)
                                       .clazz(classId)
                                       .family(family)
                                       .genus(genus)
                                       .value(order)
                                       .includeTimestamp(true)
                                       .build();
    taxonomyUseCase.execute(trackEvent);
  }
}
