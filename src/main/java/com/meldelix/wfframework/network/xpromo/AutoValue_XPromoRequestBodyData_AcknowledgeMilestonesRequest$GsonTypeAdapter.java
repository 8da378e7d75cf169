/*
 * Converts an acknowledge-milestones request to and from a JSON object whose single key,
 * milestones, holds an array of data requests. The list adapter comes from Gson for a List of
 * AcknowledgeMilestoneDataRequest, so each element goes through whatever adapter that Gson uses
 * for the element type. Reading starts from defaultDataRequests and replaces it only when a
 * non-null milestones value appears. It skips other keys and wraps the result in the
 * package-private AutoValue_ subclass.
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

public final class AutoValue_XPromoRequestBodyData_AcknowledgeMilestonesRequest$GsonTypeAdapter extends TypeAdapter<XPromoRequestBodyData$AcknowledgeMilestonesRequest> {
  private final TypeAdapter<List<XPromoRequestBodyData$AcknowledgeMilestoneDataRequest>> dataRequestsAdapter;

  /**
   * Used as the list when milestones is absent or null; it is null unless setDefaultDataRequests
   * is called, and this adapter passes the reference on without copying it.
   */
  private List<XPromoRequestBodyData$AcknowledgeMilestoneDataRequest> defaultDataRequests = null;

  public AutoValue_XPromoRequestBodyData_AcknowledgeMilestonesRequest$GsonTypeAdapter(Gson gson) {
    // The raw cast is needed because getParameterized returns an untyped TypeToken, so getAdapter
    // gives back TypeAdapter<?>.
    this.dataRequestsAdapter = (TypeAdapter) gson.getAdapter(TypeToken.getParameterized(List.class, XPromoRequestBodyData$AcknowledgeMilestoneDataRequest.class));
  }

  public AutoValue_XPromoRequestBodyData_AcknowledgeMilestonesRequest$GsonTypeAdapter setDefaultDataRequests(List<XPromoRequestBodyData$AcknowledgeMilestoneDataRequest> defaultDataRequests) {
    this.defaultDataRequests = defaultDataRequests;
    return this;
  }

  @Override
  public void write(JsonWriter jsonWriter, XPromoRequestBodyData$AcknowledgeMilestonesRequest object) throws IOException {
    if (object == null) {
      jsonWriter.nullValue();
      return;
    }
    jsonWriter.beginObject();
    jsonWriter.name("milestones");
    dataRequestsAdapter.write(jsonWriter, object.dataRequests());
    jsonWriter.endObject();
  }

  @SuppressWarnings("unchecked")
  @Override
  public XPromoRequestBodyData$AcknowledgeMilestonesRequest read(JsonReader jsonReader) throws IOException {
    if (jsonReader.peek() == JsonToken.NULL) {
      jsonReader.nextNull();
      return null;
    }
    jsonReader.beginObject();
    List<XPromoRequestBodyData$AcknowledgeMilestoneDataRequest> dataRequests = this.defaultDataRequests;
    while (jsonReader.hasNext()) {
      String _name = jsonReader.nextName();
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        continue;
      }
      switch (_name) {
        case "milestones": {
          dataRequests = dataRequestsAdapter.read(jsonReader);
          break;
        }
        default: {
          jsonReader.skipValue();
        }
      }
    }
    jsonReader.endObject();
    return new AutoValue_XPromoRequestBodyData_AcknowledgeMilestonesRequest(dataRequests);
  }
}
