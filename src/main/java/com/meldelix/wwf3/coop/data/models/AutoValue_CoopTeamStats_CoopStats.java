/*
 * Converts the co-op team stats value to and from a JSON object with Gson. The outer class is the
 * concrete value type, and the nested adapter is what Gson uses in both directions. write emits
 * every field under a fixed key. read walks the object's keys in any order, fills locals that
 * start from the adapter's configurable defaults, and builds the value once the object closes. The
 * default setters change state shared by every later read, so they should be called before the
 * adapter is handed to Gson.
 */
package com.meldelix.wwf3.coop.data.models;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.meldelix.wwf3.coop.domain.models.CoopMedalType;

import java.io.IOException;
import java.util.ArrayList;

final class AutoValue_CoopTeamStats_CoopStats extends $AutoValue_CoopTeamStats_CoopStats {

  /**
   * Passes the five fields to the superclass in the same order that read supplies them.
   */
  AutoValue_CoopTeamStats_CoopStats(
      final long id,
      final int points,
      final Integer words,
      final Integer topScoringWord,
      final ArrayList<CoopMedalType> medalsEarned) {
    super(id, points, words, topScoringWord, medalsEarned);
  }

  /**
   * Holds one delegate adapter per field, looked up once in the constructor, plus the fallback
   * value each field takes when its key is missing or null.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<CoopTeamStats.CoopStats> {
    private final TypeAdapter<Long> idAdapter;
    private final TypeAdapter<Integer> pointsAdapter;
    private final TypeAdapter<Integer> wordsAdapter;
    private final TypeAdapter<Integer> topScoringWordAdapter;
    private final TypeAdapter<ArrayList<CoopMedalType>> medalsEarnedAdapter;
    private long defaultId = 0;
    private int defaultPoints = 0;
    private Integer defaultWords = null;
    private Integer defaultTopScoringWord = null;
    private ArrayList<CoopMedalType> defaultMedalsEarned = null;

    public GsonTypeAdapter(Gson gson) {
      this.idAdapter = gson.getAdapter(Long.class);
      this.pointsAdapter = gson.getAdapter(Integer.class);
      this.wordsAdapter = gson.getAdapter(Integer.class);
      this.topScoringWordAdapter = gson.getAdapter(Integer.class);
      // The cast is needed because a parameterized TypeToken yields an adapter typed with a
      // wildcard; the token keeps the element type so list items are read as CoopMedalType.
      this.medalsEarnedAdapter = (TypeAdapter<ArrayList<CoopMedalType>>) gson.getAdapter(TypeToken.getParameterized(ArrayList.class, CoopMedalType.class));
    }

    @Override
    public final void write(JsonWriter jsonWriter, CoopTeamStats.CoopStats object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("id");
      this.idAdapter.write(jsonWriter, object.id());
      jsonWriter.name("points");
      this.pointsAdapter.write(jsonWriter, object.points());
      jsonWriter.name("words");
      // words and topScoringWord are Integer and may be null; they are handed to the adapter as
      // they are.
      this.wordsAdapter.write(jsonWriter, object.words());
      // Two JSON keys differ from the accessor names: topScoringWord goes under "top_score" and
      // medalsEarned under "categories", and read expects the same keys.
      jsonWriter.name("top_score");
      this.topScoringWordAdapter.write(jsonWriter, object.topScoringWord());
      jsonWriter.name("categories");
      this.medalsEarnedAdapter.write(jsonWriter, object.medalsEarned());
      jsonWriter.endObject();
    }

    @Override
    public final CoopTeamStats.CoopStats read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Each local starts from the current default, so an absent key keeps it. With no setter
      // called, {"points": 5} yields id 0, points 5, and null for words, topScoringWord and
      // medalsEarned.
      long id = this.defaultId;
      int points = this.defaultPoints;
      Integer words = this.defaultWords;
      Integer topScoringWord = this.defaultTopScoringWord;
      ArrayList<CoopMedalType> medalsEarned = this.defaultMedalsEarned;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // An explicit JSON null is consumed and treated like an absent key, which also keeps null
        // from being unboxed into the primitive id and points.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        // If a key appears twice, the later value overwrites the earlier one.
        switch (_name) {
          case "id": {
            id = this.idAdapter.read(jsonReader);
            break;
          }
          case "points": {
            points = this.pointsAdapter.read(jsonReader);
            break;
          }
          case "words": {
            words = this.wordsAdapter.read(jsonReader);
            break;
          }
          case "top_score": {
            topScoringWord = this.topScoringWordAdapter.read(jsonReader);
            break;
          }
          case "categories": {
            medalsEarned = this.medalsEarnedAdapter.read(jsonReader);
            break;
          }
          // Unknown keys are skipped together with their whole value, nested objects included, so
          // extra fields do not break parsing.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_CoopTeamStats_CoopStats(id, points, words, topScoringWord, medalsEarned);
    }

    /**
     * Each setter returns the adapter so calls can be chained.
     */
    public final GsonTypeAdapter setDefaultId(long id) {
      this.defaultId = id;
      return this;
    }

    public final GsonTypeAdapter setDefaultPoints(int points) {
      this.defaultPoints = points;
      return this;
    }

    public final GsonTypeAdapter setDefaultWords(Integer words) {
      this.defaultWords = words;
      return this;
    }

    public final GsonTypeAdapter setDefaultTopScoringWord(Integer topScoringWord) {
      this.defaultTopScoringWord = topScoringWord;
      return this;
    }

    public final GsonTypeAdapter setDefaultMedalsEarned(ArrayList<CoopMedalType> medalsEarned) {
      this.defaultMedalsEarned = medalsEarned;
      return this;
    }
  }
}
