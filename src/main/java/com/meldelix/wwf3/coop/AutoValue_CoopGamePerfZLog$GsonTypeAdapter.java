/*
 * Serializes CoopGamePerfZLog to a flat JSON object and parses it back. The constructor fetches
 * one Gson delegate per property. write emits partyId, tvt_time_between_moves, tvt_num_poll_calls,
 * level and gameType in that order. read fills each property from its matching key and falls back
 * to the value set through the setDefault setters. jsonValue never appears in the JSON, so read
 * can supply it only from setDefaultJsonValue.
 */
package com.meldelix.wwf3.coop;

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

  public AutoValue_CoopGamePerfZLog$GsonTypeAdapter(Gson gson) {
    this.partyIdAdapter = gson.getAdapter(Long.class);
    // TypeToken.getParameterized returns a wildcard token, so the List<Long> adapter needs this
    // unchecked cast; the Long element type lets Gson read each entry as a Long.
    this.movePlayedIntervalsAdapter = (TypeAdapter<List<Long>>) gson.getAdapter(TypeToken.getParameterized(List.class, Long.class));
    this.gwfPollOnPartyCountAdapter = gson.getAdapter(Integer.class);
    this.levelAdapter = gson.getAdapter(String.class);
    // levelAdapter and filterAdapter come from the same String lookup but are kept as separate
    // fields, one per property.
    this.filterAdapter = gson.getAdapter(String.class);
  }

  @Override
  public final void write(JsonWriter jsonWriter, CoopGamePerfZLog object) throws IOException {
    if (object == null) {
      jsonWriter.nullValue();
      return;
    }
    jsonWriter.beginObject();

    jsonWriter.name("partyId");
    partyIdAdapter.write(jsonWriter, object.partyId());

    // The Java name movePlayedIntervals is stored under tvt_time_between_moves, and
    // gwfPollOnPartyCount under tvt_num_poll_calls. These keys must match the @SerializedName
    // values on CoopGamePerfZLog and the cases in read.
    jsonWriter.name("tvt_time_between_moves");
    movePlayedIntervalsAdapter.write(jsonWriter, object.movePlayedIntervals());

    jsonWriter.name("tvt_num_poll_calls");
    gwfPollOnPartyCountAdapter.write(jsonWriter, object.gwfPollOnPartyCount());

    jsonWriter.name("level");
    levelAdapter.write(jsonWriter, object.level());

    // filter() is written under the key gameType.
    jsonWriter.name("gameType");
    filterAdapter.write(jsonWriter, object.filter());

    jsonWriter.endObject();
  }

  @Override
  public final CoopGamePerfZLog read(JsonReader jsonReader) throws IOException {
    if (jsonReader.peek() == JsonToken.NULL) {
      jsonReader.nextNull();
      return null;
    }
    jsonReader.beginObject();
    // Locals start from the defaults. CoopGamePerfZLog.typeAdapter sets none, so any key missing
    // from the input comes back null, not as the builder's "debug" or "WordPartyGame" presets.
    Long defaultPartyId = this.defaultPartyId;
    List<Long> defaultMovePlayedIntervals = this.defaultMovePlayedIntervals;
    Integer defaultGwfPollOnPartyCount = this.defaultGwfPollOnPartyCount;
    String defaultLevel = this.defaultLevel;
    String defaultFilter = this.defaultFilter;
    JsonObject defaultJsonValue = this.defaultJsonValue;
    while (jsonReader.hasNext()) {
      String _name = jsonReader.nextName();
      // A null value is consumed without being assigned, so the default for that key is kept.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        continue;
      }
      switch (_name) {
        case "partyId": {
          defaultPartyId = partyIdAdapter.read(jsonReader);
          break;
        }
        case "tvt_time_between_moves": {
          defaultMovePlayedIntervals = movePlayedIntervalsAdapter.read(jsonReader);
          break;
        }
        case "tvt_num_poll_calls": {
          defaultGwfPollOnPartyCount = gwfPollOnPartyCountAdapter.read(jsonReader);
          break;
        }
        case "level": {
          defaultLevel = levelAdapter.read(jsonReader);
          break;
        }
        case "gameType": {
          defaultFilter = filterAdapter.read(jsonReader);
          break;
        }
        default: {
          // Any other key is skipped together with its whole value, so extra fields are tolerated.
          jsonReader.skipValue();
        }
      }
    }
    jsonReader.endObject();
    // For example, {"partyId":7,"tvt_num_poll_calls":3,"gameType":null} gives partyId 7 and
    // gwfPollOnPartyCount 3, with null for the intervals, level, filter and jsonValue.
    return new AutoValue_CoopGamePerfZLog(
        defaultPartyId,
        defaultMovePlayedIntervals,
        defaultGwfPollOnPartyCount,
        defaultLevel,
        defaultFilter,
        defaultJsonValue);
  }

  public final AutoValue_CoopGamePerfZLog$GsonTypeAdapter setDefaultPartyId(Long defaultPartyId) {
    this.defaultPartyId = defaultPartyId;
    return this;
  }
  private Long defaultPartyId = null;

  public final AutoValue_CoopGamePerfZLog$GsonTypeAdapter setDefaultMovePlayedIntervals(List<Long> defaultMovePlayedIntervals) {
    this.defaultMovePlayedIntervals = defaultMovePlayedIntervals;
    return this;
  }
  private List<Long> defaultMovePlayedIntervals = null;

  public final AutoValue_CoopGamePerfZLog$GsonTypeAdapter setDefaultGwfPollOnPartyCount(Integer defaultGwfPollOnPartyCount) {
    this.defaultGwfPollOnPartyCount = defaultGwfPollOnPartyCount;
    return this;
  }
  private Integer defaultGwfPollOnPartyCount = null;

  public final AutoValue_CoopGamePerfZLog$GsonTypeAdapter setDefaultLevel(String defaultLevel) {
    this.defaultLevel = defaultLevel;
    return this;
  }
  private String defaultLevel = null;

  public final AutoValue_CoopGamePerfZLog$GsonTypeAdapter setDefaultFilter(String defaultFilter) {
    this.defaultFilter = defaultFilter;
    return this;
  }
  private String defaultFilter = null;

  public final AutoValue_CoopGamePerfZLog$GsonTypeAdapter setDefaultJsonValue(JsonObject defaultJsonValue) {
    this.defaultJsonValue = defaultJsonValue;
    return this;
  }
  private JsonObject defaultJsonValue = null;

}
