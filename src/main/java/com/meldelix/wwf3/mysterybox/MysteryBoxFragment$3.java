/*
 * Runs when the title's fade-out ends while the box opens. It swaps in the after-opened title text
 * and fades the title back in over 200 ms with no delay, so the text changes while the title is
 * invisible.
 */
package com.meldelix.wwf3.mysterybox;

import android.view.animation.Animation;

import com.meldelix.words2.common.animations.W2AnimationUtils;
import com.meldelix.words3.R;

final class MysteryBoxFragment$3 extends W2AnimationUtils.SimpleAnimationListener {

    final MysteryBoxFragment fragment;

    MysteryBoxFragment$3(MysteryBoxFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        super.onAnimationEnd(animation);
        fragment.mTitle.setText(R.string.mystery_box_reward_screen_title_after_opened);
        W2AnimationUtils.fadeInView(fragment.getContext(), fragment.mTitle, 200, 0);
    }
}
