/*
 * Foreground counterpart of the background listener. When the foreground start animation ends, it
 * loads the looping idle composition whose asset path the presenter supplies. It then sets that
 * composition on the foreground drawable, plays it on loop and removes itself as a listener, so
 * the swap happens only once.
 */
package com.meldelix.wwf3.mysterybox;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.airbnb.lottie.LottieComposition;

public final class MysteryBoxFragment$2 extends AnimatorListenerAdapter {

    final MysteryBoxFragment fragment;

    MysteryBoxFragment$2(MysteryBoxFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        LottieComposition.Factory.fromAssetFileName(fragment.getContext(),
                fragment.mPresenter.getMysteryBoxLoopIdleAnimationPath(), composition -> onIdleCompositionLoaded(this, composition));
    }

    public static void onIdleCompositionLoaded(MysteryBoxFragment$2 listener, LottieComposition composition) {
        listener.fragment.foregroundDrawable.setComposition(composition);
        listener.fragment.foregroundDrawable.playAnimation();
        listener.fragment.foregroundDrawable.loop(true);
        listener.fragment.foregroundDrawable.removeAnimatorListener(listener);
    }
}
