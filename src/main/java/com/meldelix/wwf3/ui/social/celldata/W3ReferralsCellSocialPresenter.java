/*
 * Backs the referrals invite cell on the social screen. It binds to
 * W3ReferralsCellSocialViewHolder through super and forwards the invite tap to the referrals
 * manager.
 */
package com.meldelix.wwf3.ui.social.celldata;

import com.meldelix.wwf3.ui.social.viewholders.W3ReferralsCellSocialViewHolder$Presenter;
import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;
import com.meldelix.words2.ui.referrals.W2ReferralsManager;
import com.meldelix.wwf3.ui.social.viewholders.W3ReferralsCellSocialViewHolder;

import javax.inject.Inject;

public class W3ReferralsCellSocialPresenter
    extends RecyclerViewPresenter<Void>
    implements W3ReferralsCellSocialViewHolder$Presenter {

  private W2ReferralsManager referralsManager;

  @Inject
  public W3ReferralsCellSocialPresenter(W2ReferralsManager referralsManager) {
    super(W3ReferralsCellSocialViewHolder.class);
    this.referralsManager = referralsManager;
  }

  @Override
  public void onInviteClick() {
    // What happens after the tap is decided entirely by the referrals manager. This presenter
    // holds nothing but that manager.
    referralsManager.handleWidgetCTAButtonClicked();
  }

}
