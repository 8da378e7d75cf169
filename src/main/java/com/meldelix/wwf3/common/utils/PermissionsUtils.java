/*
 * Asks the platform whether the app holds one runtime permission right now; any answer other than
 * PERMISSION_GRANTED, a denial included, reads as false.
 */
package com.meldelix.wwf3.common.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

/**
 * Runtime permission checks.
 */
public final class PermissionsUtils {
    private PermissionsUtils() {
    }

    public static boolean hasPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }
}
