// Stands in for Login with Amazon's MAPLog (not served): writes to the Android log.
package com.amazon.identity.auth.map.device.utils;

import android.util.Log;

public final class MAPLog {
    public static void i(String tag, String message) {
        Log.i(tag, message);
    }
}
