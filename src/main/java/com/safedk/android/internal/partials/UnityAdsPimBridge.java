/*
 * Wraps ContentResolver.registerContentObserver for the Unity Ads SDK: each call is logged and
 * reported as user data access, then forwarded only when PimBridge allows it.
 */
package com.safedk.android.internal.partials;

import android.content.ContentResolver;
import android.database.ContentObserver;
import android.net.Uri;

import com.safedk.android.utils.Logger;

public class UnityAdsPimBridge {
    public static void contentResolverRegisterContentObserver(ContentResolver contentResolver, Uri uri, boolean notifyForDescendents, ContentObserver contentObserver) {
        // The log text names this wrapper by its JVM signature, identifying which bridge ran.
        Logger.d("UnityAdsPim|SafeDK: Partial-Pim> Lcom/safedk/android/internal/partials/UnityAdsPimBridge;->contentResolverRegisterContentObserver(Landroid/content/ContentResolver;Landroid/net/Uri;ZLandroid/database/ContentObserver;)V");
        // Report the data access and only register the observer when PIM allows it for this SDK
        if (PimBridge.isPIMEnabled("com.unity3d.ads", PimBridge.reportUserDataAccess("com.unity3d.ads", uri, "android.content.ContentResolver.registerContentObserver"))) {
            // The access report is made before the permission check, even for denied calls; a
            // denied observer is silently never registered and gets no notifications.
            contentResolver.registerContentObserver(uri, notifyForDescendents, contentObserver);
        }
    }
}
