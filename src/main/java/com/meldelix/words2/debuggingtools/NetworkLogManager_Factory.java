/*
 * Supplies NetworkLogManager instances through Dagger's Factory interface. create returns the one
 * factory object built at class initialization, and each get call constructs a new manager.
 * Because of this, the factory alone does not make the manager shared.
 */
package com.meldelix.words2.debuggingtools;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import dagger.internal.Factory;

public final class NetworkLogManager_Factory implements Factory<NetworkLogManager> {
    /**
     * Only the static block sets this, whether or not com.adjust is enabled; create() returns it as
     * is.
     */
    private static NetworkLogManager_Factory instance = null;

    static {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/debuggingtools/NetworkLogManager_Factory;-><clinit>()V");
        if (DexBridge.isSDKEnabled("com.adjust")) {
            StartTimeStats stats = StartTimeStats.getInstance();
            stats.startMeasure("com.adjust",
                    "Lcom/meldelix/words2/debuggingtools/NetworkLogManager_Factory;-><clinit>()V");
            initInstance();
            stats.stopMeasure("Lcom/meldelix/words2/debuggingtools/NetworkLogManager_Factory;-><clinit>()V");
        } else {
            initInstance();
        }
    }

    static void initInstance() {
        instance = new NetworkLogManager_Factory();
    }

    @Override
    public final NetworkLogManager get() {
        // Each call creates a separate map and schedules a separate 30-second timer task.
        return new NetworkLogManager();
    }

    public static Factory<NetworkLogManager> create() {
        return instance;
    }
}
