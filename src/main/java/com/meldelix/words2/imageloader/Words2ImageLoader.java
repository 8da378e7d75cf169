package com.meldelix.words2.imageloader;

import android.content.Context;

/**
 * An image loading library behind ImageLoaderManager: loads URLs into bitmaps and reports them to
 * a W2ImageLoadingListener.
 */
public interface Words2ImageLoader {
  void initialize(Context context, MemoryCache memoryCache, LimitedSizeAndAgeDiskCache diskCache);

  void cancelDisplayTask(W2ImageLoadingListener listener);

  void loadImage(String url, W2ImageSize size, W2ImageLoadingListener listener, boolean skipMemoryCache);

  void loadImage(String url, W2ImageLoadingListener listener);
}
