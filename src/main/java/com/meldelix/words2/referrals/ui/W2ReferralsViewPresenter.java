package com.meldelix.words2.referrals.ui;

/**
 * Button handlers of the referrals dialog, with the Messenger invite button.
 */
public interface W2ReferralsViewPresenter extends com.meldelix.words2.ui.referrals.W2ReferralsViewPresenter {

    void onFBMessengerInviteButtonClicked();
}
