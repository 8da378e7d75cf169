/*
 * Image-load callback for a comms channel cell. It writes the result back into the holder's image
 * view and flags. It always clears mFetchingImage so a later attempt can start. It sets
 * mImageLoaded only on success or on a decoding error.
 */
package com.meldelix.wwf3.ui.main.gamelist.viewholders;

import android.graphics.Bitmap;
import android.view.View;

import com.meldelix.words2.imageloader.W2ImageFailReason;
import com.meldelix.words2.imageloader.W2ImageFailReason.FailType;
import com.meldelix.words2.imageloader.W2ImageLoadingListener;

final class W3CommsChannelViewHolder$1 extends W2ImageLoadingListener {
  final W3CommsChannelViewHolder holder;

  W3CommsChannelViewHolder$1(W3CommsChannelViewHolder holder) {
    super();
    this.holder = holder;
  }

  @Override
  public final void onLoadingFailed(String imageUrl, View view, W2ImageFailReason failReason) {
    // A decoding error counts as loaded, so setCommsChannel will not retry the same URL. Other
    // failures, or a null reason, leave mImageLoaded false so a rebind with the same URL tries
    // again.
    if(failReason != null && failReason.getType() == W2ImageFailReason.FailType.DECODING_ERROR) {
      holder.mImageLoaded = true;
    }
    holder.mFetchingImage.set(false);
  }

  @Override
  public final void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
    // A null or recycled bitmap goes through the failure path with a null reason, so it is treated
    // like a retryable failure.
    if(loadedImage == null || loadedImage.isRecycled()) {
      onLoadingFailed(imageUri, view, null);
    } else {
      holder.mPromotionalImage.setImageBitmap(loadedImage);
      holder.mImageLoaded = true;
      holder.mFetchingImage.set(false);
    }
  }
}
