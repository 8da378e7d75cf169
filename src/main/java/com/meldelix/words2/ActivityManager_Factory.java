/*
 * Supplies ActivityManager objects to dependency injection through one shared factory kept in a
 * static field. The static initializer fills that field once as the class loads. create() then
 * returns that same factory to every caller, and each get() builds a fresh ActivityManager with
 * its no-argument constructor.
 */
package com.meldelix.words2;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import dagger.internal.Factory;

public final class ActivityManager_Factory implements Factory<ActivityManager> {
    private static ActivityManager_Factory instance;

    static {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/ActivityManager_Factory;-><clinit>()V");
        // instance is set in either branch; only its creation while com.adjust is enabled is measured.
        if (DexBridge.isSDKEnabled("com.adjust")) {
            StartTimeStats stats = StartTimeStats.getInstance();
            stats.startMeasure("com.adjust", "Lcom/meldelix/words2/ActivityManager_Factory;-><clinit>()V");
            createInstance();
            stats.stopMeasure("Lcom/meldelix/words2/ActivityManager_Factory;-><clinit>()V");
        } else {
            createInstance();
        }
    }

    static void createInstance() {
        instance = new ActivityManager_Factory();
    }

    @Override
    public final ActivityManager get() {
        // Gives a new ActivityManager on every call; the factory keeps no reference to it.
        return new ActivityManager();
    }

    public static Factory<ActivityManager> create() {
        return instance;
    }
}
