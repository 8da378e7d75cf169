package com.meldelix.words2.imageloader;

import android.graphics.Bitmap;
import android.view.View;

/**
 * Told how loading one image goes. Each step does nothing unless a subclass overrides it.
 */
public abstract class W2ImageLoadingListener
{
  public void onLoadingStarted(String imageUri, View view)
  {
  }

  public void onLoadingFailed(String imageUri, View view, W2ImageFailReason failReason)
  {
  }

  public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage)
  {
  }

  /**
   * Also told on success, with where the loader found the image (memory, disk or network), or null
   * when the loader does not say.
   */
  public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage, Enum<?> loadedFrom)
  {
  }

  public void onLoadingCancelled(String imageUri, View view)
  {
  }

  /**
   * Whether the loaded image belongs to the URL the view still expects.
   */
  protected boolean validateImage(String imageUri, String expectedUri, Bitmap loadedImage)
  {
    return loadedImage != null && imageUri != null && imageUri.equals(expectedUri);
  }

  public String getLogTag()
  {
    return getClass().getSimpleName();
  }
}
