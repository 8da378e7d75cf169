package com.meldelix.words2.ads.ui;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.imageloader.W2ImageFailReason;
import com.meldelix.words2.imageloader.W2ImageLoadingListener;

/**
 * Shows the downloaded ad image. A missing or recycled bitmap, a failed or a cancelled load falls
 * back to the bundled image; running out of memory closes the ad screen.
 */
final class SimpleImageAd$1 extends W2ImageLoadingListener {
  final SimpleImageAd fragment;
  final ImageView imageView;
  final int imageResourceId;

  SimpleImageAd$1(SimpleImageAd fragment, ImageView imageView, int imageResourceId) {
    this.fragment = fragment;
    this.imageView = imageView;
    this.imageResourceId = imageResourceId;
  }

  @Override
  public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
    if (loadedImage != null && !loadedImage.isRecycled()) {
      try {
        this.imageView.setImageBitmap(loadedImage);
        return;
      } catch (OutOfMemoryError error) {
        Words2Application.getInstance().caughtException(error);
        this.fragment.getActivity().finish();
        return;
      }
    }
    this.fragment.loadResourceImage(this.imageView, this.imageResourceId);
  }

  @Override
  public void onLoadingFailed(String imageUri, View view, W2ImageFailReason failReason) {
    this.fragment.loadResourceImage(this.imageView, this.imageResourceId);
  }

  @Override
  public void onLoadingCancelled(String imageUri, View view) {
    this.fragment.loadResourceImage(this.imageView, this.imageResourceId);
  }
}
