/*
 * Presenter for the solo series cell on the create-game screen. The constructor fills the title,
 * subtitle, icon and offline-overlay fields inherited from DefaultPresenter. A click logs
 * analytics, stores whether the create-game tooltip was seen, and then starts navigation.
 * setShowHelp counts and logs reminder views through a second taxonomy helper.
 */
package com.meldelix.wwf3.soloseries.ui.creategame;

import com.meldelix.words2.ui.main.gamelist.celldata.DefaultPresenter;
import com.meldelix.words3.R;
import com.meldelix.wwf3.navigators.W3SoloProgressionNavigator;
import com.meldelix.wwf3.soloseries.SoloSeriesStateManager;
import com.meldelix.wwf3.soloseries.domain.SoloSeriesUIStateManager;
import com.meldelix.wwf3.soloseries.W3SoloSeriesEOSConfig;
import com.meldelix.wwf3.soloseries.W3SoloSeriesRepository;
import com.meldelix.wwf3.soloseries.taxonomy.W3SoloProgressionTaxonomyHelper;

import javax.inject.Inject;

public class W3SoloProgressionCreateGameCellPresenter extends DefaultPresenter<Void>
{

    private W3SoloSeriesRepository repository;
    private W3SoloProgressionNavigator navigator;
    private W3SoloProgressionTaxonomyHelper taxonomyHelper;
    /**
     * A separate reference used only for reminder-view tracking. The generated factory fills it
     * from the same provider as taxonomyHelper.
     */
    private W3SoloProgressionTaxonomyHelper reminderTaxonomyHelper;
    private W3SoloSeriesEOSConfig eosConfig;
    private SoloSeriesUIStateManager uiStateManager;
    private SoloSeriesStateManager stateManager;

    @Inject
    public W3SoloProgressionCreateGameCellPresenter(W3SoloSeriesRepository repository,
                                                    W3SoloProgressionNavigator navigator,
                                                    W3SoloProgressionTaxonomyHelper taxonomyHelper,
                                                    W3SoloProgressionTaxonomyHelper reminderTaxonomyHelper,
                                                    W3SoloSeriesEOSConfig eosConfig,
                                                    SoloSeriesUIStateManager uiStateManager,
                                                    SoloSeriesStateManager stateManager)
    {
        // The strings below are read through mContext, which comes from DefaultPresenter and must
        // be usable once super() returns.
        super();
        this.navigator = navigator;
        this.repository = repository;
        this.taxonomyHelper = taxonomyHelper;
        this.eosConfig = eosConfig;
        this.uiStateManager = uiStateManager;
        this.stateManager = stateManager;
        mTitle = mContext.getString(R.string.fab_solo_progression);
        mSubtitle = mContext.getString(R.string.solo_progression_subtext);
        mIconResource = R.drawable.icon_solo_series;
        // With this false, the cell does not get the offline overlay.
        mShowOverlayWhenOffline = false;
        this.reminderTaxonomyHelper = reminderTaxonomyHelper;

        setImagePadding(R.dimen.sp_create_game_cell_margin);
    }

    @Override
    public void onCellClicked() {
        // The event string is read and tracked before navigation, so it reflects the state as it
        // was when the user clicked.
        taxonomyHelper.trackCreateGameScreenClicked(stateManager.getCurrentOrNextEventString());
        boolean hasViewedCreateGameTooltip = uiStateManager.hasViewedCreateGameTooltip();
        // The tooltip flag is read once and used both for the config and for choosing whether to
        // log a reminder click.
        eosConfig.setClickFlowCreateGame(hasViewedCreateGameTooltip);
        if (hasViewedCreateGameTooltip) {
            taxonomyHelper.trackFTUEReminderClick();
        }
        // Navigation runs last, after all tracking, and is given no argument.
        navigator.execute(null);
    }

    public void setShowHelp() {
        // The count is incremented before it is read, so the tracked number already includes this
        // view.
        uiStateManager.incrementReminderViews();
        reminderTaxonomyHelper.trackFTUEReminderView(uiStateManager.getReminderViewCount());
    }
}
