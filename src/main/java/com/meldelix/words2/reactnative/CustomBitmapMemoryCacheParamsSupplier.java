/*
 * Supplies the image pipeline's bitmap memory-cache limits, sized from the device's per-app memory
 * class. get picks a cache size by memory band, then createMemoryCacheParams builds the params
 * with timing around the constructor. It returns null instead when the instrumented SDK check
 * fails.
 */
package com.meldelix.words2.reactnative;

import android.app.ActivityManager;
import android.content.Context;

import com.facebook.common.internal.Supplier;
import com.facebook.common.util.ByteConstants;
import com.facebook.imagepipeline.cache.MemoryCacheParams;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.config.domain.Config;

public class CustomBitmapMemoryCacheParamsSupplier implements Supplier<MemoryCacheParams> {
    private final ActivityManager activityManager;

    public CustomBitmapMemoryCacheParamsSupplier(Context context) {
        activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
    }

    @Override
    public MemoryCacheParams get() {
        // getMemoryClass reports megabytes, so multiplying by ByteConstants.MB converts it to
        // bytes; for example, a class of 96 gives 100663296.
        final int availableMemory = Math.min(activityManager.getMemoryClass() * ByteConstants.MB, Integer.MAX_VALUE);
        final int availableCacheSize;
        // Bands: below 32 MB gets 4 MB, 32 MB up to 64 MB gets 6 MB, 64 MB through 128 MB
        // inclusive uses the low-end fraction, and above 128 MB uses the normal fraction. For 96
        // MB and a fraction f, the cache is (int)(96 MB × f) bytes.
        if (availableMemory < 32 * ByteConstants.MB) {
            // use 4MB for low-memory devices

            availableCacheSize = 4 * ByteConstants.MB;
        } else if (availableMemory < 64 * ByteConstants.MB) {
            // use 6MB for low-memory devices

            availableCacheSize = 6 * ByteConstants.MB;
        } else if (availableMemory <= 128 * ByteConstants.MB) {
            // use the configured low-end fraction of available memory

            availableCacheSize = (int) ((float) availableMemory * Config.getFrescoBitmapCacheLowEndMemorySize());
        } else {
            // use the configured fraction of available memory

            availableCacheSize = (int) ((float) availableMemory * Config.getFrescoBitmapCacheMemorySize());
        }

        // Caps the cache at 256 entries and leaves the eviction queue and entry size unbounded;
        // the result may be null.
        return createMemoryCacheParams(
                availableCacheSize, // Max cache size
                256,                                     // Max number of cache items
                Integer.MAX_VALUE,                       // Max eviction queue size
                Integer.MAX_VALUE,                       // Max eviction queue entries
                Integer.MAX_VALUE);                      // Max cache entry size
    }

    /**
     * Returns null when the Fresco SDK is disabled.
     */
    public static MemoryCacheParams createMemoryCacheParams(int maxCacheSize, int maxCacheEntries,
            int maxEvictionQueueSize, int maxEvictionQueueEntries, int maxCacheEntrySize) {
        Logger.d("Fresco|SafeDK: Call> Lcom/facebook/imagepipeline/cache/MemoryCacheParams;-><init>(IIIII)V");
        if (!DexBridge.isSDKEnabled("com.facebook.drawee")) {
            return null;
        }
        // Timing brackets only the constructor call and uses the same signature string as the log
        // line.
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.drawee",
                "Lcom/facebook/imagepipeline/cache/MemoryCacheParams;-><init>(IIIII)V");
        MemoryCacheParams params = new MemoryCacheParams(maxCacheSize, maxCacheEntries, maxEvictionQueueSize,
                maxEvictionQueueEntries, maxCacheEntrySize);
        instance.stopMeasure("Lcom/facebook/imagepipeline/cache/MemoryCacheParams;-><init>(IIIII)V");
        return params;
    }
}
