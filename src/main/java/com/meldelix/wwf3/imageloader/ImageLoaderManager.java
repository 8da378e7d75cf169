/*
 * Owns image caching and loading. The constructor sizes a memory cache from the heap and config
 * limits, sets up a disk cache in the app's cache directory, and initializes a Glide-based loader
 * with both caches. Every loadImageFromURL overload funnels into the five-argument one, which
 * reports empty URLs to the listener and the exception logger and otherwise runs the load on the
 * main thread. The same memory cache backs the word and score badge bitmaps, and onLowMemory
 * empties it.
 */
package com.meldelix.wwf3.imageloader;

import com.meldelix.words2.imageloader.W2ImageFailReason;
import com.meldelix.words2.imageloader.W2ImageSize;
import com.meldelix.words2.imageloader.W2ImageLoadingListener;
import com.meldelix.words2.imageloader.Words2ImageLoader;
import com.meldelix.words2.imageloader.WordScoreImageGenerator;
import com.meldelix.words2.imageloader.LimitedSizeAndAgeDiskCache;
import com.meldelix.words2.imageloader.MemoryCache;
import com.meldelix.words2.imageloader.Words2FileNameGenerator;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.meldelix.wwf3.R;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.common.utils.FileUtils;
import com.meldelix.words2.utils.UIUtils;
import com.meldelix.words2.common.utils.Utils;
import com.meldelix.words2.config.domain.Config;
import com.meldelix.wwf3.imageloader.glide.GlideImageLoader;

import java.io.File;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

@Singleton
public class ImageLoaderManager {
	private static final String TAG = "ImageLoaderManager";
	
    /**
     * This one instance goes to both wordScoreImageGenerator and the loader's initialize call, so
     * clearing it in onLowMemory empties the cache both were given.
     */
    private final MemoryCache memoryCache;
    private final Words2FileNameGenerator fileNameGenerator;
    private final File cacheDirectory;
    private final LimitedSizeAndAgeDiskCache diskCache;
    private final WordScoreImageGenerator wordScoreImageGenerator;
    private Words2ImageLoader imageLoader;

    @Inject
    public ImageLoaderManager(@Named("application_context") Context context) {
        boolean isTablet = Words2Application.getInstance().isTablet();
        float memoryFraction = Config.getImageCacheMemorySize();
        // For example, a 256 MB heap limit and a fraction of 0.125 give a heap-based cap of 32 MB,
        // truncated to whole bytes by the cast.
        long maxCacheSize = (long) (Runtime.getRuntime().maxMemory() * memoryFraction);
        long maxCacheSizeConfig;
        if (isTablet) {
            // The config limits are treated as megabytes and multiplied up to bytes; for tablets
            // the whole product is cast to long.
            maxCacheSizeConfig = (long)(Config.getImageCacheMaximumSizeTablets() * 1024 * 1024);
        } else {
            maxCacheSizeConfig = Config.getImageCacheMaximumSizePhones() * 1024 * 1024;
        }

        // The smaller limit wins: 32 MB from the heap against a phone limit of 16 gives a 16 MB
        // cache, while a limit of 64 leaves it at 32 MB.
        maxCacheSize = Math.min(maxCacheSize, maxCacheSizeConfig);
        memoryCache = new MemoryCache(maxCacheSize);

        wordScoreImageGenerator = new WordScoreImageGenerator(memoryCache);
        fileNameGenerator = new Words2FileNameGenerator();
        cacheDirectory = FileUtils.getIndividualCacheDirectory(context);
        // disk cache: 50 MB, 5 MB, entries kept for one week
        diskCache = new LimitedSizeAndAgeDiskCache(cacheDirectory,
                fileNameGenerator, 50 * 1024 * 1024, 5 * 1024 * 1024,
                604800000L);

        this.imageLoader = new GlideImageLoader();
        this.imageLoader.initialize(Words2Application.getInstance(), memoryCache,
                diskCache);
    }
    
    public MemoryCache getMemoryCache() {
    	return memoryCache;
    }
    
    /**
     * Clears the in-memory cache.
     */
    public void onLowMemory() {
        memoryCache.clear();
    }
    
