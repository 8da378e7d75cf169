package com.meldelix.sdk.economy.util;

import android.util.Log;

/**
 * Log wrappers of the economy SDK: debug lines only while enabled, errors always.
 */
public class EconomyLog {
    private static volatile boolean enabled;

    public static void setEnabled(boolean isEnabled) {
        enabled = isEnabled;
    }

    public static void d(String tag, String message) {
        if (enabled) {
            Log.d(tag, message);
        }
    }

    public static void e(String tag, String message) {
        Log.e(tag, message);
    }

    public static void e(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }
}
