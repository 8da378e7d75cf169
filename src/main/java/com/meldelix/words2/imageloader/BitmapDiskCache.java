package com.meldelix.words2.imageloader;

import android.graphics.Bitmap;

/**
 * Bitmaps kept on disk by key.
 */
public interface BitmapDiskCache {
  void put(String key, Bitmap bitmap);

  Bitmap get(String key);
}
