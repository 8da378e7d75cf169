/*
 * Holds the state a fragment presenter shares with its fragment: the view it drives, a group of Rx
 * subscriptions and a paused flag. The fragment calls onEnterFragment and onLeaveFragment to
 * toggle visibility, and onDestroy to drop the view and unsubscribe everything registered at once.
 * After onDestroy, getActivity returns null.
 */
package com.meldelix.wwf3.base.fragmentmvp;

import com.meldelix.words2.base.fragmentmvp.FragmentView;
import com.meldelix.words2.presenter.FragmentPresenter;
import android.app.Activity;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public abstract class BaseFragmentPresenter<View extends FragmentView>
    implements FragmentPresenter {

  protected View view;

  private final CompositeSubscription subscriptions;
  /**
   * Starts true, so a new presenter reads as not visible until onEnterFragment is first called.
   */
  private boolean paused = true;

  public BaseFragmentPresenter(View view) {
    this.view = view;
    subscriptions = new CompositeSubscription();
  }

  protected void registerSubscription(Subscription subscription) {
    subscriptions.add(subscription);
  }

  protected void unregisterSubscription(Subscription subscription) {
    subscriptions.remove(subscription);
  }

  public boolean isVisible() {
    return !paused;
  }

  public boolean isPaused() { return paused; }

  @Override
  public void onEnterFragment() {
    paused = false;
  }

  @Override
  public void onLeaveFragment() {
    paused = true;
  }

  @Override
  public void onDestroy() {
    view = null;
    // Unsubscribing the composite also unsubscribes any subscription registered with it
    // afterwards.
    subscriptions.unsubscribe();
  }

  @Override
  public Activity getActivity() {
    if (view == null) {
      return null;
    }

    return view.getActivity();
  }
}
