/*
 * Converts CoopZLog values to and from JSON with Gson, using one field adapter per property, each
 * looked up once in the constructor. write emits nine keys in a fixed order, most with a tvt_
 * prefix, plus gameType and level. read seeds every local from its configurable default, replaces
 * the values whose keys carry a non-null value, skips unknown keys and then builds the log.
 * jsonValue never appears in the JSON; it comes only from setDefaultJsonValue.
 */
package com.meldelix.wwf3.coop.data.splunk;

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
   * All defaults are null until a setDefault call changes them. read copies them at the start of
   * each call, so a change affects only later reads.
   */
  private String defaultFilter = null;
  private Long defaultPartyId = null;
  private String defaultMethod = null;
  private String defaultParams = null;
  private String defaultData = null;
  private Integer defaultErrorCode = null;
  private String defaultErrorDetails = null;
  private CoopZoomMessage$CoopZoomEventType defaultZoomEventType = null;
  private String defaultLevel = null;
  private JsonObject defaultJsonValue = null;

  public AutoValue_CoopZLog$GsonTypeAdapter(Gson gson) {
    this.filterAdapter = gson.getAdapter(String.class);
    this.partyIdAdapter = gson.getAdapter(Long.class);
    this.methodAdapter = gson.getAdapter(String.class);
    this.paramsAdapter = gson.getAdapter(String.class);
    this.dataAdapter = gson.getAdapter(String.class);
    this.errorCodeAdapter = gson.getAdapter(Integer.class);
    this.errorDetailsAdapter = gson.getAdapter(String.class);
    // The event type uses whatever adapter Gson holds for CoopZoomMessage$CoopZoomEventType, so
    // that adapter decides its JSON form.
    this.zoomEventTypeAdapter = gson.getAdapter(CoopZoomMessage$CoopZoomEventType.class);
    this.levelAdapter = gson.getAdapter(String.class);
  }

  @Override
  public void write(JsonWriter jsonWriter, CoopZLog object) throws IOException {
    // A null log becomes a JSON null rather than an empty object.
    if (object == null) {
      jsonWriter.nullValue();
      return;
    }
    jsonWriter.beginObject();
    // Key mapping: filter goes out as gameType, partyId as tvt_partyId, method as tvt_method,
    // params as tvt_parameters, data as tvt_response, errorCode as tvt_error_code, errorDetails as
    // tvt_error_details, zoomEventType as tvt_zoom_event_type, and level keeps its own name. read
    // switches on the same keys, so renaming a key in only one method breaks round trips.
    jsonWriter.name("gameType");
    filterAdapter.write(jsonWriter, object.filter());
    jsonWriter.name("tvt_partyId");
    partyIdAdapter.write(jsonWriter, object.partyId());
    jsonWriter.name("tvt_method");
    methodAdapter.write(jsonWriter, object.method());
    jsonWriter.name("tvt_parameters");
    paramsAdapter.write(jsonWriter, object.params());
    jsonWriter.name("tvt_response");
    dataAdapter.write(jsonWriter, object.data());
    jsonWriter.name("tvt_error_code");
    errorCodeAdapter.write(jsonWriter, object.errorCode());
    jsonWriter.name("tvt_error_details");
    errorDetailsAdapter.write(jsonWriter, object.errorDetails());
    jsonWriter.name("tvt_zoom_event_type");
    zoomEventTypeAdapter.write(jsonWriter, object.zoomEventType());
    jsonWriter.name("level");
    levelAdapter.write(jsonWriter, object.level());
    jsonWriter.endObject();
  }

  @Override
  public CoopZLog read(JsonReader jsonReader) throws IOException {
    // A top-level JSON null yields a null log, and the token is consumed.
    if (jsonReader.peek() == JsonToken.NULL) {
      jsonReader.nextNull();
      return null;
    }
    jsonReader.beginObject();
    String filter = defaultFilter;
    Long partyId = defaultPartyId;
    String method = defaultMethod;
    String params = defaultParams;
    String data = defaultData;
    Integer errorCode = defaultErrorCode;
    String errorDetails = defaultErrorDetails;
    CoopZoomMessage$CoopZoomEventType zoomEventType = defaultZoomEventType;
    String level = defaultLevel;
    JsonObject jsonValue = defaultJsonValue;
    while (jsonReader.hasNext()) {
      String _name = jsonReader.nextName();
      // An explicit null leaves the default in place; for example
      // {"tvt_error_code":null,"tvt_method":"poll"} gives errorCode equal to defaultErrorCode and
      // method "poll".
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        continue;
      }
      switch (_name) {
        case "gameType": {
          filter = filterAdapter.read(jsonReader);
          break;
        }
        case "tvt_partyId": {
          partyId = partyIdAdapter.read(jsonReader);
          break;
        }
        case "tvt_method": {
          method = methodAdapter.read(jsonReader);
          break;
        }
        case "tvt_parameters": {
          params = paramsAdapter.read(jsonReader);
          break;
        }
        case "tvt_response": {
          data = dataAdapter.read(jsonReader);
          break;
        }
        case "tvt_error_code": {
          errorCode = errorCodeAdapter.read(jsonReader);
          break;
        }
        case "tvt_error_details": {
          errorDetails = errorDetailsAdapter.read(jsonReader);
          break;
        }
        case "tvt_zoom_event_type": {
          zoomEventType = zoomEventTypeAdapter.read(jsonReader);
          break;
        }
        case "level": {
          level = levelAdapter.read(jsonReader);
          break;
        }
        // Unrecognised keys are skipped together with their whole value, so parsing continues past
        // them.
        default: {
          jsonReader.skipValue();
        }
      }
    }
    jsonReader.endObject();
    // Arguments follow the AutoValue_CoopZLog constructor order, with filter first and jsonValue
    // last. jsonValue is always the default, because no case reads it.
    return new AutoValue_CoopZLog(
        filter,
        partyId,
        method,
        params,
        data,
        errorCode,
        errorDetails,
        zoomEventType,
        level,
        jsonValue);
  }

  /**
   * Each setDefault method returns this, so calls can chain after construction.
   */
  public AutoValue_CoopZLog$GsonTypeAdapter setDefaultFilter(String filter) {
    this.defaultFilter = filter;
    return this;
  }

  public AutoValue_CoopZLog$GsonTypeAdapter setDefaultPartyId(Long partyId) {
    this.defaultPartyId = partyId;
    return this;
  }

  public AutoValue_CoopZLog$GsonTypeAdapter setDefaultMethod(String method) {
    this.defaultMethod = method;
    return this;
  }

  public AutoValue_CoopZLog$GsonTypeAdapter setDefaultParams(String params) {
    this.defaultParams = params;
    return this;
  }

  public AutoValue_CoopZLog$GsonTypeAdapter setDefaultData(String data) {
    this.defaultData = data;
    return this;
  }

  public AutoValue_CoopZLog$GsonTypeAdapter setDefaultErrorCode(Integer errorCode) {
    this.defaultErrorCode = errorCode;
    return this;
  }

  public AutoValue_CoopZLog$GsonTypeAdapter setDefaultErrorDetails(String errorDetails) {
    this.defaultErrorDetails = errorDetails;
    return this;
  }

  public AutoValue_CoopZLog$GsonTypeAdapter setDefaultZoomEventType(CoopZoomMessage$CoopZoomEventType zoomEventType) {
    this.defaultZoomEventType = zoomEventType;
    return this;
  }

  public AutoValue_CoopZLog$GsonTypeAdapter setDefaultLevel(String level) {
    this.defaultLevel = level;
    return this;
  }

  /**
   * This is the only source of jsonValue for logs built by read.
   */
  public AutoValue_CoopZLog$GsonTypeAdapter setDefaultJsonValue(JsonObject jsonValue) {
    this.defaultJsonValue = jsonValue;
    return this;
  }
}
