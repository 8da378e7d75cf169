/*
 * Keeps one process-wide instance that records whether the latest permission answer was a grant.
 * createInstance must run before getInstance returns anything.
 */
package com.meldelix.screenshotshare;

import android.content.pm.PackageManager;

/**
 * Holds the state of screenshot sharing between the permission request and its answer.
 */
public class ScreenshotSharingManager {
    private static ScreenshotSharingManager instance;

    private boolean permissionGranted;

    /**
     * Returns null until createInstance has been called once.
     */
    public static synchronized ScreenshotSharingManager getInstance() {
        return instance;
    }

    public static synchronized ScreenshotSharingManager createInstance() {
        if (instance == null) {
            instance = new ScreenshotSharingManager();
        }
        return instance;
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the first result counts, and requestCode and permissions are not checked. An empty
        // result array reads as denied.
        permissionGranted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
    }

    public boolean isPermissionGranted() {
        return permissionGranted;
    }
}
