/*
 * Holds an immutable player entry: id, zid, name parts, the game and game type it is in, its team,
 * last move and score, two bot flags and an image URL string. equals, hashCode and toString cover
 * all thirteen properties in declaration order. toBuilder turns an existing player into a builder
 * seeded with its values, so a changed copy can be built. build throws unless id, zid, teamId,
 * isBot and isPlayerReplacedByBot were set.
 */
package com.meldelix.wwf3.coop.data.models;

import android.support.annotation.Nullable;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

/**
 * Value base of AutoValue_CoopPlayer, as the AutoValue processor lays it out: final fields, their
 * accessors, equals and hashCode over every property, and toString.
 */
abstract class $AutoValue_CoopPlayer extends CoopPlayer {

  private final long id;
  private final long zid;
  private final String firstName;
  private final String lastName;
  private final String name;
  /**
   * Nullable, unlike teamId, so build allows a player without a game id.
   */
  private final Long gameId;
  private final String gameType;
  private final long teamId;
  /**
   * lastMoveId and lastScore are nullable boxes, so having no move yet is null, and equals tells
   * null apart from 0.
   */
  private final Long lastMoveId;
  private final Integer lastScore;
  /**
   * isBot and isPlayerReplacedByBot are separate required flags; nothing here links them, so any
   * of the four combinations can be built.
   */
  private final boolean isBot;
  private final boolean isPlayerReplacedByBot;
  private final String imageUrl;

  $AutoValue_CoopPlayer(long id, long zid, String firstName, String lastName, String name, Long gameId, String gameType, long teamId, Long lastMoveId, Integer lastScore, boolean isBot, boolean isPlayerReplacedByBot, String imageUrl) {
    this.id = id;
    this.zid = zid;
    this.firstName = firstName;
    this.lastName = lastName;
    this.name = name;
    this.gameId = gameId;
    this.gameType = gameType;
    this.teamId = teamId;
    this.lastMoveId = lastMoveId;
    this.lastScore = lastScore;
    this.isBot = isBot;
    this.isPlayerReplacedByBot = isPlayerReplacedByBot;
    this.imageUrl = imageUrl;
  }

  @Override
  public long id() {
    return id;
  }

  @Override
  public long zid() {
    return zid;
  }

  @Override
  public String firstName() {
    return firstName;
  }

  @Override
  public String lastName() {
    return lastName;
  }

  @Override
  public String name() {
    return name;
  }

  @Override
  public Long gameId() {
    return gameId;
  }

  @Override
  public String gameType() {
    return gameType;
  }

  @Override
  public long teamId() {
    return teamId;
  }

  @Override
  public Long lastMoveId() {
    return lastMoveId;
  }

  @Override
  public Integer lastScore() {
    return lastScore;
  }

  @Override
  public boolean isBot() {
    return isBot;
  }

  @Override
  public boolean isPlayerReplacedByBot() {
    return isPlayerReplacedByBot;
  }

  @Override
  public String imageUrl() {
    return imageUrl;
  }

