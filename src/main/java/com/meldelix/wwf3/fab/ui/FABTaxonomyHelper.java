/*
 * Each method builds one timestamped track event with counter "flows" and kingdom "fab", fills the
 * remaining levels from its arguments, and passes it to the injected TaxonomyUseCase. Nothing is
 * stored between calls.
 */
package com.meldelix.wwf3.fab.ui;

import com.meldelix.wwf3.analytics.Words2AnalyticsConstants;
import com.meldelix.wwf3.analytics.domain.TaxonomyUseCase;
import com.meldelix.wwf3.analytics.domain.Words2ZTrackEvent;

import javax.inject.Inject;

/**
 * Sends the "flows" / "fab" taxonomy events for the FAB menu.
 */
public class FABTaxonomyHelper implements Words2AnalyticsConstants {

  private TaxonomyUseCase taxonomyUseCase;

  @Inject
  public FABTaxonomyHelper(TaxonomyUseCase taxonomyUseCase) {
    this.taxonomyUseCase = taxonomyUseCase;
  }

  /**
   * Phylum is fixed to "clicked" and the item id goes into class. For example, trackingId
   * "friends" produces flows/fab/clicked/friends.
   */
  public void trackFABMenuItemClick(String phyclumID) {
    final Words2ZTrackEvent usageEventBasis = Words2ZTrackEvent.builder()
        .counter("flows")
        .kingdom("fab")
        .phylum("clicked")
        .clazz(phyclumID)
        .includeTimestamp(true)
        .build();
    taxonomyUseCase.execute(usageEventBasis);
  }

  /**
   * Same event as the one-argument form, with taxonomyKey added as genus.
   */
  public void trackFABMenuItemClick(String phyclumID, String taxonomyKey) {
    final Words2ZTrackEvent usageEventBasis = Words2ZTrackEvent.builder()
        .counter("flows")
        .kingdom("fab")
        .phylum("clicked")
        .clazz(phyclumID)
        .genus(taxonomyKey)
        .includeTimestamp(true)
        .build();
    taxonomyUseCase.execute(usageEventBasis);
  }

  /**
   * The caller supplies both phylum and class here, so this event carries no fixed "clicked"
   * level.
   */
  public void trackFABMenuClickResult(String phyclum, String clazz) {
    final Words2ZTrackEvent usageEventBasis = Words2ZTrackEvent.builder()
        .counter("flows")
        .kingdom("fab")
        .phylum(phyclum)
        .clazz(clazz)
        .includeTimestamp(true)
        .build();
    taxonomyUseCase.execute(usageEventBasis);
  }
}
