/*
 * Holds the CoopTeam list under the JSON key "participants". create builds an instance and
 * typeAdapter gives its Gson adapter.
 */
package com.meldelix.wwf3.coop.domain.models.gameboard;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.meldelix.wwf3.coop.data.CoopTeam;

import java.util.List;

public abstract class CoopTeamsGB {

  @SerializedName("participants")
  public abstract List<CoopTeam> teams();

  /**
   * The list is passed straight to the constructor.
   */
  public static CoopTeamsGB create(List<CoopTeam> teams) {
    return new AutoValue_CoopTeamsGB(teams);
  }

  public static TypeAdapter<CoopTeamsGB> typeAdapter(Gson gson) {
    return new AutoValue_CoopTeamsGB$GsonTypeAdapter(gson);
  }
}
