/*
 * Builds the ordered list of presenter cells for the phone game list by asking each injected
 * section for its presenters and concatenating them. The core block is results, your-move games,
 * then find-more-games. Event, xpromo, match of the day, discover and weekly challenge cells are
 * sorted into an "above" list, which is prepended, or a "below" list, which is appended after
 * find-more-games. The comms channel and app tracking cells are then put at the very top, and
 * referrals, tips, announcements, their moves, game over and settings are added at the bottom.
 * Each build also sets header flags on the find-more-games and match-of-the-day sections, so those
 * flags reflect the most recent build.
 */
package com.meldelix.words2.gameslist.ui;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;
import com.meldelix.words2.ui.main.gamelist.celldata.SpacerPresenter;
import com.meldelix.words2.common.utils.ListUtils;
import com.meldelix.words2.commschannel.ui.AnnouncementsPhoneSection;
import com.meldelix.words2.commschannel.ui.CommsChannelPresenter;
import com.meldelix.words2.discover.domain.DiscoverManager;
import com.meldelix.words2.discover.ui.DiscoverSection;
import com.meldelix.words2.eventchallenge.ui.EventSection;
import com.meldelix.words2.matchoftheday.ui.MatchOfTheDaySection;
import com.meldelix.words2.referrals.ui.ReferralsSection;
import com.meldelix.words2.ui.main.gamelist.celldata.SettingsPresenter;
import com.meldelix.words2.tutorial.ui.TipsAndTricksSection;
import com.meldelix.words2.xpromo.ui.XPromoSection;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class W2PhoneGameListBuilder extends W2GameListBuilder {
    /**
     * These are filled by component.inject(this) in the constructor. getSortedCells reads them on
     * every call and assumes they are set.
     */
    @Inject protected ResultGamesSection           resultGamesSection;
    @Inject protected YourMoveGamesSection         yourMoveGamesSection;
    @Inject protected FindMoreGamesPhoneSection    findMoreGamesSection;
    @Inject protected DiscoverSection              discoverSection;
    @Inject protected EventSection                 eventSection;
    @Inject protected TheirMoveGamesSection        theirMoveGamesSection;
    @Inject protected GameOverGamesSection         gameOverGamesSection;
    @Inject protected ReferralsSection             referralsSection;
    @Inject protected AnnouncementsPhoneSection    announcementsSection;
    @Inject protected SettingsPresenter            settingsPresenter;
    @Inject protected MatchOfTheDaySection         matchOfTheDaySection;
    @Inject protected XPromoSection                xPromoSection;
    @Inject protected CommsChannelPresenter        commsChannelPresenter;
    @Inject protected TipsAndTricksSection         tipsAndTricksSection;

    public W2PhoneGameListBuilder(W2GameListCache cache, GameListViewDxComponent component) {
        super(cache, component);
        component.inject(this);
    }

    @Override
    public void onPullToRefresh() {
        // This only leaves editing mode on the game-over section. No cells are rebuilt here, so
        // the next getSortedCells call picks up the change.
        this.gameOverGamesSection.setEditing(false);
    }

    // Discover shows when all cells are forced on or discover is enabled
    protected boolean shouldShowDiscover() {
        return showAllCells() || DiscoverManager.getInstance().isDiscoverEnabled();
    }

    /**
     * Discover goes above only when it is shown at all and the manager asks for the above
     * position. With discover disabled, both this check and the below check are false.
     */
    protected boolean shouldShowDiscoverAboveYourMoves() {
        return shouldShowDiscover() && DiscoverManager.getInstance().showDiscoverAboveYourMoves();
    }

    // Need this for the counter case where showDiscoverAboveYourMoves is true
    protected boolean shouldShowDiscoverBelowYourMoves() {
        return shouldShowDiscover() && !shouldShowDiscoverAboveYourMoves();
    }

    /**
     * When the weekly challenge should show, this check and the below check are exact opposites.
     * Discover off gives above; discover on and above gives below; discover on and below gives
     * above. So these helpers never place weekly challenge and discover above together.
     */
    protected boolean shouldShowWeeklyChallengeAboveYourMoves() {
        return this.weeklyChallengeSection.shouldShowWeeklyChallenge()
                && (!shouldShowDiscover() || shouldShowDiscoverBelowYourMoves());
    }

    protected boolean shouldShowWeeklyChallengeBelowYourMoves() {
        return this.weeklyChallengeSection.shouldShowWeeklyChallenge() && shouldShowDiscoverAboveYourMoves();
    }

    @Override
    public List<RecyclerViewPresenter> getSortedCells() {
        // A new list is built on every call, so callers may keep or change the returned list
        // without affecting later builds.
        List<RecyclerViewPresenter> cells = new ArrayList<>();

        // Connectivity is read through the application singleton here; the tablet builder uses an
        // injected manager instead.
        final boolean isConnected = Words2Application.getInstance().getConnectivityManager().isConnected();
        // Xpromo joins this list only when it is enabled and showShowInYourMove is false.
        final boolean shouldShowXPromo = this.xPromoSection.isEnabled() && !this.xPromoSection.showShowInYourMove();
        final List<RecyclerViewPresenter> weeklyChallengeCells = this.weeklyChallengeSection.getPresenters();
        boolean hasWeeklyChallenge = !ListUtils.isEmpty(weeklyChallengeCells);
        // In this method, discover's placement depends only on connectivity, the network-error
        // flag, and whether the above list is already filled.
        boolean hasDiscover = (isConnected && !DiscoverManager.getInstance().isNetworkError());
        boolean shouldShowMatchOfTheDayCell = this.matchOfTheDaySection.isEnabledMatchOfTheDayCell();
        boolean shouldShowEvent = this.eventSection.isEnabled();
        boolean shouldMatchOfTheDayBeAStandAloneCell = shouldShowMatchOfTheDayCell
                                                       && this.matchOfTheDaySection.isEnabledStandAlone();
        int findMoreGamesInsertionIndex;

        // Add callouts that always show first
        cells.addAll(this.resultGamesSection.getPresenters());

        // Add your move cells
        cells.addAll(this.yourMoveGamesSection.getPresenters());

        // The header flag is stored on the injected section and survives between calls. Resetting
        // it on every build stops a build with no your-move games from leaving the header on for a
        // later build that has some.
        findMoreGamesSection.setShouldShowHeader(false);
        // With no "Your Moves" games, show the find more games header and make match of the day a stand-alone cell
        if (this.yourMoveGamesSection.isEmpty()) {
            findMoreGamesSection.setShouldShowHeader(true);
            // With no your-move games, match of the day is treated as stand-alone whenever it is
            // enabled, whatever isEnabledStandAlone says.
            shouldMatchOfTheDayBeAStandAloneCell = shouldShowMatchOfTheDayCell;
        }
        // Record the insertion index for find more games
        findMoreGamesInsertionIndex = cells.size();
        // Add the find more games section
        cells.addAll(this.findMoreGamesSection.getPresenters());

        // Add cells above your moves
        List<RecyclerViewPresenter> cellsAboveYourMoves = new ArrayList<>();
        List<RecyclerViewPresenter> cellsBelowYourMoves = new ArrayList<>();

        if (shouldShowEvent) {
            if (this.eventSection.isAboveYourMoves()) {
                cellsAboveYourMoves.addAll(this.eventSection.getPresenters());
            }
            else {
                cellsBelowYourMoves.addAll(this.eventSection.getPresenters());
            }
        }

        if (shouldShowXPromo) {
            // Xpromo goes above only if the event did not already claim the above list; otherwise
            // it is appended to the below list after any event cells.
            if (this.xPromoSection.shouldShowAboveYourMoves() && ListUtils.isEmpty(cellsAboveYourMoves)) {
                cellsAboveYourMoves.addAll(this.xPromoSection.getPresenters());
            }
            else {
                cellsBelowYourMoves.addAll(this.xPromoSection.getPresenters());
            }
        }

        // Add stand-alone small match of the day cell
        if (shouldShowMatchOfTheDayCell) {
            // The stand-alone cell goes above when nothing is above yet, or when there are no
            // your-move games. In the second case it can sit alongside event or xpromo cells
            // already placed above.
            if (shouldMatchOfTheDayBeAStandAloneCell && (ListUtils.isEmpty(cellsAboveYourMoves)
                    || this.yourMoveGamesSection.isEmpty())) {
                // Show the match of the day header above your moves
                this.matchOfTheDaySection.setShowHeader(true, this.yourMoveGamesSection.isEmpty());
                cellsAboveYourMoves.addAll(this.matchOfTheDaySection.getPresenters());
            }
            else {
                // Hide the header and place match of the day before find more games
                this.matchOfTheDaySection.setShowHeader(false, false);
                cells.addAll(findMoreGamesInsertionIndex, this.matchOfTheDaySection.getPresenters());
            }
        }

        if (hasDiscover) {
            // Discover takes the above list only if event, xpromo and match of the day left it
            // empty; otherwise it joins the below list after them.
            if (ListUtils.isEmpty(cellsAboveYourMoves)) {
                cellsAboveYourMoves.addAll(this.discoverSection.getPresenters());
            }
            else {
                cellsBelowYourMoves.addAll(this.discoverSection.getPresenters());
            }
        }

        if (hasWeeklyChallenge) {
            // This needs both the helper's answer and an empty above list, so weekly challenge
            // cells go above only when no earlier section claimed that spot.
            if (shouldShowWeeklyChallengeAboveYourMoves() && ListUtils.isEmpty(cellsAboveYourMoves)) {
                cellsAboveYourMoves.addAll(weeklyChallengeCells);
            }
            else {
                cellsBelowYourMoves.addAll(weeklyChallengeCells);
            }
        }

        // Prepending puts the above cells before the result cells. The below cells are appended
        // directly after the find-more-games cells.
        cells.addAll(0, cellsAboveYourMoves);
        cells.addAll(cellsBelowYourMoves);

        // The comms channel presenter refreshes its data before being placed, and a spacer cell
        // goes first, so both sit above everything added so far.
        if (this.shouldShowCommsChannelAboveYourMoves()) {
            this.commsChannelPresenter.updateData();
            cells.add(0, new SpacerPresenter(true));
            cells.add(1, this.commsChannelPresenter);
        }

        // App tracking is prepended last, so it ends up first, ahead of the spacer and comms
        // channel. Final top order: app tracking, spacer, comms channel, above cells, results,
        // your moves.
        cells.addAll(0, this.appTrackingSection.getPresenters());

        // Add referrals
        cells.addAll(this.referralsSection.getPresenters());

        // Add tips and tricks
        cells.addAll(this.tipsAndTricksSection.getPresenters());

        // Add comms channel
        cells.addAll(this.announcementsSection.getPresenters());

        // Add "Their Moves" callout
        cells.addAll(this.theirMoveGamesSection.getPresenters());

        // Add "Game Over" callout
        cells.addAll(this.gameOverGamesSection.getPresenters());

        // Add settings presenter
        cells.add(this.settingsPresenter);

        // The settings presenter is always the final cell, after the game-over cells.
        return cells;
    }
}
