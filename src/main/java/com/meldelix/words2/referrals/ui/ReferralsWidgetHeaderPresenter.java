/*
 * Header presenter for the referrals widget, whose injectable constructor assigns REFERRALS as
 * header button one.
 */
package com.meldelix.words2.referrals.ui;

import com.meldelix.words2.ui.main.gamelist.celldata.HeaderPresenter;
import com.meldelix.words2.ui.main.gamelist.celldata.HeaderPresenter$HeaderCellButton;

import javax.inject.Inject;

public class ReferralsWidgetHeaderPresenter extends HeaderPresenter<Void> {
  @Inject
  public ReferralsWidgetHeaderPresenter() {
    setHeaderButtonOne(HeaderPresenter$HeaderCellButton.REFERRALS);
  }
  
  @Override
  public void handleButtonOneClick() {}
}
