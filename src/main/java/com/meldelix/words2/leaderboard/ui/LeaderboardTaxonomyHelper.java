/*
 * Turns leaderboard screen actions into analytics events: each method fills a Words2ZTrackEvent
 * builder with counter "flows" plus action-specific kingdom, phylum, class, family, genus, value
 * and milestone fields, then hands the built event to TaxonomyUseCase.execute. Most methods take
 * the kingdom from the leaderboard's analytics kingdom; the two language dropdown events use the
 * fixed kingdom "leaderboard". The helper keeps no state beyond its two injected collaborators.
 * FacebookManager is read only to tag current-user share clicks with the session state.
 */
package com.meldelix.words2.leaderboard.ui;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.facebook.FacebookException;
import com.meldelix.wwf3.analytics.domain.TaxonomyUseCase;
import com.meldelix.wwf3.analytics.domain.Words2ZTrackEvent;
import com.meldelix.words2.facebook.domain.FacebookManager;
import com.meldelix.words2.leaderboard.domain.Leaderboard;

import javax.inject.Inject;

public class LeaderboardTaxonomyHelper {

    /**
     * Receives every event built here; set once by the injected constructor.
     */
    private TaxonomyUseCase taxonomyUseCase;
    private FacebookManager facebookManager;

    @Inject
    public LeaderboardTaxonomyHelper(TaxonomyUseCase taxonomyUseCase, FacebookManager facebookManager) {
        this.taxonomyUseCase = taxonomyUseCase;
        this.facebookManager = facebookManager;
    }

    /**
     * Class reflects whether the leaderboard is an average-word board; columns goes to genus and
     * value to value, both as strings, so 2.5 is sent as "2.5".
     */
    protected void onResumeTaxonomy(@NonNull Leaderboard leaderboard, int columns, double value) {
        Words2ZTrackEvent genusEvent = Words2ZTrackEvent.builder()
                .counter("flows")
                .kingdom(leaderboard.getAnalyticsKingdom())
                .phylum("entry")
                .clazz(leaderboard.isAverage() ? "average_word" : "total_points")
                .genus(String.valueOf(columns))
                .value(String.valueOf(value))
                .build();

        taxonomyUseCase.execute(genusEvent);
    }

    /**
     * Records the yes answer on the name-click prompt; createGameDialogDismissed sends the same
     * event with family "no".
     */
    protected void createGameEvent(@NonNull Leaderboard leaderboard) {
        Words2ZTrackEvent genusEvent = Words2ZTrackEvent.builder()
                .counter("flows")
                .kingdom(leaderboard.getAnalyticsKingdom())
                .phylum("clicked")
                .clazz("nameclicked_prompt")
                .family("yes")
                .build();

        taxonomyUseCase.execute(genusEvent);
    }

    protected void createGameDialogDismissed(@NonNull Leaderboard leaderboard) {
        Words2ZTrackEvent genusEvent = Words2ZTrackEvent.builder()
                .counter("flows")
                .kingdom(leaderboard.getAnalyticsKingdom())
                .phylum("clicked")
                .clazz("nameclicked_prompt")
                .family("no")
                .build();

        taxonomyUseCase.execute(genusEvent);
    }

    /**
     * Counts as shared only when there is no error and postId is non-empty: a null error with an
     * empty postId is logged as no_thanks/clicked. Phylum separates this week's standings from
     * last week's results.
     */
    public void publishFeedDialogComplete(boolean isThisWeek, int userPosition, String value, @NonNull Leaderboard leaderboard, @NonNull String postId, @Nullable FacebookException error){
        String phylum = isThisWeek ? "current_standings" : "last_weeks_results";
        String kingdom = leaderboard.getAnalyticsKingdom();
        boolean success = error == null && !TextUtils.isEmpty(postId);

        Words2ZTrackEvent genusEvent = Words2ZTrackEvent.builder()
                .counter("flows")
                .kingdom(kingdom)
                .phylum(phylum)
                .clazz(success ? "share" : "no_thanks")
                .family(success ? "shared" : "clicked")
                .genus(String.valueOf(userPosition))
                .value(value)
                .build();

        taxonomyUseCase.execute(genusEvent);
    }

