/*
 * Wraps thread and task launches so that each static method logs a debug line and sends a thread
 * report under the "com.bugsnag" tag through ThreadBridge before doing the requested start or
 * execute. It then returns whatever that call returns. Callers use these methods in place of the
 * direct calls, and the launched work itself is left unchanged.
 */
package com.safedk.android.internal.partials;

import android.os.AsyncTask;

import com.safedk.android.utils.Logger;

import java.util.concurrent.Executor;

public class BugSnagThreadBridge {

    public static void threadStart(Thread thread) {
        Logger.d("BugSnagThread|SafeDK: Partial-Thread> Lcom/safedk/android/internal/partials/BugSnagThreadBridge;->threadStart(Ljava/lang/Thread;)V");
        // The report goes out before the thread starts, so it is sent even if start then throws.
        ThreadBridge.sendThreadReport("com.bugsnag");
        thread.start();
    }

    public static void asyncTaskExecute(Runnable runnable) {
        Logger.d("BugSnagThread|SafeDK: Partial-Thread> Lcom/safedk/android/internal/partials/BugSnagThreadBridge;->asyncTaskExecute(Ljava/lang/Runnable;)V");
        ThreadBridge.sendThreadReport("com.bugsnag");
        AsyncTask.execute(runnable);
    }

    public static AsyncTask<Object, Object, Object> asyncTaskExecute(AsyncTask asyncTask, Object... params) {
        Logger.d("BugSnagThread|SafeDK: Partial-Thread> Lcom/safedk/android/internal/partials/BugSnagThreadBridge;->asyncTaskExecute(Landroid/os/AsyncTask;[Ljava/lang/Object;)Landroid/os/AsyncTask;");
        ThreadBridge.sendThreadReport("com.bugsnag");
        // AsyncTask.execute returns the task itself, so callers can keep chaining as with a direct
        // call.
        return asyncTask.execute(params);
    }

    public static AsyncTask<Object, Object, Object> asyncTaskExecuteOnExecutor(AsyncTask asyncTask, Executor exec, Object... params) {
        Logger.d("BugSnagThread|SafeDK: Partial-Thread> Lcom/safedk/android/internal/partials/BugSnagThreadBridge;->asyncTaskExecuteOnExecutor(Landroid/os/AsyncTask;Ljava/util/concurrent/Executor;[Ljava/lang/Object;)Landroid/os/AsyncTask;");
        ThreadBridge.sendThreadReport("com.bugsnag");
        return asyncTask.executeOnExecutor(exec, params);
    }

    public static void executorExecute(Executor executor, Runnable runnable) {
        Logger.d("BugSnagThread|SafeDK: Partial-Thread> Lcom/safedk/android/internal/partials/BugSnagThreadBridge;->executorExecute(Ljava/util/concurrent/Executor;Ljava/lang/Runnable;)V");
        ThreadBridge.sendThreadReport("com.bugsnag");
        executor.execute(runnable);
    }
}
