/*
 * Supplies FragmentManager objects to dependency injection through one shared factory kept in a
 * static field. The static initializer fills that field once as the class loads. create() then
 * returns that same factory to every caller, and each get() builds a fresh FragmentManager with
 * its no-argument constructor.
 */
package com.meldelix.words2;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import dagger.internal.Factory;

public final class FragmentManager_Factory implements Factory<FragmentManager> {
    private static FragmentManager_Factory instance;

    static {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/FragmentManager_Factory;-><clinit>()V");
        // instance is set in either branch; only its creation while com.adjust is enabled is measured.
        if (DexBridge.isSDKEnabled("com.adjust")) {
            StartTimeStats stats = StartTimeStats.getInstance();
            stats.startMeasure("com.adjust", "Lcom/meldelix/words2/FragmentManager_Factory;-><clinit>()V");
            createInstance();
            stats.stopMeasure("Lcom/meldelix/words2/FragmentManager_Factory;-><clinit>()V");
        } else {
            createInstance();
        }
    }

    static void createInstance() {
        instance = new FragmentManager_Factory();
    }

    @Override
    public final FragmentManager get() {
        // Gives a new FragmentManager on every call, even though the class is marked @Singleton;
        // any reuse must come from the component's scoping.
        return new FragmentManager();
    }

    public static Factory<FragmentManager> create() {
        return instance;
    }
}
