package com.meldelix.wwf3.coop.data;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

/**
 * Value base of AutoValue_JoinPartyRequestBody, as the AutoValue processor lays it out: final fields, their
 * accessors, equals and hashCode over every property, and toString.
 */
abstract class $AutoValue_JoinPartyRequestBody extends JoinPartyRequestBody {

  private final int teamSize;

  $AutoValue_JoinPartyRequestBody(int teamSize) {
    this.teamSize = teamSize;
  }

  @Override
  public int teamSize() {
    return teamSize;
  }

  @Override
  public String toString() {
    return "JoinPartyRequestBody{" + "teamSize=" + teamSize + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof JoinPartyRequestBody) {
      JoinPartyRequestBody that = (JoinPartyRequestBody) o;
      return (this.teamSize == that.teamSize());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= teamSize;
    return h$;
  }
}
