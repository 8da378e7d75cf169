/*
 * Holds two process-wide Executor instances, each built once during class initialization. The
 * factory methods that build them log the call, check the "com.adjust" SDK key and time the
 * constructor.
 */
package com.google.android.play.core.tasks;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.wwf2.free.SerialExecutor;
import com.meldelix.wwf2.free.WorkerExecutor;

import java.util.concurrent.Executor;

public final class TaskExecutors {
    /**
     * Static fields initialize in textual order, so the worker executor is built before the serial
     * one. If the key is disabled at class-load time, both fields are null and stay null, because
     * they are final and never reassigned.
     */
    public static final Executor workerExecutor = newWorkerExecutor();
    static final Executor serialExecutor = newSerialExecutor();

    private TaskExecutors() {
    }
    public static SerialExecutor newSerialExecutor() {
        Logger.d("Adjust|SafeDK: Call> Lcom/meldelix/wwf2/free/cco;-><init>()V");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return null;
        }
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("com.adjust", "Lcom/meldelix/wwf2/free/cco;-><init>()V");
        SerialExecutor serialExecutor = new SerialExecutor();
        startTimeStats.stopMeasure("Lcom/meldelix/wwf2/free/cco;-><init>()V");
        return serialExecutor;
    }

    public static WorkerExecutor newWorkerExecutor() {
        Logger.d("Adjust|SafeDK: Call> Lcom/meldelix/wwf2/free/ccp;-><init>()V");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return null;
        }
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("com.adjust", "Lcom/meldelix/wwf2/free/ccp;-><init>()V");
        WorkerExecutor workerExecutor = new WorkerExecutor();
        startTimeStats.stopMeasure("Lcom/meldelix/wwf2/free/ccp;-><init>()V");
        return workerExecutor;
    }
}
