/*
 * Builds a CoopGoal from a required value and an optional goal type, starting empty or from an
 * existing goal.
 */
package com.meldelix.wwf3.coop.data;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.meldelix.wwf3.coop.data.models.CoopGoalType;

/**
 * Builder of CoopGoal values, as the AutoValue processor makes it.
 */
final class $AutoValue_CoopGoal$Builder extends CoopGoal$Builder {

  /**
   * Boxed so that null marks a value that was never set.
   */
  private Integer value;
  private CoopGoalType type;

  $AutoValue_CoopGoal$Builder() {
  }

  $AutoValue_CoopGoal$Builder(CoopGoal source) {
    this.value = source.value();
    this.type = source.type();
  }

  @Override
  public CoopGoal$Builder type(CoopGoalType type) {
    this.type = type;
    return this;
  }

  @Override
  public CoopGoal$Builder value(int value) {
    this.value = value;
    return this;
  }

  @Override
  public CoopGoal build() {
    String missing = "";
    // The check runs before the constructor unboxes value into an int; a builder with only type
    // set throws with the message "Missing required properties: value".
    if (this.value == null) {
      missing += " value";
    }
    if (!missing.isEmpty()) {
      throw new IllegalStateException("Missing required properties:" + missing);
    }
    return new AutoValue_CoopGoal(value, type);
  }
}
