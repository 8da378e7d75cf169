/*
 * Builds analytics events for the solo series feature and sends each one to the injected
 * TaxonomyUseCase. Each public method fills a Words2ZTrackEvent builder with fixed counter,
 * kingdom, phylum, class, family and genus strings plus caller values, turns timestamps on, and
 * calls execute. The FTUE and dialog methods share private helpers that fix most fields.
 * trackGamesListCell also keeps static state across all instances, so it can skip a cell that
 * repeats the previous one.
 */
package com.meldelix.wwf3.soloseries.taxonomy;

import com.meldelix.wwf3.analytics.Words2AnalyticsConstants;
import com.meldelix.wwf3.analytics.domain.Words2ZTrackEvent;
import com.meldelix.wwf3.analytics.domain.TaxonomyUseCase;

import javax.inject.Inject;

public class W3SoloProgressionTaxonomyHelper implements Words2AnalyticsConstants {
    /**
     * Receives every built event. It is set once by the constructor and used by every tracking
     * method.
     */
    private TaxonomyUseCase taxonomyUseCase;
    /**
     * These three static fields hold the key of the last games-list cell that trackGamesListCell
     * reported. Being static, they are shared by all helper instances, and they stay for the life
     * of the loaded class.
     */
    private static String lastCellPhylum;
    private static boolean lastCellRematch;
    private static int lastCellIndex;

    @Inject
    public W3SoloProgressionTaxonomyHelper(final TaxonomyUseCase taxonomyUseCase) {
        this.taxonomyUseCase = taxonomyUseCase;
    }

    /**
     * Sends a feature-carousel click. The cell class number is written as a string in the value
     * field, so 4 becomes "4".
     */
    public void trackFCCellClicked(final String eventClass, final int cellClass) {
        final Words2ZTrackEvent trackEvent = Words2ZTrackEvent.builder().counter("flows").kingdom("feature_carousel").phylum("fast_solo_series").clazz("clicked").family(eventClass).genus("fast_solo_series").value(String.valueOf(cellClass)).includeTimestamp(true).build();
        this.taxonomyUseCase.execute(trackEvent);
    }

    /**
     * Unlike the carousel events, the caller's event class goes in the class field and the
     * milestone is passed straight through.
     */
    public void trackNoTurnUXCell(final String eventClass, final String milestone) {
        final Words2ZTrackEvent trackEvent = Words2ZTrackEvent.builder().counter("flows").kingdom("noturn_ux").phylum("fast_solo_series").clazz(eventClass).milestone(milestone).includeTimestamp(true).build();
        this.taxonomyUseCase.execute(trackEvent);
    }

    public void trackFCCellDisplayed(final String eventClass) {
        final Words2ZTrackEvent trackEvent = Words2ZTrackEvent.builder().counter("flows").kingdom("feature_carousel").phylum("fast_solo_series").clazz("displayed").family(eventClass).genus("fast_solo_series").includeTimestamp(true).build();
        this.taxonomyUseCase.execute(trackEvent);
    }

    public void trackCreateGameScreenClicked(final String genus) {
        final Words2ZTrackEvent trackEvent = Words2ZTrackEvent.builder().counter("flows").kingdom("game_creation").clazz("fast_solo_series").family("clicked").genus(genus).includeTimestamp(true).build();
        this.taxonomyUseCase.execute(trackEvent);
    }

    /**
     * A null value is sent as "-1", and a present value is sent as its decimal text. The family
     * argument is placed in the milestone field, while the family field is fixed to "clicked".
     */
    public void trackGamesListCellSurfacing(final boolean isYourTurn, final int turnNumber, final String family, final Long value) {
        final Words2ZTrackEvent trackEvent = Words2ZTrackEvent.builder().counter("flows").kingdom("gameslist").phylum(isYourTurn ? "your_move" : "their_move").clazz("fast_solo_series").family("clicked").genus(String.valueOf(turnNumber)).value((value != null) ? String.valueOf(value) : "-1").milestone(family).includeTimestamp(true).build();
        this.taxonomyUseCase.execute(trackEvent);
    }

