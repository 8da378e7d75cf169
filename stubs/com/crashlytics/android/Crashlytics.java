// Stand-in for the Crashlytics crash reporter (no registry serves it): log lines, keys and caught exceptions go to
// the Android log; crash() throws as the real one does.
package com.crashlytics.android;

import android.util.Log;

public class Crashlytics {
    private static final String TAG = "Crashlytics";
    private static final Crashlytics INSTANCE = new Crashlytics();

    public static Crashlytics getInstance() {
        return INSTANCE;
    }

    public void crash() {
        throw new RuntimeException("This is a crash");
    }

    public static void log(String message) {
        Log.i(TAG, message);
    }

    public static void logException(Throwable throwable) {
        Log.w(TAG, "logged exception", throwable);
    }

    public static void setBool(String key, boolean value) {
        Log.i(TAG, key + "=" + value);
    }

    public static void setString(String key, String value) {
        Log.i(TAG, key + "=" + value);
    }

    public static void setUserIdentifier(String identifier) {
        Log.i(TAG, "user=" + identifier);
    }
}
