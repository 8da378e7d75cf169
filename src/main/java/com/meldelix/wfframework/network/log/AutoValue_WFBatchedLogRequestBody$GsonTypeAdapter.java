/*
 * Converts a batched log request body to and from a JSON object whose only key is data, a list of
 * arbitrary JSON objects. read starts from the default list set through setDefaultData, keeps it
 * when data is absent or JSON null, and skips every other key. write always emits the data key and
 * ignores the default.
 */
package com.meldelix.wfframework.network.log;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

public final class AutoValue_WFBatchedLogRequestBody$GsonTypeAdapter extends TypeAdapter<WFBatchedLogRequestBody> {
  private final TypeAdapter<List<JsonObject>> dataAdapter;

  private List<JsonObject> data = null;

  public AutoValue_WFBatchedLogRequestBody$GsonTypeAdapter(Gson gson) {
    // The raw cast is needed because getAdapter with a parameterized TypeToken returns a
    // wildcard-typed adapter, which cannot be assigned to the List-typed field directly.
    this.dataAdapter = (TypeAdapter) gson.getAdapter(TypeToken.getParameterized(List.class, JsonObject.class));
  }

  @Override
  public final void write(JsonWriter jsonWriter, WFBatchedLogRequestBody object) throws IOException {
    if (object == null) {
      jsonWriter.nullValue();
      return;
    }
    jsonWriter.beginObject();
    jsonWriter.name("data");
    dataAdapter.write(jsonWriter, object.data());
    jsonWriter.endObject();
  }

  @Override
  public final WFBatchedLogRequestBody read(JsonReader jsonReader) throws IOException {
    if (jsonReader.peek() == JsonToken.NULL) {
      jsonReader.nextNull();
      return null;
    }
    jsonReader.beginObject();
    List<JsonObject> data = null;
    // Example: {"data": null, "x": 1} yields the default list, which stays null unless
    // setDefaultData was called.
    data = this.data;
    while (jsonReader.hasNext()) {
      final String _name = jsonReader.nextName();
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        continue;
      }
      switch (_name) {
        case "data": {
          data = dataAdapter.read(jsonReader);
          break;
        }
        default: {
          jsonReader.skipValue();
        }
      }
    }
    jsonReader.endObject();
    return new AutoValue_WFBatchedLogRequestBody(data);
  }

  public final AutoValue_WFBatchedLogRequestBody$GsonTypeAdapter setDefaultData(
      final List<JsonObject> data) {
    this.data = data;
    return this;
  }
}
