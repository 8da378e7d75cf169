/*
 * Base for operations expressed as an Rx Observable. Subclasses build the stream for an input, and
 * the execute overloads apply the injected subscribe and observe schedulers, subscribe, and
 * register the subscriber or subscription with MemoryLeakMonitor. Callers own the returned
 * Subscription and should unsubscribe when the result is no longer wanted.
 */
package com.meldelix.words2.presenter;

import android.support.annotation.NonNull;

import com.meldelix.words2.common.utils.DLog;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;

import rx.Observable;
import rx.Scheduler;
import rx.Subscriber;
import rx.Subscription;
import rx.functions.Action1;
import rx.functions.Actions;

public abstract class UseCase<Result, Input> {
    /**
     * Instance field, so each use case object creates its own category.
     */
    protected DLog.DLogCategory LOG_CATEGORY = DLog.newCategory("UseCase", true);

    protected final Scheduler mSubscribeOn;
    protected final Scheduler mObserveOn;

    protected final MemoryLeakMonitor mMemoryLeakMonitor;

    public UseCase(MemoryLeakMonitor memoryLeakMonitor,
                   Scheduler subscribeOn, Scheduler observeOn) {
        mMemoryLeakMonitor = memoryLeakMonitor;
        mSubscribeOn = subscribeOn;
        mObserveOn = observeOn;
    }

    /**
     * Builds the Observable for the UseCase; schedulers are applied by the execute methods.
     *
     * @return the Observable of this use case
     */
    public abstract Observable<Result> buildUseCaseObservable(Input variable);

    protected Observable.Transformer<Result, Result> applySchedulers() {
        // subscribeOn picks where the source work runs; observeOn picks where results and terminal
        // events are delivered.
        return observable -> observable
                .subscribeOn(mSubscribeOn)
                .observeOn(mObserveOn);
    }

    public Subscription execute(Input variable, Subscriber<Result> subscriber) {
        // This overload hands the subscriber to the monitor before subscribing; the others monitor
        // the returned subscription after subscribing.
        mMemoryLeakMonitor.monitorForLeak(subscriber);
        return buildUseCaseObservable(variable)
                .compose(applySchedulers())
                .subscribe(subscriber);
    }

    public Subscription execute(Input variable, @NonNull Action1<Result> onNext) {
        // Supplying an error action here stops RxJava from raising OnErrorNotImplementedException
        // when the stream fails.
        final Subscription subscription = buildUseCaseObservable(variable)
                .compose(applySchedulers())
                .subscribe(onNext,
                        throwable -> this.defaultOnError(variable, throwable),
                        () -> this.defaultOnComplete(variable));

        mMemoryLeakMonitor.monitorForLeak(subscription);
        return subscription;
    }

    public Subscription execute(Input variable, @NonNull Action1<Result> onNext,
                                Action1<Throwable> onError) {
        // The caller's onError replaces the default; completion still goes to the empty default.
        final Subscription subscription = buildUseCaseObservable(variable)
                .compose(applySchedulers())
                .subscribe(onNext, onError,
                        () -> this.defaultOnComplete(variable));

        mMemoryLeakMonitor.monitorForLeak(subscription);
        return subscription;
    }

    public Subscription execute(Input variable) {
        // Fire-and-forget: Actions.empty() discards every result, and errors end in defaultOnError
        // through the single-action overload.
        return execute(variable, Actions.empty());
    }

    private void defaultOnError(Input variable, Throwable throwable) {
        // no-op. Errors are swallowed unless an onError action is passed.
    }

    private void defaultOnComplete(Input variable) {
        // no-op.
    }
}
