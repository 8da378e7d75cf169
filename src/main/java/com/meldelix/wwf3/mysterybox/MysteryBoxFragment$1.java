/*
 * Listener for the fragment's background intro drawable. When the one-shot start animation ends,
 * it loads the idle background composition from assets. Once that loads, it sets the composition
 * on the same drawable, plays it on loop and detaches itself, so later animation ends don't
 * trigger another load.
 */
package com.meldelix.wwf3.mysterybox;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.airbnb.lottie.LottieComposition;

public final class MysteryBoxFragment$1 extends AnimatorListenerAdapter {

    final MysteryBoxFragment fragment;

    MysteryBoxFragment$1(MysteryBoxFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        LottieComposition.Factory.fromAssetFileName(fragment.getContext(), "lottie_words3/mystery_box_bg_idle.json",
                composition -> onIdleCompositionLoaded(this, composition));
    }

    public static void onIdleCompositionLoaded(MysteryBoxFragment$1 listener, LottieComposition composition) {
        listener.fragment.backgroundDrawable.setComposition(composition);
        listener.fragment.backgroundDrawable.playAnimation();
        listener.fragment.backgroundDrawable.loop(true);
        listener.fragment.backgroundDrawable.removeAnimatorListener(listener);
    }
}
