// Stand-in for com.squareup.wpicasso (the game's bundled fork of the Picasso image loader, served by no registry): memory cache contract.
package com.squareup.wpicasso;

import android.graphics.Bitmap;

public interface Cache {
    Bitmap get(String key);

    void set(String key, Bitmap bitmap);

    int size();

    int maxSize();

    void clear();

    void clearKeyUri(String keyPrefix);
}
