/*
 * Image-loading listener for one ad image view: a usable bitmap is put into that view, while a
 * missing or recycled bitmap, a failed load or a cancelled load each ask SimpleImageAd to show its
 * fallback image for the same view and index.
 */
package com.meldelix.words2.ui.ads;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.imageloader.W2ImageFailReason;
import com.meldelix.words2.imageloader.W2ImageLoadingListener;

final class SimpleImageAd$1 extends W2ImageLoadingListener {
    final SimpleImageAd simpleImageAd;
    final ImageView imageView;
    final int index;

    SimpleImageAd$1(SimpleImageAd simpleImageAd, ImageView imageView, int index) {
        this.simpleImageAd = simpleImageAd;
        this.imageView = imageView;
        this.index = index;
    }

    @Override
    public final void onLoadingComplete(String str, View view, Bitmap bitmap) {
        // A recycled bitmap can no longer be drawn, so it takes the same fallback path as a
        // missing one.
        if (bitmap == null || bitmap.isRecycled()) {
            this.simpleImageAd.showFallbackImage(this.imageView, this.index);
            return;
        }
        // If setting the bitmap runs out of memory, the error is reported to the application and
        // the activity hosting the ad is finished; no fallback image is shown in that case.
        try {
            this.imageView.setImageBitmap(bitmap);
        } catch (OutOfMemoryError e) {
            Words2Application.getInstance().caughtException(e);
            this.simpleImageAd.getActivity().finish();
        }
    }

    @Override
    public final void onLoadingFailed(String str, View view, W2ImageFailReason w2ImageFailReason) {
        this.simpleImageAd.showFallbackImage(this.imageView, this.index);
    }

    @Override
    public final void onLoadingCancelled(String str, View view) {
        this.simpleImageAd.showFallbackImage(this.imageView, this.index);
    }
}
