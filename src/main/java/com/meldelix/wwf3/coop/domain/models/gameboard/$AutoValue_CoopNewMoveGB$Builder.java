/*
 * Collects the three required move values one setter at a time, and builds the immutable
 * CoopNewMoveGB only once all three are set.
 */
package com.meldelix.wwf3.coop.domain.models.gameboard;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

/**
 * Builder of CoopNewMoveGB values, as the AutoValue processor makes it.
 */
final class $AutoValue_CoopNewMoveGB$Builder extends CoopNewMoveGB$Builder {

  /**
   * Boxed so that null means never set. The setters take primitives, so a field that has been set
   * is never null.
   */
  private Long userId;
  private Long teamId;
  private Integer points;

  $AutoValue_CoopNewMoveGB$Builder() {
  }

  /**
   * Pre-fills from an existing value, so a copy can be changed one field at a time.
   */
  $AutoValue_CoopNewMoveGB$Builder(CoopNewMoveGB source) {
    this.userId = source.userId();
    this.teamId = source.teamId();
    this.points = source.points();
  }

  @Override
  public CoopNewMoveGB$Builder userId(long userId) {
    this.userId = userId;
    return this;
  }

  @Override
  public CoopNewMoveGB$Builder teamId(long teamId) {
    this.teamId = teamId;
    return this;
  }

  @Override
  public CoopNewMoveGB$Builder points(int points) {
    this.points = points;
    return this;
  }

  @Override
  public CoopNewMoveGB build() {
    // Names every missing property. With only points set, the message reads "Missing required
    // properties: userId teamId".
    String missing = "";
    if (this.userId == null) {
      missing += " userId";
    }
    if (this.teamId == null) {
      missing += " teamId";
    }
    if (this.points == null) {
      missing += " points";
    }
    if (!missing.isEmpty()) {
      throw new IllegalStateException("Missing required properties:" + missing);
    }
    return new AutoValue_CoopNewMoveGB(userId, teamId, points);
  }
}
