package com.meldelix.words2.achievements.data.responses;

import com.google.gson.annotations.SerializedName;
import com.meldelix.words2.achievements.data.AchievementLevelsDatabaseModel;

import java.util.Collections;
import java.util.List;

/**
 * Answer of the achievement levels call: every level, in ascending id order.
 */
public class AchievementLevels {

  @SerializedName("levels")
  private List<AchievementLevelsDatabaseModel> levels;

  /** An answer without levels gives an empty list. */
  public List<AchievementLevelsDatabaseModel> levels() {
    return levels == null ? Collections.<AchievementLevelsDatabaseModel>emptyList() : levels;
  }
}
