package com.meldelix.wwf2.free;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.meldelix.words2.imageloader.W2ImageFailReason;
import com.meldelix.words2.imageloader.W2ImageLoadingListener;
import com.meldelix.words2.imageloader.glide.GlideImageLoader;

/**
 * The Glide target of one GlideImageLoader request: passes Glide's callbacks on to the listener
 * and drops the listener's entry from the loader once the request is over. A URL that fails is
 * added to the loader's blocked URLs, so later loads of it fail at once.
 */
public final class ImageLoadTarget implements Target<Bitmap> {
  private final GlideImageLoader loader;
  private final String url;
  private final W2ImageLoadingListener listener;
  private final int width;
  private final int height;
  private Request request;

  public ImageLoadTarget(GlideImageLoader loader, String url, W2ImageLoadingListener listener, int width, int height) {
    this.loader = loader;
    this.url = url;
    this.listener = listener;
    this.width = width;
    this.height = height;
  }

  @Override
  public void onLoadStarted(Drawable placeholder) {
    listener.onLoadingStarted(url, null);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void onLoadFailed(Drawable errorDrawable) {
    GlideImageLoader.getBlockedUrls(loader).add(url);
    listener.onLoadingFailed(url, null, new W2ImageFailReason(W2ImageFailReason.FailType.UNKNOWN, null));
    if (GlideImageLoader.getTargetsByListener(loader).get(listener) == this) GlideImageLoader.getTargetsByListener(loader).remove(listener);
  }

  @Override
  public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
    listener.onLoadingComplete(url, null, resource);
    if (GlideImageLoader.getTargetsByListener(loader).get(listener) == this) GlideImageLoader.getTargetsByListener(loader).remove(listener);
  }

  @Override
  public void onLoadCleared(Drawable placeholder) {
    listener.onLoadingCancelled(url, null);
    if (GlideImageLoader.getTargetsByListener(loader).get(listener) == this) GlideImageLoader.getTargetsByListener(loader).remove(listener);
  }

  @Override
  public void getSize(SizeReadyCallback cb) {
    // Both sides must be set; otherwise the image loads at its own size.
    if (width > 0 && height > 0) {
      cb.onSizeReady(width, height);
    } else {
      cb.onSizeReady(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
    }
  }

  @Override
  public void removeCallback(SizeReadyCallback cb) {
  }

  @Override
  public void setRequest(Request request) {
    this.request = request;
  }

  @Override
  public Request getRequest() {
    return request;
  }

  @Override
  public void onStart() {
  }

  @Override
  public void onStop() {
  }

  @Override
  public void onDestroy() {
  }
}
