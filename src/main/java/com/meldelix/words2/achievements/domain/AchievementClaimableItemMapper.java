package com.meldelix.words2.achievements.domain;

import javax.inject.Inject;

/**
 * Maps achievement claimables for the achievements manager.
 */
public class AchievementClaimableItemMapper {

  @Inject
  public AchievementClaimableItemMapper() {
  }
}
