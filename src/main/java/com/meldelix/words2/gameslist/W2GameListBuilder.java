/*
 * Base for game list builders. It holds the cache and view passed in, the app context and comms
 * channel manager, and three field-injected members. It decides whether the comms channel cell
 * appears and whether it goes above the moves section. Subclasses supply refresh handling and the
 * sorted cell list.
 */
package com.meldelix.words2.gameslist;

import android.content.Context;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.eosconfigs.CommsChannelEOSConfig;
import com.meldelix.words2.commschannel.domain.CommsChannelManager;
import com.meldelix.words2.gameslist.ui.GameListBuilder;
import com.meldelix.words2.gameslist.ui.GameListViewDxComponent;
import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;
import com.meldelix.words2.apptracking.ui.AppTrackingSection;
import com.meldelix.words2.weeklychallenge.ui.WeeklyChallengeSection;

import java.util.List;

import javax.inject.Inject;

public abstract class W2GameListBuilder implements GameListBuilder {
    protected W2GameListCache cache;
    protected GameListViewDxComponent gameListView;
    protected CommsChannelManager commsChannelManager;
    protected Context context;
    @Inject
    protected CommsChannelEOSConfig commsChannelConfig;
    @Inject
    protected AppTrackingSection appTrackingSection;

    @Inject
    protected WeeklyChallengeSection weeklyChallengeSection;


    protected int maxCellCount = 4;

    public W2GameListBuilder(W2GameListCache cache, GameListViewDxComponent gameListView) {
        this.cache = cache;
        this.gameListView = gameListView;
        // The context and comms channel manager come from the application singleton, so they are
        // available before member injection runs.
        this.context = Words2Application.getInstance();
        this.commsChannelManager = Words2Application.getInstance().getCommsChannelManager();
    }

    /**
     * The base class returns false. A subclass returning true forces the comms channel cell on
     * even without an active channel.
     */
    protected boolean showAllCells() {
        return false;
    }

    /**
     * Reads commsChannelConfig, so member injection must have run first. Only variant 2 moves the
     * cell above the moves section.
     */
    protected boolean shouldShowCommsChannelAboveYourMoves() {
        return shouldShowCommsChannel() && commsChannelConfig.getOptimizationVariant() == 2;
    }

    protected boolean shouldShowCommsChannel() {
        return showAllCells() || commsChannelManager.hasActiveCommChannel();
    }

    public abstract void onPullToRefresh();

    public abstract List<RecyclerViewPresenter> getSortedCells();
}
