/*
 * Use case that records, through W3DailyDripManager, whether the daily drip on-claim animation was
 * seen. The write happens when the returned observable is subscribed, and the observable then
 * completes without emitting any item.
 */
package com.meldelix.wwf3.dailydrip;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.presenter.UseCase;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;
import rx.functions.Func0;

public class SetDailyDripOnClaimAnimSeenUseCase extends UseCase<Void, Boolean> {

  W3DailyDripManager dailyDripManager;

  @Inject
  public SetDailyDripOnClaimAnimSeenUseCase(MemoryLeakMonitor memoryLeakMonitor,
                                            @Named("scheduler_subscriber") Scheduler subscriberScheduler,
                                            @Named("scheduler_observer") Scheduler observerScheduler,
                                            W3DailyDripManager dailyDripManager) {
    super(memoryLeakMonitor, subscriberScheduler, observerScheduler);
    this.dailyDripManager = dailyDripManager;
  }

  @Override
  public Observable<Void> buildUseCaseObservable(final Boolean claimAnimSeen) {
    // defer postpones the write until subscription, so building the observable without subscribing
    // changes nothing, and each subscription writes again.
    return Observable.defer(new Func0<Observable<Void>>() {
      @Override
      public Observable<Void> call() {
        // claimAnimSeen is unboxed here, so a null argument throws inside the deferred call and
        // reaches the subscriber as an error instead of being written.
        dailyDripManager.setOnClaimAnimSeen(claimAnimSeen);
        return Observable.empty();
      }
    });
  }
}
