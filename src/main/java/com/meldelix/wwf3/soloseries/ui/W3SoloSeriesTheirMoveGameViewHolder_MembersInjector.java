/*
 * Fills the holder's mImageLoader field from a Provider each time injectMembers runs.
 */
package com.meldelix.wwf3.soloseries.ui;

import com.meldelix.words2.imageloader.ImageLoaderManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class W3SoloSeriesTheirMoveGameViewHolder_MembersInjector
    implements MembersInjector<W3SoloSeriesTheirMoveGameViewHolder> {
  private final Provider<ImageLoaderManager> imageLoaderProvider;

  public W3SoloSeriesTheirMoveGameViewHolder_MembersInjector(
      Provider<ImageLoaderManager> imageLoaderProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
  }

  @Override
  public void injectMembers(W3SoloSeriesTheirMoveGameViewHolder instance) {
    // Each call pulls a fresh value from the provider, so whether holders share one
    // ImageLoaderManager depends on that provider's scope.
    injectMImageLoader(instance, imageLoaderProvider.get());
  }

  public static MembersInjector<W3SoloSeriesTheirMoveGameViewHolder> create(
      Provider<ImageLoaderManager> imageLoaderProvider) {
    return new W3SoloSeriesTheirMoveGameViewHolder_MembersInjector(imageLoaderProvider);
  }

  /**
   * Static, so the field can also be set with no injector instance.
   */
  public static void injectMImageLoader(
      W3SoloSeriesTheirMoveGameViewHolder instance, ImageLoaderManager mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }
}
