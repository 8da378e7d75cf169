/*
 * Builds the tablet game list as one fixed sequence of section presenters, with no above-or-below
 * reordering. The order is app tracking, results, your moves, discover (only when online with no
 * discover network error), weekly challenge, find more games, referrals, announcements, their
 * moves, game over, then a closing spacer. Connectivity and discover state come from injected
 * managers rather than application singletons. A new list is returned on each call.
 */
package com.meldelix.words2.gameslist.ui;

import com.meldelix.words2.common.Words2UXMetrics;
import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;
import com.meldelix.words2.ui.main.gamelist.celldata.SpacerPresenter;
import com.meldelix.words2.commschannel.ui.AnnouncementsTabletSection;
import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.discover.domain.DiscoverManager;
import com.meldelix.words2.discover.ui.DiscoverSection;
import com.meldelix.words2.referrals.ui.ReferralsSection;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class W2TabletGameListBuilder extends W2GameListBuilder {
    /**
     * These are copies of the Words2UXMetrics values, fixed when the class is initialized.
     */
    public static final int SECTION_HEADER_HEIGHT = Words2UXMetrics.SECTION_HEADER_HEIGHT;
    public static final int CELL_SPACING = Words2UXMetrics.CELL_SPACING ;
    public static final int CAROUSEL_CELL_WIDTH = Words2UXMetrics.CAROUSEL_CELL_WIDTH;


    @Inject protected ResultGamesTabletSection     resultGamesSection;
    @Inject protected YourMoveGamesTabletSection   yourMoveGamesSection;
    @Inject protected FindMoreGamesTabletSection   findMoreGamesSection;
    @Inject protected DiscoverSection              discoverSection;
    @Inject protected TheirMoveGamesTabletSection  theirMoveGamesSection;
    @Inject protected GameOverGamesTabletSection   gameOverGamesSection;
    @Inject protected ReferralsSection          referralsSection;
    @Inject protected AnnouncementsTabletSection   announcementsSection;

    //Injecting Connectivity Utils for Discover Cell
    @Inject Words2ConnectivityManager connectivityManager;
    @Inject DiscoverManager discoverManager;

    public W2TabletGameListBuilder(W2GameListCache cache, GameListViewDxComponent component) {
        super(cache, component);
        component.inject(this);
    }

    @Override
    public void onPullToRefresh(){
        // Refresh only takes the game-over section out of editing mode.
        this.gameOverGamesSection.setEditing(false);
    }

    /**
     * Gets cells sorted as required
     */
    @Override
    public List<RecyclerViewPresenter> getSortedCells() {
        List<RecyclerViewPresenter> cells = new ArrayList<>();

        // Add callouts that always show first
        cells.addAll(this.appTrackingSection.getPresenters());
        cells.addAll(this.resultGamesSection.getPresenters());

            // Add your move cells
        cells.addAll(this.yourMoveGamesSection.getPresenters());

            // Discover is skipped whenever the device is offline or discover reports a network
            // error. Nothing else in this method depends on those checks.
            boolean hasDiscover = (connectivityManager.isConnected() && !discoverManager.isNetworkError());
            if (hasDiscover) {
                cells.addAll(this.discoverSection.getPresenters());
            }

            // Weekly challenge cells always follow discover here, with no placement check, unlike
            // the phone layout.
            cells.addAll(this.weeklyChallengeSection.getPresenters());

            // Add the find more games section
            cells.addAll(this.findMoreGamesSection.getPresenters());

        cells.addAll(this.referralsSection.getPresenters());

            // Add comms channel
            cells.addAll(this.announcementsSection.getPresenters());


            // Add "Their Moves" callout
            cells.addAll(this.theirMoveGamesSection.getPresenters());

            // Add "Game Over" callout
            cells.addAll(this.gameOverGamesSection.getPresenters());

            // Add a spacer
        cells.add(new SpacerPresenter(false));

        // The list ends with a spacer built with false, where the phone layout ends with the
        // settings presenter.
        return cells;
    }

}
