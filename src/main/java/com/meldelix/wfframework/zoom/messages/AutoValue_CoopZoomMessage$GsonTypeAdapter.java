/*
 * Gson TypeAdapter that writes a CoopZoomMessage as a JSON object with the keys messageType,
 * topic, event and data, and reads such an object back into an AutoValue_CoopZoomMessage. Each
 * field goes through a delegate adapter that is looked up from the Gson instance when the adapter
 * is built. Chainable setters store defaults that read starts from, so any key that is absent or
 * null in the input keeps its default. The setters should be called before reading, because read
 * copies the defaults at the start of each call.
 */
package com.meldelix.wfframework.zoom.messages;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class AutoValue_CoopZoomMessage$GsonTypeAdapter extends TypeAdapter<CoopZoomMessage> {
  private final TypeAdapter<ZoomMessageType> messageTypeAdapter;
  private final TypeAdapter<String> topicAdapter;
  private final TypeAdapter<CoopZoomMessage$CoopZoomEventType> eventTypeAdapter;
  private final TypeAdapter<JsonObject> dataAdapter;
  /**
   * Starting values for read; each stays null until its setter is called.
   */
  private ZoomMessageType defaultMessageType = null;
  private String defaultTopic = null;
  private CoopZoomMessage$CoopZoomEventType defaultEventType = null;
  private JsonObject defaultData = null;
  /**
   * Delegates are resolved once here, so enum names and the tree form of data follow the
   * configuration of the Gson passed in.
   */
  public AutoValue_CoopZoomMessage$GsonTypeAdapter(Gson gson) {
this.messageTypeAdapter = gson.getAdapter(ZoomMessageType.class);
    this.topicAdapter = gson.getAdapter(String.class);
    this.eventTypeAdapter = gson.getAdapter(CoopZoomMessage$CoopZoomEventType.class);
    this.dataAdapter = gson.getAdapter(JsonObject.class);
  }

  /**
   * Each setter returns this so defaults can be chained after construction.
   */
  public final AutoValue_CoopZoomMessage$GsonTypeAdapter setDefaultMessageType(ZoomMessageType defaultMessageType) {
    this.defaultMessageType = defaultMessageType;
return this;
  }
  public final AutoValue_CoopZoomMessage$GsonTypeAdapter setDefaultTopic(String defaultTopic) {
    this.defaultTopic = defaultTopic;
return this;
  }
  public final AutoValue_CoopZoomMessage$GsonTypeAdapter setDefaultEventType(CoopZoomMessage$CoopZoomEventType defaultEventType) {
    this.defaultEventType = defaultEventType;
return this;
  }
  public final AutoValue_CoopZoomMessage$GsonTypeAdapter setDefaultData(JsonObject defaultData) {
    this.defaultData = defaultData;
return this;
  }
  @Override
  @SuppressWarnings("unchecked")
  public final void write(JsonWriter jsonWriter, CoopZoomMessage object) throws IOException {
    // A null message is written as JSON null, which read turns back into null.
    if (object == null) {
      jsonWriter.nullValue();
      return;
    }
    jsonWriter.beginObject();
    jsonWriter.name("messageType");
    messageTypeAdapter.write(jsonWriter, object.messageType());
    jsonWriter.name("topic");
    topicAdapter.write(jsonWriter, object.topic());
    // The eventType accessor is stored under the key event, the same key that read looks for.
    jsonWriter.name("event");
    eventTypeAdapter.write(jsonWriter, object.eventType());
    jsonWriter.name("data");
    dataAdapter.write(jsonWriter, object.data());
    jsonWriter.endObject();
  }
  @Override
  public final CoopZoomMessage read(JsonReader jsonReader) throws IOException {
    if (jsonReader.peek() == JsonToken.NULL) {
      jsonReader.nextNull();
      return null;
    }
    jsonReader.beginObject();
    // Locals start from the configured defaults and are overwritten by each recognised key, so
    // read never changes the adapter's own fields.
    ZoomMessageType defaultMessageType = this.defaultMessageType;
    String defaultTopic = this.defaultTopic;
    CoopZoomMessage$CoopZoomEventType defaultEventType = this.defaultEventType;
    JsonObject defaultData = this.defaultData;
    while (jsonReader.hasNext()) {
      String _name = jsonReader.nextName();
      // An explicit null is consumed and ignored, which leaves the default in place; for example
      // {"topic":null} yields the default topic.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        continue;
      }
      switch (_name) {
        case "messageType": {
          defaultMessageType = messageTypeAdapter.read(jsonReader);
          break;
        }
        case "topic": {
          defaultTopic = topicAdapter.read(jsonReader);
          break;
        }
        case "event": {
          defaultEventType = eventTypeAdapter.read(jsonReader);
          break;
        }
        case "data": {
          defaultData = dataAdapter.read(jsonReader);
          break;
        }
        // Unknown keys are skipped whole, nested objects and arrays included.
        default: {
          jsonReader.skipValue();
        }
      }
    }
    jsonReader.endObject();
    // Missing keys fall through to their defaults, which may still be null; for example {} yields
    // a message that holds only the defaults.
    return new AutoValue_CoopZoomMessage(defaultMessageType, defaultTopic, defaultEventType, defaultData);
  }
}
