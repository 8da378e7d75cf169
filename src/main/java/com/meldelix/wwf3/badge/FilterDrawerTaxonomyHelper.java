package com.meldelix.wwf3.badge;

import com.meldelix.wfframework.badge.datamodel.BadgeType;
import com.meldelix.wwf3.analytics.Words2AnalyticsConstants;
import com.meldelix.wwf3.analytics.domain.TaxonomyUseCase;
import com.meldelix.wwf3.analytics.domain.Words2ZTrackEvent;

import javax.inject.Inject;

/**
 * Builds "flows" counter events for the badge case, its carousel and its filter drawer and passes
 * them to TaxonomyUseCase.
 */
public class FilterDrawerTaxonomyHelper implements Words2AnalyticsConstants {

    /**
     * The badge families the filter drawer offers; each names its badge type and the family
     * reported for it.
     */
    public enum FilterFamily {
        WEEKLY_CHALLENGE(BadgeType.WEEKLY_CHALLENGE, "weekly_challenge"),
        c(BadgeType.SOLO_SERIES, "solo_series"),
        d(BadgeType.EVENT, "event_challenge");

        private final BadgeType badgeType;
        private final String family;

        FilterFamily(BadgeType badgeType, String family) {
            this.badgeType = badgeType;
            this.family = family;
        }

        public BadgeType getBadgeType() {
            return badgeType;
        }

        public String getFamily() {
            return family;
        }
    }

    private final TaxonomyUseCase taxonomyUseCase;

    @Inject
    public FilterDrawerTaxonomyHelper(TaxonomyUseCase taxonomyUseCase) {
        this.taxonomyUseCase = taxonomyUseCase;
    }

    public void onBadgeCaseCarouselClicked(FilterFamily filterFamily) {
        track("gameslist", "clicked", "badge_case_carousel", filterFamily.getFamily());
    }

    public void onFilterDrawerOpened() {
        track("badge_case", "filter_drawer", "opened", null);
    }

    public void onFilterDrawerClosed() {
        track("badge_case", "filter_drawer", "closed", null);
    }

    public void onFilterOptionSelected(FilterFamily filterFamily) {
        track("badge_case", "filter_drawer", "selected", filterFamily.getFamily());
    }

    // Own badge case: the family carries how many sections it shows.
    public void trackViewBadgeCase(int numberOfSections) {
        track("badge_case", "viewed", "self", String.valueOf(numberOfSections));
    }

    // Another player's badge case: the family carries that player's id.
    public void trackViewOpponentBadgeCase(long profileUserId) {
        track("badge_case", "viewed", "opponent", String.valueOf(profileUserId));
    }

    private void track(String kingdom, String phylum, String clazz, String family) {
        Words2ZTrackEvent.Builder builder = Words2ZTrackEvent.builder()
                .counter("flows")
                .kingdom(kingdom)
                .phylum(phylum)
                .clazz(clazz)
                .includeTimestamp(true);
        if (family != null) {
            builder.family(family);
        }
        taxonomyUseCase.execute(builder.build());
    }
}
