/*
 * Gives Dagger ImageLoaderManager objects from a context provider. The factory keeps no instance
 * of its own: each get reads the provider and builds a new manager, including fresh caches and a
 * newly initialized loader.
 */
package com.meldelix.wwf3.imageloader;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ImageLoaderManager_Factory
  implements Factory<ImageLoaderManager>
{
  private final Provider<Context> contextProvider;

  public ImageLoaderManager_Factory(Provider<Context> contextProvider)
  {
    this.contextProvider = contextProvider;
  }

  public ImageLoaderManager get()
  {
    return provideInstance(this.contextProvider);
  }

  public static ImageLoaderManager provideInstance(Provider<Context> contextProvider) {
    return new ImageLoaderManager(contextProvider.get());
  }

  public static ImageLoaderManager_Factory create(Provider<Context> contextProvider) {
    return new ImageLoaderManager_Factory(contextProvider);
  }

  public static ImageLoaderManager newImageLoaderManager(Context context) {
    return new ImageLoaderManager(context);
  }
}
