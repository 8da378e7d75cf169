/*
 * Converts CoopBoardGB values to and from JSON objects with the keys game_id, game_mode, seed,
 * game_lang and moves. Each value goes through a Gson adapter that the constructor fetches once.
 * write emits the five keys in that fixed order. read starts every field at its configured
 * default, overwrites only the fields whose keys appear with a non-null value, and builds the
 * result as an AutoValue_CoopBoardGB. The setDefault methods change that starting state for this
 * adapter instance and return it, so they can be chained before use.
 */
package com.meldelix.wwf3.coop.domain;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.meldelix.wwf3.coop.data.CoopMove;

import java.io.IOException;
import java.util.List;

public final class AutoValue_CoopBoardGB$GsonTypeAdapter extends TypeAdapter<CoopBoardGB> {
  private final TypeAdapter<Long> gameIdAdapter;
  private final TypeAdapter<Integer> gameModeAdapter;
  private final TypeAdapter<Integer> seedAdapter;
  private final TypeAdapter<String> gameLangAdapter;
  private final TypeAdapter<List<CoopMove>> movesAdapter;
  /**
   * read uses these defaults for any key that is absent or null in the input. They start at zero
   * or null and change only through the setters below.
   */
  private long defaultGameId = 0L;
  private int defaultGameMode = 0;
  private int defaultSeed = 0;
  private String defaultGameLang = null;
  private List<CoopMove> defaultMoves = null;

  public AutoValue_CoopBoardGB$GsonTypeAdapter(Gson gson) {
    this.gameIdAdapter = gson.getAdapter(Long.class);
    this.gameModeAdapter = gson.getAdapter(Integer.class);
    this.seedAdapter = gson.getAdapter(Integer.class);
    this.gameLangAdapter = gson.getAdapter(String.class);
    // A TypeToken subclass keeps the CoopMove element type of the list at runtime. With a plain
    // List class, Gson would not know to read the elements as CoopMove.
    this.movesAdapter = gson.getAdapter(new TypeToken<List<CoopMove>>(){});
  }

  public void write(JsonWriter jsonWriter, CoopBoardGB object) throws IOException {
    // A null board is written as JSON null rather than an empty object, and read turns that null
    // back into a null reference.
    if (object == null) {
      jsonWriter.nullValue();
      return;
    }
    jsonWriter.beginObject();
    jsonWriter.name("game_id");
    this.gameIdAdapter.write(jsonWriter, object.gameId());
    jsonWriter.name("game_mode");
    this.gameModeAdapter.write(jsonWriter, object.gameMode());
    jsonWriter.name("seed");
    this.seedAdapter.write(jsonWriter, object.seed());
    jsonWriter.name("game_lang");
    this.gameLangAdapter.write(jsonWriter, object.gameLang());
    jsonWriter.name("moves");
    this.movesAdapter.write(jsonWriter, object.moves());
    jsonWriter.endObject();
  }

  public CoopBoardGB read(JsonReader jsonReader) throws IOException {
    if (jsonReader.peek() == JsonToken.NULL) {
      jsonReader.nextNull();
      return null;
    }
    jsonReader.beginObject();
    long gameId = this.defaultGameId;
    int gameMode = this.defaultGameMode;
    int seed = this.defaultSeed;
    String gameLang = this.defaultGameLang;
    List<CoopMove> moves = this.defaultMoves;
    while (jsonReader.hasNext()) {
      String _name = jsonReader.nextName();
      // An explicit JSON null is consumed and ignored, so the field keeps its default. With the
      // initial defaults, {"game_id":7,"seed":null,"extra":[1]} yields gameId 7, seed 0 and null
      // moves, and the unknown extra value is skipped.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        continue;
      }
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
          jsonReader.skipValue();
          break;
        }
      }
    }
    jsonReader.endObject();
    // Keys may arrive in any order, and a repeated key overwrites the earlier value, because the
    // locals are only assigned and never checked.
    return new AutoValue_CoopBoardGB(gameId, gameMode, seed, gameLang, moves);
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

  /**
   * The list is stored by reference, and every board read without moves receives it, so those
   * boards share one list.
   */
  public AutoValue_CoopBoardGB$GsonTypeAdapter setDefaultMoves(List<CoopMove> defaultMoves) {
    this.defaultMoves = defaultMoves;
    return this;
  }
}
