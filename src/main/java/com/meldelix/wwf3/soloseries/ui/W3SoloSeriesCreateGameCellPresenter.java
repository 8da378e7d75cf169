/*
 * Presents the solo series cell on the create-game screen with a fixed title, subtitle and icon.
 * On a click it records tracking events, stores the click flow in the EOS config and then
 * navigates. Tooltip state is read from and counted in the UI state manager.
 */
package com.meldelix.wwf3.soloseries.ui;

import com.meldelix.words2.common.recyclerview.DefaultPresenter;
import com.meldelix.words3.R;
import com.meldelix.wwf3.navigators.W3SoloSeriesNavigator;
import com.meldelix.wwf3.soloseries.W3SoloSeriesTaxonomyHelper;
import com.meldelix.wwf3.soloseries.domain.SoloSeriesStateManager;
import com.meldelix.wwf3.soloseries.domain.SoloSeriesUIStateManager;
import com.meldelix.wwf3.soloseries.W3SoloSeriesEOSConfig;

import javax.inject.Inject;

public class W3SoloSeriesCreateGameCellPresenter extends DefaultPresenter<Void> {

  private W3SoloSeriesNavigator navigator;
  private W3SoloSeriesTaxonomyHelper taxonomyHelper;
  private W3SoloSeriesEOSConfig eosConfig;
  private SoloSeriesUIStateManager uiStateManager;
  private SoloSeriesStateManager stateManager;

  @Inject
  public W3SoloSeriesCreateGameCellPresenter(W3SoloSeriesNavigator soloSeriesNavigator,
                                             W3SoloSeriesTaxonomyHelper taxonomyHelper,
                                             W3SoloSeriesEOSConfig eosConfig,
                                             SoloSeriesUIStateManager uiStateManager,
                                             SoloSeriesStateManager stateManager) {
    navigator = soloSeriesNavigator;
    this.taxonomyHelper = taxonomyHelper;
    this.eosConfig = eosConfig;
    this.uiStateManager = uiStateManager;
    this.stateManager = stateManager;

    // mContext is read inside the constructor, so it must already be set by the time this
    // presenter is built.
    mTitle = mContext.getString(R.string.solo_progression);
    mSubtitle = mContext.getString(R.string.solo_progression_subtext);
    mIconResource = R.drawable.icon_solo_series;

    // Set the show overlay to false and set the padding.
    mShowOverlayWhenOffline = false;
    setImagePadding(R.dimen.sp_create_game_cell_margin);
  }

  @Override
  public void onCellClicked() {
    taxonomyHelper.trackCreateGameScreenClicked(stateManager.getCurrentOrNextEventString());
    // The flag is true when the create-game tooltip has already been viewed. That value is stored
    // as the click flow, and only when it is true is an FTUE reminder click tracked as well.
    boolean showingHelp = uiStateManager.hasViewedCreateGameTooltip();

    eosConfig.setClickFlowCreateGame(showingHelp);
    if (showingHelp) {
      taxonomyHelper.trackFTUEReminderClick();
    }
    // Navigation comes last, so both tracking calls and the click-flow setting happen before the
    // solo series screen opens.
    navigator.execute(null);
  }

  /**
   * Only bumps the reminder view count in the UI state manager; nothing in this presenter changes.
   */
  public void setShowHelp() {
    uiStateManager.incrementReminderViews();
  }
}
