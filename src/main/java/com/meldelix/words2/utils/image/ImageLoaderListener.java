package com.meldelix.words2.utils.image;

import android.graphics.Bitmap;
import android.view.View;

import com.meldelix.words2.imageloader.W2ImageLoadingListener;
import com.meldelix.words2.imageloader.W2ImageFailReason;

/**
 * Told once the bitmap of a URL is loaded, with null when loading failed.
 */
public abstract class ImageLoaderListener extends W2ImageLoadingListener {

    public abstract void onDataDownloaded(Bitmap bitmap);

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        onDataDownloaded(loadedImage);
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, W2ImageFailReason failReason) {
        onDataDownloaded(null);
    }
}
