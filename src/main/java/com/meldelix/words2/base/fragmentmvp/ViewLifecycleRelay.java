package com.meldelix.words2.base.fragmentmvp;

import com.jakewharton.rxrelay.PublishRelay;
import com.jakewharton.rxrelay.Relay;

import javax.inject.Inject;

import rx.Observable;

/**
 * A bridge to expose an MvpFragment's lifecycle and allow it to be observed by reactive background processes
 */
public class ViewLifecycleRelay {
    /**
     * A relay never terminates, so DESTROYED is just another value and observers must unsubscribe
     * themselves.
     */
    private Relay<MvpFragment.LifecycleState,MvpFragment.LifecycleState> lifecycleRelay;

    @Inject
    public ViewLifecycleRelay() {
        // A publish relay keeps no state, so late subscribers miss earlier transitions.
        lifecycleRelay = PublishRelay.create();
    }

    public void sendLifecycleChange(MvpFragment.LifecycleState lifecycleState) {
        lifecycleRelay.call(lifecycleState);
    }

    public Observable<MvpFragment.LifecycleState> observeLifecycle() {
        // Hides the relay so subscribers cannot push states into it.
        return lifecycleRelay.asObservable();
    }
}
