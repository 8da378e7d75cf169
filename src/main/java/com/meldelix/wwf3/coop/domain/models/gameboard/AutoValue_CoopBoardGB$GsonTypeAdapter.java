/*
 * Converts CoopBoardGB to and from a JSON object with keys game_id, game_mode, seed, game_lang and
 * moves, using one Gson adapter per field. Writing emits all five keys in that fixed order.
 * Reading starts each field from a configurable default, overwrites it for each recognised
 * non-null key, skips unknown keys and builds an AutoValue_CoopBoardGB. The setDefault methods
 * return the adapter for chaining and affect only later reads.
 */
package com.meldelix.wwf3.coop.domain.models.gameboard;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.meldelix.wwf3.coop.data.models.CoopMove;

import java.io.IOException;
import java.util.List;

public final class AutoValue_CoopBoardGB$GsonTypeAdapter extends TypeAdapter<CoopBoardGB> {

  private final TypeAdapter<Long> gameIdAdapter;
  private final TypeAdapter<Integer> gameModeAdapter;
  private final TypeAdapter<Integer> seedAdapter;
  private final TypeAdapter<String> gameLangAdapter;
  private final TypeAdapter<List<CoopMove>> movesAdapter;
  /**
   * Read defaults are 0 for the numbers and null for the language and move list until a setter
   * changes them.
   */
  private long defaultGameId = 0L;
  private int defaultGameMode = 0;
  private int defaultSeed = 0;
  private String defaultGameLang = null;
  private List<CoopMove> defaultMoves = null;

  @SuppressWarnings("unchecked")
  public AutoValue_CoopBoardGB$GsonTypeAdapter(Gson gson) {
    this.gameIdAdapter = gson.getAdapter(Long.class);
    this.gameModeAdapter = gson.getAdapter(Integer.class);
    this.seedAdapter = gson.getAdapter(Integer.class);
    this.gameLangAdapter = gson.getAdapter(String.class);
    // The list adapter is fetched through a parameterized TypeToken, and the unchecked cast to
    // List<CoopMove> is what the annotation suppresses.
    this.movesAdapter = (TypeAdapter<List<CoopMove>>) gson.getAdapter(TypeToken.getParameterized(List.class, CoopMove.class));
  }

  public AutoValue_CoopBoardGB$GsonTypeAdapter setDefaultGameId(long defaultGameId) {
    this.defaultGameId = defaultGameId;
    return this;
  }

  public AutoValue_CoopBoardGB$GsonTypeAdapter setDefaultGameMode(int defaultGameMode) {
    this.defaultGameMode = defaultGameMode;
    return this;
  }

  public AutoValue_CoopBoardGB$GsonTypeAdapter setDefaultSeed(int defaultSeed) {
    this.defaultSeed = defaultSeed;
    return this;
  }

  public AutoValue_CoopBoardGB$GsonTypeAdapter setDefaultGameLang(String defaultGameLang) {
    this.defaultGameLang = defaultGameLang;
    return this;
  }

  public AutoValue_CoopBoardGB$GsonTypeAdapter setDefaultMoves(List<CoopMove> defaultMoves) {
    this.defaultMoves = defaultMoves;
    return this;
  }

  @Override
  public void write(JsonWriter jsonWriter, CoopBoardGB object) throws IOException {
    // A null board is written as a JSON null rather than an empty object.
    if (object == null) {
      jsonWriter.nullValue();
      return;
    }
    jsonWriter.beginObject();
    jsonWriter.name("game_id");
    gameIdAdapter.write(jsonWriter, object.gameId());
    jsonWriter.name("game_mode");
    gameModeAdapter.write(jsonWriter, object.gameMode());
    jsonWriter.name("seed");
    seedAdapter.write(jsonWriter, object.seed());
    jsonWriter.name("game_lang");
    gameLangAdapter.write(jsonWriter, object.gameLang());
    jsonWriter.name("moves");
    movesAdapter.write(jsonWriter, object.moves());
    jsonWriter.endObject();
  }

  @Override
  public CoopBoardGB read(JsonReader jsonReader) throws IOException {
    // A top-level JSON null reads back as a null board, mirroring write.
    if (jsonReader.peek() == JsonToken.NULL) {
      jsonReader.nextNull();
      return null;
    }
    jsonReader.beginObject();
    long gameId = defaultGameId;
    int gameMode = defaultGameMode;
    int seed = defaultSeed;
    String gameLang = defaultGameLang;
    List<CoopMove> moves = defaultMoves;
    while (jsonReader.hasNext()) {
      String _name = jsonReader.nextName();
      // A null value for any key is consumed and ignored, so the field keeps its default; this
      // also keeps a null Long or Integer from being unboxed into the primitives.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        continue;
      }
      // If a key repeats, the last value wins. Example: {"game_id":7,"seed":null,"x":1} gives
      // gameId 7, gameMode 0, seed 0, gameLang null and moves null with the initial defaults.
      switch (_name) {
        case "game_id": {
          gameId = gameIdAdapter.read(jsonReader);
          break;
        }
        case "game_mode": {
          gameMode = gameModeAdapter.read(jsonReader);
          break;
        }
        case "seed": {
          seed = seedAdapter.read(jsonReader);
          break;
        }
        case "game_lang": {
          gameLang = gameLangAdapter.read(jsonReader);
          break;
        }
        case "moves": {
          moves = movesAdapter.read(jsonReader);
          break;
        }
        default: {
          // Unknown keys are skipped whole, nested objects and arrays included, so extra fields do
          // not break parsing.
          jsonReader.skipValue();
        }
      }
    }
    jsonReader.endObject();
    return new AutoValue_CoopBoardGB(gameId, gameMode, seed, gameLang, moves);
  }
}
