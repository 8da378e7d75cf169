package com.meldelix.words2.badge.data;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.wwf2.free.BadgeCache;

import dagger.internal.Factory;

/**
 * Both get() and newBadgeCache() return a fresh BadgeCache on every call. Nothing in this class
 * reuses a cache.
 */
public final class BadgeCache_Factory implements Factory<BadgeCache> {
    private static BadgeCache_Factory instance;

    static {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/badge/data/BadgeCache_Factory;-><clinit>()V");
        if (DexBridge.isSDKEnabled("com.adjust")) {
            StartTimeStats stats = StartTimeStats.getInstance();
            stats.startMeasure("com.adjust", "Lcom/meldelix/words2/badge/data/BadgeCache_Factory;-><clinit>()V");
            BadgeCache_Factory.safedk_BadgeCache_Factory_clinit_4cbf1288867701fff16d66d69745c2ad();
            stats.stopMeasure("Lcom/meldelix/words2/badge/data/BadgeCache_Factory;-><clinit>()V");
        } else {
            BadgeCache_Factory.safedk_BadgeCache_Factory_clinit_4cbf1288867701fff16d66d69745c2ad();
        }
    }

    public static BadgeCache newBadgeCache() {
        return new BadgeCache();
    }

    @Override
    public final BadgeCache get() {
        return new BadgeCache();
    }

    /**
     * Returns the instance set during class initialisation, whatever
     * isSDKEnabled("com.adjust") returned when the class loaded.
     */
    public static Factory<BadgeCache> create() {
        return instance;
    }

    /**
     * This is the only place that assigns instance. The static block calls it whether or not the
     * com.adjust check passes.
     */
    static void safedk_BadgeCache_Factory_clinit_4cbf1288867701fff16d66d69745c2ad() {
        instance = new BadgeCache_Factory();
    }
}
