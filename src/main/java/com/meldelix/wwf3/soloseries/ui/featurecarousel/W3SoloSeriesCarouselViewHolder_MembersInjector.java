/*
 * Dagger MembersInjector for W3SoloSeriesCarouselViewHolder. Its single job is to set
 * mImageLoaderManager from the provider, either through injectMembers or through the static
 * helper.
 */
package com.meldelix.wwf3.soloseries.ui.featurecarousel;

import com.meldelix.words2.imageloader.ImageLoaderManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class W3SoloSeriesCarouselViewHolder_MembersInjector implements MembersInjector<W3SoloSeriesCarouselViewHolder> {
  private final Provider<ImageLoaderManager> imageLoaderManagerProvider;

  public W3SoloSeriesCarouselViewHolder_MembersInjector(
      Provider<ImageLoaderManager> imageLoaderManagerProvider) {
    assert imageLoaderManagerProvider != null;
    this.imageLoaderManagerProvider = imageLoaderManagerProvider;
  }

  public static MembersInjector<W3SoloSeriesCarouselViewHolder> create(
      Provider<ImageLoaderManager> imageLoaderManagerProvider) {
    return new W3SoloSeriesCarouselViewHolder_MembersInjector(imageLoaderManagerProvider);
  }

  @Override
  public final void injectMembers(W3SoloSeriesCarouselViewHolder instance) {
    // Rejects a null instance explicitly rather than failing on the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mImageLoaderManager = imageLoaderManagerProvider.get();
  }

  /**
   * Sets the same field as injectMembers, but does no null check on the instance.
   */
  public static void injectMImageLoaderManager(
      W3SoloSeriesCarouselViewHolder instance,
      Provider<ImageLoaderManager> imageLoaderManagerProvider) {
    instance.mImageLoaderManager = imageLoaderManagerProvider.get();
  }
}
