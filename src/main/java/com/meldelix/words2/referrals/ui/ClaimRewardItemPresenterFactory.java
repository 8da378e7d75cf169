/*
 * Injectable, stateless factory that wraps each ClaimRewardItemData in a new
 * ClaimRewardItemPresenter when create is called.
 */
package com.meldelix.words2.referrals.ui;

import javax.inject.Inject;

public final class ClaimRewardItemPresenterFactory {

    @Inject
    public ClaimRewardItemPresenterFactory() {
    }

    public ClaimRewardItemPresenter create(ClaimRewardItemData itemData) {
        return new ClaimRewardItemPresenter(itemData);
    }
}
