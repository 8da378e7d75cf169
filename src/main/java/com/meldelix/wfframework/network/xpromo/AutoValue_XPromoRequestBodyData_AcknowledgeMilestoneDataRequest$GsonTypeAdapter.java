/*
 * Converts acknowledge-milestone data requests to and from a JSON object with the keys game_id,
 * user_id and milestone_id, each handled by a Long adapter taken from the Gson passed to the
 * constructor. Writing emits the three keys in fixed order. Reading starts every field from its
 * default, overwrites it for each recognised non-null key and skips the rest, then builds the
 * AutoValue_ subclass. The setDefault methods return this for chaining; read copies the defaults
 * when it starts, so set them before reading.
 */
package com.meldelix.wfframework.network.xpromo;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class AutoValue_XPromoRequestBodyData_AcknowledgeMilestoneDataRequest$GsonTypeAdapter extends TypeAdapter<XPromoRequestBodyData$AcknowledgeMilestoneDataRequest> {
  private final TypeAdapter<Long> gameIdAdapter;

  private final TypeAdapter<Long> userIdAdapter;

  private final TypeAdapter<Long> milestoneIdAdapter;

  /**
   * Defaults stay null unless a setter is called, and a key that is absent or null in the input
   * leaves its field at this default.
   */
  private Long defaultGameId = null;
  private Long defaultUserId = null;
  private Long defaultMilestoneId = null;

  public AutoValue_XPromoRequestBodyData_AcknowledgeMilestoneDataRequest$GsonTypeAdapter(Gson gson) {
    this.gameIdAdapter = gson.getAdapter(Long.class);
    this.userIdAdapter = gson.getAdapter(Long.class);
    this.milestoneIdAdapter = gson.getAdapter(Long.class);
  }

  public AutoValue_XPromoRequestBodyData_AcknowledgeMilestoneDataRequest$GsonTypeAdapter setDefaultGameId(Long defaultGameId) {
    this.defaultGameId = defaultGameId;
    return this;
  }
  public AutoValue_XPromoRequestBodyData_AcknowledgeMilestoneDataRequest$GsonTypeAdapter setDefaultUserId(Long defaultUserId) {
    this.defaultUserId = defaultUserId;
    return this;
  }
  public AutoValue_XPromoRequestBodyData_AcknowledgeMilestoneDataRequest$GsonTypeAdapter setDefaultMilestoneId(Long defaultMilestoneId) {
    this.defaultMilestoneId = defaultMilestoneId;
    return this;
  }

  @Override
  public void write(JsonWriter jsonWriter, XPromoRequestBodyData$AcknowledgeMilestoneDataRequest object) throws IOException {
    if (object == null) {
      jsonWriter.nullValue();
      return;
    }
    jsonWriter.beginObject();
    jsonWriter.name("game_id");
    gameIdAdapter.write(jsonWriter, object.gameId());
    jsonWriter.name("user_id");
    userIdAdapter.write(jsonWriter, object.userId());
    jsonWriter.name("milestone_id");
    milestoneIdAdapter.write(jsonWriter, object.milestoneId());
    jsonWriter.endObject();
  }

  @SuppressWarnings("unchecked")
  @Override
  public XPromoRequestBodyData$AcknowledgeMilestoneDataRequest read(JsonReader jsonReader) throws IOException {
    // A top-level JSON null is consumed and yields null rather than an object.
    if (jsonReader.peek() == JsonToken.NULL) {
      jsonReader.nextNull();
      return null;
    }
    jsonReader.beginObject();
    Long gameId = this.defaultGameId;
    Long userId = this.defaultUserId;
    Long milestoneId = this.defaultMilestoneId;
    while (jsonReader.hasNext()) {
      String _name = jsonReader.nextName();
      // Null values are consumed and skipped, so {"game_id": null} keeps gameId at its default
      // instead of clearing it.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        continue;
      }
      switch (_name) {
        case "game_id": {
          gameId = gameIdAdapter.read(jsonReader);
          break;
        }
        case "user_id": {
          userId = userIdAdapter.read(jsonReader);
          break;
        }
        case "milestone_id": {
          milestoneId = milestoneIdAdapter.read(jsonReader);
          break;
        }
        // Unknown keys are skipped whole, nested values included, so the loop stays on the next
        // name; a repeated known key keeps its last value.
        default: {
          jsonReader.skipValue();
        }
      }
    }
    jsonReader.endObject();
    return new AutoValue_XPromoRequestBodyData_AcknowledgeMilestoneDataRequest(gameId, userId, milestoneId);
  }
}
