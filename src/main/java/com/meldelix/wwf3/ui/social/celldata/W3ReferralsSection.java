/*
 * Builds the referrals section of the social screen. getPresenters returns a top spacer followed
 * by the injected widget presenter when the manager reports the sender flow and then agrees to
 * show the cell; otherwise it returns an empty list. The screen name from setFromScreen is pushed
 * to the widget presenter on every build, whether or not the widget is shown.
 */
package com.meldelix.wwf3.ui.social.celldata;

import com.meldelix.words2.common.recyclerview.SpacerPosition;
import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;
import com.meldelix.words2.base.recyclerview.Section;
import com.meldelix.words2.ui.referrals.W2ReferralsManager;
import com.meldelix.wwf3.ui.main.gamelist.celldata.W3ReferralsWidgetPresenter;
import com.meldelix.wwf3.ui.main.gamelist.celldata.W3SpacerPresenter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class W3ReferralsSection implements Section {

  private W2ReferralsManager referralsManager;
  private W3ReferralsWidgetPresenter referralsWidgetPresenter;
  private String fromScreen;

  @Inject
  public W3ReferralsSection(W2ReferralsManager referralsManager,
      W3ReferralsWidgetPresenter referralsWidgetPresenter) {
    this.referralsManager = referralsManager;
    this.referralsWidgetPresenter = referralsWidgetPresenter;

    this.referralsWidgetPresenter.setFromScreenName(fromScreen);
  }

  @Override
  public List<RecyclerViewPresenter> getPresenters() {
    List<RecyclerViewPresenter> presenters = new ArrayList<>();

    // The checks are nested, so showCellIfAppropriate is only called while isInSenderFlow returns
    // true; outside the sender flow it is never asked.
    if (referralsManager.isInSenderFlow()) {
      // only add the referral widget if the user is in the sender flow
      // and the referral manager decides we're ready for the widget presenter to be shown
      if (referralsManager.showCellIfAppropriate()) {
        presenters.add(new W3SpacerPresenter(SpacerPosition.TOP, false));
        presenters.add(referralsWidgetPresenter);
      }
    }

    // This runs after the branch, so the widget gets the current screen name even when the list
    // comes back empty.
    referralsWidgetPresenter.setFromScreenName(fromScreen);

    return presenters;
  }

  public void setFromScreen(String fromScreen) {
    this.fromScreen = fromScreen;
  }
}
