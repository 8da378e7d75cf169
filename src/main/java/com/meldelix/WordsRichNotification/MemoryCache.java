package com.meldelix.WordsRichNotification;

import android.graphics.Bitmap;
import android.util.LruCache;

/**
 * Bitmaps by key, kept up to an eighth of the process's memory limit, least recently used dropped first.
 */
public class MemoryCache {
  private final LruCache<String, Bitmap> cache;

  public MemoryCache() {
    int maxKilobytes = (int) (Runtime.getRuntime().maxMemory() / 1024 / 8);
    cache = new LruCache<String, Bitmap>(maxKilobytes) {
      @Override
      protected int sizeOf(String key, Bitmap bitmap) {
        return bitmap.getByteCount() / 1024;
      }
    };
  }

  public Bitmap get(String key) {
    return cache.get(key);
  }

  public void put(String key, Bitmap bitmap) {
    if (key != null && bitmap != null) {
      cache.put(key, bitmap);
    }
  }
}
