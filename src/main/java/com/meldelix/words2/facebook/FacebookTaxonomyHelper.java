/*
 * Sends analytics counter events for the social list's Facebook invite: three public methods each
 * pick a class and a family and pass them to one private builder, which fills in the fixed
 * counter, kingdom and phylum and hands the event to the taxonomy use case.
 */
package com.meldelix.words2.facebook;

import com.meldelix.wwf3.analytics.Words2AnalyticsConstants;
import com.meldelix.wwf3.analytics.domain.TaxonomyUseCase;
import com.meldelix.wwf3.analytics.domain.Words2ZTrackEvent;

import javax.inject.Inject;

/**
 * Builds "flows" counter events for the Facebook invite button and dialog of the social list.
 */
public class FacebookTaxonomyHelper implements Words2AnalyticsConstants {

    private final TaxonomyUseCase taxonomyUseCase;

    @Inject
    public FacebookTaxonomyHelper(TaxonomyUseCase taxonomyUseCase) {
        this.taxonomyUseCase = taxonomyUseCase;
    }

    public void trackFbInviteButtonViewed() {
        track(FLOWS_BUTTON, ACTION_VIEWED);
    }

    public void trackFbInviteButtonClicked() {
        track(FLOWS_BUTTON, ACTION_CLICKED);
    }

    public void trackFbInviteDialogViewed() {
        track("dialog", ACTION_VIEWED);
    }

    /**
     * Every event carries a timestamp; clazz names the UI element (button or dialog) and family
     * the action taken on it.
     */
    private void track(String clazz, String family) {
        taxonomyUseCase.execute(Words2ZTrackEvent.builder()
                .counter(FLOWS)
                .kingdom(FLOWS_SOCIAL)
                .phylum(FLOWS_FACEBOOK_INVITE)
                .clazz(clazz)
                .family(family)
                .includeTimestamp(true)
                .build());
    }
}