    /**
     * The type label comes from isAverage rather than from the leaderboard; columns is sent as
     * value and the user's position as milestone.
     */
    public void onLeaderboardEntryClicked(boolean isAverage, int columns, int userPosition, @NonNull Leaderboard leaderboard) {
        String type = !isAverage ?  "total_points" : "average_word";
        String value = String.valueOf(columns);

        Words2ZTrackEvent genusEvent = Words2ZTrackEvent.builder()
                .counter("flows")
                .kingdom(leaderboard.getAnalyticsKingdom())
                .phylum("clicked")
                .clazz("nameclicked")
                .genus(type)
                .value(value)
                .milestone(String.valueOf(userPosition))
                .build();

        taxonomyUseCase.execute(genusEvent);
    }

    /**
     * Milestone records whether the Facebook session is valid at click time; the int value goes to
     * genus and the double columns to value.
     */
    public void onLeaderboardEntryClickedCurrentUser(@NonNull Leaderboard leaderboard, int value, double columns) {
        String type = facebookManager.isSessionValid() ? "fb_connected" : "not_fb_connected";

        Words2ZTrackEvent genusEvent = Words2ZTrackEvent.builder()
                .counter("flows")
                .kingdom(leaderboard.getAnalyticsKingdom())
                .phylum("current_standings")
                .clazz("share")
                .family("clicked")
                .genus(String.valueOf(value))
                .value(String.valueOf(columns))
                .milestone(type)
                .build();

        taxonomyUseCase.execute(genusEvent);
    }

    /**
     * thisWeek picks the board type label: true sends "average_word", false "total_points"; score
     * is the value and rank the milestone.
     */
    public void onLeaderboardAvatarClicked(@NonNull Leaderboard leaderboard, boolean thisWeek, int score, int rank) {
        String type = thisWeek ? "average_word" : "total_points";

        Words2ZTrackEvent genusEvent = Words2ZTrackEvent.builder()
                .counter("flows")
                .kingdom(leaderboard.getAnalyticsKingdom())
                .phylum("clicked")
                .clazz("photoclicked")
                .genus(type)
                .value(String.valueOf(score))
                .milestone(String.valueOf(rank))
                .build();

        taxonomyUseCase.execute(genusEvent);
    }

    /**
     * A leaderboard whose locale code equals that of the aggregate last-week average board is
     * reported as "default", any other by its own code.
     */
    public void onLocaleListViewItemClicked(@NonNull Leaderboard leaderboard) {
        String locale = leaderboard.getLocaleCode();
        locale = Leaderboard.AGGREGATE_LAST_WEEK_AVERAGE_WORD_POINTS.getLocaleCode().equals(locale) ? "default" : locale;

        Words2ZTrackEvent genusEvent = Words2ZTrackEvent.builder()
                .counter("flows")
                .kingdom("leaderboard")
                .phylum("language_dropdown")
                .family("clicked")
                .genus(locale)
                .build();

        taxonomyUseCase.execute(genusEvent);
    }

    /**
     * Sends a fixed language_dropdown interaction event that needs no leaderboard.
     */
    public void onLocaleImageClicked() {
        Words2ZTrackEvent genusEvent = Words2ZTrackEvent.builder()
                .counter("flows")
                .kingdom("leaderboard")
                .phylum("language_dropdown")
                .family("interaction")
                .build();

        taxonomyUseCase.execute(genusEvent);
    }

    /**
     * Family labels the toggle as average_word when isThisWeek is true and total_points otherwise;
     * phylum is always "toggles".
     */
    public void onFooterButtonClicked(@NonNull Leaderboard leaderboard, boolean isThisWeek, int value, double columns) {
        Words2ZTrackEvent genusEvent = Words2ZTrackEvent.builder()
                .counter("flows")
                .kingdom(leaderboard.getAnalyticsKingdom())
                .phylum("toggles")
                .clazz("clicked")
                .family(isThisWeek ? "average_word" :  "total_points")
                .genus(String.valueOf(value))
                .value(String.valueOf(columns))
                .build();

        taxonomyUseCase.execute(genusEvent);
    }
}
