package com.meldelix.words2.referrals.ui;

/**
 * The referrals dialog with the avatar gift art and the Messenger invite button.
 */
public interface W2ReferralsView extends com.meldelix.words2.ui.referrals.W2ReferralsView {

    void setReferralsAvatarGiftDrawable(int resourceId);

    void setFBMessengerInviteVisible(boolean visible);
}
