/*
 * Turns badge screen actions into analytics events that all use the FLOWS counter, a timestamp and
 * a taxonomy of kingdom, phylum, class and family. Each public method fixes the kingdom and
 * phylum, and may pass a class and a family. The private track method builds the event and hands
 * it to the TaxonomyUseCase.
 */
package com.meldelix.words2.badge.domain;

import com.meldelix.wwf3.analytics.Words2AnalyticsConstants;
import com.meldelix.wwf3.analytics.domain.TaxonomyUseCase;
import com.meldelix.wwf3.analytics.domain.Words2ZTrackEvent;

import javax.inject.Inject;

/**
 * Builds "flows" counter events for the badge case and the profile's badge section.
 */
public class W2BadgeTaxonomyHelper implements Words2AnalyticsConstants {

    private final TaxonomyUseCase taxonomyUseCase;

    @Inject
    public W2BadgeTaxonomyHelper(TaxonomyUseCase taxonomyUseCase) {
        this.taxonomyUseCase = taxonomyUseCase;
    }

    public void trackViewBadgeCase(int numberOfSections) {
        // For example, viewing a case with 3 sections sends kingdom BADGE_CASE, phylum
        // ACTION_VIEWED, no class and family "3".
        track(BADGE_CASE, ACTION_VIEWED, null, String.valueOf(numberOfSections));
    }

    public void trackViewOpponentBadgeCase(long profileUserId) {
        track(OPPONENT_BADGE_CASE, ACTION_VIEWED, null, String.valueOf(profileUserId));
    }

    public void trackProfileBadgesSectionClick(boolean fromFtue) {
        // With fromFtue false, the family is null, so the event carries no family level at all.
        track(FLOWS_PROFILE, BADGE_SECTION, ACTION_CLICKED, fromFtue ? BADGE_SECTION_FTUE_OVERLAY : null);
    }

    public void trackBadgesFAQButtonClicked() {
        track(FLOWS_PROFILE, BADGE_SECTION, FAQ_BUTTON, null);
    }

    public void trackBadgeSectionFtueOverlayViewed() {
        track(FLOWS_PROFILE, BADGE_SECTION_FTUE_OVERLAY, ACTION_VIEWED, null);
    }

    private void track(String kingdom, String phylum, String clazz, String family) {
        Words2ZTrackEvent.Builder builder = Words2ZTrackEvent.builder()
                .counter(FLOWS)
                .kingdom(kingdom)
                .phylum(phylum)
                .includeTimestamp(true);
        // The class and family are set only when non-null, so a level that is not given is left
        // off the event rather than sent empty.
        if (clazz != null) {
            builder.clazz(clazz);
        }
        if (family != null) {
            builder.family(family);
        }
        taxonomyUseCase.execute(builder.build());
    }
}
