package com.meldelix.words2.imageloader;

/**
 * Told once when an image load started through ImageLoaderManager ends, loaded or not.
 */
public interface ImageLoadedCallback
{
  void imageLoadCompleted(ImageLoaderManager.ImageLoadResult imageLoadResult);
}
