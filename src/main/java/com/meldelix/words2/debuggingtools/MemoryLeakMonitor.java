/*
 * Hands objects to a LeakCanary RefWatcher so they can be watched for leaks. A static wrapper
 * writes a debug line, skips the watch call when the LeakCanary SDK is reported disabled, and
 * otherwise times it with StartTimeStats.
 */
package com.meldelix.words2.debuggingtools;

import android.app.Application;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.squareup.leakcanary.RefWatcher;

public class MemoryLeakMonitor extends com.meldelix.wwf3.debuggingtools.MemoryLeakMonitor {
    private RefWatcher refWatcher;

    public void initialize(Application application) {
    }

    public void monitorForLeak(Object watchedReference) {
        // With no watcher assigned, the reference is ignored without any error.
        if (refWatcher != null) {
            refWatcherWatch(refWatcher, watchedReference);
        }
    }

    public static void refWatcherWatch(RefWatcher watcher, Object watchedReference) {
        Logger.d("LeakCanary|SafeDK: Call> Lcom/squareup/leakcanary/RefWatcher;->watch(Ljava/lang/Object;)V");
        // When the SDK is reported disabled, both the watch call and its timing are skipped.
        if (!DexBridge.isSDKEnabled("com.squareup.leakcanary")) {
            return;
        }
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("com.squareup.leakcanary",
                "Lcom/squareup/leakcanary/RefWatcher;->watch(Ljava/lang/Object;)V");
        watcher.watch(watchedReference);
        stats.stopMeasure("Lcom/squareup/leakcanary/RefWatcher;->watch(Ljava/lang/Object;)V");
    }

}
