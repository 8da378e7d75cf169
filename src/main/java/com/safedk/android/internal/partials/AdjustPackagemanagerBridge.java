/*
 * Returns the installed applications or packages from PackageManager only when
 * PackagemanagerBridge.isPackageManagerEnabled("com.adjust") is true, after logging a debug line.
 * Otherwise each method returns a new empty ArrayList, so callers iterate over nothing and cannot
 * tell a gated query from a device that reports nothing installed.
 */
package com.safedk.android.internal.partials;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.safedk.android.utils.Logger;

import java.util.ArrayList;
import java.util.List;

public class AdjustPackagemanagerBridge {

    /**
     * flags are passed unchanged, for example PackageManager.GET_META_DATA. The list returned when
     * gated is a fresh mutable ArrayList that is not shared with anything.
     */
    public static List<ApplicationInfo> packageManagerGetInstalledApplications(PackageManager targetInstance, int flags) {
        Logger.d("AdjustPackagemanager|SafeDK: Partial-Packagemanager> Lcom/safedk/android/internal/partials/AdjustPackagemanagerBridge;->packageManagerGetInstalledApplications(Landroid/content/pm/PackageManager;I)Ljava/util/List;");
        if (PackagemanagerBridge.isPackageManagerEnabled("com.adjust")) {
            return targetInstance.getInstalledApplications(flags);
        }
        return new ArrayList<>();
    }

    public static List<PackageInfo> packageManagerGetInstalledPackages(PackageManager targetInstance, int flags) {
        Logger.d("AdjustPackagemanager|SafeDK: Partial-Packagemanager> Lcom/safedk/android/internal/partials/AdjustPackagemanagerBridge;->packageManagerGetInstalledPackages(Landroid/content/pm/PackageManager;I)Ljava/util/List;");
        if (PackagemanagerBridge.isPackageManagerEnabled("com.adjust")) {
            return targetInstance.getInstalledPackages(flags);
        }
        return new ArrayList<>();
    }
}
