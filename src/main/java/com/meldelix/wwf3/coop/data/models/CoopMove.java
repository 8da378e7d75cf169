/*
 * Declares an immutable co-op move with its id, game id, user id and optional points, each bound
 * to a snake_case JSON key and built through an AutoValue builder.
 */
package com.meldelix.wwf3.coop.data.models;

import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class CoopMove {
  public static TypeAdapter<CoopMove> typeAdapter(final Gson gson) {
    return new AutoValue_CoopMove$GsonTypeAdapter(gson);
  }

  public static Builder builder() {
    return new $AutoValue_CoopMove.Builder();
  }

  @SerializedName("id")
  public abstract long id();

  @SerializedName("game_id")
  public abstract long gameId();

  @SerializedName("user_id")
  public abstract long userId();

  /**
   * points is a boxed Integer marked nullable, so a move may carry no points value, unlike the
   * three long ids.
   */
  @SerializedName("points")
  @Nullable
  public abstract Integer points();

  @AutoValue.Builder
  public abstract static class Builder {
    public abstract Builder id(long id);

    public abstract Builder gameId(long game_id);

    public abstract Builder userId(long user_id);

    public abstract Builder points(Integer points);

    public abstract CoopMove build();
  }
}
