/*
 * Presenter for the create-game cell of coop games. Title, subtitle and icon are fixed at
 * construction, shouldShow() gates the cell on two flags, and a click hands off to the join-game
 * dialog navigator.
 */
package com.meldelix.wwf3.coop.ui;

import com.meldelix.words2.ui.main.gamelist.celldata.DefaultPresenter;
import com.meldelix.words3.R;
import com.meldelix.wwf3.coop.data.CoopEOSConfig;
import com.meldelix.wwf3.coop.domain.CoopManager;
import com.meldelix.wwf3.coop.ui.dialog.CoopJoinGameDialogNavigator;

import javax.inject.Inject;

/**
 * Create-game cell for team games. It is offered only while the coop feature and its create-game
 * cell are both enabled; a click opens the join-game dialog.
 */
public class CoopCreateGameCellPresenter extends DefaultPresenter<Void> {
    private final CoopEOSConfig eosConfig;
    private final CoopManager coopManager;
    private final CoopJoinGameDialogNavigator navigator;

    @Inject
    public CoopCreateGameCellPresenter(CoopEOSConfig eosConfig, CoopManager coopManager,
                                       CoopJoinGameDialogNavigator navigator) {
        super();
        this.eosConfig = eosConfig;
        this.coopManager = coopManager;
        this.navigator = navigator;
        // Title and subtitle are read from the config only once, here, so a later config change
        // shows only in a newly built presenter.
        mTitle = eosConfig.getFeatureTitle();
        mSubtitle = eosConfig.getFeatureDescription();
        mIconResource = R.drawable.icon_create_coop;
    }

    public boolean shouldShow() {
        // Short-circuits: when the coop feature is off, the cell's own config flag is not queried.
        return coopManager.isCoopFeatureEnabled() && eosConfig.isCreateGameCellEnabled();
    }

    @Override
    public void onCellClicked() {
        // Passes ENTRY_POINTS as the source type; this cell sends that same value on every click.
        navigator.execute(CoopJoinGameDialogNavigator.SourceType.ENTRY_POINTS);
    }
}
