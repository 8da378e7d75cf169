/*
 * Converts CoopTeamStats.CoopStats values to and from JSON objects, handing each of the five
 * fields to a Gson adapter that is looked up once in the constructor. write emits every field in a
 * fixed order. read starts each field at a per-instance default, overwrites it for each recognized
 * key that has a non-null value, skips any other key, and builds an
 * AutoValue_CoopTeamStats_CoopStats. The setDefault methods change those defaults for later reads
 * and return the adapter so calls can be chained.
 */
package com.meldelix.wwf3.coop.data;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.meldelix.wwf3.coop.domain.models.CoopMedalType;

import java.io.IOException;
import java.util.ArrayList;

public final class AutoValue_CoopTeamStats_CoopStats$GsonTypeAdapter extends TypeAdapter<CoopTeamStats.CoopStats> {
  private final TypeAdapter<Long> idAdapter;
  private final TypeAdapter<Integer> pointsAdapter;
  private final TypeAdapter<Integer> wordsAdapter;
  private final TypeAdapter<Integer> topScoringWordAdapter;
  private final TypeAdapter<ArrayList<CoopMedalType>> medalsEarnedAdapter;
  /**
   * Fallbacks that read uses when a key is absent or JSON null. id and points are primitives, so
   * they fall back to 0, and the boxed fields fall back to null, unless a setter changes them.
   */
  private long defaultId = 0L;
  private int defaultPoints = 0;
  private Integer defaultWords = null;
  private Integer defaultTopScoringWord = null;
  private ArrayList<CoopMedalType> defaultMedalsEarned = null;

  public AutoValue_CoopTeamStats_CoopStats$GsonTypeAdapter(Gson gson) {
    this.idAdapter = gson.getAdapter(Long.class);
    this.pointsAdapter = gson.getAdapter(Integer.class);
    this.wordsAdapter = gson.getAdapter(Integer.class);
    this.topScoringWordAdapter = gson.getAdapter(Integer.class);
    // getParameterized builds the ArrayList<CoopMedalType> type so Gson picks an adapter that
    // knows the element type; getAdapter returns an untyped adapter, hence the cast.
    this.medalsEarnedAdapter = (TypeAdapter<ArrayList<CoopMedalType>>) gson.getAdapter(TypeToken.getParameterized(ArrayList.class, CoopMedalType.class));
  }

  public void write(JsonWriter jsonWriter, CoopTeamStats.CoopStats object) throws IOException {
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
    this.wordsAdapter.write(jsonWriter, object.words());
    // JSON keys differ from the accessor names here: topScoringWord goes out as top_score and
    // medalsEarned as categories, and read maps the same keys back.
    jsonWriter.name("top_score");
    this.topScoringWordAdapter.write(jsonWriter, object.topScoringWord());
    jsonWriter.name("categories");
    this.medalsEarnedAdapter.write(jsonWriter, object.medalsEarned());
    jsonWriter.endObject();
  }

  public CoopTeamStats.CoopStats read(JsonReader jsonReader) throws IOException {
    if (jsonReader.peek() == JsonToken.NULL) {
      jsonReader.nextNull();
      return null;
    }
    jsonReader.beginObject();
    long id = this.defaultId; int points = this.defaultPoints; Integer words = this.defaultWords; Integer topScoringWord = this.defaultTopScoringWord; ArrayList<CoopMedalType> medalsEarned = this.defaultMedalsEarned;
    while (jsonReader.hasNext()) {
      String _name_ = jsonReader.nextName();
      // An explicit JSON null is consumed and ignored, so the field keeps its default; this also
      // keeps the unboxing calls below from seeing null. For example, {"points":null} yields
      // points 0.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        continue;
      }
      switch (_name_) {
        case "id": {
          id = this.idAdapter.read(jsonReader).longValue();
          break;
        }
        case "points": {
          points = this.pointsAdapter.read(jsonReader).intValue();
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
        default: {
          // Unknown keys are skipped together with any nested value, so extra fields from the
          // other side don't stop parsing.
          jsonReader.skipValue();
          break;
        }
      }
    }
    jsonReader.endObject();
    // A repeated key overwrites the earlier value, so the last occurrence wins.
    return new AutoValue_CoopTeamStats_CoopStats(id, points, words, topScoringWord, medalsEarned);
  }

  public AutoValue_CoopTeamStats_CoopStats$GsonTypeAdapter setDefaultId(long defaultId) {
    this.defaultId = defaultId;
    return this;
  }

  public AutoValue_CoopTeamStats_CoopStats$GsonTypeAdapter setDefaultPoints(int defaultPoints) {
    this.defaultPoints = defaultPoints;
    return this;
  }

  public AutoValue_CoopTeamStats_CoopStats$GsonTypeAdapter setDefaultWords(Integer defaultWords) {
    this.defaultWords = defaultWords;
    return this;
  }

  public AutoValue_CoopTeamStats_CoopStats$GsonTypeAdapter setDefaultTopScoringWord(Integer defaultTopScoringWord) {
    this.defaultTopScoringWord = defaultTopScoringWord;
    return this;
  }

  public AutoValue_CoopTeamStats_CoopStats$GsonTypeAdapter setDefaultMedalsEarned(ArrayList<CoopMedalType> defaultMedalsEarned) {
    this.defaultMedalsEarned = defaultMedalsEarned;
    return this;
  }
}
