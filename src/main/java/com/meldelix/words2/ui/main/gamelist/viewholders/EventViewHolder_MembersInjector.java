/*
 * Fills the two injected fields of an EventViewHolder, its image loader and its exception logger,
 * from providers. injectMembers asks each provider once per call and writes straight into the
 * holder's fields. Those fields must therefore stay visible within this package.
 */
package com.meldelix.words2.ui.main.gamelist.viewholders;

import com.meldelix.wfframework.debuggingtools.ExceptionLogger;
import com.meldelix.words2.imageloader.ImageLoaderManager;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class EventViewHolder_MembersInjector implements MembersInjector<EventViewHolder> {
  private final Provider<ImageLoaderManager> mImageLoaderProvider;
  private final Provider<ExceptionLogger> mExceptionLoggerProvider;

  public EventViewHolder_MembersInjector(Provider<ImageLoaderManager> mImageLoaderProvider, Provider<ExceptionLogger> mExceptionLoggerProvider) {
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mExceptionLoggerProvider = mExceptionLoggerProvider;
  }

  /**
   * Static entry point that does the same as the constructor.
   */
  public static MembersInjector<EventViewHolder> create(Provider<ImageLoaderManager> mImageLoaderProvider, Provider<ExceptionLogger> mExceptionLoggerProvider) {
    return new EventViewHolder_MembersInjector(mImageLoaderProvider, mExceptionLoggerProvider);
  }

  @Override
  public void injectMembers(EventViewHolder instance) {
    injectMImageLoader(instance, mImageLoaderProvider.get());
    injectMExceptionLogger(instance, mExceptionLoggerProvider.get());
  }

  /**
   * Static so that one field can be set without an injector instance. There is no null check on
   * either argument.
   */
  public static void injectMImageLoader(EventViewHolder instance, ImageLoaderManager mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  public static void injectMExceptionLogger(EventViewHolder instance, ExceptionLogger mExceptionLogger) {
    instance.mExceptionLogger = mExceptionLogger;
  }
}