    /**
     * Cancel a display task.
     */
    public void cancelDisplayTask(W2ImageLoadingListener listener) {
        // The loader receives only the listener object to identify which task to cancel.
        imageLoader.cancelDisplayTask(listener);
    }

    /**
     * @deprecated use this method as a synonym for loadImageFromURL().
     */
    @Deprecated
    public void loadBitmapFromURL(String url, int width, int height,
                                  W2ImageLoadingListener listener) {
        loadImageFromURL(url, width, height, listener);
    }

    /**
     * @deprecated loadDrawable and roundCornerRadius are ignored. use loadImageFromURL() instead.
     */
    @Deprecated
    public void displayImage(boolean loadDrawable, String url, int roundCornerRadius,
                             int width, int height,
                             W2ImageLoadingListener listener) {
        loadImageFromURL(url, width, height, listener);
    }
    
    public void loadImageFromURL(String url,
                                 int width,
                                 int height,
                                 W2ImageLoadingListener listener) {
        loadImageFromURL(url, width, height, listener, false);
    }

    public void loadImageFromURL(final String url,
                                 int width,
                                 int height,
                                 final W2ImageLoadingListener listener,
                                 final boolean includeNoSizeOptionPreLoad) {
        // TextUtils.isEmpty counts both null and "" as empty, so neither reaches the loader.
        if (TextUtils.isEmpty(url)) {
            // The trace is taken now, on the caller's thread, so it keeps the caller's frames,
            // which a trace taken inside a task posted to the UI thread would lack.
            final String stackTraceString = Utils.getStackTraceString(TAG, Thread.currentThread());

            // The failure is delivered through UIUtils.runOnUIThreadImmediate. The listener must
            // be non-null on this path because reportEmptyUrl calls it directly.
            UIUtils.runOnUIThreadImmediate(() -> reportEmptyUrl(listener, url, stackTraceString));
        } else {
            final W2ImageSize size = new W2ImageSize(width, height);

            // ensures the command is run on the main thread
            if (Looper.myLooper() != Looper.getMainLooper()) {
                // From a background thread the call returns at once, and the load starts later,
                // when the main looper runs the posted task.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        imageLoader.loadImage(url, size, listener, includeNoSizeOptionPreLoad);
                    }
                });
            } else {
                imageLoader.loadImage(url, size, listener, includeNoSizeOptionPreLoad);
            }
        }
    }

    private static void reportEmptyUrl(final W2ImageLoadingListener listener,
                                       final String url,
                                       final String stackTraceString)
    {
        // url is passed back exactly as received, so the listener sees the null or empty string it
        // asked for.
        listener.onLoadingFailed(url,
                null,
                new W2ImageFailReason(W2ImageFailReason.FailType.EMPTY_URL, null));

        // A caught exception is also logged, with the caller's stack trace at the end of its
        // message, so empty-URL calls are recorded without crashing.
        Words2Application.getInstance().getExceptionLogger().caughtException(
                new Exception("tried to load an image with no URL. " + stackTraceString));
    }

    public void loadImageFromURL(String url, W2ImageLoadingListener listener) {
        // Width and height 0 go through the four-argument overload, which also sets
        // includeNoSizeOptionPreLoad to false.
        loadImageFromURL(url, 0, 0, listener);
    }

    public void loadImageFromURL(String url, W2ImageLoadingListener listener, boolean includeNoSizeOptionPreLoad) {
        loadImageFromURL(url, 0, 0, listener, includeNoSizeOptionPreLoad);
    }

    @Deprecated
    public void loadImage(String url, W2ImageLoadingListener listener) {
        loadImageFromURL(url, listener);
    }

    public Bitmap getWordNotifBitmap(Context context, String word, int score, float density) {
        // Both badge methods pass the same "_notif_key" suffix and icon_notifbadge drawable to the
        // generator, which was built on the shared memory cache.
        return wordScoreImageGenerator.getWordBitmap(context, word, score, density, "_notif_key", R.drawable.icon_notifbadge);
    }

    public Bitmap getScoreNotifBitmap(Context context, int score) {
        return wordScoreImageGenerator.getScoreBitmap(context, score, "_notif_key", R.drawable.icon_notifbadge);
    }

}
