/*
 * Builds the "create game" cell for the social screen. The constructor fills in the inherited
 * icon, title, subtitle and subtitle colour. A click logs an analytics event and then hands off to
 * the navigator.
 */
package com.meldelix.wwf3.ui.social.celldata;

import com.meldelix.wwf3.analytics.Words2AnalyticsConstants;
import com.meldelix.wwf3.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.ui.main.gamelist.celldata.DefaultPresenter;
import com.meldelix.words3.R;
import com.meldelix.wwf3.navigators.W3CreateGameNavigator;

import javax.inject.Inject;

public class W3CreateGamePresenter extends DefaultPresenter<Void> {

  private W3CreateGameNavigator navigator;

  private Words2ZTrackHelper trackHelper;

  @Inject
  public W3CreateGamePresenter(Words2ZTrackHelper trackHelper,
      W3CreateGameNavigator w3CreateGameNavigator) {
    super();

    this.navigator = w3CreateGameNavigator;

    mIconResource = R.drawable.icon_create;
    // Title and subtitle become strings here, in the constructor, through the inherited context,
    // so that context has to be usable as soon as super() returns.
    mTitle = mContext.getString(R.string.social_create_game_section_title);
    mSubtitle = mContext.getString(R.string.social_create_game_section_subtitle);
    setSubtitleTextColor(R.color.social_cell_subtitle);

    this.trackHelper = trackHelper;
  }

  @Override
  public void onCellClicked() {
    // The event is logged before the navigator runs, so it is recorded even if navigation then
    // fails. The navigator receives null as its argument.
    trackHelper.countFlowsCreateGame("social", null, "clicked",
        Words2AnalyticsConstants.FLOW_VALUES[2], null, null, null);

    this.navigator.execute(null);
  }

}
