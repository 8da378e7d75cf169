/*
 * Collects a CoopMatchModelGB's match id, team size, goal and create type. build checks that match
 * id and team size were set before creating the value. Setters chain and keep only the last value;
 * goal and createType may stay null. The copying constructor seeds the builder from an existing
 * model.
 */
package com.meldelix.wwf3.coop.domain.models.gameboard;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.meldelix.wwf3.coop.data.CoopGoal;

/**
 * Builder of CoopMatchModelGB values, as the AutoValue processor makes it.
 */
final class $AutoValue_CoopMatchModelGB$Builder extends CoopMatchModelGB$Builder {

  /**
   * matchId and teamSize are boxed so that null marks an unset required property; goal and
   * createType have no such check.
   */
  private Long matchId;
  private Integer teamSize;
  private CoopGoal goal;
  private String createType;

  $AutoValue_CoopMatchModelGB$Builder() {
  }

  $AutoValue_CoopMatchModelGB$Builder(CoopMatchModelGB source) {
    this.matchId = source.matchId();
    this.teamSize = source.teamSize();
    this.goal = source.goal();
    this.createType = source.createType();
  }

  @Override
  public CoopMatchModelGB$Builder matchId(long matchId) {
    this.matchId = matchId;
    return this;
  }

  @Override
  public CoopMatchModelGB$Builder goal(CoopGoal goal) {
    this.goal = goal;
    return this;
  }

  @Override
  public CoopMatchModelGB$Builder teamSize(int teamSize) {
    this.teamSize = teamSize;
    return this;
  }

  @Override
  public CoopMatchModelGB$Builder createType(String createType) {
    this.createType = createType;
    return this;
  }

  @Override
  public CoopMatchModelGB build() {
    // Only matchId and teamSize are required. For example, setting just goal gives "Missing
    // required properties: matchId teamSize".
    String missing = "";
    if (this.matchId == null) {
      missing += " matchId";
    }
    if (this.teamSize == null) {
      missing += " teamSize";
    }
    if (!missing.isEmpty()) {
      throw new IllegalStateException("Missing required properties:" + missing);
    }
    return new AutoValue_CoopMatchModelGB(matchId, teamSize, goal, createType);
  }
}
