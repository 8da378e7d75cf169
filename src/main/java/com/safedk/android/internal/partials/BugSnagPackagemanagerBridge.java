/*
 * Filters the installed-applications query of "com.bugsnag" through
 * PackagemanagerBridge.isPackageManagerEnabled.
 */
package com.safedk.android.internal.partials;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.safedk.android.utils.Logger;

import java.util.ArrayList;
import java.util.List;

public class BugSnagPackagemanagerBridge {

    public static List<ApplicationInfo> packageManagerGetInstalledApplications(PackageManager packageManager, int flags) {
        Logger.d("BugSnagPackagemanager|SafeDK: Partial-Packagemanager> Lcom/safedk/android/internal/partials/BugSnagPackagemanagerBridge;->packageManagerGetInstalledApplications(Landroid/content/pm/PackageManager;I)Ljava/util/List;");

        if (PackagemanagerBridge.isPackageManagerEnabled("com.bugsnag")) {
            return packageManager.getInstalledApplications(flags);
        } else {
            // Refusal returns a new, empty, mutable list instead of null, so callers iterate zero
            // items without a null check.
            return new ArrayList<>();
        }
    }
}
