/*
 * A new move's user id, team id and points, each annotated with its snake_case JSON key. It is
 * built through builder() and read or written by the adapter from typeAdapter.
 */
package com.meldelix.wwf3.coop.domain.models.gameboard;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

public abstract class CoopNewMoveGB {

  @SerializedName("user_id")
  public abstract long userId();

  @SerializedName("team_id")
  public abstract long teamId();

  @SerializedName("points")
  public abstract int points();

  public static CoopNewMoveGB$Builder builder() {
    return new $AutoValue_CoopNewMoveGB$Builder();
  }


  public static TypeAdapter<CoopNewMoveGB> typeAdapter(Gson gson) {
    return new AutoValue_CoopNewMoveGB$GsonTypeAdapter(gson);
  }
}
