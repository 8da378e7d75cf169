/*
 * Read-only view of a ViewLifecycleRelay. Classes that only need to watch fragment lifecycle
 * states receive this instead of the relay, which can also send.
 */
package com.meldelix.wwf3.base.fragmentmvp;

import javax.inject.Inject;

import rx.Observable;

public class ViewLifecycleListener {

  private ViewLifecycleRelay viewLifecycleRelay;

  @Inject
  public ViewLifecycleListener(ViewLifecycleRelay viewLifecycleRelay) {
    this.viewLifecycleRelay = viewLifecycleRelay;
  }

  public Observable<MvpFragment.LifecycleState> observeLifecycle() {
    return viewLifecycleRelay.observeLifecycle();
  }
}
