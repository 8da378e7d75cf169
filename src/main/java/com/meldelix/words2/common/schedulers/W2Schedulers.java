/*
 * Provides one process-wide RxJava scheduler backed by a cached thread pool whose threads are
 * named words-0, words-1 and so on. The static initializer builds it once when the class loads,
 * and executorScheduler hands that same instance to every caller.
 */
package com.meldelix.words2.common.schedulers;

import com.google.common.util.concurrent.ThreadFactoryBuilder;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import java.util.concurrent.Executors;

import rx.Scheduler;
import rx.schedulers.Schedulers;

public class W2Schedulers {
  private static Scheduler scheduler = null;

  static {
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/schedulers/W2Schedulers;-><clinit>()V");
    // The scheduler is created whether or not the instrumented SDK is enabled; only its timing depends on it
    if (DexBridge.isSDKEnabled("com.adjust")) {
      StartTimeStats instance = StartTimeStats.getInstance();
      // startMeasure and stopMeasure bracket only the scheduler creation, so the measured interval
      // covers that step alone.
      instance.startMeasure("com.adjust", "Lcom/meldelix/words2/common/schedulers/W2Schedulers;-><clinit>()V");
      // A cached pool creates threads on demand and reuses idle ones, so the number of concurrent
      // tasks is not capped by a fixed pool size.
      scheduler = Schedulers.from(Executors.newCachedThreadPool(
          new ThreadFactoryBuilder().setNameFormat("words-%d").build()));
      instance.stopMeasure("Lcom/meldelix/words2/common/schedulers/W2Schedulers;-><clinit>()V");
    } else {
      scheduler = Schedulers.from(Executors.newCachedThreadPool(
          new ThreadFactoryBuilder().setNameFormat("words-%d").build()));
    }
  }

  /**
   * Every call returns the same shared scheduler.
   */
  public static Scheduler executorScheduler() {
    return scheduler;
  }
}
