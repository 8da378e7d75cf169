package com.meldelix.words2.common.network;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import dagger.internal.Factory;

/**
 * Dagger factory whose get() builds a new provider on every call, so nothing is shared between
 * callers.
 */
public final class WFGsonAdapterFactoryProvider_Factory implements Factory<WFGsonAdapterFactoryProvider> {
    private static WFGsonAdapterFactoryProvider_Factory instance = null;

    // The shared instance is created at class load; its creation is measured while the SDK is enabled.
    static {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/network/WFGsonAdapterFactoryProvider_Factory;-><clinit>()V");
        if (DexBridge.isSDKEnabled("com.adjust")) {
            StartTimeStats stats = StartTimeStats.getInstance();
            stats.startMeasure("com.adjust",
                    "Lcom/meldelix/words2/common/network/WFGsonAdapterFactoryProvider_Factory;-><clinit>()V");
            initInstance();
            stats.stopMeasure("Lcom/meldelix/words2/common/network/WFGsonAdapterFactoryProvider_Factory;-><clinit>()V");
        } else {
            initInstance();
        }
    }

    static void initInstance() {
        instance = new WFGsonAdapterFactoryProvider_Factory();
    }

    @Override
    public final WFGsonAdapterFactoryProvider get() {
        return new WFGsonAdapterFactoryProvider();
    }

    /**
     * Returns the instance the static block created, whether or not com.adjust was enabled when
     * this class was initialised.
     */
    public static Factory<WFGsonAdapterFactoryProvider> create() {
        return instance;
    }
}
