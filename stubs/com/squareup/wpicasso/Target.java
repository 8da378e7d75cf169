// Stand-in for com.squareup.wpicasso (the game's bundled fork of the Picasso image loader, served by no registry): load callbacks.
package com.squareup.wpicasso;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

public interface Target {
    void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from);

    void onBitmapFailed(Exception e, Drawable errorDrawable);

    void onPrepareLoad(Drawable placeHolderDrawable);
}
