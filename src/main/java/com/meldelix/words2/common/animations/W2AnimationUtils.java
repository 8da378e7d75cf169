package com.meldelix.words2.common.animations;

import android.animation.Animator;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

public class W2AnimationUtils {

    /**
     * An Animation.AnimationListener whose methods do nothing until overridden.
     */
    public static class SimpleAnimationListener implements Animation.AnimationListener {
        @Override
        public void onAnimationStart(Animation animation) {
        }

        @Override
        public void onAnimationEnd(Animation animation) {
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }
    }

    /**
     * An Animator.AnimatorListener whose methods do nothing until overridden.
     */
    public static class SimpleAnimatorListener implements Animator.AnimatorListener {
        @Override
        public void onAnimationStart(Animator animation) {
        }

        @Override
        public void onAnimationEnd(Animator animation) {
        }

        @Override
        public void onAnimationCancel(Animator animation) {
        }

        @Override
        public void onAnimationRepeat(Animator animation) {
        }
    }

    /**
     * Makes the view visible and fades it from transparent to opaque after the delay.
     */
    public static void fadeInView(Context context, View view, long durationMillis, long delayMillis) {
        AlphaAnimation animation = new AlphaAnimation(0f, 1f);
        animation.setDuration(durationMillis);
        animation.setStartOffset(delayMillis);
        view.setVisibility(View.VISIBLE);
        view.startAnimation(animation);
    }

    /**
     * Fades the view out after the delay and leaves it invisible; the listener hears the
     * animation's events.
     */
    public static void fadeOutView(Context context, final View view, long durationMillis, long delayMillis,
                                   final Animation.AnimationListener listener) {
        AlphaAnimation animation = new AlphaAnimation(1f, 0f);
        animation.setDuration(durationMillis);
        animation.setStartOffset(delayMillis);
        animation.setAnimationListener(new SimpleAnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                if (listener != null) {
                    listener.onAnimationStart(animation);
                }
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                view.setVisibility(View.INVISIBLE);
                if (listener != null) {
                    listener.onAnimationEnd(animation);
                }
            }
        });
        view.startAnimation(animation);
    }

    /**
     * Plays the slide animation resource on the view after the delay. Shown: the view is made
     * visible first; hidden: it is gone once the slide ends.
     */
    public static void slideAnimation(Context context, final View view, final boolean show, int animationResId,
                                      long durationMillis, long delayMillis,
                                      final Animation.AnimationListener listener) {
        Animation animation = AnimationUtils.loadAnimation(context, animationResId);
        animation.setDuration(durationMillis);
        animation.setStartOffset(delayMillis);
        animation.setAnimationListener(new SimpleAnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                if (listener != null) {
                    listener.onAnimationStart(animation);
                }
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (!show) {
                    view.setVisibility(View.GONE);
                }
                if (listener != null) {
                    listener.onAnimationEnd(animation);
                }
            }
        });
        if (show) {
            view.setVisibility(View.VISIBLE);
        }
        view.startAnimation(animation);
    }

    /**
     * Moves the start view, a child of the overlay, onto the end view's place after the delay,
     * then runs onEnd.
     */
    public static void translateViewFromStartToEnd(ViewGroup overlay, View startView, View endView,
                                                   long durationMillis, long delayMillis, final Runnable onEnd) {
        int[] overlayLocation = new int[2];
        int[] endLocation = new int[2];
        overlay.getLocationInWindow(overlayLocation);
        endView.getLocationInWindow(endLocation);
        startView.animate()
                .x(endLocation[0] - overlayLocation[0])
                .y(endLocation[1] - overlayLocation[1])
                .setDuration(durationMillis)
                .setStartDelay(delayMillis)
                .setListener(null)
                .withEndAction(onEnd);
    }
}
