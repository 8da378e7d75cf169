package com.meldelix.wwf3.coop.data.models;

import com.google.gson.annotations.SerializedName;

/**
 * Names the only co-op goal type, which is serialized as "points" in JSON.
 */
public enum CoopGoalType {
  @SerializedName("points")
  TEAM_SCORE
}
