package com.meldelix.words2.smsinvite.ui;

import com.meldelix.words2.navigators.SmsInviteNavigator;
import com.meldelix.words2.smsinvite.domain.SmsInviteManager;
import com.meldelix.words2.ui.main.gamelist.celldata.SmsInvitePresenter;

import javax.inject.Inject;

/**
 * The games list's entry cell into the SMS invite flow: the SmsInvitePresenter cell.
 */
public class SmsInviteEntryPresenter extends SmsInvitePresenter {
  @Inject
  public SmsInviteEntryPresenter(SmsInviteNavigator navigator, SmsInviteManager inviteManager) {
    super(navigator, inviteManager);
  }
}
