/*
 * Event hub for a fragment's lifecycle states: MvpFragment sends each change in and observers
 * receive it. PublishRelay stores no value, so a subscriber only sees states sent after it
 * subscribes, and the stream never completes or errors.
 */
package com.meldelix.words2.presenter;

import com.jakewharton.rxrelay.PublishRelay;
import com.jakewharton.rxrelay.Relay;

import javax.inject.Inject;

import rx.Observable;

@PerFragment
public class ViewLifecycleRelay {

    private Relay<MvpFragment.LifecycleState, MvpFragment.LifecycleState> lifecycleRelay;

    @Inject
    public ViewLifecycleRelay() {
        lifecycleRelay = PublishRelay.create();
    }

    public void sendLifecycleChange(MvpFragment.LifecycleState state) {
        lifecycleRelay.call(state);
    }

    public Observable<MvpFragment.LifecycleState> observeLifecycle() {
        // asObservable hides the relay type, so subscribers cannot push states themselves.
        return lifecycleRelay.asObservable();
    }

}
