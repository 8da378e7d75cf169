/*
 * Holds one move as an immutable value of three long ids and a nullable Integer points, all set
 * once by the constructor and read back through accessors. Equality and hashing cover all four
 * properties, so two moves with the same ids but different points are different values, and a null
 * points matches only another null points.
 */
package com.meldelix.wwf3.coop.data;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

/**
 * Value base of AutoValue_CoopMove, as the AutoValue processor lays it out: final fields, their
 * accessors, equals and hashCode over every property, and toString.
 */
abstract class $AutoValue_CoopMove extends CoopMove {

  private final long id;
  private final long gameId;
  private final long userId;
  private final Integer points;

  $AutoValue_CoopMove(long id, long gameId, long userId, Integer points) {
    this.id = id;
    this.gameId = gameId;
    this.userId = userId;
    this.points = points;
  }

  @Override
  public long id() {
    return id;
  }

  @Override
  public long gameId() {
    return gameId;
  }

  @Override
  public long userId() {
    return userId;
  }

  @Override
  public Integer points() {
    return points;
  }

  @Override
  public String toString() {
    return "CoopMove{" + "id=" + id + ", " + "gameId=" + gameId + ", " + "userId=" + userId + ", " + "points=" + points + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CoopMove) {
      CoopMove that = (CoopMove) o;
      // Compares through the other object's accessors, so any CoopMove subclass that reports the
      // same four values counts as equal, not only instances of this class.
      return (this.id == that.id())
          && (this.gameId == that.gameId())
          && (this.userId == that.userId())
          && ((this.points == null) ? (that.points() == null) : this.points.equals(that.points()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (int) ((id >>> 32) ^ id);
    h$ *= 1000003;
    h$ ^= (int) ((gameId >>> 32) ^ gameId);
    h$ *= 1000003;
    h$ ^= (int) ((userId >>> 32) ^ userId);
    h$ *= 1000003;
    h$ ^= (points == null) ? 0 : points.hashCode();
    return h$;
  }
}
