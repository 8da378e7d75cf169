package com.meldelix.words2.imageloader;

import android.graphics.Bitmap;
import android.view.View;

/**
 * Image loading as callers see it: a plain callback that is told the fetched bitmap or that the
 * fetch failed.
 */
public interface IImageLoader
{
  /**
   * A loading listener that reports only the outcome: onBitmapFetched with the bitmap, or
   * onFetchFailed when the load failed, was cancelled or gave no bitmap.
   */
  abstract class AbstractImageLoaderCallback extends W2ImageLoadingListener
  {
    public abstract void onBitmapFetched(Bitmap bitmap);

    public abstract void onFetchFailed();

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage)
    {
      if (loadedImage != null)
      {
        onBitmapFetched(loadedImage);
      }
      else
      {
        onFetchFailed();
      }
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, W2ImageFailReason failReason)
    {
      onFetchFailed();
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view)
    {
      onFetchFailed();
    }
  }
}
