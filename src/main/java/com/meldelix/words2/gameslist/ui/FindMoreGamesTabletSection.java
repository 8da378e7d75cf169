/*
 * Builds the tablet layout of the find-more-games block: a header that is always present, followed
 * by both the facebook and friends cells or by the friends cell alone. The constructor sets span
 * sizes of 2, the header text, turns the offline overlay off and applies starting margins.
 * getPresenters sets margins again on every call. It must do so because the same two presenter
 * objects are reused, and whether friends stands alone or beside the facebook cell depends on
 * facebookManager's current session state.
 */
package com.meldelix.words2.gameslist.ui;

import com.meldelix.words2.base.recyclerview.Section;
import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;
import com.meldelix.words2.common.recyclerview.TextHeaderPresenter;
import com.meldelix.words2.facebook.domain.FacebookManager;
import com.meldelix.words2.ui.main.gamelist.celldata.FacebookPresenter;
import com.meldelix.words2.ui.main.gamelist.celldata.FriendsPresenter;
import com.meldelix.wwf2.free.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class FindMoreGamesTabletSection implements Section {

  private FacebookPresenter facebookPresenter;
  private FriendsPresenter friendsPresenter;
  private FacebookManager facebookManager;
  private TextHeaderPresenter textHeaderPresenter;

  @Inject
  public FindMoreGamesTabletSection(FacebookPresenter facebookPresenter,
                                    FriendsPresenter friendsPresenter,
                                    FacebookManager facebookManager) {
    this.facebookPresenter = facebookPresenter;
    this.friendsPresenter = friendsPresenter;
    this.facebookManager = facebookManager;
    this.textHeaderPresenter = new TextHeaderPresenter(R.string.gamelist_find_more_games);
    this.textHeaderPresenter.setShowOverlayWhenOffline(false);
    this.textHeaderPresenter.setGameListSection(this.getClass());
    this.friendsPresenter.setSpanSize(2);
    this.facebookPresenter.setSpanSize(2);
    // These constructor margins are only starting values; getPresenters overwrites them before
    // returning either presenter.
    this.facebookPresenter.setMargins(W2TabletGameListBuilder.CELL_SPACING,
        0,
        W2TabletGameListBuilder.SECTION_HEADER_HEIGHT,
        0);
    this.friendsPresenter.setMargins(W2TabletGameListBuilder.CELL_SPACING,
        0,
        W2TabletGameListBuilder.SECTION_HEADER_HEIGHT,
        0);

    this.friendsPresenter.setTrackingValue("gamelist");
  }

  /**
   * Uses the same rule as the phone section: the facebook cell appears only when facebookManager
   * reports no valid session.
   */
  protected boolean shouldShowFacebookCell() {
    return !this.facebookManager.isSessionValid();
  }

  @Override
  public List<RecyclerViewPresenter> getPresenters() {
    List<RecyclerViewPresenter> presenters = new ArrayList<>();

    presenters.add(this.textHeaderPresenter);
    this.friendsPresenter.setMargins(W2TabletGameListBuilder.CELL_SPACING,
                                     0,
                                     W2TabletGameListBuilder.SECTION_HEADER_HEIGHT,
                                     0);
    // Margins are mutable state on shared presenters, so each branch sets them explicitly. When
    // the facebook cell is present, it takes SECTION_HEADER_HEIGHT as the first argument and
    // CELL_SPACING as the third, and friends gets the reverse. The result then has 3 entries
    // (header, facebook, friends); otherwise it has 2 (header, friends).
    if (this.shouldShowFacebookCell()) {
      this.facebookPresenter.setMargins(W2TabletGameListBuilder.SECTION_HEADER_HEIGHT,
                                        0,
                                        W2TabletGameListBuilder.CELL_SPACING,
                                        0);
      presenters.add(this.facebookPresenter);
      this.friendsPresenter.setMargins(W2TabletGameListBuilder.CELL_SPACING,
                                       0,
                                       W2TabletGameListBuilder.SECTION_HEADER_HEIGHT,
                                       0);
      presenters.add(this.friendsPresenter);
    } else {
      // When friends stands alone, it takes the first-position values that the facebook cell would
      // have had. This also replaces the paired-cell margins that a previous call through the
      // other branch left on the shared presenter.
      this.friendsPresenter.setMargins(W2TabletGameListBuilder.SECTION_HEADER_HEIGHT,
                                       0,
                                       W2TabletGameListBuilder.CELL_SPACING,
                                       0);
      presenters.add(this.friendsPresenter);
    }

    return presenters;
  }
}
