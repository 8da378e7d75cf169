/*
 * Dagger factory that builds a CustomTileAssetManager from a context provider and an image loader
 * provider. get() resolves both providers and calls the constructor.
 */
package com.meldelix.wwf3.customtile.domain;

import android.content.Context;

import com.meldelix.wwf3.imageloader.ImageLoaderManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CustomTileAssetManager_Factory implements Factory<CustomTileAssetManager> {
  private final Provider<Context> contextProvider;

  private final Provider<ImageLoaderManager> imageLoaderManagerProvider;

  public CustomTileAssetManager_Factory(Provider<Context> contextProvider, Provider<ImageLoaderManager> imageLoaderManagerProvider) {
    this.contextProvider = contextProvider;
    this.imageLoaderManagerProvider = imageLoaderManagerProvider;
  }

  @Override
  public CustomTileAssetManager get() {
    // The factory holds no instance of its own, so each call here constructs a new manager.
    return provideInstance(contextProvider, imageLoaderManagerProvider);
  }

  /**
   * Each provider is called once per construction, in constructor argument order.
   */
  public static CustomTileAssetManager provideInstance(Provider<Context> contextProvider, Provider<ImageLoaderManager> imageLoaderManagerProvider) {
    return new CustomTileAssetManager(contextProvider.get(), imageLoaderManagerProvider.get());
  }

  public static CustomTileAssetManager_Factory create(Provider<Context> contextProvider, Provider<ImageLoaderManager> imageLoaderManagerProvider) {
    return new CustomTileAssetManager_Factory(contextProvider, imageLoaderManagerProvider);
  }

  /**
   * Builds directly from ready dependencies, bypassing the providers.
   */
  public static CustomTileAssetManager newCustomTileAssetManager(Context context, ImageLoaderManager imageLoaderManager) {
    return new CustomTileAssetManager(context, imageLoaderManager);
  }
}
