/*
 * Serializes CoopZLog log entries to a flat JSON object and parses them back, using one Gson
 * delegate per property obtained once in the constructor. write emits nine keys in a fixed order,
 * most of them prefixed tvt_. read maps each key back to its property, starting from defaults set
 * through the chained setters and ignoring nulls and unknown keys. The tenth property, jsonValue,
 * is never written to or read from JSON; read fills it only from setDefaultJsonValue. The key
 * names in write and the switch in read must stay in step, or values that are written will not be
 * read back.
 */
package com.meldelix.wwf3.coop;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.meldelix.wfframework.zoom.messages.CoopZoomMessage$CoopZoomEventType;

import java.io.IOException;

public final class AutoValue_CoopZLog$GsonTypeAdapter extends TypeAdapter<CoopZLog> {
  private final TypeAdapter<String> filterAdapter;
  private final TypeAdapter<Long> partyIdAdapter;
  private final TypeAdapter<String> methodAdapter;
  private final TypeAdapter<String> paramsAdapter;
  private final TypeAdapter<String> dataAdapter;
  private final TypeAdapter<Integer> errorCodeAdapter;
  private final TypeAdapter<String> errorDetailsAdapter;
  private final TypeAdapter<CoopZoomMessage$CoopZoomEventType> zoomEventTypeAdapter;
  private final TypeAdapter<String> levelAdapter;

  /**
   * Six of the nine written properties are Strings, and each one has its own delegate field from
   * the same String.class lookup.
   */
  public AutoValue_CoopZLog$GsonTypeAdapter(Gson gson) {
    this.filterAdapter = gson.getAdapter(String.class);
    this.partyIdAdapter = gson.getAdapter(Long.class);
    this.methodAdapter = gson.getAdapter(String.class);
    this.paramsAdapter = gson.getAdapter(String.class);
    this.dataAdapter = gson.getAdapter(String.class);
    this.errorCodeAdapter = gson.getAdapter(Integer.class);
    this.errorDetailsAdapter = gson.getAdapter(String.class);
    this.zoomEventTypeAdapter = gson.getAdapter(CoopZoomMessage$CoopZoomEventType.class);
    this.levelAdapter = gson.getAdapter(String.class);
  }

  @Override
  public final void write(JsonWriter jsonWriter, CoopZLog object) throws IOException {
    if (object == null) {
      jsonWriter.nullValue();
      return;
    }
    jsonWriter.beginObject();

    // The filter property is stored under gameType, not under a tvt_ key.
    jsonWriter.name("gameType");
    filterAdapter.write(jsonWriter, object.filter());

    jsonWriter.name("tvt_partyId");
    partyIdAdapter.write(jsonWriter, object.partyId());

    jsonWriter.name("tvt_method");
    methodAdapter.write(jsonWriter, object.method());

    // params is stored as tvt_parameters and data as tvt_response. Both are plain strings, so any
    // structured payload must already be serialized text.
    jsonWriter.name("tvt_parameters");
    paramsAdapter.write(jsonWriter, object.params());

    jsonWriter.name("tvt_response");
    dataAdapter.write(jsonWriter, object.data());

    // errorCode is boxed, so a log without an error can hold null here.
    jsonWriter.name("tvt_error_code");
    errorCodeAdapter.write(jsonWriter, object.errorCode());

    jsonWriter.name("tvt_error_details");
    errorDetailsAdapter.write(jsonWriter, object.errorDetails());

    // The event type is written with Gson's adapter for CoopZoomMessage$CoopZoomEventType, the
    // same type that the Zoom message adapter reads under its event key.
    jsonWriter.name("tvt_zoom_event_type");
    zoomEventTypeAdapter.write(jsonWriter, object.zoomEventType());

    jsonWriter.name("level");
    levelAdapter.write(jsonWriter, object.level());

    jsonWriter.endObject();
  }

