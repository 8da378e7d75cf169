/*
 * Converts a sync-data request to and from a JSON object whose only key, gwf_ids, holds an array
 * of Long values handled by a List adapter from the supplied Gson. Reading falls back to
 * defaultGwfIds when gwf_ids is missing or null. It skips other keys and wraps the list in the
 * package-private concrete subclass.
 */
package com.meldelix.wfframework.network.xpromo;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

public final class AutoValue_XPromoRequestBodyData_SyncDataRequest$GsonTypeAdapter extends TypeAdapter<XPromoRequestBodyData$SyncDataRequest> {
  private final TypeAdapter<List<Long>> gwfIdsAdapter;

  private List<Long> defaultGwfIds = null;

  public AutoValue_XPromoRequestBodyData_SyncDataRequest$GsonTypeAdapter(Gson gson) {
    // Raw cast: getParameterized gives an untyped TypeToken, so the adapter has to be cast to
    // TypeAdapter<List<Long>>.
    this.gwfIdsAdapter = (TypeAdapter) gson.getAdapter(TypeToken.getParameterized(List.class, Long.class));
  }

  public AutoValue_XPromoRequestBodyData_SyncDataRequest$GsonTypeAdapter setDefaultGwfIds(List<Long> defaultGwfIds) {
    this.defaultGwfIds = defaultGwfIds;
    return this;
  }

  @Override
  public void write(JsonWriter jsonWriter, XPromoRequestBodyData$SyncDataRequest object) throws IOException {
    if (object == null) {
      jsonWriter.nullValue();
      return;
    }
    jsonWriter.beginObject();
    jsonWriter.name("gwf_ids");
    gwfIdsAdapter.write(jsonWriter, object.gwfIds());
    jsonWriter.endObject();
  }

  @SuppressWarnings("unchecked")
  @Override
  public XPromoRequestBodyData$SyncDataRequest read(JsonReader jsonReader) throws IOException {
    if (jsonReader.peek() == JsonToken.NULL) {
      jsonReader.nextNull();
      return null;
    }
    jsonReader.beginObject();
    List<Long> gwfIds = this.defaultGwfIds;
    while (jsonReader.hasNext()) {
      String _name = jsonReader.nextName();
      // A null gwf_ids is consumed and ignored, keeping the default, while an empty array replaces
      // the default with an empty list.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        continue;
      }
      switch (_name) {
        case "gwf_ids": {
          gwfIds = gwfIdsAdapter.read(jsonReader);
          break;
        }
        default: {
          jsonReader.skipValue();
        }
      }
    }
    jsonReader.endObject();
    return new AutoValue_XPromoRequestBodyData_SyncDataRequest(gwfIds);
  }
}
