/*
 * Base for operations that build an Rx stream from an input and run it on fixed schedulers.
 * Subclasses supply buildUseCaseObservable. Every execute overload builds that stream, subscribes
 * on subscribeScheduler and delivers on observeScheduler through applySchedulers. Each overload
 * also hands either the subscriber or the returned Subscription to the MemoryLeakMonitor. The
 * overloads differ only in how results, errors and completion are handled.
 */
package com.meldelix.wwf3.base.fragmentmvp;

import com.meldelix.words2.common.utils.DLog;
import com.meldelix.wwf3.debuggingtools.MemoryLeakMonitor;

import rx.Observable;
import rx.Scheduler;
import rx.Subscriber;
import rx.Subscription;
import rx.functions.Action1;
import rx.functions.Actions;

public abstract class UseCase<Result, Input> {

  protected final Scheduler subscribeScheduler;
  protected final Scheduler observeScheduler;
  protected DLog.DLogCategory logCategory = DLog.newCategory("UseCase", true);
  protected final MemoryLeakMonitor memoryLeakMonitor;

  public UseCase(MemoryLeakMonitor memoryLeakMonitor, Scheduler subscribeScheduler, Scheduler observeScheduler) {
    this.memoryLeakMonitor = memoryLeakMonitor;
    this.subscribeScheduler = subscribeScheduler;
    this.observeScheduler = observeScheduler;
  }

  public abstract Observable<Result> buildUseCaseObservable(Input input);

  /**
   * Raw types let this one helper apply the same two schedulers to a stream of any element type.
   */
  private Observable subscribeAndObserve(Observable observable) {
    return observable
        .subscribeOn(subscribeScheduler)
        .observeOn(observeScheduler);
  }

  protected Observable.Transformer<Result, Result> applySchedulers() {
    return observable -> subscribeAndObserve(observable);
  }

  public Subscription execute(Input input, Subscriber<Result> subscriber) {
    // This overload watches the subscriber itself rather than the returned subscription, and
    // registers it before the stream starts.
    memoryLeakMonitor.monitorForLeak(subscriber);

    return buildUseCaseObservable(input)
      .compose(applySchedulers())
      .subscribe(subscriber);
  }

  public Subscription execute(Input input, Action1<Result> onNext) {
    // Errors go to onErrorSilently, which does nothing, so a failure ends the stream without
    // reaching the caller. Without this error handler, RxJava would raise
    // OnErrorNotImplementedException.
    Subscription subscription = buildUseCaseObservable(input)
        .compose(applySchedulers())
        .subscribe(onNext,
            error -> this.onErrorSilently(input, error),
            () -> this.onCompleteSilently(input));

    memoryLeakMonitor.monitorForLeak(subscription);

    return subscription;
  }

  public Subscription execute(Input input, Action1<Result> onNext, Action1<Throwable> onError) {
    Subscription subscription = buildUseCaseObservable(input)
      .compose(applySchedulers())
      .subscribe(onNext, onError, () -> this.onComplete(input));

    memoryLeakMonitor.monitorForLeak(subscription);

    return subscription;
  }

  public Subscription execute(Input input) {
    // Runs the stream for its side effects only: an empty action drops each result, and the
    // overload above swallows errors.
    return execute(input, Actions.empty());
  }

  private void onComplete(Input input) {
  }

  private void onErrorSilently(Input input, Throwable e) {
    // The error is swallowed.
  }

  private void onCompleteSilently(Input input) {
  }

}
