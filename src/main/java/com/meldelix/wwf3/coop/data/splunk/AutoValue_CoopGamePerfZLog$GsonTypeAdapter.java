/*
 * Converts CoopGamePerfZLog values to and from JSON objects with Gson, delegating each field to an
 * adapter fetched once in the constructor. write emits five keys in a fixed order: partyId,
 * tvt_time_between_moves, tvt_num_poll_calls, level and gameType. read starts every field from its
 * default, which the chaining setDefault methods can change, then overwrites the fields whose keys
 * appear with a non-null value. jsonValue is never written or read from the stream; it only comes
 * from setDefaultJsonValue.
 */
package com.meldelix.wwf3.coop.data.splunk;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

public final class AutoValue_CoopGamePerfZLog$GsonTypeAdapter extends TypeAdapter<CoopGamePerfZLog> {

  private final TypeAdapter<Long> partyIdAdapter;
  private final TypeAdapter<List<Long>> movePlayedIntervalsAdapter;
  private final TypeAdapter<Integer> gwfPollOnPartyCountAdapter;
  private final TypeAdapter<String> levelAdapter;
  private final TypeAdapter<String> filterAdapter;
  /**
   * Defaults start as null. Set them before calling read, because each read copies them in when it
   * starts.
   */
  private Long defaultPartyId = null;
  private List<Long> defaultMovePlayedIntervals = null;
  private Integer defaultGwfPollOnPartyCount = null;
  private String defaultLevel = null;
  private String defaultFilter = null;
  private JsonObject defaultJsonValue = null;

  public AutoValue_CoopGamePerfZLog$GsonTypeAdapter(Gson gson) {
    this.partyIdAdapter = gson.getAdapter(Long.class);
    // The cast is needed because TypeToken.getParameterized returns a wildcard token, so
    // getAdapter cannot infer the List<Long> type.
    this.movePlayedIntervalsAdapter = (TypeAdapter<List<Long>>) gson.getAdapter(
        TypeToken.getParameterized(List.class, Long.class));
    this.gwfPollOnPartyCountAdapter = gson.getAdapter(Integer.class);
    this.levelAdapter = gson.getAdapter(String.class);
    this.filterAdapter = gson.getAdapter(String.class);
  }

  @Override
  public void write(JsonWriter jsonWriter, CoopGamePerfZLog object) throws IOException {
    // A null log is written as a JSON null rather than as an object.
    if (object == null) {
      jsonWriter.nullValue();
      return;
    }
    jsonWriter.beginObject();
    // Some Java names differ from their JSON keys: movePlayedIntervals is written as
    // tvt_time_between_moves, gwfPollOnPartyCount as tvt_num_poll_calls, and filter as gameType.
    // read matches the same keys, so renaming a key on only one side breaks round trips.
    jsonWriter.name("partyId");
    partyIdAdapter.write(jsonWriter, object.partyId());
    jsonWriter.name("tvt_time_between_moves");
    movePlayedIntervalsAdapter.write(jsonWriter, object.movePlayedIntervals());
    jsonWriter.name("tvt_num_poll_calls");
    gwfPollOnPartyCountAdapter.write(jsonWriter, object.gwfPollOnPartyCount());
    jsonWriter.name("level");
    levelAdapter.write(jsonWriter, object.level());
    jsonWriter.name("gameType");
    filterAdapter.write(jsonWriter, object.filter());
    jsonWriter.endObject();
  }

  @Override
  public CoopGamePerfZLog read(JsonReader jsonReader) throws IOException {
    // A JSON null in place of the object yields a null log; the token is consumed so the reader
    // stays in step.
    if (jsonReader.peek() == JsonToken.NULL) {
      jsonReader.nextNull();
      return null;
    }
    jsonReader.beginObject();
    Long partyId = defaultPartyId;
    List<Long> movePlayedIntervals = defaultMovePlayedIntervals;
    Integer gwfPollOnPartyCount = defaultGwfPollOnPartyCount;
    String level = defaultLevel;
    String filter = defaultFilter;
    JsonObject jsonValue = defaultJsonValue;
    while (jsonReader.hasNext()) {
      String _name = jsonReader.nextName();
      // An explicit null value is consumed and ignored, so that field keeps its default; for
      // example {"partyId":7,"level":null} gives partyId 7 and level equal to defaultLevel.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        continue;
      }
      switch (_name) {
        case "partyId": {
          partyId = partyIdAdapter.read(jsonReader);
          break;
        }
        case "tvt_time_between_moves": {
          movePlayedIntervals = movePlayedIntervalsAdapter.read(jsonReader);
          break;
        }
        case "tvt_num_poll_calls": {
          gwfPollOnPartyCount = gwfPollOnPartyCountAdapter.read(jsonReader);
          break;
        }
        case "level": {
          level = levelAdapter.read(jsonReader);
          break;
        }
        case "gameType": {
          filter = filterAdapter.read(jsonReader);
          break;
        }
        // Unknown keys are skipped along with their whole value, nested structures included, so
        // parsing continues past them.
        default: {
          jsonReader.skipValue();
        }
      }
    }
    jsonReader.endObject();
    // jsonValue is always defaultJsonValue here, because no case above reads it.
    return new AutoValue_CoopGamePerfZLog(
        partyId,
        movePlayedIntervals,
        gwfPollOnPartyCount,
        level,
        filter,
        jsonValue);
  }

  /**
   * Each setDefault method returns this, so defaults can be chained right after the constructor.
   */
  public AutoValue_CoopGamePerfZLog$GsonTypeAdapter setDefaultPartyId(Long partyId) {
    this.defaultPartyId = partyId;
    return this;
  }

  public AutoValue_CoopGamePerfZLog$GsonTypeAdapter setDefaultMovePlayedIntervals(List<Long> movePlayedIntervals) {
    this.defaultMovePlayedIntervals = movePlayedIntervals;
    return this;
  }

  public AutoValue_CoopGamePerfZLog$GsonTypeAdapter setDefaultGwfPollOnPartyCount(Integer gwfPollOnPartyCount) {
    this.defaultGwfPollOnPartyCount = gwfPollOnPartyCount;
    return this;
  }

  public AutoValue_CoopGamePerfZLog$GsonTypeAdapter setDefaultLevel(String level) {
    this.defaultLevel = level;
    return this;
  }

  public AutoValue_CoopGamePerfZLog$GsonTypeAdapter setDefaultFilter(String filter) {
    this.defaultFilter = filter;
    return this;
  }

  /**
   * This is the only way a read result gets a non-null jsonValue.
   */
  public AutoValue_CoopGamePerfZLog$GsonTypeAdapter setDefaultJsonValue(JsonObject jsonValue) {
    this.defaultJsonValue = jsonValue;
    return this;
  }
}
