/*
 * Exposes a fragment's lifecycle-state stream for consumers that should observe changes but have
 * no way to send them; it delegates to the injected relay.
 */
package com.meldelix.words2.presenter;

import javax.inject.Inject;

import rx.Observable;

@PerFragment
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
