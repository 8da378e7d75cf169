package com.meldelix.words2.imageloader;

import android.graphics.Bitmap;

import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Bitmaps by key, held up to a limit in bytes. When a put goes over the limit, the least recently
 * used bitmaps are dropped until it fits again.
 */
public class MemoryCache {
  private final LinkedHashMap<String, Bitmap> bitmaps = new LinkedHashMap<>(16, 0.75f, true);
  private final long limit;
  private long size;

  public MemoryCache(long limitBytes) {
    this.limit = limitBytes;
  }

  private static long sizeOf(Bitmap bitmap) {
    return bitmap == null ? 0 : bitmap.getByteCount();
  }

  public synchronized Bitmap get(String key) {
    return bitmaps.get(key);
  }

  public synchronized boolean containsKey(String key) {
    return bitmaps.containsKey(key);
  }

  public synchronized void put(String key, Bitmap bitmap) {
    Bitmap previous = bitmaps.put(key, bitmap);
    size += sizeOf(bitmap) - sizeOf(previous);
    Iterator<Map.Entry<String, Bitmap>> eldest = bitmaps.entrySet().iterator();
    while (size > limit && eldest.hasNext()) {
      Map.Entry<String, Bitmap> entry = eldest.next();
      size -= sizeOf(entry.getValue());
      eldest.remove();
    }
  }

  public synchronized void clear() {
    bitmaps.clear();
    size = 0;
  }

  /** Removes every entry whose key starts with the prefix and returns the keys removed. */
  public synchronized Set<String> clearKeysWithPrefix(String prefix) {
    Set<String> removed = new HashSet<>();
    Iterator<Map.Entry<String, Bitmap>> entries = bitmaps.entrySet().iterator();
    while (entries.hasNext()) {
      Map.Entry<String, Bitmap> entry = entries.next();
      if (entry.getKey().startsWith(prefix)) {
        size -= sizeOf(entry.getValue());
        removed.add(entry.getKey());
        entries.remove();
      }
    }
    return removed;
  }

  /** Bytes held now. */
  public synchronized long getSize() {
    return size;
  }

  /** Bytes that may be held. */
  public long getLimit() {
    return limit;
  }
}
