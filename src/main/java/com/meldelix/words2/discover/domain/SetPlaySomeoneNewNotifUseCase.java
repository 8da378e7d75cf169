package com.meldelix.words2.discover.domain;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.words2.base.fragmentmvp.UseCase;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Emitter;
import rx.Observable;
import rx.Scheduler;

/**
 * Stores the discover push-notification choice. The input means "enable", so it is negated into an
 * opt-out before reaching the manager.
 */
public class SetPlaySomeoneNewNotifUseCase extends UseCase<Boolean, Boolean> {
  private DiscoverManager discoverManager;

  // Start-time measurement of the static initialisation, only while the Adjust SDK is enabled.
  static {
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/discover/domain/SetPlaySomeoneNewNotifUseCase;-><clinit>()V");
    if (DexBridge.isSDKEnabled("com.adjust")) {
      StartTimeStats stats = StartTimeStats.getInstance();
      stats.startMeasure("com.adjust",
          "Lcom/meldelix/words2/discover/domain/SetPlaySomeoneNewNotifUseCase;-><clinit>()V");
      initStatics();
      stats.stopMeasure("Lcom/meldelix/words2/discover/domain/SetPlaySomeoneNewNotifUseCase;-><clinit>()V");
    }
  }

  @Inject
  public SetPlaySomeoneNewNotifUseCase(DiscoverManager discoverManager,
                                       MemoryLeakMonitor memoryLeakMonitor,
                                       @Named("scheduler_subscriber") Scheduler subscriberScheduler,
                                       @Named("scheduler_observer") Scheduler observerScheduler) {
    super(memoryLeakMonitor, subscriberScheduler, observerScheduler);

    this.discoverManager = discoverManager;
  }

  @Override
  public Observable<Boolean> buildUseCaseObservable(final Boolean enablePushNotifs) {
    // defer postpones the manager call until subscription, so each subscriber triggers its own
    // save on the injected schedulers.
    return Observable.defer(() -> updateOptOut(enablePushNotifs));
  }

  private Observable<Boolean> updateOptOut(final Boolean enablePushNotifs) {
    // true enables notifications, which means opting out is its negation. The save's own result
    // is emitted once the manager calls back: true when it was saved, false when it failed.
    return Observable.create(emitter -> this.discoverManager.setUserOptedOut(!enablePushNotifs, new AppModelCallback<Boolean>() {
      @Override public void onComplete(Boolean result) {
        emitter.onNext(true);
        emitter.onCompleted();
      }

      @Override public void onError(AppModelErrorCode errorCode, String errorMessage) {
        emitter.onNext(false);
        emitter.onCompleted();
      }
    }), Emitter.BackpressureMode.LATEST);
  }

  // There is no static state to set up here.
  static void initStatics() {
  }
}
