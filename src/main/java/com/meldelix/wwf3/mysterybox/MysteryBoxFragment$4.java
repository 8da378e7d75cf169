/*
 * Task posted after coin rewards pop out. If the activity is still alive, it shows the coin
 * balance view, slides it in from the right and then updates the balance.
 */
package com.meldelix.wwf3.mysterybox;

import android.view.View;

import com.meldelix.words3.R;

final class MysteryBoxFragment$4 implements Runnable {

    final MysteryBoxFragment fragment;

    MysteryBoxFragment$4(MysteryBoxFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        if (fragment.isActivityAliveAndNotFinishing()) {
            fragment.coinBalanceView.setVisibility(View.VISIBLE);
            fragment.coinBalanceView.animateIn(R.anim.slide_in_from_right, new MysteryBoxFragment$4$1(this));
        }
    }
}
