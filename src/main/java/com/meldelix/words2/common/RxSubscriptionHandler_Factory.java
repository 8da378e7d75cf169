/*
 * Supplies RxSubscriptionHandler objects through Dagger's Factory interface. The static
 * initializer builds one shared factory via initInstance and times that step with StartTimeStats
 * only when DexBridge reports "com.adjust" enabled. create hands out that factory, and each get
 * call on it constructs a separate handler.
 */
package com.meldelix.words2.common;


import com.meldelix.wwf3.common.RxSubscriptionHandler;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import dagger.internal.Factory;

public final class RxSubscriptionHandler_Factory implements Factory<RxSubscriptionHandler> {
    private static RxSubscriptionHandler_Factory instance;

    static {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/RxSubscriptionHandler_Factory;-><clinit>()V");
        if (DexBridge.isSDKEnabled("com.adjust")) {
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.adjust", "Lcom/meldelix/words2/common/RxSubscriptionHandler_Factory;-><clinit>()V");
            initInstance();
            instance.stopMeasure("Lcom/meldelix/words2/common/RxSubscriptionHandler_Factory;-><clinit>()V");
        } else {
            initInstance();
        }
    }

    /**
     * Builds a new handler on every call rather than caching one, so two calls give two distinct
     * objects.
     */
    @Override
    public final RxSubscriptionHandler get() {
        return new RxSubscriptionHandler();
    }

    /**
     * Returns the one shared factory that the static initializer created.
     */
    public static Factory<RxSubscriptionHandler> create() {
        return instance;
    }

    /**
     * Called only from the static initializer, measured when the "com.adjust" check passes and
     * unmeasured otherwise.
     */
    static void initInstance() {
        instance = new RxSubscriptionHandler_Factory();
    }
}
