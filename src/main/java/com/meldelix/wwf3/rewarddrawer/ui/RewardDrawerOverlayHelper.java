/*
 * Fades an overlay view in and out as the reward drawer state changes, and closes the drawer when
 * the overlay is tapped. The constructor subscribes to drawer state at once: OPEN shows the
 * overlay, makes it clickable, fades it in and notifies the listener, while CLOSED fades it out
 * and hides it only when that animation ends. A tap sets requestPending and asks the set use case
 * for CLOSED, and the fade-out callback clears the flag. Every subscription goes into one
 * CompositeSubscription, which onDestroy unsubscribes.
 */
package com.meldelix.wwf3.rewarddrawer.ui;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.meldelix.words2.common.animations.W2AnimationUtils;
import com.meldelix.wwf3.common.drawer.DrawerPresenter;
import com.meldelix.wwf3.rewarddrawer.domain.GetRewardDrawerStateUseCase;
import com.meldelix.wwf3.rewarddrawer.domain.SetRewardDrawerStateUseCase;

import rx.Subscription;
import rx.functions.Action1;
import rx.functions.Actions;
import rx.subscriptions.CompositeSubscription;

/**
 * Toggles the visibility of the RewardDrawer overlay and handles its animation callbacks.
 */
@AutoFactory
public class RewardDrawerOverlayHelper
{
  /**
   * Both fades use this duration, so opening and closing take the same time.
   */
  private static final int ANIMATE_OVERLAY_FADE_DURATION = 200;
  private static final int ANIMATE_OVERLAY_FADE_DELAY = 0;

  private GetRewardDrawerStateUseCase getStateUseCase;
  private SetRewardDrawerStateUseCase setStateUseCase;

  // Blocks repeated close requests until the fade-out has finished
  private boolean requestPending;

  private Context context;
  private View overlayView;
  private OverlayAnimationListener animationListener;
  /**
   * Collects the state subscription and each close request, so onDestroy can cancel them together.
   */
  private CompositeSubscription subscriptions;

  public interface OverlayAnimationListener
  {
    void onOverlayFadeOut();
    void onOverlayFadeIn();
  }

  public RewardDrawerOverlayHelper(@Provided GetRewardDrawerStateUseCase getStateUseCase,
                                   @Provided SetRewardDrawerStateUseCase setStateUseCase,
                                   Context context,
                                   View overlayView,
                                   OverlayAnimationListener animationListener)
  {
    this.getStateUseCase = getStateUseCase;
    this.setStateUseCase = setStateUseCase;
    this.context = context;
    this.overlayView = overlayView;
    this.animationListener = animationListener;
    this.subscriptions = new CompositeSubscription();

    // Observation starts as soon as the helper exists, so the owner must call onDestroy to stop
    // it.
    observeDrawerState();
  }

  private void observeDrawerState()
  {
    // With no overlay there is nothing to animate, so neither the subscription nor the click
    // listener is set up, and onDestroy then unsubscribes an empty composite.
    if (overlayView == null) {
      return;
    }

    // The get use case takes null as its input, and this action runs for each drawer state it
    // emits.
    addSubscription(getStateUseCase.execute(null, new Action1<DrawerPresenter.DrawerState>()
    {
      @Override
      public void call(DrawerPresenter.DrawerState drawerState)
      {
        switch (drawerState) {

          case OPEN:
            // Visibility and clickability are set before the fade starts, so the overlay catches
            // taps while it fades in, and the listener hears onOverlayFadeIn right after the fade
            // starts, not when it ends.
            overlayView.setVisibility(View.VISIBLE);
            overlayView.setClickable(true);
            W2AnimationUtils.fadeInView(context, overlayView, ANIMATE_OVERLAY_FADE_DURATION, ANIMATE_OVERLAY_FADE_DELAY);

            if (animationListener != null) {
              animationListener.onOverlayFadeIn();
            }
            break;

          case CLOSED:
            // Visibility and clickability are left alone until the animation ends, so the overlay
            // stays on screen while it fades out.
            W2AnimationUtils.fadeOutView(context, overlayView, ANIMATE_OVERLAY_FADE_DURATION, ANIMATE_OVERLAY_FADE_DELAY, new W2AnimationUtils.SimpleAnimationListener()
            {
              @Override
              public void onAnimationEnd(Animation animation)
              {
                super.onAnimationEnd(animation);

                // Clearing the flag only here means taps stay ignored until the overlay is fully
                // hidden.
                requestPending = false;
                overlayView.setVisibility(View.GONE);
                overlayView.setClickable(false);

                if (animationListener != null) {
                  animationListener.onOverlayFadeOut();
                }
              }
            });
            break;

          // Any other drawer state leaves the overlay as it is.
          default:
            break;
        }
      }
    }));

    overlayView.setOnClickListener(this::onOverlayClicked);
  }

  private void onOverlayClicked(View view)
  {
    // Example: after two quick taps, the first sets the flag and sends CLOSED, and the second is
    // ignored until the fade-out ends.
    if (!requestPending) {
      requestPending = true;
      addSubscription(setStateUseCase.execute(DrawerPresenter.DrawerState.CLOSED, Actions.empty(), Actions.empty()));
    }
  }

  private void addSubscription(Subscription subscription)
  {
    subscriptions.add(subscription);
  }

  public void onDestroy()
  {
    subscriptions.unsubscribe();
  }
}
