package com.meldelix.words2;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import dagger.internal.Factory;

/**
 * Dagger factory whose get() builds a new Words2UXActivityNavigatorFactory on every call.
 */
public final class Words2UXActivityNavigatorFactory_Factory implements Factory<Words2UXActivityNavigatorFactory> {

    private static Words2UXActivityNavigatorFactory_Factory instance = null;

    static {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/Words2UXActivityNavigatorFactory_Factory;-><clinit>()V");
        // The singleton is created here while the instrumented SDK is enabled; otherwise create() makes it
        if (DexBridge.isSDKEnabled("com.adjust")) {
            StartTimeStats stats = StartTimeStats.getInstance();
            stats.startMeasure("com.adjust",
                    "Lcom/meldelix/words2/Words2UXActivityNavigatorFactory_Factory;-><clinit>()V");
            initInstance();
            stats.stopMeasure("Lcom/meldelix/words2/Words2UXActivityNavigatorFactory_Factory;-><clinit>()V");
        }
    }

    static void initInstance() {
        instance = new Words2UXActivityNavigatorFactory_Factory();
    }

    @Override // dagger.internal.Factory, javax.inject.Provider
    public final Words2UXActivityNavigatorFactory get() {
        return new Words2UXActivityNavigatorFactory();
    }

    /**
     * Returns the shared instance, creating it here if the SDK was disabled when this class loaded.
     */
    public static Factory<Words2UXActivityNavigatorFactory> create() {
        if (instance == null) {
            initInstance();
        }
        return instance;
    }
}
