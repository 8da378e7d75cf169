/*
 * Holds the request body for sending a move: a board checksum, from and to coordinates, the game
 * id, the move index, and three optional strings named points, text and words. The base class
 * keeps all ten properties in final fields. Its Builder keeps the seven numeric properties boxed
 * so build can report which were never set, and lets the three strings stay null. toBuilder seeds
 * a Builder from an existing body, so a copy can differ in only a few properties.
 */
package com.meldelix.wwf3.coop.data;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

/**
 * Value base of AutoValue_SendMoveRequestBody, as the AutoValue processor lays it out: final fields, their
 * accessors, equals and hashCode over every property, and toString.
 */
abstract class $AutoValue_SendMoveRequestBody extends SendMoveRequestBody {

  private final int boardChecksum;
  private final int fromX;
  private final int fromY;
  private final int toX;
  private final int toY;
  private final long gameId;
  private final int moveIndex;
  private final String points;
  private final String text;
  /**
   * The three strings are the only properties that may be null; equals and hashCode treat null as
   * matching only null.
   */
  private final String words;

  /**
   * Arguments are positional and six of them are ints, so passing them in another order still
   * compiles and silently swaps values such as fromX and fromY.
   */
  $AutoValue_SendMoveRequestBody(int boardChecksum, int fromX, int fromY, int toX, int toY, long gameId, int moveIndex, String points, String text, String words) {
    this.boardChecksum = boardChecksum;
    this.fromX = fromX;
    this.fromY = fromY;
    this.toX = toX;
    this.toY = toY;
    this.gameId = gameId;
    this.moveIndex = moveIndex;
    this.points = points;
    this.text = text;
    this.words = words;
  }

  @Override
  public int boardChecksum() {
    return boardChecksum;
  }

  @Override
  public int fromX() {
    return fromX;
  }

  @Override
  public int fromY() {
    return fromY;
  }

  @Override
  public int toX() {
    return toX;
  }

  @Override
  public int toY() {
    return toY;
  }

  @Override
  public long gameId() {
    return gameId;
  }

  @Override
  public int moveIndex() {
    return moveIndex;
  }

  @Override
  public String points() {
    return points;
  }

  @Override
  public String text() {
    return text;
  }

  @Override
  public String words() {
    return words;
  }

