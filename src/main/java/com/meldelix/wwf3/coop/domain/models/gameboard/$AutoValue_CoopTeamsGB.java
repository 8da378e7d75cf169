package com.meldelix.wwf3.coop.domain.models.gameboard;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.meldelix.wwf3.coop.data.CoopTeam;
import java.util.List;

/**
 * Value base of AutoValue_CoopTeamsGB, as the AutoValue processor lays it out: final fields, their
 * accessors, equals and hashCode over every property, and toString.
 */
abstract class $AutoValue_CoopTeamsGB extends CoopTeamsGB {

  private final List<CoopTeam> teams;

  $AutoValue_CoopTeamsGB(List<CoopTeam> teams) {
    this.teams = teams;
  }

  @Override
  public List<CoopTeam> teams() {
    return teams;
  }

  @Override
  public String toString() {
    return "CoopTeamsGB{" + "teams=" + teams + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CoopTeamsGB) {
      CoopTeamsGB that = (CoopTeamsGB) o;
      return ((this.teams == null) ? (that.teams() == null) : this.teams.equals(that.teams()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (teams == null) ? 0 : teams.hashCode();
    return h$;
  }
}
