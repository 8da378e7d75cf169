/*
 * Loads images by URI through Glide as bitmaps and reports progress to W2ImageLoadingListener
 * callbacks. Each load builds an ImageTarget, records it in a map keyed by its listener so
 * cancelDisplayTask can find it, and hands it to Glide. The target relays Glide's callbacks to the
 * listener and drops its own map entry when the load ends. A URL whose load has failed is
 * remembered, and later requests for it fail at once without reaching Glide. initialize must run
 * before any load or cancel, since it sets the request manager.
 */
package com.meldelix.wwf3.imageloader.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.meldelix.words2.imageloader.LimitedSizeAndAgeDiskCache;
import com.meldelix.words2.imageloader.MemoryCache;
import com.meldelix.words2.imageloader.W2ImageFailReason;
import com.meldelix.words2.imageloader.W2ImageLoadingListener;
import com.meldelix.words2.imageloader.W2ImageSize;
import com.meldelix.words2.imageloader.Words2ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GlideImageLoader implements Words2ImageLoader {
    /**
     * Null until initialize runs, so a load or cancel before that throws NullPointerException.
     */
    private RequestManager requestManager;
    /**
     * Holds at most one target per listener: a newer load with the same listener overwrites the
     * entry. Targets remove their own entry when they finish.
     */
    private Map<W2ImageLoadingListener, Target> targetsByListener = new HashMap<>();
    /**
     * Only ever added to, so a URL that fails once is refused for as long as this loader lives.
     */
    private List<String> failedUrls = new ArrayList<>();

    @Override
    public void initialize(Context context, MemoryCache memoryCache, LimitedSizeAndAgeDiskCache diskCache) {
        // Glide.with ties these requests to the lifecycle of the given context.
        this.requestManager = Glide.with(context);
    }

    @Override
    public void cancelDisplayTask(W2ImageLoadingListener listener) {
        // Clearing the target lets Glide call its onLoadCleared, which reports the cancellation
        // and removes the entry. A listener with no entry is ignored.
        Target target = targetsByListener.get(listener);
        if (target != null) {
            requestManager.clear(target);
        }
    }

    private void startLoad(final String uri,
                           int maxWidth,
                           int maxHeight,
                           final W2ImageLoadingListener loadingListener,
                           boolean skipMemoryCache) {
        // Fail immediately for any requests that previously failed in this session
        if (!failedUrls.contains(uri)) {
            GlideImageLoader.ImageTarget target = new GlideImageLoader.ImageTarget(uri, loadingListener, maxWidth, maxHeight);
            // Reusing a listener for a second load replaces its earlier entry, so a cancel then
            // clears only the newest request. Put before into, which may finish the load at once.
            targetsByListener.put(loadingListener, target);

            // skipMemoryCacheOf(true) makes Glide bypass its memory cache for this request only.
            // into starts the request, and Glide then asks the target for a size through getSize.
            requestManager.asBitmap()
                    .apply(RequestOptions.skipMemoryCacheOf(skipMemoryCache))
                    .load(uri)
                    .into(target);
        } else {
            // Sends the same start-then-fail pair a real failure produces, so listeners handle
            // both paths alike.
            loadingListener.onLoadingStarted(uri, null);
            loadingListener.onLoadingFailed(uri, null, new W2ImageFailReason(W2ImageFailReason.FailType.SESSION_DENIED_URL, null));
        }
    }

    @Override
    public void loadImage(final String uri,
                          W2ImageSize w2ImageSize,
                          final W2ImageLoadingListener loadingListener,
                          boolean skipMemoryCache) {
        startLoad(uri, w2ImageSize.getWidth(), w2ImageSize.getHeight(), loadingListener, skipMemoryCache);
    }

    @Override
    public void loadImage(final String uri, final W2ImageLoadingListener loadingListener) {
        // Zero width and height make the target ask Glide for the original image size.
        startLoad(uri, 0, 0, loadingListener, false);
    }

    /**
     * Inner class, so its callbacks can update failedUrls and targetsByListener of the enclosing
     * loader.
     */
    final class ImageTarget implements Target<Bitmap> {
        private final W2ImageLoadingListener listener;
        private final String url;
        private final int width;
        private final int height;
        /**
         * Glide stores the running request here through setRequest and reads it back through
         * getRequest when clearing this target.
         */
        private Request request;

        ImageTarget(String url, W2ImageLoadingListener listener, int width, int height) {
            this.url = url;
            this.listener = listener;
            this.width = width;
            this.height = height;
        }

        @Override
        public final void onLoadStarted(Drawable placeholder) {
            listener.onLoadingStarted(this.url, null);
        }

        @Override
        public final void onLoadFailed(Drawable errorDrawable) {
            // Recorded before the listener is told, so a retry made from inside onLoadingFailed is
            // already refused.
            failedUrls.add(url);
            listener.onLoadingFailed(this.url, null, new W2ImageFailReason(W2ImageFailReason.FailType.UNKNOWN, null));
            // Compares identity so that a newer load for the same listener keeps its entry when
            // this older target ends.
            if (targetsByListener.get(listener) == this) targetsByListener.remove(listener);
        }

        @Override
        public final void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
            listener.onLoadingComplete(this.url, null, resource);
            // Both listener overloads are called in turn with the same bitmap.
            listener.onLoadingComplete(this.url, null, resource, null);
            if (targetsByListener.get(listener) == this) targetsByListener.remove(listener);
        }

        @Override
        public final void onLoadCleared(Drawable placeholder) {
            listener.onLoadingCancelled(this.url, null);
            if (targetsByListener.get(listener) == this) targetsByListener.remove(listener);
        }

        @Override
        public final void getSize(SizeReadyCallback cb) {
            // Use the requested size only when both dimensions are set
            if (this.width > 0 && this.height > 0) {
                // For example, 200 by 0 fails this test and loads at original size.
                cb.onSizeReady(this.width, this.height);
            } else {
                cb.onSizeReady(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
            }
        }

        @Override
        public final void removeCallback(SizeReadyCallback cb) {}

        @Override
        public final void setRequest(Request request) {
            this.request = request;
        }

        @Override
        public final Request getRequest() {
            return this.request;
        }

        @Override
        public final void onStart() {}

        @Override
        public final void onStop() {}

        @Override
        public final void onDestroy() {}
    }
}
