/*
 * Wraps android.util.Log behind a single static switch that stays off until setEnabled(true) is
 * called. log and m pass through the same gate as the verbose, debug and info wrappers.
 */
package com.meldelix.sdk.mobileads.util;

import android.app.ActivityManager;
import android.content.Context;
import android.util.Log;

/**
 * Log switch and wrappers of the mobile ads SDK. Verbose, debug and info lines are written only while
 * logging is enabled; warnings and errors always are.
 */
public class AdLog {
    public static final String TAG = "MeldelixAds";

    /**
     * Volatile, so a change made on one thread is seen by logging calls on other threads without
     * locking.
     */
    private static volatile boolean enabled;

    public static boolean isEnabled() {
        return enabled;
    }

    public static void setEnabled(boolean isEnabled) {
        enabled = isEnabled;
    }

    public static void log(String message) {
        // Writes under the SDK tag at debug level, so its output is dropped while logging is off.
        d(TAG, message);
    }

    /**
     * Debug line followed by the device's available memory.
     */
    public static void m(String tag, String message, Context context) {
        // Checked first so the memory query is skipped when nothing would be written.
        if (!enabled) {
            return;
        }
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        // Without a context or the service, the MemoryInfo keeps its field defaults and the line
        // reports availMem=0 lowMemory=false.
        ActivityManager manager = context == null ? null
                : (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager != null) {
            manager.getMemoryInfo(info);
        }
        Log.d(tag, message + " availMem=" + info.availMem + " lowMemory=" + info.lowMemory);
    }

    public static void v(String tag, String message) {
        if (enabled) {
            Log.v(tag, message);
        }
    }

    public static void d(String tag, String message) {
        if (enabled) {
            Log.d(tag, message);
        }
    }

    public static void i(String tag, String message) {
        if (enabled) {
            Log.i(tag, message);
        }
    }

    public static void w(String tag, String message) {
        Log.w(tag, message);
    }

    public static void w(String tag, String message, Throwable throwable) {
        Log.w(tag, message, throwable);
    }

    public static void e(String tag, String message) {
        Log.e(tag, message);
    }

    public static void e(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }
}
