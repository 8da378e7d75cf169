package com.meldelix.words2.achievements.data.responses;

import com.google.gson.JsonArray;
import com.google.gson.annotations.SerializedName;

/**
 * Answer of the achievement definitions and progress calls. Definitions carry the achievements
 * with their tiers; progress adds the user's scores, completed tiers, XP and level.
 */
public class AchievementsResponse {

  @SerializedName("user_id")
  private long userId;

  @SerializedName("xp")
  private long xp;

  @SerializedName("level")
  private long level;

  /** The achievements as sent, each with its "tiers"; handed on to the React Native side. */
  @SerializedName("achievements")
  private JsonArray achievements;

  public long userId() {
    return userId;
  }

  public long xp() {
    return xp;
  }

  public long level() {
    return level;
  }

  public JsonArray achievements() {
    return achievements == null ? new JsonArray() : achievements;
  }
}