  @Override
  public String toString() {
    // Null string fields print as "null", so this text cannot tell a missing name from the literal
    // word null.
    return "CoopPlayer{" + "id=" + id + ", " + "zid=" + zid + ", " + "firstName=" + firstName + ", " + "lastName=" + lastName + ", " + "name=" + name + ", " + "gameId=" + gameId + ", " + "gameType=" + gameType + ", " + "teamId=" + teamId + ", " + "lastMoveId=" + lastMoveId + ", " + "lastScore=" + lastScore + ", " + "isBot=" + isBot + ", " + "isPlayerReplacedByBot=" + isPlayerReplacedByBot + ", " + "imageUrl=" + imageUrl + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CoopPlayer) {
      CoopPlayer that = (CoopPlayer) o;
      // Compares primitives with == and nullable references with equals after a null check. Two
      // players match only when all thirteen properties match, including both name parts and name.
      return (this.id == that.id())
          && (this.zid == that.zid())
          && ((this.firstName == null) ? (that.firstName() == null) : this.firstName.equals(that.firstName()))
          && ((this.lastName == null) ? (that.lastName() == null) : this.lastName.equals(that.lastName()))
          && ((this.name == null) ? (that.name() == null) : this.name.equals(that.name()))
          && ((this.gameId == null) ? (that.gameId() == null) : this.gameId.equals(that.gameId()))
          && ((this.gameType == null) ? (that.gameType() == null) : this.gameType.equals(that.gameType()))
          && (this.teamId == that.teamId())
          && ((this.lastMoveId == null) ? (that.lastMoveId() == null) : this.lastMoveId.equals(that.lastMoveId()))
          && ((this.lastScore == null) ? (that.lastScore() == null) : this.lastScore.equals(that.lastScore()))
          && (this.isBot == that.isBot())
          && (this.isPlayerReplacedByBot == that.isPlayerReplacedByBot())
          && ((this.imageUrl == null) ? (that.imageUrl() == null) : this.imageUrl.equals(that.imageUrl()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // Each long (id, zid, teamId) is folded to an int as (x >>> 32) ^ x. For zid = 8589934593
    // (2^33 + 1) the high half is 2 and the low half is 1, giving 3.
    h$ ^= (int) ((id >>> 32) ^ id);
    h$ *= 1000003;
    h$ ^= (int) ((zid >>> 32) ^ zid);
    h$ *= 1000003;
    h$ ^= (firstName == null) ? 0 : firstName.hashCode();
    h$ *= 1000003;
    h$ ^= (lastName == null) ? 0 : lastName.hashCode();
    h$ *= 1000003;
    h$ ^= (name == null) ? 0 : name.hashCode();
    h$ *= 1000003;
    h$ ^= (gameId == null) ? 0 : gameId.hashCode();
    h$ *= 1000003;
    h$ ^= (gameType == null) ? 0 : gameType.hashCode();
    h$ *= 1000003;
    h$ ^= (int) ((teamId >>> 32) ^ teamId);
    h$ *= 1000003;
    h$ ^= (lastMoveId == null) ? 0 : lastMoveId.hashCode();
    h$ *= 1000003;
    h$ ^= (lastScore == null) ? 0 : lastScore.hashCode();
    h$ *= 1000003;
    // Booleans contribute 1231 for true and 1237 for false, as Boolean.hashCode does.
    h$ ^= isBot ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= isPlayerReplacedByBot ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= (imageUrl == null) ? 0 : imageUrl.hashCode();
    return h$;
  }

  /**
   * Package-private, so only code in this package can start a builder from an existing player; the
   * returned builder holds this player's current values.
   */
  @Override
   CoopPlayer.Builder toBuilder() {
    return new Builder(this);
  }

  static class Builder extends CoopPlayer.Builder {

    /**
     * Boxed slots let build tell an unset id, zid, teamId or flag from a genuine 0 or false.
     */
    private Long id;
    private Long zid;
    private String firstName;
    private String lastName;
    private String name;
    private Long gameId;
    private String gameType;
    private Long teamId;
    private Long lastMoveId;
    private Integer lastScore;
    private Boolean isBot;
    private Boolean isPlayerReplacedByBot;
    private String imageUrl;

    Builder() {
    }

    /**
     * Reads every accessor of the source, so the five required slots are always filled and build
     * on the copy succeeds at once. Changing one setter then yields a player that differs only in
     * that property.
     */
    Builder(CoopPlayer source) {
      this.id = source.id();
      this.zid = source.zid();
      this.firstName = source.firstName();
      this.lastName = source.lastName();
      this.name = source.name();
      this.gameId = source.gameId();
      this.gameType = source.gameType();
      this.teamId = source.teamId();
      this.lastMoveId = source.lastMoveId();
      this.lastScore = source.lastScore();
      this.isBot = source.isBot();
      this.isPlayerReplacedByBot = source.isPlayerReplacedByBot();
      this.imageUrl = source.imageUrl();
    }

    @Override
    public CoopPlayer.Builder id(long id) {
      this.id = id;
      return this;
    }

    @Override
    public CoopPlayer.Builder teamId(long teamId) {
      this.teamId = teamId;
      return this;
    }

    @Override
    public CoopPlayer.Builder zid(long zid) {
      this.zid = zid;
      return this;
    }

    @Override
    public CoopPlayer.Builder isBot(boolean isBot) {
      this.isBot = isBot;
      return this;
    }

    @Override
    public CoopPlayer.Builder isPlayerReplacedByBot(boolean isPlayerReplacedByBot) {
      this.isPlayerReplacedByBot = isPlayerReplacedByBot;
      return this;
    }

    @Override
    public CoopPlayer.Builder gameType(String gameType) {
      this.gameType = gameType;
      return this;
    }

    @Override
    public CoopPlayer.Builder firstName(String firstName) {
      this.firstName = firstName;
      return this;
    }

    /**
     * Fills the name slot, which is distinct from firstName and lastName.
     */
    @Override
    public CoopPlayer.Builder name(String userName) {
      this.name = userName;
      return this;
    }

    @Override
    public CoopPlayer.Builder lastName(String lastName) {
      this.lastName = lastName;
      return this;
    }

    @Override
    public CoopPlayer.Builder imageUrl(String imageUrl) {
      this.imageUrl = imageUrl;
      return this;
    }

    @Override
    public CoopPlayer.Builder lastScore(Integer lastScore) {
      this.lastScore = lastScore;
      return this;
    }

    @Override
    public CoopPlayer.Builder lastMoveId(Long lastMoveId) {
      this.lastMoveId = lastMoveId;
      return this;
    }

    /**
     * Accepts null to clear gameId; build does not check it.
     */
    @Override
    public CoopPlayer.Builder gameId(Long gameId) {
      this.gameId = gameId;
      return this;
    }

    @Override
    public CoopPlayer build() {
      // Appends a space and the name of each unset required property, in the order id, zid,
      // teamId, isBot, isPlayerReplacedByBot. A fresh builder given only id and zid throws
      // "Missing required properties: teamId isBot isPlayerReplacedByBot".
      String missing = "";
      if (this.id == null) {
        missing += " id";
      }
      if (this.zid == null) {
        missing += " zid";
      }
      if (this.teamId == null) {
        missing += " teamId";
      }
      if (this.isBot == null) {
        missing += " isBot";
      }
      if (this.isPlayerReplacedByBot == null) {
        missing += " isPlayerReplacedByBot";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Unboxing the five required values cannot meet null here, because the check above has
      // already thrown for any unset one.
      return new AutoValue_CoopPlayer(id, zid, firstName, lastName, name, gameId, gameType, teamId, lastMoveId, lastScore, isBot, isPlayerReplacedByBot, imageUrl);
    }
  }
}
