/*
 * Exposes W3HUDManager's Boolean navigate-via-HUD stream as a use case that takes no input. It
 * adds nothing to the stream, so what is emitted and when is decided entirely by the manager.
 */
package com.meldelix.wwf3.ui.hud.usecase;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.presenter.UseCase;
import com.meldelix.wwf3.ui.hud.W3HUDManager;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class OnNavigateViaHUDUseCase extends UseCase<Boolean, Void> {

  private W3HUDManager hudManager;

  @Inject
  public OnNavigateViaHUDUseCase(MemoryLeakMonitor memoryLeakMonitor,
                                 @Named("scheduler_subscriber") Scheduler subscriberScheduler,
                                 @Named("scheduler_observer") Scheduler observerScheduler,
                                 W3HUDManager hudManager) {
    super(memoryLeakMonitor, subscriberScheduler, observerScheduler);

    this.hudManager = hudManager;
  }

  @Override
  public Observable<Boolean> buildUseCaseObservable(Void unused) {
    // Returns the manager's observable as it is. If the manager returns a shared stream, every
    // subscriber sees the same events.
    return hudManager.getNavigateViaHUDObservable();
  }
}
