package com.meldelix.words2.base.fragmentmvp;

import com.meldelix.words2.common.utils.DLog;
import com.meldelix.words2.common.utils.DLog.DLogCategory;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;

import rx.Observable;
import rx.Observable.Transformer;
import rx.Scheduler;
import rx.Subscriber;
import rx.Subscription;
import rx.functions.Action1;
import rx.functions.Actions;

/**
 * Abstraction of a use case.
 *
 * This is a generic use case that takes a parameterized value as input, executes some logic,
 * and returns a parameterized value.
 * <p>
 * The {@link #buildUseCaseObservable(Object)} is where the business logic takes place.
 *
 * @param <Result> The return type as a result of the use case logic
 * @param <Input>  The input type to the use case
 */
public abstract class UseCase<Result, Input> {
    protected final MemoryLeakMonitor mMemoryLeakMonitor;
    protected DLogCategory LOG_CATEGORY = DLog.newCategory("UseCase", true);
    protected final Scheduler mSubscribeOn;
    protected final Scheduler mObserveOn;

    /**
     * Default constructor for a UseCase
     *
     * @param memoryLeakMonitor monitor that evaluates subscriptions for memory leaks
     * @param subscribeOn       the thread the use case runs on
     * @param observeOn         the thread the use case's consumer runs on
     */
    public UseCase(MemoryLeakMonitor memoryLeakMonitor, Scheduler subscribeOn, Scheduler observeOn) {
        mMemoryLeakMonitor = memoryLeakMonitor;
        mSubscribeOn = subscribeOn;
        mObserveOn = observeOn;
    }

    /**
     * Builds the observable for this use case by chaining operators that containing the
     * business logic
     *
     * @param input the input value for the use case
     * @return an {@link Observable} containing the business logic for this use case
     */
    public abstract Observable<Result> buildUseCaseObservable(Input input);

    /**
     * Defines the observeOn and subscribeOn for the use case
     *
     * @return the Rx {@link Transformer} with the desired threads for execution
     */
    protected Transformer<Result, Result> applySchedulers() {
        // subscribeOn picks where the work of buildUseCaseObservable runs; observeOn moves
        // emissions to the consumer, for example work on a background scheduler and results on the
        // main thread.
        return observable -> observable.subscribeOn(mSubscribeOn).observeOn(mObserveOn);
    }

    /**
     * Executes the use case with the given input
     *
     * @param input      the input for the use case
     * @param subscriber subscriber that will consume the result and events
     * @return the subscription to be unsubscribed from when necessary
     */
    public Subscription execute(Input input, Subscriber<Result> subscriber) {
        // The subscriber itself is monitored here, whereas the other overloads monitor the
        // returned Subscription.
        mMemoryLeakMonitor.monitorForLeak(subscriber);
        return buildUseCaseObservable(input)
                .compose(applySchedulers())
                .subscribe(subscriber);
    }

    /**
     * Executes the use case with the given input
     *
     * @param input  the input for the use case
     * @param onNext callback for the result (or "next")
     * @return the subscription to be unsubscribed from when necessary
     */
    public Subscription execute(Input input, Action1<Result> onNext) {
        // Passing an error handler means failures end in the empty defaultOnError instead of
        // raising OnErrorNotImplementedException; errors are dropped silently.
        Subscription s = buildUseCaseObservable(input)
                .compose(applySchedulers())
                .subscribe(onNext, (t) -> defaultOnError(input, t), () -> defaultOnComplete(input));
        mMemoryLeakMonitor.monitorForLeak(s);
        return s;
    }

    /**
     * Executes the use case with the given input
     *
     * @param input   the input for the use case
     * @param onNext  callback for the result (or "next")
     * @param onError callback for error handling
     * @return the subscription to be unsubscribed from when necessary
     */
    public Subscription execute(Input input, Action1<Result> onNext, Action1<Throwable> onError) {
        // The caller handles errors; completion still goes to the empty default.
        Subscription s = buildUseCaseObservable(input)
                .compose(applySchedulers())
                .subscribe(onNext, onError, () -> defaultOnComplete(input));
        mMemoryLeakMonitor.monitorForLeak(s);
        return s;
    }

    /**
     * Executes the use case with the given input
     *
     * @param input the input for the use case
     * @return the subscription to be unsubscribed from when necessary
     */
    public Subscription execute(Input input) {
        // Results, errors and completion are all ignored.
        return execute(input, Actions.empty());
    }

    private void defaultOnError(Input input, Throwable t) {
        // empty
    }

    private void defaultOnComplete(Input input) {
        // empty
    }
}
