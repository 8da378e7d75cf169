/*
 * Builds the phone layout of the find-more-games block in the game list as an ordered list of
 * presenters. The injected constructor sets span sizes, backgrounds, the header text and a
 * tracking value once. getPresenters then chooses which of those shared presenter instances to
 * return, asking smsInviteManager and facebookManager on every call, so the result follows their
 * current state. setShouldShowHeader must be called before getPresenters for the header to be
 * included.
 */
package com.meldelix.words2.gameslist.ui;

import com.meldelix.words2.base.recyclerview.Section;
import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;
import com.meldelix.words2.common.recyclerview.TextHeaderPresenter;
import com.meldelix.words2.facebook.domain.FacebookManager;
import com.meldelix.words2.ui.main.gamelist.celldata.FacebookPresenter;
import com.meldelix.words2.ui.main.gamelist.celldata.FriendsPresenter;
import com.meldelix.words2.smartmatch.ui.SmartMatchPresenter;
import com.meldelix.words2.smsinvite.domain.SmsInviteManager;
import com.meldelix.words2.smsinvite.ui.SmsInviteEntryPresenter;
import com.meldelix.wwf2.free.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class FindMoreGamesPhoneSection implements Section {

  private FriendsPresenter friendsPresenter;
  private SmartMatchPresenter smartMatchPresenter;
  private FacebookPresenter facebookPresenter;
  private SmsInviteEntryPresenter smsInviteEntryPresenter;
  private SmsInviteManager smsInviteManager;
  private FacebookManager facebookManager;
  private TextHeaderPresenter textHeaderPresenter;
  /**
   * Grid width in spans; the three half-width cells get spanCount / 2, so with 4 each cell takes 2
   * and two cells fill a row.
   */
  private int spanCount = 4;

  /**
   * Starts false by Java default, so the header is left out until setShouldShowHeader(true) is
   * called; it is protected so subclasses can read it.
   */
  protected boolean showHeader;

  @Inject
  public FindMoreGamesPhoneSection(FriendsPresenter friendsPresenter,
                                   SmartMatchPresenter smartMatchPresenter,
                                   FacebookPresenter facebookPresenter,
                                   SmsInviteEntryPresenter smsInviteEntryPresenter,
                                   SmsInviteManager smsInviteManager,
                                   FacebookManager facebookManager) {
    this.friendsPresenter = friendsPresenter;
    this.smartMatchPresenter = smartMatchPresenter;
    this.facebookPresenter = facebookPresenter;
    this.smsInviteEntryPresenter = smsInviteEntryPresenter;
    this.smsInviteManager = smsInviteManager;
    this.facebookManager = facebookManager;

    this.friendsPresenter.setSpanSize(spanCount / 2);
    this.smartMatchPresenter.setSpanSize(spanCount / 2);
    this.facebookPresenter.setSpanSize(spanCount / 2);

    this.friendsPresenter.setBackgroundResource(R.drawable.cell_bg_white_vertical_line_states);
    this.facebookPresenter.setBackgroundResource(R.drawable.cell_bg_white_vertical_line_states);

    // The header presenter is created here rather than injected, and every getPresenters call
    // reuses this one instance.
    this.textHeaderPresenter = new TextHeaderPresenter(R.string.gamelist_create_game);
    this.textHeaderPresenter.setGameListSection(this.getClass());

    this.friendsPresenter.setTrackingValue("gamelist");
  }

  public void setShouldShowHeader(boolean showHeader) {
    this.showHeader = showHeader;
  }

  /**
   * Protected hook: the facebook cell is offered only while facebookManager reports no valid
   * session; otherwise the friends cell takes its slot.
   */
  protected boolean shouldShowFacebookCell() {
    return !this.facebookManager.isSessionValid();
  }

  protected boolean shouldShowSmsInviteCell() { return this.smsInviteManager.shouldShowOnGamesList(); }

  @Override
  public List<RecyclerViewPresenter> getPresenters() {
    // Each call builds a new list of 2 to 4 entries: an optional header, an optional SMS invite
    // cell, then exactly one of facebook or friends, with smartMatch always last. For example,
    // with showHeader true, no SMS cell and a valid session, the result is header, friends,
    // smartMatch.
    List<RecyclerViewPresenter> presenters = new ArrayList<>();

    if (this.showHeader) {
      presenters.add(this.textHeaderPresenter);
    }

    if (this.shouldShowSmsInviteCell()) {
      presenters.add(this.smsInviteEntryPresenter);
    }

    if (this.shouldShowFacebookCell()) {
      presenters.add(this.facebookPresenter);
    } else {
      presenters.add(this.friendsPresenter);
    }

    presenters.add(smartMatchPresenter);

    return presenters;
  }
}
