/*
 * Base fragment that merges two kinds of visibility signals into one HIDDEN, VISIBLE or DESTROYED
 * state: Android onResume and onPause, and onEnterFragment and onLeaveFragment calls from a pager.
 * The lifecycle type decides which signals count: ACTIVITY fragments react to onResume, and
 * VIEW_PAGER fragments react to enter and leave. Each state change is pushed to the injected
 * ViewLifecycleRelay and logged, and the presenter is told to enter or leave in step. The
 * presenter and relay must be injected before any lifecycle callback runs.
 */
package com.meldelix.wwf3.base.fragmentmvp;

import com.meldelix.words2.base.fragmentmvp.FragmentView;
import com.meldelix.words2.presenter.FragmentPresenter;
import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.wwf3.Words2UXActivity;
import com.meldelix.wwf3.common.Words2UXBaseFragment;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;

import javax.inject.Inject;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public abstract class MvpFragment<Presenter extends FragmentPresenter> extends Words2UXBaseFragment implements FragmentView {

  private static final String logTag = "MvpFragment";

  public enum LifecycleType {
    VIEW_PAGER, ACTIVITY
  }

  public enum LifecycleState {
    HIDDEN, VISIBLE, DESTROYED
  }

  protected @Inject Presenter presenter;
  protected @Inject ViewLifecycleRelay viewLifecycleRelay;
  protected @Inject ExceptionLogger exceptionLogger;

  private LifecycleState lifecycleState = LifecycleState.HIDDEN;
  private LifecycleType lifecycleType;
  private boolean attached;
  /**
   * Set when the fragment should become visible on the next onResume: by an enter that arrives
   * before attach, or by onPause of a visible fragment. Cleared by onLeaveFragment and after a
   * resume.
   */
  private boolean pendingResume;

  protected CompositeSubscription subscriptions = new CompositeSubscription();

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // attached is only ever set to true here, and is never cleared afterwards.
    if (lifecycleState != LifecycleState.VISIBLE) {
      attached = true;
    }
    // A type given through setLifecycleType before attach is kept. Otherwise a Words2UXActivity on
    // a phone means pager, and tablets or any other activity mean ACTIVITY.
    if (lifecycleType == null) {
      if (activity instanceof Words2UXActivity && !W2ComponentProvider.get().provideIsTablet()) {
        lifecycleType = LifecycleType.VIEW_PAGER;
      } else {
        lifecycleType = LifecycleType.ACTIVITY;
      }
    }
  }

  public void setLifecycleType(LifecycleType lifecycleType) {
    this.lifecycleType = lifecycleType;
  }

  @Override
  public abstract View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState);

  protected void registerSubscription(Subscription subscription) {
    this.subscriptions.add(subscription);
  }

  protected void unregisterSubscription(Subscription subscription) {
    this.subscriptions.remove(subscription);
  }

  /**
   * Safely checks whether this Fragment's Activity instance is alive and not finishing.
   *
   * @return True or false
   */
  protected boolean isActivityAliveAndNotFinishing() {
    Activity activity = getActivity();
    return activity != null && !activity.isFinishing();
  }

  private void setLifecycleState(LifecycleState lifecycleState) {
    this.lifecycleState = lifecycleState;
    // Every call emits, even when the state is unchanged. For example, two enters in a row send
    // VISIBLE twice.
    viewLifecycleRelay.sendLifecycleChange(this.lifecycleState);
    if (exceptionLogger != null) {
      exceptionLogger.log(getClass().getSimpleName() + ".setLifecycleState " + this.lifecycleState);
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    // Example: a pager page that was visible and then paused has pendingResume set, so this resume
    // restores VISIBLE even though its type is VIEW_PAGER.
    if (lifecycleType == LifecycleType.ACTIVITY || pendingResume) {
      setLifecycleState(LifecycleState.VISIBLE);
      presenter.onEnterFragment();
      pendingResume = false;
    }
  }

  @Override
  public void onEnterFragment() {
    super.onEnterFragment();
    // An enter that comes before onAttach is deferred to the next onResume.
    if (!attached) {
      pendingResume = true;
      return;
    }

    if (lifecycleType == LifecycleType.VIEW_PAGER) {
      setLifecycleState(LifecycleState.VISIBLE);

      // presenter is null after onDestroy, so a late enter changes only the state.
      if (presenter != null) {
        presenter.onEnterFragment();
      }
    }
  }

  @Override
  public void onPause() {
    super.onPause();
    // Only a visible fragment goes hidden here, so a pager page that was never entered stays
    // HIDDEN and gets no pendingResume.
    if (lifecycleState == LifecycleState.VISIBLE) {
      setLifecycleState(LifecycleState.HIDDEN);
      presenter.onLeaveFragment();
      pendingResume = true;
    }
  }

  @Override
  public void onLeaveFragment() {
    super.onLeaveFragment();
    // Leaving cancels any deferred resume, so the next onResume does not make a pager page
    // visible.
    pendingResume = false;
    if (lifecycleType == LifecycleType.VIEW_PAGER) {
      setLifecycleState(LifecycleState.HIDDEN);
      if (presenter != null) {
        presenter.onLeaveFragment();
      }
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    presenter.onDestroy();
    // Dropping the presenter makes later enter and leave calls skip it.
    presenter = null;
    subscriptions.unsubscribe();
    setLifecycleState(LifecycleState.DESTROYED);
  }
}