    /**
     * Returns false without sending anything when the phylum, isReplay and cellClass all match the
     * previous call. For example, ("a", …, false, …, 2) followed by the same call returns true and
     * then false. A next call with cellClass 3 returns true and becomes the new key. isYourTurn,
     * turnNumber, showContinueButton and value are not part of the key.
     */
    public boolean trackGamesListCell(final String phylum, final boolean isYourTurn, final int turnNumber, final boolean showContinueButton, final boolean isReplay, final String value, final int cellClass) {
        // contentEquals needs a non-null argument. The static initializer sets lastCellPhylum
        // before the first call, and every later value comes from the phylum argument.
        if (phylum.contentEquals(W3SoloProgressionTaxonomyHelper.lastCellPhylum) && isReplay == W3SoloProgressionTaxonomyHelper.lastCellRematch && cellClass == W3SoloProgressionTaxonomyHelper.lastCellIndex) {
            return false;
        }
        // The key is stored before the event is built, so a failure in building or executing still
        // makes an identical next call return false.
        W3SoloProgressionTaxonomyHelper.lastCellPhylum = phylum;
        W3SoloProgressionTaxonomyHelper.lastCellRematch = isReplay;
        W3SoloProgressionTaxonomyHelper.lastCellIndex = cellClass;
        // The family is "continue" when it is not the player's turn and a continue button shows.
        // Otherwise it is "first_match" or "rematch", depending on isReplay. The milestone is the
        // turn number on the player's turn, and "0" otherwise.
        final Words2ZTrackEvent trackEvent = Words2ZTrackEvent.builder().counter("flows").kingdom("gameslist").phylum(phylum).clazz("fast_solo_series").family((!isYourTurn && showContinueButton) ? "continue" : (!isReplay ? "first_match" : "rematch")).genus(value).milestone(isYourTurn ? String.valueOf(turnNumber) : "0").includeTimestamp(true).build();
        this.taxonomyUseCase.execute(trackEvent);
        return true;
    }

    /**
     * A currency event, not a flows event. The class field tells a first match from a rematch, and
     * the cell class number is sent as the value.
     */
    public void trackGamesListCellCoins(final String highAvailableBalance, final int cellClass, final boolean isReplay, final String value) {
        final Words2ZTrackEvent trackEvent = Words2ZTrackEvent.builder().counter("currency").kingdom("fast_solo_series").phylum("gameslist").clazz((!isReplay) ? "first_match_available_cost" : "rematch_available_cost").family(highAvailableBalance).genus(value).value(String.valueOf(cellClass)).includeTimestamp(true).build();
        this.taxonomyUseCase.execute(trackEvent);
    }

    /**
     * Uses the same family and milestone rules as trackGamesListCell, but with the ladder kingdom
     * and without the repeat check.
     */
    public void trackLadderCell(final String phylum, final boolean isYourTurn, final int turnNumber, final boolean showContinueButton, final boolean isReplay, final String value) {
        final Words2ZTrackEvent trackEvent = Words2ZTrackEvent.builder().counter("flows").kingdom("ladder").phylum(phylum).clazz("fast_solo_series").family((!isYourTurn && showContinueButton) ? "continue" : (!isReplay ? "first_match" : "rematch")).genus(value).milestone(isYourTurn ? String.valueOf(turnNumber) : "0").includeTimestamp(true).build();
        this.taxonomyUseCase.execute(trackEvent);
    }

    public void trackLadderCellCoins(final String highAvailableBalance, final int cellClass, final boolean isReplay, final String value) {
        final Words2ZTrackEvent trackEvent = Words2ZTrackEvent.builder().counter("currency").kingdom("fast_solo_series").phylum("ladder").clazz((!isReplay) ? "first_match_available_cost" : "rematch_available_cost").family(highAvailableBalance).genus(value).value(String.valueOf(cellClass)).includeTimestamp(true).build();
        this.taxonomyUseCase.execute(trackEvent);
    }

    /**
     * The connection flag maps to the "online" or "offline" family.
     */
    public void trackLadderConnection(final boolean isConnected, final String value) {
        final Words2ZTrackEvent trackEvent = Words2ZTrackEvent.builder().counter("flows").kingdom("ladder").phylum("status").clazz("fast_solo_series").family(isConnected ? "online" : "offline").genus(value).includeTimestamp(true).build();
        this.taxonomyUseCase.execute(trackEvent);
    }

    public void trackTierCompletion(final String value) {
        final Words2ZTrackEvent trackEvent = Words2ZTrackEvent.builder().counter("flows").kingdom("ladder").phylum("tier_completed").clazz("fast_solo_series").genus(value).includeTimestamp(true).build();
        this.taxonomyUseCase.execute(trackEvent);
    }

