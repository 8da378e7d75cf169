/*
 * Chains a step animation over the fragment's ftueViews array: each step's view becomes visible
 * when its animation starts, and when it ends, the next step starts through a fragment accessor.
 * At the final step, two wrap-up accessors run and the completion is counted.
 */
package com.meldelix.words2.ui.chat;

import android.animation.Animator;

import com.meldelix.wwf3.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.utils.W2AnimationUtils$SimpleAnimatorListener;

final class StickerStepAnimatorListener extends W2AnimationUtils$SimpleAnimatorListener {
    final ChatFragment fragment;
    final int stepIndex;

    StickerStepAnimatorListener(ChatFragment fragment, int stepIndex) {
        this.fragment = fragment;
        this.stepIndex = stepIndex;
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        this.fragment.ftueViews[this.stepIndex].setVisibility(0);
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        // If ftueActive was cleared mid-animation, the chain stops with nothing further started or
        // counted.
        if (this.fragment.ftueActive) {
            // The bound is length minus 2: with 4 views, steps 0 and 1 start the next step, and
            // step 2 ends the chain, so index 3 is never started here.
            if (this.stepIndex < this.fragment.ftueViews.length - 2) {
                ChatFragment.access$6400(this.fragment, this.stepIndex + 1);
                return;
            }
            ChatFragment.access$9100(this.fragment);
            ChatFragment.access$9300(this.fragment);
            Words2ZTrackHelper.getInstance().countStickersFTUE("step_2");
        }
    }
}
