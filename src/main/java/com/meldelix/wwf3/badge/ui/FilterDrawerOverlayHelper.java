/*
 * Keeps an overlay view in step with the drawer state relay and feeds clicks on it back into that
 * relay. The constructor subscribes at once, so the helper reacts to states from then until
 * onDestroy. With a null overlay it neither subscribes nor sets a click listener. OPEN shows the
 * overlay and makes it clickable before fading it in. CLOSED fades it out, and only when the
 * animation ends does it hide the overlay, make it unclickable and reset hideRequested. A click
 * emits CLOSED into the same relay, so this helper's own subscription receives it and runs the
 * fade-out.
 */
package com.meldelix.wwf3.badge.ui;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.jakewharton.rxrelay.PublishRelay;
import com.meldelix.words2.common.animations.W2AnimationUtils;
import com.meldelix.wwf3.common.drawer.DrawerPresenter;

import javax.inject.Named;

import rx.Subscription;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

/**
 * Fades an overlay view in and out as the drawer state changes, and asks the drawer
 * to close when that overlay is clicked on.
 */
@AutoFactory
public class FilterDrawerOverlayHelper
{
  private PublishRelay<DrawerPresenter.DrawerState> drawerStateRelay;

  /**
   * Set by a click and cleared only when a fade-out ends, so repeated taps during one fade-out
   * emit CLOSED just once.
   */
  private boolean hideRequested;

  private View overlayView;

  private Context context;

  private OverlayAnimationListener animationListener;

  /**
   * Holds the relay subscription. onDestroy unsubscribes it, which stops the reactions to drawer
   * states but leaves the click listener on the view.
   */
  private CompositeSubscription subscriptions;

  public interface OverlayAnimationListener
  {
    void onOverlayFadeIn();

    void onOverlayFadeOut();
  }

  public FilterDrawerOverlayHelper(@Provided @Named("drawer_state_relay") PublishRelay<DrawerPresenter.DrawerState> drawerStateRelay,
                                   Context context,
                                   View overlayView, OverlayAnimationListener animationListener)
  {
    this.drawerStateRelay = drawerStateRelay;

    this.context = context;

    this.overlayView = overlayView;

    this.animationListener = animationListener;

    subscriptions = new CompositeSubscription();

    subscribeToDrawerState();
  }

  private void subscribeToDrawerState()
  {
    if (overlayView == null) {
      return;
    }

    addSubscription(drawerStateRelay.subscribe(new Action1<DrawerPresenter.DrawerState>()
    {
      @Override
      public void call(DrawerPresenter.DrawerState drawerState)
      {
        switch (drawerState) {

          case OPEN:

            overlayView.setVisibility(View.VISIBLE);

            overlayView.setClickable(true);

            W2AnimationUtils.fadeInView(context, overlayView, 200, 0);

            // The listener is optional, and both callbacks are skipped when it is null.
            if (animationListener != null) {

              animationListener.onOverlayFadeIn();
            }

            break;

          case CLOSED:

            W2AnimationUtils.fadeOutView(context, overlayView, 200, 0, new W2AnimationUtils.SimpleAnimationListener()
            {
              @Override
              public void onAnimationEnd(Animation animation)
              {
                super.onAnimationEnd(animation);


                // Visibility and clickability change only after the fade-out finishes, so the
                // overlay stays visible and keeps catching clicks while it fades.
                hideRequested = false;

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
    if (!hideRequested) {
      hideRequested = true;

      drawerStateRelay.call(DrawerPresenter.DrawerState.CLOSED);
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
