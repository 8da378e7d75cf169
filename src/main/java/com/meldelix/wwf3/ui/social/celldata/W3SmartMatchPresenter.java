/*
 * Adapts the inherited smart match cell for the social screen. All five dependencies go straight
 * to SmartMatchPresenter; only the icon and the subtitle colour are set afterwards.
 */
package com.meldelix.wwf3.ui.social.celldata;

import com.meldelix.toybox.EventBus.EventBus;
import com.meldelix.words2.Words2Application;
import com.meldelix.wwf3.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.appmodel.Words2GameCenter;
import com.meldelix.words2.game.ui.CreateRandomGameNavigator;
import com.meldelix.words2.ui.main.gamelist.celldata.SmartMatchPresenter;
import com.meldelix.words3.R;

import javax.inject.Inject;

public class W3SmartMatchPresenter extends SmartMatchPresenter {

  @Inject
  public W3SmartMatchPresenter(CreateRandomGameNavigator navigator,
      Words2GameCenter gameCenter,
      Words2ZTrackHelper trackHelper,
      Words2Application words2Application,
      EventBus eventBus) {
    super(navigator, gameCenter, trackHelper, words2Application, eventBus);

    // These assignments come after super(...), so they replace any icon or subtitle colour the
    // parent constructor set.
    mIconResource = R.drawable.icon_create_smartmatch;
    setSubtitleTextColor(R.color.social_cell_subtitle);
  }

}
