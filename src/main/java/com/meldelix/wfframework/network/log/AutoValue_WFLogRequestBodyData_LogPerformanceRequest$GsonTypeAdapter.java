/*
 * Converts a performance-metric log request to and from JSON, mapping the Java payload list to the
 * JSON key data. Each metric element goes through whatever adapter Gson supplies for
 * WFPerformanceMetric. read starts from the default set through setDefaultPayload, keeps it when
 * data is absent or null, and skips other keys.
 */
package com.meldelix.wfframework.network.log;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.meldelix.wwf3.performancemetrics.domain.WFPerformanceMetric;

import java.io.IOException;
import java.util.List;

public final class AutoValue_WFLogRequestBodyData_LogPerformanceRequest$GsonTypeAdapter extends TypeAdapter<WFLogRequestBodyData$LogPerformanceRequest> {
  private final TypeAdapter<List<WFPerformanceMetric>> payloadAdapter;

  private List<WFPerformanceMetric> payload = null;

  public AutoValue_WFLogRequestBodyData_LogPerformanceRequest$GsonTypeAdapter(Gson gson) {
    this.payloadAdapter = (TypeAdapter) gson.getAdapter(TypeToken.getParameterized(List.class, WFPerformanceMetric.class));
  }

  @Override
  public final void write(JsonWriter jsonWriter, WFLogRequestBodyData$LogPerformanceRequest object) throws IOException {
    if (object == null) {
      jsonWriter.nullValue();
      return;
    }
    jsonWriter.beginObject();
    // The wire key is data, not payload, so renaming the accessor leaves the JSON format
    // unchanged, and any change to the wire name has to be made in both write and read.
    jsonWriter.name("data");
    payloadAdapter.write(jsonWriter, object.payload());
    jsonWriter.endObject();
  }

  @Override
  public final WFLogRequestBodyData$LogPerformanceRequest read(JsonReader jsonReader) throws IOException {
    if (jsonReader.peek() == JsonToken.NULL) {
      jsonReader.nextNull();
      return null;
    }
    jsonReader.beginObject();
    List<WFPerformanceMetric> payload = null;
    payload = this.payload;
    while (jsonReader.hasNext()) {
      final String _name = jsonReader.nextName();
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        continue;
      }
      switch (_name) {
        // This must match the key written above; an incoming key named payload is not recognised
        // and is skipped.
        case "data": {
          payload = payloadAdapter.read(jsonReader);
          break;
        }
        default: {
          jsonReader.skipValue();
        }
      }
    }
    jsonReader.endObject();
    return new AutoValue_WFLogRequestBodyData_LogPerformanceRequest(payload);
  }

  public final AutoValue_WFLogRequestBodyData_LogPerformanceRequest$GsonTypeAdapter setDefaultPayload(
      final List<WFPerformanceMetric> payload) {
    this.payload = payload;
    return this;
  }
}
