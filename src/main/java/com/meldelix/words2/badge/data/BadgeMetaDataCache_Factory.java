/*
 * Dagger factory for BadgeMetaDataCache. A shared factory instance is built in the static
 * initializer and handed out by create(), while get() and newBadgeMetaDataCache() each construct a
 * new, separate cache.
 */
package com.meldelix.words2.badge.data;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.wwf2.free.BadgeMetaDataCache;

import dagger.internal.Factory;

public final class BadgeMetaDataCache_Factory implements Factory<BadgeMetaDataCache> {
    private static BadgeMetaDataCache_Factory instance;

    static {
        // Logs the class load. When the com.adjust check passes, the initializer that sets
        // instance is timed with StartTimeStats; otherwise it runs untimed, so instance is set
        // either way.
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/badge/data/BadgeMetaDataCache_Factory;-><clinit>()V");
        if (DexBridge.isSDKEnabled("com.adjust")) {
            StartTimeStats stats = StartTimeStats.getInstance();
            stats.startMeasure("com.adjust", "Lcom/meldelix/words2/badge/data/BadgeMetaDataCache_Factory;-><clinit>()V");
            BadgeMetaDataCache_Factory.safedk_BadgeMetaDataCache_Factory_clinit_6033d97693d1d73341e59b0491dfc7fd();
            stats.stopMeasure("Lcom/meldelix/words2/badge/data/BadgeMetaDataCache_Factory;-><clinit>()V");
        } else {
            BadgeMetaDataCache_Factory.safedk_BadgeMetaDataCache_Factory_clinit_6033d97693d1d73341e59b0491dfc7fd();
        }
    }

    public static BadgeMetaDataCache newBadgeMetaDataCache() {
        return new BadgeMetaDataCache();
    }

    @Override
    public final BadgeMetaDataCache get() {
        return new BadgeMetaDataCache();
    }

    public static Factory<BadgeMetaDataCache> create() {
        // Returns the factory set during class initialisation, never a new one.
        return instance;
    }

    static void safedk_BadgeMetaDataCache_Factory_clinit_6033d97693d1d73341e59b0491dfc7fd() {
        instance = new BadgeMetaDataCache_Factory();
    }
}
