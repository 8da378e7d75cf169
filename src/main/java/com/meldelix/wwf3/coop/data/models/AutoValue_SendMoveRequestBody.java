/*
 * Converts the send-move request body to and from a flat JSON object with Gson. The value carries
 * a board checksum, from and to coordinates, the game id, a move index, and three strings for
 * points, text and words. write emits all ten keys in a fixed order under snake_case names. read
 * accepts them in any order, skips unknown keys and treats null as absent. Each field starts from
 * a default held by the adapter, so changes made through the setters carry over to every read that
 * follows.
 */
package com.meldelix.wwf3.coop.data.models;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_SendMoveRequestBody extends $AutoValue_SendMoveRequestBody {

  /**
   * The argument order must match the superclass constructor and the call at the end of read.
   * Several neighbouring parameters share the type int, so a swap would still compile.
   */
  AutoValue_SendMoveRequestBody(
      final int boardChecksum,
      final int fromX,
      final int fromY,
      final int toX,
      final int toY,
      final long gameId,
      final int moveIndex,
      final String points,
      final String text,
      final String words) {
    super(boardChecksum, fromX, fromY, toX, toY, gameId, moveIndex, points, text, words);
  }

  /**
   * Holds ten delegate adapters and ten defaults, one of each per field. Seven fields are numeric
   * and go through Integer or Long adapters, while points, text and words are read and written as
   * strings.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<SendMoveRequestBody> {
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
    private int defaultBoardChecksum = 0;
    private int defaultFromX = 0;
    private int defaultFromY = 0;
    private int defaultToX = 0;
    private int defaultToY = 0;
    /**
     * gameId is the only long field and uses a Long adapter; the other numeric fields are int.
     */
    private long defaultGameId = 0;
    private int defaultMoveIndex = 0;
    private String defaultPoints = null;
    private String defaultText = null;
    private String defaultWords = null;

    /**
     * Adapters are fetched once here and reused for every write and read that follows.
     */
    public GsonTypeAdapter(Gson gson) {
      this.boardChecksumAdapter = gson.getAdapter(Integer.class);
      this.fromXAdapter = gson.getAdapter(Integer.class);
      this.fromYAdapter = gson.getAdapter(Integer.class);
      this.toXAdapter = gson.getAdapter(Integer.class);
      this.toYAdapter = gson.getAdapter(Integer.class);
      this.gameIdAdapter = gson.getAdapter(Long.class);
      this.moveIndexAdapter = gson.getAdapter(Integer.class);
      this.pointsAdapter = gson.getAdapter(String.class);
      this.textAdapter = gson.getAdapter(String.class);
      this.wordsAdapter = gson.getAdapter(String.class);
    }

    @Override
    public final void write(JsonWriter jsonWriter, SendMoveRequestBody object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      // Every key is written, always in this order; int fields go through the boxed Integer
      // adapter, and the three string fields may be null.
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

    @Override
    public final SendMoveRequestBody read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Worked example with no defaults set: {"game_id": 42, "move_index": 3, "to_x": null,
      // "extra": true} reads as gameId 42 and moveIndex 3. toX stays 0 because its null is
      // ignored, "extra" is skipped, every other int is 0, and the three strings are null.
      int boardChecksum = this.defaultBoardChecksum;
      int fromX = this.defaultFromX;
      int fromY = this.defaultFromY;
      int toX = this.defaultToX;
      int toY = this.defaultToY;
      long gameId = this.defaultGameId;
      int moveIndex = this.defaultMoveIndex;
      String points = this.defaultPoints;
      String text = this.defaultText;
      String words = this.defaultWords;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Consuming the null and continuing keeps the default and keeps null from being unboxed
        // into the int and long locals.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "board_checksum": {
            boardChecksum = this.boardChecksumAdapter.read(jsonReader);
            break;
          }
          case "from_x": {
            fromX = this.fromXAdapter.read(jsonReader);
            break;
          }
          case "from_y": {
            fromY = this.fromYAdapter.read(jsonReader);
            break;
          }
          case "to_x": {
            toX = this.toXAdapter.read(jsonReader);
            break;
          }
          case "to_y": {
            toY = this.toYAdapter.read(jsonReader);
            break;
          }
          case "game_id": {
            gameId = this.gameIdAdapter.read(jsonReader);
            break;
          }
          case "move_index": {
            moveIndex = this.moveIndexAdapter.read(jsonReader);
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
          // Skips the value of any unrecognised key, whatever its shape, so the loop stays aligned
          // on the next name.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_SendMoveRequestBody(boardChecksum, fromX, fromY, toX, toY, gameId, moveIndex, points, text, words);
    }

    /**
     * Each setter below replaces one default and returns the adapter for chaining; the defaults
     * affect only read, never write.
     */
    public final GsonTypeAdapter setDefaultBoardChecksum(int boardChecksum) {
      this.defaultBoardChecksum = boardChecksum;
      return this;
    }

    public final GsonTypeAdapter setDefaultFromX(int fromX) {
      this.defaultFromX = fromX;
      return this;
    }

    public final GsonTypeAdapter setDefaultFromY(int fromY) {
      this.defaultFromY = fromY;
      return this;
    }

    public final GsonTypeAdapter setDefaultToX(int toX) {
      this.defaultToX = toX;
      return this;
    }

    public final GsonTypeAdapter setDefaultToY(int toY) {
      this.defaultToY = toY;
      return this;
    }

    public final GsonTypeAdapter setDefaultGameId(long gameId) {
      this.defaultGameId = gameId;
      return this;
    }

    public final GsonTypeAdapter setDefaultMoveIndex(int moveIndex) {
      this.defaultMoveIndex = moveIndex;
      return this;
    }

    public final GsonTypeAdapter setDefaultPoints(String points) {
      this.defaultPoints = points;
      return this;
    }

    public final GsonTypeAdapter setDefaultText(String text) {
      this.defaultText = text;
      return this;
    }

    public final GsonTypeAdapter setDefaultWords(String words) {
      this.defaultWords = words;
      return this;
    }
  }
}
