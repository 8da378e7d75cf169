/*
 * Gives ImageLoaderManager its Context. Each get() reads the context provider and builds a new
 * manager, so a single shared manager must come from the component's scoping, since this factory
 * keeps no instance.
 */
package com.meldelix.words2.imageloader;

import android.content.Context;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ImageLoaderManager_Factory implements Factory<ImageLoaderManager> {
  private final Provider<Context> contextProvider;

  public ImageLoaderManager_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ImageLoaderManager get() {
    return new ImageLoaderManager(contextProvider.get());
  }

  public static Factory<ImageLoaderManager> create(Provider<Context> contextProvider) {
    return new ImageLoaderManager_Factory(contextProvider);
  }
}
