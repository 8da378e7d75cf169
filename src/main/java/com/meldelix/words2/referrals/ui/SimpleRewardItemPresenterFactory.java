/*
 * Stateless, injectable factory whose create method returns a new presenter on every call and
 * keeps no reference to it.
 */
package com.meldelix.words2.referrals.ui;

import com.meldelix.words2.ui.referrals.rewards.SimpleRewardItemData;
import com.meldelix.words2.ui.referrals.rewards.SimpleRewardItemPresenter;

import javax.inject.Inject;

/**
 * Builds a SimpleRewardItemPresenter for each reward row.
 */
public final class SimpleRewardItemPresenterFactory {

    @Inject
    public SimpleRewardItemPresenterFactory() {
    }

    /**
     * The item data is handed straight to the presenter's constructor.
     */
    public SimpleRewardItemPresenter create(SimpleRewardItemData itemData) {
        return new SimpleRewardItemPresenter(itemData);
    }
}
