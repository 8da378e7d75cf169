/*
 * Supplies two Rx schedulers by name. scheduler_subscriber comes from
 * W2Schedulers.executorScheduler, and scheduler_observer is the Android main-thread scheduler,
 * fetched through a SafeDK-timed helper.
 */
package com.meldelix.words2;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.common.schedulers.W2Schedulers;

import dagger.Provides;

import javax.inject.Named;

import rx.Scheduler;
import rx.android.schedulers.AndroidSchedulers;

@dagger.Module
public class SchedulersDxModule {

    @Provides
    @Named("scheduler_subscriber")
    public Scheduler provideSubscribeScheduler() {
        return W2Schedulers.executorScheduler();
    }

    @Provides
    @Named("scheduler_observer")
    public Scheduler provideObserverScheduler() {
        // Unscoped: each injection calls measuredMainThread again.
        return measuredMainThread();
    }

    // Runs AndroidSchedulers.mainThread() under SafeDK timing; unmeasured when the SDK is disabled
    public static Scheduler measuredMainThread() {
        Logger.d("RxAndroid|SafeDK: Call> Lrx/android/schedulers/AndroidSchedulers;->mainThread()Lrx/Scheduler;");
        if (!DexBridge.isSDKEnabled("rx.android")) {
            // Unlike the OkHttp helpers in NetworkDxModule, the disabled path still returns the
            // real scheduler rather than null.
            return AndroidSchedulers.mainThread();
        }
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("rx.android", "Lrx/android/schedulers/AndroidSchedulers;->mainThread()Lrx/Scheduler;");
        Scheduler scheduler = AndroidSchedulers.mainThread();
        stats.stopMeasure("Lrx/android/schedulers/AndroidSchedulers;->mainThread()Lrx/Scheduler;");
        return scheduler;
    }
}
