// Stand-in for com.squareup.wpicasso (the game's bundled fork of the Picasso image loader, served by no registry): loads images from memory, disk or network into targets.
package com.squareup.wpicasso;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import com.meldelix.words2.imageloader.BitmapDiskCache;

import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Picasso {
    public enum LoadedFrom {
        MEMORY,
        DISK,
        NETWORK
    }

    private static volatile Picasso singleton;

    private final Downloader downloader;
    private final Cache memoryCache;
    private final BitmapDiskCache diskCache;
    private final ExecutorService executor = Executors.newFixedThreadPool(3);
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /** The request each target waits for; a target whose entry is gone or replaced gets no answer. */
    private final Map<Target, RequestCreator> pending = new WeakHashMap<>();

    Picasso(Downloader downloader, Cache memoryCache, BitmapDiskCache diskCache) {
        this.downloader = downloader;
        this.memoryCache = memoryCache;
        this.diskCache = diskCache;
    }

    public static void setSingletonInstance(Picasso picasso) {
        synchronized (Picasso.class) {
            if (singleton != null) {
                throw new IllegalStateException("Singleton instance already exists.");
            }
            singleton = picasso;
        }
    }

    public RequestCreator load(String url) {
        return new RequestCreator(this, url);
    }

    public void cancelRequest(Target target) {
        synchronized (pending) {
            pending.remove(target);
        }
    }

    void submit(final RequestCreator request, final Target target) {
        // Picasso calls onPrepareLoad only after a memory-cache miss, but this stub calls it
        // first, so on a memory hit the target gets onPrepareLoad and then onBitmapLoaded.
        target.onPrepareLoad(null);
        final String key = request.cacheKey();
        // Picasso's into(Target) throws IllegalStateException when called off the main thread;
        // this stub makes no such check, and a memory hit calls the target on the calling thread.
        if (memoryCache != null && !request.memoryPolicies.contains(MemoryPolicy.NO_CACHE)) {
            Bitmap cached = memoryCache.get(key);
            if (cached != null) {
                cancelRequest(target);
                target.onBitmapLoaded(cached, LoadedFrom.MEMORY);
                return;
            }
        }
        synchronized (pending) {
            pending.put(target, request);
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = null;
                LoadedFrom from = LoadedFrom.DISK;
                Exception failure = null;
                try {
                    bitmap = diskCache != null ? diskCache.get(key) : null;
                    if (bitmap == null) {
                        from = LoadedFrom.NETWORK;
                        byte[] bytes = downloader.load(request.url);
                        bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                        if (bitmap == null) {
                            throw new java.io.IOException("undecodable image: " + request.url);
                        }
                        if (request.targetWidth > 0 && request.targetHeight > 0) {
                            bitmap = Bitmap.createScaledBitmap(bitmap, request.targetWidth, request.targetHeight, true);
                        }
                        if (diskCache != null) {
                            diskCache.put(key, bitmap);
                        }
                    }
                    if (memoryCache != null && !request.memoryPolicies.contains(MemoryPolicy.NO_STORE)) {
                        memoryCache.set(key, bitmap);
                    }
                } catch (Exception e) {
                    failure = e;
                }
                final Bitmap result = bitmap;
                final LoadedFrom source = from;
                final Exception error = failure;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        synchronized (pending) {
                            if (pending.get(target) != request) {
                                return;
                            }
                            pending.remove(target);
                        }
                        if (error != null) {
                            target.onBitmapFailed(error, null);
                        } else {
                            target.onBitmapLoaded(result, source);
                        }
                    }
                });
            }
        });
    }

    public static class Builder {
        private Downloader downloader;
        private Cache memoryCache;
        private BitmapDiskCache diskCache;

        public Builder(Context context) {
            if (context == null) {
                throw new IllegalArgumentException("Context must not be null.");
            }
        }

        public Builder downloader(Downloader downloader) {
            this.downloader = downloader;
            return this;
        }

        public Builder memoryCache(Cache memoryCache) {
            this.memoryCache = memoryCache;
            return this;
        }

        public Builder diskCache(BitmapDiskCache diskCache) {
            this.diskCache = diskCache;
            return this;
        }

        /** This loader writes no log, so the flag changes nothing. */
        public Builder loggingEnabled(boolean enabled) {
            return this;
        }

        /**
         * Picasso's builder falls back to a default downloader when none is set, while this stub
         * throws IllegalStateException instead.
         */
        public Picasso build() {
            if (downloader == null) {
                throw new IllegalStateException("A downloader is required.");
            }
            return new Picasso(downloader, memoryCache, diskCache);
        }
    }
}
