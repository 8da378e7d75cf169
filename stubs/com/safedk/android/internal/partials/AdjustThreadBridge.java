// Stand-in for SafeDK's thread bridge of the Adjust-tagged code (not served by any registry): runs the thread or task.
package com.safedk.android.internal.partials;

import android.os.AsyncTask;

public class AdjustThreadBridge {
    public static void threadStart(Thread thread) {
        ThreadBridge.sendThreadReport("com.adjust");
        thread.start();
    }

    public static void asyncTaskExecute(Runnable runnable) {
        ThreadBridge.sendThreadReport("com.adjust");
        AsyncTask.execute(runnable);
    }

    @SuppressWarnings("unchecked")
    public static AsyncTask<Object, Object, Object> asyncTaskExecute(AsyncTask asyncTask, Object... params) {
        ThreadBridge.sendThreadReport("com.adjust");
        return asyncTask.execute(params);
    }
}
