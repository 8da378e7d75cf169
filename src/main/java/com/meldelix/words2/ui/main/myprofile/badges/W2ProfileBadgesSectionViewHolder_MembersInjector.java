/*
 * Gives W2ProfileBadgesSectionViewHolder its ImageLoaderManager. injectMembers fetches one from
 * the provider each time it runs and stores it through the static setter, which writes straight to
 * the holder's field. That field stays null until this runs, so injection has to happen before
 * anything uses mImageLoaderManager.
 */
package com.meldelix.words2.ui.main.myprofile.badges;

import com.meldelix.words2.imageloader.ImageLoaderManager;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class W2ProfileBadgesSectionViewHolder_MembersInjector implements MembersInjector<W2ProfileBadgesSectionViewHolder> {
  private final Provider<ImageLoaderManager> mImageLoaderManagerProvider;

  public W2ProfileBadgesSectionViewHolder_MembersInjector(Provider<ImageLoaderManager> mImageLoaderManagerProvider) {
    this.mImageLoaderManagerProvider = mImageLoaderManagerProvider;
  }

  public static MembersInjector<W2ProfileBadgesSectionViewHolder> create(Provider<ImageLoaderManager> mImageLoaderManagerProvider) {
    return new W2ProfileBadgesSectionViewHolder_MembersInjector(mImageLoaderManagerProvider);
  }

  @Override
  public void injectMembers(W2ProfileBadgesSectionViewHolder instance) {
    injectMImageLoaderManager(instance, mImageLoaderManagerProvider.get());
  }

  public static void injectMImageLoaderManager(W2ProfileBadgesSectionViewHolder instance, ImageLoaderManager mImageLoaderManager) {
    instance.mImageLoaderManager = mImageLoaderManager;
  }
}
