/*
 * Converts SendMoveRequestBody to and from a flat JSON object of ten snake_case keys, giving each
 * field its own Gson adapter fetched in the constructor. The checksum, coordinates and move index
 * use the Integer adapter, game_id uses Long, and points, text and words use String. write emits
 * the keys in a fixed order. read fills each field from a per-instance default, replaces it for
 * each recognized key with a non-null value, skips unknown keys, and passes the ten values to the
 * AutoValue_SendMoveRequestBody constructor in its parameter order.
 */
package com.meldelix.wwf3.coop.data;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class AutoValue_SendMoveRequestBody$GsonTypeAdapter extends TypeAdapter<SendMoveRequestBody> {
  private final TypeAdapter<Integer> boardChecksumAdapter;
  private final TypeAdapter<Integer> fromXAdapter;
  private final TypeAdapter<Integer> fromYAdapter;
  private final TypeAdapter<Integer> toXAdapter;
  private final TypeAdapter<Integer> toYAdapter;
  private final TypeAdapter<Long> gameIdAdapter;
  private final TypeAdapter<Integer> moveIndexAdapter;
  private final TypeAdapter<String> pointsAdapter;
  private final TypeAdapter<String> textAdapter;
  private final TypeAdapter<String> wordsAdapter;
  /**
   * Defaults used by read: the seven numeric fields fall back to 0 and the three strings to null
   * until a setter changes them.
   */
  private int defaultBoardChecksum = 0;
  private int defaultFromX = 0;
  private int defaultFromY = 0;
  private int defaultToX = 0;
  private int defaultToY = 0;
  private long defaultGameId = 0L;
  private int defaultMoveIndex = 0;
  private String defaultPoints = null;
  private String defaultText = null;
  private String defaultWords = null;

  public AutoValue_SendMoveRequestBody$GsonTypeAdapter(Gson gson) {
    this.boardChecksumAdapter = gson.getAdapter(Integer.class);
    this.fromXAdapter = gson.getAdapter(Integer.class);
    this.fromYAdapter = gson.getAdapter(Integer.class);
    this.toXAdapter = gson.getAdapter(Integer.class);
    this.toYAdapter = gson.getAdapter(Integer.class);
    this.gameIdAdapter = gson.getAdapter(Long.class);
    this.moveIndexAdapter = gson.getAdapter(Integer.class);
    // points and words are typed as String here, so they travel as JSON strings and this adapter
    // does not parse them into numbers.
    this.pointsAdapter = gson.getAdapter(String.class);
    this.textAdapter = gson.getAdapter(String.class);
    this.wordsAdapter = gson.getAdapter(String.class);
  }

  public void write(JsonWriter jsonWriter, SendMoveRequestBody object) throws IOException {
    if (object == null) {
      jsonWriter.nullValue();
      return;
    }
    jsonWriter.beginObject();
    // Keys are snake_case forms of the accessor names; for example, boardChecksum goes out as
    // board_checksum and moveIndex as move_index. read must use the same spellings for a round
    // trip to restore every field.
    jsonWriter.name("board_checksum");
    this.boardChecksumAdapter.write(jsonWriter, object.boardChecksum());
    jsonWriter.name("from_x");
    this.fromXAdapter.write(jsonWriter, object.fromX());
    jsonWriter.name("from_y");
    this.fromYAdapter.write(jsonWriter, object.fromY());
    jsonWriter.name("to_x");
    this.toXAdapter.write(jsonWriter, object.toX());
    jsonWriter.name("to_y");
    this.toYAdapter.write(jsonWriter, object.toY());
    jsonWriter.name("game_id");
    this.gameIdAdapter.write(jsonWriter, object.gameId());
    jsonWriter.name("move_index");
    this.moveIndexAdapter.write(jsonWriter, object.moveIndex());
    jsonWriter.name("points");
    this.pointsAdapter.write(jsonWriter, object.points());
    jsonWriter.name("text");
    this.textAdapter.write(jsonWriter, object.text());
    jsonWriter.name("words");
    this.wordsAdapter.write(jsonWriter, object.words());
    jsonWriter.endObject();
  }

  public SendMoveRequestBody read(JsonReader jsonReader) throws IOException {
    if (jsonReader.peek() == JsonToken.NULL) {
      jsonReader.nextNull();
      return null;
    }
    jsonReader.beginObject();
    int boardChecksum = this.defaultBoardChecksum; int fromX = this.defaultFromX; int fromY = this.defaultFromY; int toX = this.defaultToX; int toY = this.defaultToY; long gameId = this.defaultGameId; int moveIndex = this.defaultMoveIndex; String points = this.defaultPoints; String text = this.defaultText; String words = this.defaultWords;
    while (jsonReader.hasNext()) {
      String _name_ = jsonReader.nextName();
      // A JSON null keeps the default, which also prevents the intValue and longValue calls below
      // from unboxing null.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        continue;
      }
      switch (_name_) {
        case "board_checksum": {
          boardChecksum = this.boardChecksumAdapter.read(jsonReader).intValue();
          break;
        }
        case "from_x": {
          fromX = this.fromXAdapter.read(jsonReader).intValue();
          break;
        }
        case "from_y": {
          fromY = this.fromYAdapter.read(jsonReader).intValue();
          break;
        }
        case "to_x": {
          toX = this.toXAdapter.read(jsonReader).intValue();
          break;
        }
        case "to_y": {
          toY = this.toYAdapter.read(jsonReader).intValue();
          break;
        }
        case "game_id": {
          // game_id uses the Long adapter, so values beyond the int range, such as 3000000000, are
          // accepted.
          gameId = this.gameIdAdapter.read(jsonReader).longValue();
          break;
        }
        case "move_index": {
          moveIndex = this.moveIndexAdapter.read(jsonReader).intValue();
          break;
        }
        case "points": {
          points = this.pointsAdapter.read(jsonReader);
          break;
        }
        case "text": {
          text = this.textAdapter.read(jsonReader);
          break;
        }
        case "words": {
          words = this.wordsAdapter.read(jsonReader);
          break;
        }
        default: {
          // Example: {"from_x":3,"to_x":7,"extra":1} yields fromX 3 and toX 7, leaves every other
          // field at its default, and skips extra.
          jsonReader.skipValue();
          break;
        }
      }
    }
    jsonReader.endObject();
    // Argument order must match the constructor's parameter list exactly; several neighbouring
    // parameters share the int type, so a swap such as fromX with fromY would still compile.
    return new AutoValue_SendMoveRequestBody(boardChecksum, fromX, fromY, toX, toY, gameId, moveIndex, points, text, words);
  }

  /**
   * Each setter changes the default for later reads only and returns this so calls chain, as in
   * adapter.setDefaultGameId(5L).setDefaultMoveIndex(1).
   */
  public AutoValue_SendMoveRequestBody$GsonTypeAdapter setDefaultBoardChecksum(int defaultBoardChecksum) {
    this.defaultBoardChecksum = defaultBoardChecksum;
    return this;
  }

  public AutoValue_SendMoveRequestBody$GsonTypeAdapter setDefaultFromX(int defaultFromX) {
    this.defaultFromX = defaultFromX;
    return this;
  }

  public AutoValue_SendMoveRequestBody$GsonTypeAdapter setDefaultFromY(int defaultFromY) {
    this.defaultFromY = defaultFromY;
    return this;
  }

  public AutoValue_SendMoveRequestBody$GsonTypeAdapter setDefaultToX(int defaultToX) {
    this.defaultToX = defaultToX;
    return this;
  }

  public AutoValue_SendMoveRequestBody$GsonTypeAdapter setDefaultToY(int defaultToY) {
    this.defaultToY = defaultToY;
    return this;
  }

  public AutoValue_SendMoveRequestBody$GsonTypeAdapter setDefaultGameId(long defaultGameId) {
    this.defaultGameId = defaultGameId;
    return this;
  }

  public AutoValue_SendMoveRequestBody$GsonTypeAdapter setDefaultMoveIndex(int defaultMoveIndex) {
    this.defaultMoveIndex = defaultMoveIndex;
    return this;
  }

  public AutoValue_SendMoveRequestBody$GsonTypeAdapter setDefaultPoints(String defaultPoints) {
    this.defaultPoints = defaultPoints;
    return this;
  }

  public AutoValue_SendMoveRequestBody$GsonTypeAdapter setDefaultText(String defaultText) {
    this.defaultText = defaultText;
    return this;
  }

  public AutoValue_SendMoveRequestBody$GsonTypeAdapter setDefaultWords(String defaultWords) {
    this.defaultWords = defaultWords;
    return this;
  }
}
