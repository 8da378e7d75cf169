package com.meldelix.words2.achievements.data;

import com.google.gson.annotations.SerializedName;

/**
 * One achievements level as the server sends it and the repository keeps it: the XP that
 * completes the level and, once completed, the date it was completed on.
 */
public class AchievementLevelsDatabaseModel {

  @SerializedName("id")
  private long id;

  @SerializedName("xp_goal")
  private long levelXPGoal;

  /** Null while the level is not completed. */
  @SerializedName("completed_date")
  private String completedDate;

  public long id() {
    return id;
  }

  public long levelXPGoal() {
    return levelXPGoal;
  }

  public String completedDate() {
    return completedDate;
  }
}
