/*
 * Dagger factory for WFRivalryStatsCache. One shared factory is made when the class loads and is
 * returned by create. get and newWFRivalryStatsCache each build a new cache with no arguments, so
 * the factory holds no cache of its own.
 */
package com.meldelix.words2.stats.data;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import dagger.internal.Factory;

public final class WFRivalryStatsCache_Factory implements Factory<WFRivalryStatsCache> {
    private static WFRivalryStatsCache_Factory instance = null;

    // The singleton is created at class load; its creation is measured when the Adjust SDK is enabled
    static {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/stats/data/WFRivalryStatsCache_Factory;-><clinit>()V");
        if (DexBridge.isSDKEnabled("com.adjust")) {
            StartTimeStats startTimeStats = StartTimeStats.getInstance();
            startTimeStats.startMeasure("com.adjust", "Lcom/meldelix/words2/stats/data/WFRivalryStatsCache_Factory;-><clinit>()V");
            createInstance();
            startTimeStats.stopMeasure("Lcom/meldelix/words2/stats/data/WFRivalryStatsCache_Factory;-><clinit>()V");
        } else {
            createInstance();
        }
    }

    /**
     * Overwrites instance on each call; the static block calls it once per class load in either
     * branch, so create sees a non-null factory after loading.
     */
    static void createInstance() {
        instance = new WFRivalryStatsCache_Factory();
    }

    @Override
    public final WFRivalryStatsCache get() {
        // Each call returns a new cache and never reuses an earlier one.
        return new WFRivalryStatsCache();
    }

    /**
     * Returns the factory that the static block made through createInstance.
     */
    public static Factory<WFRivalryStatsCache> create() {
        return instance;
    }

    public static WFRivalryStatsCache newWFRivalryStatsCache() {
        return new WFRivalryStatsCache();
    }
}
