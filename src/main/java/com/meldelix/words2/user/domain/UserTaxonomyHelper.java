package com.meldelix.words2.user.domain;

import com.meldelix.wwf3.analytics.domain.ZTrackManager;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Tracks the user center's account events through ZTrack.
 */
@Singleton
public class UserTaxonomyHelper
{
  private final ZTrackManager zTrackManager;

  @Inject
  public UserTaxonomyHelper(ZTrackManager zTrackManager)
  {
    this.zTrackManager = zTrackManager;
  }
}
