/*
 * Receives the referrals dialog's button clicks from its view, one method per button, in addition
 * to what FragmentPresenter declares.
 */
package com.meldelix.words2.ui.referrals;

import com.meldelix.words2.presenter.FragmentPresenter;

/**
 * Button handlers of the referrals dialog.
 */
public interface W2ReferralsViewPresenter extends FragmentPresenter {

    void onCloseButtonClicked();

    void onLearnMoreClicked();

    void onSmsInviteButtonClicked();

    void onEmailInviteButtonClicked();

    void onMoreButtonClicked();

    void onThanksButtonClicked();
}
