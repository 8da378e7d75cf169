/*
 * Abstract ContentProvider base that runs a subclass's initUris hook once, lazily, on the first
 * init() call. init() logs and times initImpl and skips it while the Adjust SDK is disabled.
 * initImpl guards the hook with double-checked locking on a volatile flag.
 */
package com.meldelix.words2.zlmc.domain;

import android.content.ContentProvider;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

public abstract class ProviderBase extends ContentProvider
{

    public ProviderBase()
    {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/zlmc/domain/ProviderBase;-><init>()V");
        StartTimeStats instance = StartTimeStats.getInstance();
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/zlmc/domain/ProviderBase;-><init>()V");
        DexBridge.startMeasureIfSDKEnabled("com.adjust|Lcom/meldelix/words2/zlmc/domain/ProviderBase;-><init>()V");
        instance.stopMeasure("Lcom/meldelix/words2/zlmc/domain/ProviderBase;-><init>()V");
    }

    /**
     * Volatile, so a thread that sees true on the unlocked check also sees the state that initUris
     * built.
     */
    private volatile boolean initialized = false;

    protected abstract void initUris();

    /**
     * The lock is taken only while the flag is false; the flag is set after initUris returns, so
     * if initUris throws, the next call tries again.
     */
    protected void initImpl()
    {
        if(initialized)
        {
            return;
        }

        synchronized(this) {
            if(initialized)
            {
                return;
            }
            initUris();
            initialized = true;
        }

    }

    // Lazy one-time setup; skipped entirely while the Adjust SDK is disabled
    protected void init()
    {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/zlmc/domain/ProviderBase;->init()V");
        if (!DexBridge.isSDKEnabled("com.adjust"))
        {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust", "Lcom/meldelix/words2/zlmc/domain/ProviderBase;->init()V");
        initImpl();
        instance.stopMeasure("Lcom/meldelix/words2/zlmc/domain/ProviderBase;->init()V");
    }

}
