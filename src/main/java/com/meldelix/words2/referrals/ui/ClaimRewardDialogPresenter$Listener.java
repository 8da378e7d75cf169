/*
 * Callbacks fired by the claim-reward dialog's info button and claim button.
 */
package com.meldelix.words2.referrals.ui;

public interface ClaimRewardDialogPresenter$Listener<T> {
    void onInfoButtonClicked();

    void onRewardClaim(T data);
}
