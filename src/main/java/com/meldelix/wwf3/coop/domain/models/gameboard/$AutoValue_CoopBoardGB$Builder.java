/*
 * Gathers the five properties of a game-board CoopBoardGB, whose moves are CoopMove objects from
 * the data.models package. build creates the value once game id, mode and seed are present.
 * Setters overwrite any earlier value and return this for chaining. The copying constructor reads
 * each property of an existing board through its accessor.
 */
package com.meldelix.wwf3.coop.domain.models.gameboard;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.meldelix.wwf3.coop.data.models.CoopMove;
import java.util.List;

/**
 * Builder of CoopBoardGB values, as the AutoValue processor makes it.
 */
final class $AutoValue_CoopBoardGB$Builder extends CoopBoardGB$Builder {

  /**
   * Null here means the setter was never called; for gameLang and moves, null is a legal value and
   * means nothing more.
   */
  private Long gameId;
  private Integer gameMode;
  private Integer seed;
  private String gameLang;
  private List<CoopMove> moves;

  $AutoValue_CoopBoardGB$Builder() {
  }

  $AutoValue_CoopBoardGB$Builder(CoopBoardGB source) {
    this.gameId = source.gameId();
    this.gameMode = source.gameMode();
    this.seed = source.seed();
    this.gameLang = source.gameLang();
    this.moves = source.moves();
  }

  @Override
  public CoopBoardGB$Builder gameId(long gameId) {
    this.gameId = gameId;
    return this;
  }

  @Override
  public CoopBoardGB$Builder gameLang(String gameLang) {
    this.gameLang = gameLang;
    return this;
  }

  @Override
  public CoopBoardGB$Builder gameMode(int gameMode) {
    this.gameMode = gameMode;
    return this;
  }

  @Override
  public CoopBoardGB$Builder seed(int seed) {
    this.seed = seed;
    return this;
  }

  @Override
  public CoopBoardGB$Builder moves(List<CoopMove> moves) {
    this.moves = moves;
    return this;
  }

  @Override
  public CoopBoardGB build() {
    // Builds a space-separated list of the unset required names and throws if it isn't empty. For
    // example, with nothing set the message is "Missing required properties: gameId gameMode
    // seed".
    String missing = "";
    if (this.gameId == null) {
      missing += " gameId";
    }
    if (this.gameMode == null) {
      missing += " gameMode";
    }
    if (this.seed == null) {
      missing += " seed";
    }
    if (!missing.isEmpty()) {
      throw new IllegalStateException("Missing required properties:" + missing);
    }
    // Unboxes the three required fields into the value's primitive parameters; without the checks
    // above, an unset one would throw NullPointerException here.
    return new AutoValue_CoopBoardGB(gameId, gameMode, seed, gameLang, moves);
  }
}
