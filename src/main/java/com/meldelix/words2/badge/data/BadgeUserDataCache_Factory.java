/*
 * Dagger factory for BadgeUserDataCache. The static initializer builds the one factory instance
 * that create() hands out, while get() and newBadgeUserDataCache() each build a fresh cache.
 */
package com.meldelix.words2.badge.data;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.wwf2.free.BadgeUserDataCache;

import dagger.internal.Factory;

public final class BadgeUserDataCache_Factory implements Factory<BadgeUserDataCache> {
    private static BadgeUserDataCache_Factory instance;

    static {
        // A debug line is logged on every class load. The com.adjust branch only adds
        // StartTimeStats timing around the same initializer call that the else branch makes
        // untimed.
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/badge/data/BadgeUserDataCache_Factory;-><clinit>()V");
        if (DexBridge.isSDKEnabled("com.adjust")) {
            StartTimeStats stats = StartTimeStats.getInstance();
            stats.startMeasure("com.adjust", "Lcom/meldelix/words2/badge/data/BadgeUserDataCache_Factory;-><clinit>()V");
            BadgeUserDataCache_Factory.safedk_BadgeUserDataCache_Factory_clinit_8a838d850af0d927ebfe0c033c373369();
            stats.stopMeasure("Lcom/meldelix/words2/badge/data/BadgeUserDataCache_Factory;-><clinit>()V");
        } else {
            BadgeUserDataCache_Factory.safedk_BadgeUserDataCache_Factory_clinit_8a838d850af0d927ebfe0c033c373369();
        }
    }

    public static BadgeUserDataCache newBadgeUserDataCache() {
        // Builds a cache directly without going through a factory instance.
        return new BadgeUserDataCache();
    }

    @Override
    public final BadgeUserDataCache get() {
        // There is no caching here, so every call returns a separate BadgeUserDataCache with its
        // own entries.
        return new BadgeUserDataCache();
    }

    /**
     * Returns the instance set during class initialisation, whatever
     * isSDKEnabled("com.adjust") returned when the class loaded.
     */
    public static Factory<BadgeUserDataCache> create() {
        return instance;
    }

    /**
     * This is the only place that assigns instance. The static block calls it whether or not the
     * com.adjust check passes.
     */
    static void safedk_BadgeUserDataCache_Factory_clinit_8a838d850af0d927ebfe0c033c373369() {
        instance = new BadgeUserDataCache_Factory();
    }
}
