/*
 * Declares an immutable co-op goal, a goal type with an int value, read and written under the JSON
 * keys "type" and "value", and built through an AutoValue builder.
 */
package com.meldelix.wwf3.coop.data.models;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class CoopGoal {
  /**
   * Returns a new adapter instance bound to the given Gson on every call.
   */
  public static TypeAdapter<CoopGoal> typeAdapter(final Gson gson) {
    return new AutoValue_CoopGoal$GsonTypeAdapter(gson);
  }

  public static Builder builder() {
    return new $AutoValue_CoopGoal.Builder();
  }

  @SerializedName("type")
  public abstract CoopGoalType type();

  @SerializedName("value")
  public abstract int value();

  @AutoValue.Builder
  public abstract static class Builder {

    public abstract Builder type(CoopGoalType type);

    public abstract Builder value(int value);

    public abstract CoopGoal build();
  }
}
