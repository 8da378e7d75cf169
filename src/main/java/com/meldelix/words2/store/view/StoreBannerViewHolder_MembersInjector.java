/*
 * Sets the image loader and exception logger fields on an already constructed
 * StoreBannerViewHolder. injectMembers resolves both providers on every call and assigns them in a
 * fixed order, image loader first and then logger. The two static inject methods each set a single
 * field and can be called directly with ready values.
 */
package com.meldelix.words2.store.view;

import com.meldelix.wfframework.debuggingtools.ExceptionLogger;
import com.meldelix.words2.imageloader.ImageLoaderManager;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class StoreBannerViewHolder_MembersInjector implements MembersInjector<StoreBannerViewHolder> {
  private final Provider<ImageLoaderManager> mImageLoaderProvider;
  private final Provider<ExceptionLogger> mExceptionLoggerProvider;

  public StoreBannerViewHolder_MembersInjector(Provider<ImageLoaderManager> mImageLoaderProvider, Provider<ExceptionLogger> mExceptionLoggerProvider) {
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mExceptionLoggerProvider = mExceptionLoggerProvider;
  }

  public static MembersInjector<StoreBannerViewHolder> create(Provider<ImageLoaderManager> mImageLoaderProvider, Provider<ExceptionLogger> mExceptionLoggerProvider) {
    return new StoreBannerViewHolder_MembersInjector(mImageLoaderProvider, mExceptionLoggerProvider);
  }

  @Override
  public void injectMembers(StoreBannerViewHolder instance) {
    injectMImageLoader(instance, mImageLoaderProvider.get());
    injectMExceptionLogger(instance, mExceptionLoggerProvider.get());
  }

  /**
   * Writes the field directly, so mImageLoader must stay visible to this package and must not be
   * private.
   */
  public static void injectMImageLoader(StoreBannerViewHolder instance, ImageLoaderManager mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  public static void injectMExceptionLogger(StoreBannerViewHolder instance, ExceptionLogger mExceptionLogger) {
    instance.mExceptionLogger = mExceptionLogger;
  }
}
