/*
 * Holds one co-op goal as an immutable value: an int value that is always present and a goal type
 * that may be null. Equality needs the same int and the same type, with null matching only null,
 * and the hash mixes both in the same way.
 */
package com.meldelix.wwf3.coop.data;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.meldelix.wwf3.coop.data.models.CoopGoalType;

/**
 * Value base of AutoValue_CoopGoal, as the AutoValue processor lays it out: final fields, their
 * accessors, equals and hashCode over every property, and toString.
 */
abstract class $AutoValue_CoopGoal extends CoopGoal {

  private final int value;
  private final CoopGoalType type;

  $AutoValue_CoopGoal(int value, CoopGoalType type) {
    this.value = value;
    this.type = type;
  }

  @Override
  public int value() {
    return value;
  }

  @Override
  public CoopGoalType type() {
    return type;
  }

  @Override
  public String toString() {
    return "CoopGoal{" + "value=" + value + ", " + "type=" + type + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CoopGoal) {
      CoopGoal that = (CoopGoal) o;
      return (this.value == that.value())
          && ((this.type == null) ? (that.type() == null) : this.type.equals(that.type()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // The int is XORed in as it stands, so a value of 5 turns 1000003 into 1000006 before the next
    // multiply.
    h$ ^= value;
    h$ *= 1000003;
    h$ ^= (type == null) ? 0 : type.hashCode();
    return h$;
  }
}
