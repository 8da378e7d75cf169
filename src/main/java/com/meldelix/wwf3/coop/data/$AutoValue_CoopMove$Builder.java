/*
 * Builds a CoopMove from three required ids, for the move itself, its game and its user, plus
 * optional points, starting empty or from an existing move.
 */
package com.meldelix.wwf3.coop.data;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

/**
 * Builder of CoopMove values, as the AutoValue processor makes it.
 */
final class $AutoValue_CoopMove$Builder extends CoopMove$Builder {

  private Long id;
  private Long gameId;
  private Long userId;
  private Integer points;

  $AutoValue_CoopMove$Builder() {
  }

  $AutoValue_CoopMove$Builder(CoopMove source) {
    this.id = source.id();
    this.gameId = source.gameId();
    this.userId = source.userId();
    this.points = source.points();
  }

  /**
   * Ids come in as primitive longs, so once set they can't be cleared back to null; points takes
   * an Integer and can be.
   */
  @Override
  public CoopMove$Builder id(long id) {
    this.id = id;
    return this;
  }

  @Override
  public CoopMove$Builder gameId(long gameId) {
    this.gameId = gameId;
    return this;
  }

  @Override
  public CoopMove$Builder userId(long userId) {
    this.userId = userId;
    return this;
  }

  @Override
  public CoopMove$Builder points(Integer points) {
    this.points = points;
    return this;
  }

  @Override
  public CoopMove build() {
    // Each unset required id adds its name with a leading space, so a builder with only id set
    // throws "Missing required properties: gameId userId".
    String missing = "";
    if (this.id == null) {
      missing += " id";
    }
    if (this.gameId == null) {
      missing += " gameId";
    }
    if (this.userId == null) {
      missing += " userId";
    }
    if (!missing.isEmpty()) {
      throw new IllegalStateException("Missing required properties:" + missing);
    }
    return new AutoValue_CoopMove(id, gameId, userId, points);
  }
}
