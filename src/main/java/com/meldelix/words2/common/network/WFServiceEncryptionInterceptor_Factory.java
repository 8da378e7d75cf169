/*
 * Supplies WFServiceEncryptionInterceptor objects to Dagger through a Factory. The class
 * initializer builds one shared factory and wraps that step in Adjust start-time measurement when
 * the SDK is enabled. create() returns that shared factory, while get() and the static
 * newWFServiceEncryptionInterceptor() each build a fresh interceptor.
 */
package com.meldelix.words2.common.network;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import dagger.internal.Factory;

public final class WFServiceEncryptionInterceptor_Factory implements Factory<WFServiceEncryptionInterceptor> {

    // Created at class load, measured only while the Adjust SDK is enabled.
    private static WFServiceEncryptionInterceptor_Factory INSTANCE = null;

    static {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/network/WFServiceEncryptionInterceptor_Factory;-><clinit>()V");
        // In the enabled branch initInstance runs between startMeasure and stopMeasure, so its
        // cost is counted under "com.adjust".
        if (DexBridge.isSDKEnabled("com.adjust")) {
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.adjust",
                    "Lcom/meldelix/words2/common/network/WFServiceEncryptionInterceptor_Factory;-><clinit>()V");
            initInstance();
            instance.stopMeasure("Lcom/meldelix/words2/common/network/WFServiceEncryptionInterceptor_Factory;-><clinit>()V");
        } else {
            initInstance();
        }
    }

    /**
     * Both branches of the static initializer call this, so INSTANCE is already set by the time
     * create() returns it.
     */
    static void initInstance()
    {
        INSTANCE = new WFServiceEncryptionInterceptor_Factory();
    }

    /**
     * Nothing is cached: each call returns a new interceptor, and the factory keeps no state of
     * its own.
     */
    public WFServiceEncryptionInterceptor get()
    {
        return new WFServiceEncryptionInterceptor();
    }

    public static Factory<WFServiceEncryptionInterceptor> create()
    {
        return INSTANCE;
    }

    public static WFServiceEncryptionInterceptor newWFServiceEncryptionInterceptor()
    {
        return new WFServiceEncryptionInterceptor();
    }
}
