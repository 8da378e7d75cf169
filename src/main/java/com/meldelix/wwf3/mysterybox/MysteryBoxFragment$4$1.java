/*
 * Runs when the coin balance view finishes sliding in. It refreshes the shown balance only while
 * the activity is still alive and not finishing.
 */
package com.meldelix.wwf3.mysterybox;

import android.view.animation.Animation;

import com.meldelix.words2.common.animations.W2AnimationUtils;

final class MysteryBoxFragment$4$1 extends W2AnimationUtils.SimpleAnimationListener {

    final MysteryBoxFragment$4 parentRunnable;

    MysteryBoxFragment$4$1(MysteryBoxFragment$4 parentRunnable) {
        this.parentRunnable = parentRunnable;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        super.onAnimationEnd(animation);
        if (parentRunnable.fragment.isActivityAliveAndNotFinishing()) {
            parentRunnable.fragment.coinBalanceView.updateCoinBalance();
        }
    }
}
