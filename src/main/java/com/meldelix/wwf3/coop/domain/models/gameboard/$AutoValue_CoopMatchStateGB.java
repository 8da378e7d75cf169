package com.meldelix.wwf3.coop.domain.models.gameboard;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.meldelix.wwf3.coop.data.models.CoopGameState;

/**
 * Value base of AutoValue_CoopMatchStateGB, as the AutoValue processor lays it out: final fields, their
 * accessors, equals and hashCode over every property, and toString.
 */
abstract class $AutoValue_CoopMatchStateGB extends CoopMatchStateGB {

  private final CoopGameState state;

  $AutoValue_CoopMatchStateGB(CoopGameState state) {
    this.state = state;
  }

  @Override
  public CoopGameState state() {
    return state;
  }

  @Override
  public String toString() {
    return "CoopMatchStateGB{" + "state=" + state + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CoopMatchStateGB) {
      CoopMatchStateGB that = (CoopMatchStateGB) o;
      return ((this.state == null) ? (that.state() == null) : this.state.equals(that.state()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (state == null) ? 0 : state.hashCode();
    return h$;
  }
}
