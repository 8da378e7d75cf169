/*
 * Builds one analytics event each time the daily goals cells are reported as viewed and hands it
 * to the injected taxonomy use case. Nothing is remembered between calls, so calling twice sends
 * two events.
 */
package com.meldelix.wwf3.dailygoals;

import com.meldelix.wwf3.analytics.domain.TaxonomyUseCase;
import com.meldelix.wwf3.analytics.domain.Words2ZTrackEvent;

import javax.inject.Inject;

/** Sends tracking events for the daily goals cells of the reward drawer. */
public class DailyGoalsTaxonomyHelper {
    /**
     * Sent verbatim as the event's counter and kingdom values; renaming either changes what the
     * analytics side receives.
     */
    private static final String ZTRACK_DAILY_GOALS_COUNTER_NAME = "daily_goals";
    private static final String ZTRACK_DAILY_GOALS_KINGDOM_VIEWED = "viewed";

    private final TaxonomyUseCase taxonomyUseCase;

    @Inject
    public DailyGoalsTaxonomyHelper(TaxonomyUseCase taxonomyUseCase) {
        this.taxonomyUseCase = taxonomyUseCase;
    }

    public void trackGoalsViewed() {
        Words2ZTrackEvent goalsViewed = Words2ZTrackEvent.builder()
                .counter(ZTRACK_DAILY_GOALS_COUNTER_NAME)
                .kingdom(ZTRACK_DAILY_GOALS_KINGDOM_VIEWED)
                .includeTimestamp(true)
                .build();
        taxonomyUseCase.execute(goalsViewed);
    }
}
