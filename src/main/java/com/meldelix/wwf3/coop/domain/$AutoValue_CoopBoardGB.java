/*
 * Holds one immutable CoopBoardGB: id, mode and seed as primitives, language and moves as
 * references, with value equality, hashing and a readable toString. The moves list is stored and
 * returned exactly as given, so its contents stay fixed only as long as the caller leaves them
 * alone.
 */
package com.meldelix.wwf3.coop.domain;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.meldelix.wwf3.coop.data.CoopMove;
import java.util.List;

/**
 * Value base of AutoValue_CoopBoardGB, as the AutoValue processor lays it out: final fields, their
 * accessors, equals and hashCode over every property, and toString.
 */
abstract class $AutoValue_CoopBoardGB extends CoopBoardGB {

  /**
   * These are primitives, so they can never be null; the builder's null checks catch only a
   * property that was never set.
   */
  private final long gameId;
  private final int gameMode;
  private final int seed;
  private final String gameLang;
  private final List<CoopMove> moves;

  $AutoValue_CoopBoardGB(long gameId, int gameMode, int seed, String gameLang, List<CoopMove> moves) {
    this.gameId = gameId;
    this.gameMode = gameMode;
    this.seed = seed;
    this.gameLang = gameLang;
    this.moves = moves;
  }

  @Override
  public long gameId() {
    return gameId;
  }

  @Override
  public int gameMode() {
    return gameMode;
  }

  @Override
  public int seed() {
    return seed;
  }

  @Override
  public String gameLang() {
    return gameLang;
  }

  @Override
  public List<CoopMove> moves() {
    return moves;
  }

  @Override
  public String toString() {
    return "CoopBoardGB{" + "gameId=" + gameId + ", " + "gameMode=" + gameMode + ", " + "seed=" + seed + ", " + "gameLang=" + gameLang + ", " + "moves=" + moves + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CoopBoardGB) {
      CoopBoardGB that = (CoopBoardGB) o;
      // Primitives compare with ==. gameLang and moves compare null-safely, and two move lists
      // match under List.equals, meaning the same size and equal elements in the same order.
      return (this.gameId == that.gameId())
          && (this.gameMode == that.gameMode())
          && (this.seed == that.seed())
          && ((this.gameLang == null) ? (that.gameLang() == null) : this.gameLang.equals(that.gameLang()))
          && ((this.moves == null) ? (that.moves() == null) : this.moves.equals(that.moves()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // Folds the long into an int by XORing its high and low 32 bits, as Long.hashCode does. For
    // example, gameId (1L << 32) | 1 gives 1 ^ 1 = 0.
    h$ ^= (int) ((gameId >>> 32) ^ gameId);
    h$ *= 1000003;
    h$ ^= gameMode;
    h$ *= 1000003;
    h$ ^= seed;
    h$ *= 1000003;
    h$ ^= (gameLang == null) ? 0 : gameLang.hashCode();
    h$ *= 1000003;
    h$ ^= (moves == null) ? 0 : moves.hashCode();
    return h$;
  }
}