  @Override
  public final CoopZLog read(JsonReader jsonReader) throws IOException {
    if (jsonReader.peek() == JsonToken.NULL) {
      jsonReader.nextNull();
      return null;
    }
    jsonReader.beginObject();
    // Each local starts at its configured default. When no setter has been called they are all
    // null, so omitted keys give null properties.
    String defaultFilter = this.defaultFilter;
    Long defaultPartyId = this.defaultPartyId;
    String defaultMethod = this.defaultMethod;
    String defaultParams = this.defaultParams;
    String defaultData = this.defaultData;
    Integer defaultErrorCode = this.defaultErrorCode;
    String defaultErrorDetails = this.defaultErrorDetails;
    CoopZoomMessage$CoopZoomEventType defaultZoomEventType = this.defaultZoomEventType;
    String defaultLevel = this.defaultLevel;
    JsonObject defaultJsonValue = this.defaultJsonValue;
    while (jsonReader.hasNext()) {
      String _name = jsonReader.nextName();
      // A JSON null is consumed and skipped, so it never overrides a default. For example,
      // "tvt_error_code":null with setDefaultErrorCode(0) still yields errorCode 0.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        continue;
      }
      switch (_name) {
        case "gameType": {
          defaultFilter = filterAdapter.read(jsonReader);
          break;
        }
        case "tvt_partyId": {
          defaultPartyId = partyIdAdapter.read(jsonReader);
          break;
        }
        case "tvt_method": {
          defaultMethod = methodAdapter.read(jsonReader);
          break;
        }
        case "tvt_parameters": {
          defaultParams = paramsAdapter.read(jsonReader);
          break;
        }
        case "tvt_response": {
          defaultData = dataAdapter.read(jsonReader);
          break;
        }
        case "tvt_error_code": {
          defaultErrorCode = errorCodeAdapter.read(jsonReader);
          break;
        }
        case "tvt_error_details": {
          defaultErrorDetails = errorDetailsAdapter.read(jsonReader);
          break;
        }
        case "tvt_zoom_event_type": {
          defaultZoomEventType = zoomEventTypeAdapter.read(jsonReader);
          break;
        }
        case "level": {
          defaultLevel = levelAdapter.read(jsonReader);
          break;
        }
        default: {
          // Unrecognized keys are skipped together with their whole value, nested objects
          // included.
          jsonReader.skipValue();
        }
      }
    }
    jsonReader.endObject();
    // For example, {"tvt_partyId":12,"tvt_method":"m","level":"info"} with no defaults gives
    // partyId 12, method "m" and level "info", with null for the other seven properties.
    return new AutoValue_CoopZLog(
        defaultFilter,
        defaultPartyId,
        defaultMethod,
        defaultParams,
        defaultData,
        defaultErrorCode,
        defaultErrorDetails,
        defaultZoomEventType,
        defaultLevel,
        defaultJsonValue);
  }

  /**
   * Setters return this for chaining. They affect only reads that start after the call, because
   * read copies the fields into locals on entry.
   */
  public final AutoValue_CoopZLog$GsonTypeAdapter setDefaultFilter(String defaultFilter) {
    this.defaultFilter = defaultFilter;
    return this;
  }
  private String defaultFilter = null;

  public final AutoValue_CoopZLog$GsonTypeAdapter setDefaultPartyId(Long defaultPartyId) {
    this.defaultPartyId = defaultPartyId;
    return this;
  }
  private Long defaultPartyId = null;

  public final AutoValue_CoopZLog$GsonTypeAdapter setDefaultMethod(String defaultMethod) {
    this.defaultMethod = defaultMethod;
    return this;
  }
  private String defaultMethod = null;

  public final AutoValue_CoopZLog$GsonTypeAdapter setDefaultParams(String defaultParams) {
    this.defaultParams = defaultParams;
    return this;
  }
  private String defaultParams = null;

  public final AutoValue_CoopZLog$GsonTypeAdapter setDefaultData(String defaultData) {
    this.defaultData = defaultData;
    return this;
  }
  private String defaultData = null;

  public final AutoValue_CoopZLog$GsonTypeAdapter setDefaultErrorCode(Integer defaultErrorCode) {
    this.defaultErrorCode = defaultErrorCode;
    return this;
  }
  private Integer defaultErrorCode = null;

  public final AutoValue_CoopZLog$GsonTypeAdapter setDefaultErrorDetails(String defaultErrorDetails) {
    this.defaultErrorDetails = defaultErrorDetails;
    return this;
  }
  private String defaultErrorDetails = null;

  public final AutoValue_CoopZLog$GsonTypeAdapter setDefaultZoomEventType(CoopZoomMessage$CoopZoomEventType defaultZoomEventType) {
    this.defaultZoomEventType = defaultZoomEventType;
    return this;
  }
  private CoopZoomMessage$CoopZoomEventType defaultZoomEventType = null;

  public final AutoValue_CoopZLog$GsonTypeAdapter setDefaultLevel(String defaultLevel) {
    this.defaultLevel = defaultLevel;
    return this;
  }
  private String defaultLevel = null;

  public final AutoValue_CoopZLog$GsonTypeAdapter setDefaultJsonValue(JsonObject defaultJsonValue) {
    this.defaultJsonValue = defaultJsonValue;
    return this;
  }
  private JsonObject defaultJsonValue = null;

}
