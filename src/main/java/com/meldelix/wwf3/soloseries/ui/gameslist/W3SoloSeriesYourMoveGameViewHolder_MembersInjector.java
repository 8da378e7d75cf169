/*
 * Sets the view holder's single injected field, mImageLoader, from an ImageLoaderManager provider,
 * calling get() once for each instance injected.
 */
package com.meldelix.wwf3.soloseries.ui.gameslist;

import com.meldelix.words2.imageloader.ImageLoaderManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class W3SoloSeriesYourMoveGameViewHolder_MembersInjector implements MembersInjector<W3SoloSeriesYourMoveGameViewHolder> {
  private final Provider<ImageLoaderManager> imageLoaderProvider;

  public W3SoloSeriesYourMoveGameViewHolder_MembersInjector(
      Provider<ImageLoaderManager> imageLoaderProvider) {
    assert imageLoaderProvider != null;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static MembersInjector<W3SoloSeriesYourMoveGameViewHolder> create(
      Provider<ImageLoaderManager> imageLoaderProvider) {
    return new W3SoloSeriesYourMoveGameViewHolder_MembersInjector(imageLoaderProvider);
  }

  @Override
  public void injectMembers(W3SoloSeriesYourMoveGameViewHolder instance) {
    // A null holder fails at once with a NullPointerException, before the field write is
    // attempted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mImageLoader = imageLoaderProvider.get();
  }

  /**
   * Performs the same write as injectMembers for one instance, but does not check the instance for
   * null.
   */
  public static void injectMImageLoader(
      W3SoloSeriesYourMoveGameViewHolder instance, Provider<ImageLoaderManager> imageLoaderProvider) {
    instance.mImageLoader = imageLoaderProvider.get();
  }
}
