package com.meldelix.words2.base.fragmentmvp;

import javax.inject.Inject;

import rx.Observable;

/**
 * A helper class to simplify listening for a view's lifecycle.
 */
public class ViewLifecycleListener {
    /**
     * Exposes only the observing side, so holders of this class cannot send states.
     */
    private ViewLifecycleRelay viewLifecycleRelay;

    @Inject
    public ViewLifecycleListener(ViewLifecycleRelay viewLifecycleRelay) {
        this.viewLifecycleRelay = viewLifecycleRelay;
    }

    /**
     * Only states sent after subscribing arrive; the relay keeps no last value.
     */
    public Observable<MvpFragment.LifecycleState> observeLifecycle() {
        return this.viewLifecycleRelay.observeLifecycle();
    }
}
