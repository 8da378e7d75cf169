/*
 * Board model holding game id, language, mode, seed and the list of CoopMove. Instances come from
 * builder(), and typeAdapter supplies the Gson adapter.
 */
package com.meldelix.wwf3.coop.domain.models.gameboard;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.meldelix.wwf3.coop.data.models.CoopMove;

import java.util.List;

public abstract class CoopBoardGB {

  /**
   * Serialized under game_id, and the other two annotated accessors likewise use snake_case keys.
   */
  @SerializedName("game_id")
  public abstract long gameId();
  
  @SerializedName("game_lang")
  public abstract String gameLang();
  
  @SerializedName("game_mode")
  public abstract int gameMode();

  public abstract int seed();

  public abstract List<CoopMove> moves();

  public static CoopBoardGB$Builder builder() {
    return new $AutoValue_CoopBoardGB$Builder();
  }

  public static TypeAdapter<CoopBoardGB> typeAdapter(Gson gson) {
    return new AutoValue_CoopBoardGB$GsonTypeAdapter(gson);
  }
}
