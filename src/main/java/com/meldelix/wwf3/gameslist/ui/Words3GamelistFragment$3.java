/*
 * Reacts to the reward drawer overlay's fade animations by swapping the FAB menu and
 * mRewardOverlayFabImage, so one shows while the other is hidden.
 */
package com.meldelix.wwf3.gameslist.ui;

import com.meldelix.wwf3.rewarddrawer.ui.RewardDrawerOverlayHelper;

class Words3GamelistFragment$3 implements RewardDrawerOverlayHelper.OverlayAnimationListener {
    final Words3GamelistFragment fragment;

    Words3GamelistFragment$3(Words3GamelistFragment words3GamelistFragment) {
        this.fragment = words3GamelistFragment;
    }

    @Override
    public void onOverlayFadeIn() {
        // Nothing changes while mFABMenu is null. 0 is View.VISIBLE and 4 is View.INVISIBLE, which
        // hides a view but keeps its layout space.
        if (fragment.mFABMenu != null) {
            fragment.mRewardOverlayFabImage.setVisibility(0);
            fragment.mFABMenu.setVisibility(4);
        }
    }

    @Override
    public void onOverlayFadeOut() {
        if (fragment.mFABMenu != null) {
            fragment.mFABMenu.setVisibility(0);
            fragment.mRewardOverlayFabImage.setVisibility(4);
        }
    }
}
