/*
 * Exposes the mystery box manager's opened-box stream as a use case that takes no input and emits
 * a claim type for each opened box. The base class receives the leak monitor and the two
 * schedulers passed in.
 */
package com.meldelix.wwf3.mysterybox;

import com.meldelix.wfframework.datamodel.ClaimableItem$ClaimType;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.presenter.UseCase;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class OnMysteryBoxOpenedUseCase extends UseCase<ClaimableItem$ClaimType, Void> {
  private final MysteryBoxManager mysteryBoxManager;

  @Inject
  public OnMysteryBoxOpenedUseCase(MysteryBoxManager mysteryBoxManager,
                                   MemoryLeakMonitor memoryLeakMonitor,
                                   @Named("scheduler_subscriber") Scheduler subscriberScheduler,
                                   @Named("scheduler_observer") Scheduler observerScheduler) {
    super(memoryLeakMonitor, subscriberScheduler, observerScheduler);
    this.mysteryBoxManager = mysteryBoxManager;
  }

  @Override
  public Observable<ClaimableItem$ClaimType> buildUseCaseObservable(Void o) {
    return mysteryBoxManager.onMysteryBoxOpenedObservable();
  }
}