    public void trackBadgeDialog(final String eventClass, final String mTaxonomyClass, final String value) {
        final Words2ZTrackEvent trackEvent = Words2ZTrackEvent.builder().counter("badge").kingdom(eventClass).phylum("granted").clazz("fast_solo_series").family(mTaxonomyClass).genus(value).includeTimestamp(true).build();
        this.taxonomyUseCase.execute(trackEvent);
    }

    /**
     * The long argument is sent as decimal text in the genus field.
     */
    public void trackBannerClicked(final long eventClass) {
        final Words2ZTrackEvent trackEvent = Words2ZTrackEvent.builder().counter("flows").kingdom("ladder").phylum("clicked").clazz("fast_solo_series").family("next_challenge_banner").genus(String.valueOf(eventClass)).includeTimestamp(true).build();
        this.taxonomyUseCase.execute(trackEvent);
    }

    /**
     * The FTUE methods vary only in the class, the phylum suffix and the family, which
     * trackFtueEvent combines.
     */
    public void trackFTUEInterstitialView() {
        this.trackFtueEvent("view", "1", "");
    }

    public void trackFTUETooltipView() {
        this.trackFtueEvent("view", "2", "");
    }

    public void trackFTUEReminderView(final int eventClass) {
        this.trackFtueEvent("view", "3", String.valueOf(eventClass));
    }

    public void trackFTUEGotIt() {
        this.trackFtueEvent("got_it", "1", "clicked");
    }

    public void trackFTUEFeatureCarouselClick() {
        this.trackFtueEvent("feature_carousel", "2", "clicked");
    }

    public void trackFTUELobbyPlay() {
        this.trackFtueEvent("ladder_play", "3", "clicked");
    }

    public void trackFTUECreateGameLobbyPlay() {
        this.trackFtueEvent("ladder_play", "reminder", "clicked");
    }

    public void trackFTUEReminderClick() {
        this.trackFtueEvent("game_creation", "reminder", "clicked");
    }

    /**
     * The phyla argument becomes a suffix, so "2" gives the phylum "fast_solo_series_2" and
     * "reminder" gives "fast_solo_series_reminder". The genus is always "fast_solo_series".
     */
    private void trackFtueEvent(final String eventClass, final String phyla, final String family) {
        final String phylum = "fast_solo_series_" + phyla;
        final Words2ZTrackEvent trackEvent = Words2ZTrackEvent.builder().counter("flows").kingdom("ftue").phylum(phylum).clazz(eventClass).family(family).genus("fast_solo_series").includeTimestamp(true).build();
        this.taxonomyUseCase.execute(trackEvent);
    }

    /**
     * The lobby flag picks the kingdom: "gameslist" when true and "ladder" when false.
     */
    public void trackChallenge(final boolean lobby, final String source, final String eventClass) {
        final String kingdom = lobby ? "gameslist" : "ladder";
        final Words2ZTrackEvent trackEvent = Words2ZTrackEvent.builder().counter("flows").kingdom(kingdom).phylum("viewed").clazz("fast_solo_series").family(source).genus(eventClass).includeTimestamp(true).build();
        this.taxonomyUseCase.execute(trackEvent);
    }

    public void trackDialogViewed(final String mTaxonomyClass, final String value) {
        this.trackDialogEvent("viewed", mTaxonomyClass, value);
    }

    public void trackDialogClicked(final String mTaxonomyClass, final String value) {
        this.trackDialogEvent("clicked", mTaxonomyClass, value);
    }

    public void trackDialogDismissed(final String mTaxonomyClass, final String value) {
        this.trackDialogEvent("dismissed", mTaxonomyClass, value);
    }

    /**
     * Shared by the three dialog methods, which differ only in the phylum: viewed, clicked or
     * dismissed.
     */
    private void trackDialogEvent(final String phylum, final String family, final String genus) {
        final Words2ZTrackEvent trackEvent = Words2ZTrackEvent.builder().counter("flows").kingdom("ladder").phylum(phylum).clazz("fast_solo_series").family(family).genus(genus).includeTimestamp(true).build();
        this.taxonomyUseCase.execute(trackEvent);
    }

    public void trackError(final String eventClass) {
        final Words2ZTrackEvent trackEvent = Words2ZTrackEvent.builder().counter("flows").kingdom("solo_series").phylum("error").clazz(eventClass).includeTimestamp(true).build();
        this.taxonomyUseCase.execute(trackEvent);
    }

    static {
        // Makes the first contentEquals comparison in trackGamesListCell work against a non-null
        // value.
        W3SoloProgressionTaxonomyHelper.lastCellPhylum = "";
    }
}