  @Override
  public String toString() {
    return "SendMoveRequestBody{" + "boardChecksum=" + boardChecksum + ", " + "fromX=" + fromX + ", " + "fromY=" + fromY + ", " + "toX=" + toX + ", " + "toY=" + toY + ", " + "gameId=" + gameId + ", " + "moveIndex=" + moveIndex + ", " + "points=" + points + ", " + "text=" + text + ", " + "words=" + words + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof SendMoveRequestBody) {
      SendMoveRequestBody that = (SendMoveRequestBody) o;
      // Reads the other body through its accessors, so any SendMoveRequestBody holding the same
      // ten values compares equal.
      return (this.boardChecksum == that.boardChecksum())
          && (this.fromX == that.fromX())
          && (this.fromY == that.fromY())
          && (this.toX == that.toX())
          && (this.toY == that.toY())
          && (this.gameId == that.gameId())
          && (this.moveIndex == that.moveIndex())
          && ((this.points == null) ? (that.points() == null) : this.points.equals(that.points()))
          && ((this.text == null) ? (that.text() == null) : this.text.equals(that.text()))
          && ((this.words == null) ? (that.words() == null) : this.words.equals(that.words()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= boardChecksum;
    h$ *= 1000003;
    h$ ^= fromX;
    h$ *= 1000003;
    h$ ^= fromY;
    h$ *= 1000003;
    h$ ^= toX;
    h$ *= 1000003;
    h$ ^= toY;
    h$ *= 1000003;
    // The long gameId is folded to an int by XOR-ing its upper 32 bits into its lower 32 bits. For
    // gameId 7 the upper half is 0, so the fold is 7.
    h$ ^= (int) ((gameId >>> 32) ^ gameId);
    h$ *= 1000003;
    h$ ^= moveIndex;
    h$ *= 1000003;
    h$ ^= (points == null) ? 0 : points.hashCode();
    h$ *= 1000003;
    h$ ^= (text == null) ? 0 : text.hashCode();
    h$ *= 1000003;
    h$ ^= (words == null) ? 0 : words.hashCode();
    return h$;
  }

  /**
   * Starts a Builder that already holds every value of this body. For example,
   * body.toBuilder().moveIndex(4).build() yields a body equal to this one except for moveIndex.
   */
  @Override
   SendMoveRequestBody.Builder toBuilder() {
    return new Builder(this);
  }

  static class Builder extends SendMoveRequestBody.Builder {

    /**
     * Boxed so that null marks a property never set; the int and long setters autobox into these
     * fields.
     */
    private Integer boardChecksum;
    private Integer fromX;
    private Integer fromY;
    private Integer toX;
    private Integer toY;
    private Long gameId;
    private Integer moveIndex;
    private String points;
    private String text;
    private String words;

    Builder() {
    }

    /**
     * Copying from source boxes every primitive, so a builder made by toBuilder passes all seven
     * checks in build.
     */
    Builder(SendMoveRequestBody source) {
      this.boardChecksum = source.boardChecksum();
      this.fromX = source.fromX();
      this.fromY = source.fromY();
      this.toX = source.toX();
      this.toY = source.toY();
      this.gameId = source.gameId();
      this.moveIndex = source.moveIndex();
      this.points = source.points();
      this.text = source.text();
      this.words = source.words();
    }

    @Override
    public SendMoveRequestBody.Builder gameId(long gameId) {
      this.gameId = gameId;
      return this;
    }

    @Override
    public SendMoveRequestBody.Builder moveIndex(int moveIndex) {
      this.moveIndex = moveIndex;
      return this;
    }

    @Override
    public SendMoveRequestBody.Builder points(String points) {
      this.points = points;
      return this;
    }

    @Override
    public SendMoveRequestBody.Builder words(String words) {
      this.words = words;
      return this;
    }

    @Override
    public SendMoveRequestBody.Builder text(String text) {
      this.text = text;
      return this;
    }

    @Override
    public SendMoveRequestBody.Builder boardChecksum(int boardChecksum) {
      this.boardChecksum = boardChecksum;
      return this;
    }

    @Override
    public SendMoveRequestBody.Builder fromX(int x) {
      this.fromX = x;
      return this;
    }

    @Override
    public SendMoveRequestBody.Builder fromY(int y) {
      this.fromY = y;
      return this;
    }

    @Override
    public SendMoveRequestBody.Builder toX(int x) {
      this.toX = x;
      return this;
    }

    @Override
    public SendMoveRequestBody.Builder toY(int y) {
      this.toY = y;
      return this;
    }

    @Override
    public SendMoveRequestBody build() {
      String missing = "";
      // Checks run in declaration order and append each missing name. A builder with only gameId
      // and moveIndex set fails with "Missing required properties: boardChecksum fromX fromY toX
      // toY".
      if (this.boardChecksum == null) {
        missing += " boardChecksum";
      }
      if (this.fromX == null) {
        missing += " fromX";
      }
      if (this.fromY == null) {
        missing += " fromY";
      }
      if (this.toX == null) {
        missing += " toX";
      }
      if (this.toY == null) {
        missing += " toY";
      }
      if (this.gameId == null) {
        missing += " gameId";
      }
      if (this.moveIndex == null) {
        missing += " moveIndex";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // The boxed values are unboxed here, and the checks above ensure none is null; points, text
      // and words pass through unchecked.
      return new AutoValue_SendMoveRequestBody(boardChecksum, fromX, fromY, toX, toY, gameId, moveIndex, points, text, words);
    }
  }
}
