/*
 * Runs one call to the given factory's build method with a Logger.d line in front and, only when
 * DexBridge.isSDKEnabled passes for "com.adjust", wraps the call in StartTimeStats startMeasure
 * and stopMeasure marks that use the same string.
 */
package com.bumptech.glide.load.model;

import androidx.core.util.Pools;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.wwf2.free.CombinedModelLoader;
import com.meldelix.wwf2.free.ModelLoaderListFactory;

import java.util.List;

public class SafeAdjustModelBridge {
    public static CombinedModelLoader safedk_ModelLoaderListFactory_build_23a498ebc2ecb62ddd779c0c17ff7edb(ModelLoaderListFactory factory, List loaders, Pools.Pool pool) {
        Logger.d("Adjust|SafeDK: Call> Lcom/meldelix/wwf2/free/bdq;->build(Ljava/util/List;Landroidx/core/util/Pools$Pool;)Lcom/meldelix/wwf2/free/bdm;");
        // When the check is off, build is never invoked and the method returns null, so callers
        // must be ready for a null loader.
        if (DexBridge.isSDKEnabled("com.adjust")) {
            StartTimeStats startTimeStats = StartTimeStats.getInstance();
            startTimeStats.startMeasure("com.adjust", "Lcom/meldelix/wwf2/free/bdq;->build(Ljava/util/List;Landroidx/core/util/Pools$Pool;)Lcom/meldelix/wwf2/free/bdm;");
            CombinedModelLoader build = factory.build(loaders, pool);
            startTimeStats.stopMeasure("Lcom/meldelix/wwf2/free/bdq;->build(Ljava/util/List;Landroidx/core/util/Pools$Pool;)Lcom/meldelix/wwf2/free/bdm;");
            return build;
        }
        return null;
    }
}
