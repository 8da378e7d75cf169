package com.meldelix.words2.reactnative;

import com.facebook.common.internal.Supplier;
import com.facebook.common.util.ByteConstants;
import com.facebook.imagepipeline.cache.MemoryCacheParams;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

public class CustomEncodedMemoryCacheParamsSupplier implements Supplier<MemoryCacheParams> {

    @Override
    public MemoryCacheParams get() {
        // This retrieves the memory settings for your available JVM
        final int maxMemoryInBytes = (int) Math.min(Runtime.getRuntime().maxMemory(), Integer.MAX_VALUE);
        final int size;

        // Assign Fresco to use a different amount of Memory for caching depending on max memory
        if (maxMemoryInBytes < (16 * ByteConstants.MB)) {
            // Keep the cache small on low-memory devices
            size = 1 * ByteConstants.MB;
        } else if (maxMemoryInBytes <= (128 * ByteConstants.MB)){
            // Covers 16 MB up to and including 128 MB.
            size = 2 * ByteConstants.MB;
        } else {
            // Only heaps above 128 MB get 4 MB.
            size = 4 * ByteConstants.MB;
        }

        // The eviction queue is capped at the cache size. Each entry is capped at one eighth of
        // it: 1 MB allows 131,072 bytes, 2 MB allows 262,144 and 4 MB allows 524,288.
        return createMemoryCacheParams(
                size,                                   // Max amount of bytes of memory used for caching (in Bytes)
                Integer.MAX_VALUE,                      // Max number of cache items
                size,                                   // Max size (in bytes) of the eviction queue
                Integer.MAX_VALUE,                      // Max number of cache items in the queue pending eviction
                size / 8);                              // The maximum size of a cache entry
    }

    /**
     * Returns null when the Fresco SDK is disabled.
     */
    public static MemoryCacheParams createMemoryCacheParams(int maxCacheSize, int maxCacheEntries,
            int maxEvictionQueueSize, int maxEvictionQueueEntries, int maxCacheEntrySize) {
        Logger.d("Fresco|SafeDK: Call> Lcom/facebook/imagepipeline/cache/MemoryCacheParams;-><init>(IIIII)V");
        // A null result reaches callers of get().
        if (!DexBridge.isSDKEnabled("com.facebook.drawee")) {
            return null;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.drawee",
                "Lcom/facebook/imagepipeline/cache/MemoryCacheParams;-><init>(IIIII)V");
        MemoryCacheParams params = new MemoryCacheParams(maxCacheSize, maxCacheEntries, maxEvictionQueueSize,
                maxEvictionQueueEntries, maxCacheEntrySize);
        instance.stopMeasure("Lcom/facebook/imagepipeline/cache/MemoryCacheParams;-><init>(IIIII)V");
        return params;
    }
}
