/*
 * Dagger factory for VideoStreamNavigatorFactory, which needs no dependencies.
 */
package com.meldelix.words2.videostream.ui;

import com.meldelix.words2.navigators.VideoStreamNavigatorFactory;
import dagger.internal.Factory;

public final class VideoStreamNavigatorFactory_Factory implements Factory<VideoStreamNavigatorFactory> {
  /**
   * With no state to hold, one shared factory instance serves every create() call, but get() still
   * builds a new object each time.
   */
  private static final VideoStreamNavigatorFactory_Factory INSTANCE = new VideoStreamNavigatorFactory_Factory();

  @Override
  public VideoStreamNavigatorFactory get() {
    return new VideoStreamNavigatorFactory();
  }

  public static Factory<VideoStreamNavigatorFactory> create() {
    return INSTANCE;
  }
}
