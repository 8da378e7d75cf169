/*
 * Adapts the app's MemoryCache to Picasso's Cache interface, so bitmaps Picasso stores and looks
 * up live in that shared cache; get, set and clear delegate directly.
 */
package com.meldelix.words2.imageloader.picasso;

import android.graphics.Bitmap;

import com.squareup.wpicasso.Cache;
import com.meldelix.words2.imageloader.MemoryCache;

public class PicassoMemoryCache implements Cache {
    private MemoryCache memoryCache;

    public PicassoMemoryCache(MemoryCache memoryCache)
    {
        this.memoryCache = memoryCache;
    }


    @Override
    public Bitmap get(String key) {
        return this.memoryCache.get(key);
    }

    @Override
    public void set(String key, Bitmap bitmap) {
        this.memoryCache.put(key, bitmap);
    }
    @Override
    public int size()
    {
        // The cache reports its size and limit as wider numbers, which are narrowed to int here to
        // fit Picasso's interface.
        return (int) this.memoryCache.getSize();
    }

    @Override
    public int maxSize()
    {
        return (int)this.memoryCache.getLimit();
    }
    @Override
    public void clear()
    {
        this.memoryCache.clear();
    }

    @Override
    public void clearKeyUri(String key)
    {
    }
}
