/*
 * Keeps an overlay view in step with the reward drawer state and lets a tap on it close the
 * drawer. The constructor subscribes to the drawer state stream: OPENED shows the overlay and
 * fades it in, CLOSED fades it out and then hides it, and each case reports to the optional
 * animation listener. A tap requests CLOSED through the set-state use case, and the isHiding flag
 * ignores further taps until the fade-out ends. All subscriptions live in one composite that
 * onDestroy cancels.
 */
package com.meldelix.wwf3.ui.drawer;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.meldelix.words2.common.animations.W2AnimationUtils;
import com.meldelix.wwf3.ui.drawer.usecase.GetRewardDrawerStateUseCase;
import com.meldelix.wwf3.ui.drawer.usecase.SetRewardDrawerStateUseCase;

import rx.Subscription;
import rx.functions.Action1;
import rx.functions.Actions;
import rx.subscriptions.CompositeSubscription;

@AutoFactory
public class RewardDrawerOverlayHelper {
    private GetRewardDrawerStateUseCase getRewardDrawerStateUseCase;
    private SetRewardDrawerStateUseCase setRewardDrawerStateUseCase;
    Context context;
    View overlayView;
    /**
     * Set when a tap requests a close and cleared only when the fade-out animation ends, so
     * repeated taps send a single close request.
     */
    boolean isHiding;
    OverlayAnimationListener animationListener;
    /**
     * Once onDestroy has unsubscribed it, CompositeSubscription unsubscribes any subscription
     * added afterwards at once.
     */
    private CompositeSubscription subscriptions;

    public interface OverlayAnimationListener {
        void onOverlayFadeOut();

        void onOverlayFadeIn();
    }

    public RewardDrawerOverlayHelper(
            @Provided GetRewardDrawerStateUseCase getRewardDrawerStateUseCase,
            @Provided SetRewardDrawerStateUseCase setRewardDrawerStateUseCase,
            Context context,
            View overlayView,
            OverlayAnimationListener animationListener) {
        this.getRewardDrawerStateUseCase = getRewardDrawerStateUseCase;
        this.setRewardDrawerStateUseCase = setRewardDrawerStateUseCase;
        this.context = context;
        this.overlayView = overlayView;
        this.animationListener = animationListener;

        subscriptions = new CompositeSubscription();

        // With no overlay view the helper subscribes to nothing and sets no click listener, so it
        // does nothing.
        if (this.overlayView != null) {
            addSubscription(this.getRewardDrawerStateUseCase.execute(null, new Action1<RewardDrawerManager.RewardDrawerState>() {
                @Override
                public void call(RewardDrawerManager.RewardDrawerState state) {
                    switch (state) {
                        case CLOSED:
                            W2AnimationUtils.fadeOutView(context, overlayView, 200, 0, new W2AnimationUtils.SimpleAnimationListener() {
                                @Override
                                public void onAnimationEnd(Animation animation) {
                                    super.onAnimationEnd(animation);
                                    // The view is hidden and made unclickable only after the fade
                                    // finishes, so it stops taking touches without cutting the
                                    // animation short.
                                    isHiding = false;
                                    overlayView.setVisibility(View.GONE);
                                    overlayView.setClickable(false);
                                    if (animationListener != null) {
                                        animationListener.onOverlayFadeOut();
                                    }
                                }
                            });
                            break;
                        case OPENED:
                            // The overlay is made visible and clickable before it fades in, so the
                            // fade can be seen and taps on it reach the click listener at once.
                            overlayView.setVisibility(View.VISIBLE);
                            overlayView.setClickable(true);
                            // Fade in the overlay and opacify
                            W2AnimationUtils.fadeInView(context, overlayView, 200, 0);
                            if (animationListener != null) {
                                animationListener.onOverlayFadeIn();
                            }
                            break;
                        default:
                            break;
                    }
                }
            }));

            overlayView.setOnClickListener(view -> closeOverlay(this));
        }
    }

    public static void closeOverlay(RewardDrawerOverlayHelper helper) {
        if (!helper.isHiding) {
            helper.isHiding = true;
            // Dismiss the drawer
            helper.addSubscription(helper.setRewardDrawerStateUseCase.execute(RewardDrawerManager.RewardDrawerState.CLOSED, Actions.empty(), Actions.empty()));
        }
    }

    private void addSubscription(Subscription subscription) {
        subscriptions.add(subscription);
    }

    public void onDestroy() {
        subscriptions.unsubscribe();
    }
}
