/*
 * Connects the referral sender dialog to the popup queue. As a singleton it registers itself once
 * under the name "ReferralsSend" when constructed. Later queries about that popup, and requests to
 * show it, are answered by delegating to W2ReferralsManager, which also shows the dialog itself.
 */
package com.meldelix.words2.ui.referrals;

import android.app.Activity;
import android.content.Context;

import com.meldelix.wfframework.popups.PopupManager;
import com.meldelix.wfframework.popups.PopupManager$QueryState;
import com.meldelix.wfframework.popups.PopupManager$IPopupReceiver;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class W2ReferralsSenderManager implements PopupManager$IPopupReceiver {
  private W2ReferralsManager mReferralsManager;

  @Inject
  public W2ReferralsSenderManager(W2ReferralsManager referralsManager) {
    mReferralsManager = referralsManager;

    PopupManager.getInstance().registerPopupQuery("ReferralsSend", this);
  }

  @Override
  public void onShowPopup(String popupName, Context context) {
    // Only an Activity context can host the dialog; a null context or any other kind leaves the
    // popup unshown.
    if (context != null && context instanceof Activity) {
      mReferralsManager.triggerSendReferralsDialog("gameslist");
    }
  }

  @Override
  public boolean isPopupImmediate() {
    return true;
  }

  @Override
  public PopupManager$QueryState onQuery(String popupName, boolean immediate) {
    return mReferralsManager.onQuerySender("ReferralsSend", immediate);
  }

  @Override
  public boolean isShowingPopup() {
    return mReferralsManager.isShowingPopup();
  }

}
