/*
 * Broadcasts fragment lifecycle states: MvpFragment sends each change, and observers receive it
 * through observeLifecycle.
 */
package com.meldelix.wwf3.base.fragmentmvp;

import com.jakewharton.rxrelay.PublishRelay;
import com.jakewharton.rxrelay.Relay;

import javax.inject.Inject;

import rx.Observable;

public class ViewLifecycleRelay {

  /**
   * A PublishRelay keeps no last value, so a subscriber sees only states sent after it subscribes.
   * A relay never emits an error or a completion.
   */
  private Relay<MvpFragment.LifecycleState, MvpFragment.LifecycleState> lifecycleRelay = PublishRelay.create();

  @Inject
  public ViewLifecycleRelay() {}

  public void sendLifecycleChange(MvpFragment.LifecycleState newState) {
    lifecycleRelay.call(newState);
  }

  public Observable<MvpFragment.LifecycleState> observeLifecycle() {
    return lifecycleRelay.asObservable();
  }
}
