/*
 * Wraps a single CoopGameState, serialized under "state". create builds an instance directly, and
 * typeAdapter supplies the Gson adapter.
 */
package com.meldelix.wwf3.coop.domain.models.gameboard;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.meldelix.wwf3.coop.data.models.CoopGameState;

public abstract class CoopMatchStateGB {

  @SerializedName("state")
  public abstract CoopGameState state();

  public static CoopMatchStateGB create(CoopGameState state) {
    return new AutoValue_CoopMatchStateGB(state);
  }

  public static TypeAdapter<CoopMatchStateGB> typeAdapter(Gson gson) {
    return new AutoValue_CoopMatchStateGB$GsonTypeAdapter(gson);
  }
}
