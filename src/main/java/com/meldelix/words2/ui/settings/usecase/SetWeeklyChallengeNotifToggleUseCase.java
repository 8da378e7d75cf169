/*
 * Opts the user into or out of weekly challenge notifications through WeeklyChallengeManager when
 * the settings observable is subscribed. Unlike the preference-writing use cases, the remote
 * request is asynchronous. applyWeeklyChallengeNotifToggle starts optIn or optOut with a callback
 * and returns Observable.just(isEnabled) at once, so the emitted value is the requested state, not
 * the server's answer. The static callbackPending flag is set to true after the request is issued,
 * and updateCallbackRetValue clears it when a callback reports completion.
 */
package com.meldelix.words2.ui.settings.usecase;

import com.meldelix.words2.base.remoteservice.RemoteServiceCallback;
import com.meldelix.words2.base.remoteservice.RemoteServiceErrorCode;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.presenter.UseCase;
import com.meldelix.words2.weeklychallenge.WeeklyChallengeManager;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class SetWeeklyChallengeNotifToggleUseCase extends UseCase<Boolean, Boolean> {
    WeeklyChallengeManager weeklyChallengeManager;
    /**
     * Static, so one flag is shared by every instance of this use case. True means a toggle
     * request has been issued and its onComplete has not yet run.
     */
    private static boolean callbackPending = true;

    @Inject
    public SetWeeklyChallengeNotifToggleUseCase(WeeklyChallengeManager weeklyChallengeManager,
                                                MemoryLeakMonitor memoryLeakMonitor,
                                                @Named("scheduler_subscriber") Scheduler subscribeOnScheduler,
                                                @Named("scheduler_observer") Scheduler observeOnScheduler) {
        super(memoryLeakMonitor, subscribeOnScheduler, observeOnScheduler);
        this.weeklyChallengeManager = weeklyChallengeManager;
    }

    @Override
    public Observable<Boolean> buildUseCaseObservable(Boolean isEnabled) {
        return Observable.defer(() -> applyWeeklyChallengeNotifToggle(this, isEnabled));
    }

    public static Observable applyWeeklyChallengeNotifToggle(final SetWeeklyChallengeNotifToggleUseCase setWeeklyChallengeNotifToggleUseCase, Boolean isEnabled) {
        // isEnabled is unboxed here, so a null argument throws NullPointerException before any
        // remote call is made.
        if (!isEnabled) {
            setWeeklyChallengeNotifToggleUseCase.weeklyChallengeManager.optOut(new RemoteServiceCallback<Boolean>() {
                // Retries the opt-out once if it fails.
                private boolean retried;

                @Override
                public final void onError(int requestId, RemoteServiceErrorCode remoteServiceErrorCode, String errorMessage) {
                    // The retry passes this same callback object, so retried persists across
                    // attempts. A second onError returns without calling again, which gives at
                    // most two opt-out attempts.
                    if (retried) return;
                    retried = true;
                    setWeeklyChallengeNotifToggleUseCase.weeklyChallengeManager.optOut(this);
                }

                @Override
                public final void onPostExecute(int requestId, int minimumClientVersion, int userId, boolean dbReset, boolean gameDbReset, Boolean result) {
                }

                @Override
                public final void onComplete(int requestId, Boolean result) {
                    // onPostExecute is empty, so onComplete is the only callback that changes
                    // state here. It clears the shared pending flag.
                    setWeeklyChallengeNotifToggleUseCase.updateCallbackRetValue();
                }
            });
        } else setWeeklyChallengeNotifToggleUseCase.weeklyChallengeManager.optIn(new RemoteServiceCallback<Boolean>() {
            // Retries the opt-in once if it fails.
            private boolean retried;

            @Override
            public final void onError(int requestId, RemoteServiceErrorCode remoteServiceErrorCode, String errorMessage) {
                // Same at-most-two-attempts rule as the opt-out branch, because the same callback
                // instance is reused for the retry.
                if (retried) return;
                retried = true;
                setWeeklyChallengeNotifToggleUseCase.weeklyChallengeManager.optIn(this);
            }

            @Override
            public final void onPostExecute(int requestId, int minimumClientVersion, int userId, boolean dbReset, boolean gameDbReset, Boolean result) {
            }

            @Override
            public final void onComplete(int requestId, Boolean result) {
                setWeeklyChallengeNotifToggleUseCase.updateCallbackRetValue();
            }
        });
        // Set after the remote call has been issued. The returned observable emits the requested
        // state without waiting for either callback.
        callbackPending = true;
        return Observable.just(isEnabled);
    }

    public void updateCallbackRetValue() {
        callbackPending = false;
    }
}
