/*
 * Describes a co-op board as a game id, mode, language, seed and move list. The game_id, game_mode
 * and game_lang annotations give those three values snake_case JSON keys for Gson. typeAdapter
 * supplies the JSON converter, and builder() returns a new CoopBoardGB$Builder.
 */
package com.meldelix.wwf3.coop.domain;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.meldelix.wwf3.coop.data.CoopMove;

import java.util.List;

public abstract class CoopBoardGB {

  @SerializedName("game_id")
  public abstract long gameId();

  @SerializedName("game_mode")
  public abstract int gameMode();

  @SerializedName("game_lang")
  public abstract String gameLang();

  public abstract int seed();

  public abstract List<CoopMove> moves();

  public static TypeAdapter<CoopBoardGB> typeAdapter(Gson gson) {
    return new AutoValue_CoopBoardGB$GsonTypeAdapter(gson);
  }

  public static CoopBoardGB$Builder builder() {
    return new $AutoValue_CoopBoardGB$Builder();
  }
}
