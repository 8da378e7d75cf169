package com.bumptech.glide.load.model;

import android.support.v4.util.Pools;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.wwf2.free.Model;
import com.meldelix.wwf2.free.ModelBuilder;

import java.util.List;

/**
 * Only the "com.bugsnag" key gates this bridge, which holds the single static forwarder below.
 */
public class SafeBugSnagModelBridge {
    /**
     * Runs builder.build(loaders, pool), timed under the "com.bugsnag" key, only when that SDK is enabled.
     * When it is disabled the builder is never called and null is returned, so callers must accept
     * a null Model.
     */
    public static Model safedk_ModelBuilder_build_3129b8b426dd51366148912eba194e58(ModelBuilder builder, List loaders, Pools.Pool pool) {
        Logger.d("BugSnag|SafeDK: Call> Lcom/meldelix/wwf2/free/or;->build(Ljava/util/List;Landroid/support/v4/util/Pools$Pool;)Lcom/meldelix/wwf2/free/on;");
        if (!DexBridge.isSDKEnabled("com.bugsnag")) {
            return null;
        }

        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("com.bugsnag", "Lcom/meldelix/wwf2/free/or;->build(Ljava/util/List;Landroid/support/v4/util/Pools$Pool;)Lcom/meldelix/wwf2/free/on;");
        Model result = builder.build(loaders,pool);
        startTimeStats.stopMeasure("Lcom/meldelix/wwf2/free/or;->build(Ljava/util/List;Landroid/support/v4/util/Pools$Pool;)Lcom/meldelix/wwf2/free/on;");
        return result;
    }
}
