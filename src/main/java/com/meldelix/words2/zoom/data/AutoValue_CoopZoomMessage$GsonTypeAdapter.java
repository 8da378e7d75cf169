/*
 * Converts CoopZoomMessage values to and from JSON objects with the keys messageType, topic, event
 * and data. Gson supplies one delegate adapter per property at construction. write emits the four
 * keys in a fixed order. read starts from the defaults set through the chained setters, overwrites
 * each with any non-null value it finds, and builds an AutoValue_CoopZoomMessage. Defaults must be
 * set before a read begins, because read copies them into locals at the start of each call.
 */
package com.meldelix.words2.zoom.data;

import com.meldelix.wfframework.zoom.messages.ZoomMessageType;


import com.meldelix.wfframework.zoom.messages.CoopZoomMessage$CoopZoomEventType;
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

  public AutoValue_CoopZoomMessage$GsonTypeAdapter(Gson gson) {
    this.messageTypeAdapter = gson.getAdapter(ZoomMessageType.class);
    this.topicAdapter = gson.getAdapter(String.class);
    this.eventTypeAdapter = gson.getAdapter(CoopZoomMessage$CoopZoomEventType.class);
    this.dataAdapter = gson.getAdapter(JsonObject.class);
  }

  @Override
  public final void write(JsonWriter jsonWriter, CoopZoomMessage object) throws IOException {
    if (object == null) {
      jsonWriter.nullValue();
      return;
    }
    jsonWriter.beginObject();

    jsonWriter.name("messageType");
    messageTypeAdapter.write(jsonWriter, object.messageType());

    jsonWriter.name("topic");
    topicAdapter.write(jsonWriter, object.topic());

    // The JSON key is "event" even though the accessor is eventType(), and read matches that same
    // key.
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
    // Seeding the locals from the defaults means an absent key yields the configured default. For
    // example, {"topic":"t"} read through CoopZoomMessage.typeAdapter gives messageType COOP and
    // topic "t", with event and data null.
    ZoomMessageType defaultMessageType = this.defaultMessageType;
    String defaultTopic = this.defaultTopic;
    CoopZoomMessage$CoopZoomEventType defaultEventType = this.defaultEventType;
    JsonObject defaultData = this.defaultData;
    while (jsonReader.hasNext()) {
      String _name = jsonReader.nextName();
      // An explicit JSON null is consumed and ignored, so it leaves the default in place instead
      // of clearing it.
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
        default: {
          // Unknown keys are skipped whole, nested objects included, so extra fields from the
          // sender do not break parsing.
          jsonReader.skipValue();
        }
      }
    }
    jsonReader.endObject();
    return new AutoValue_CoopZoomMessage(
        defaultMessageType,
        defaultTopic,
        defaultEventType,
        defaultData);
  }

  /**
   * Each setter returns this so that defaults can be chained onto a newly built adapter.
   */
  public final AutoValue_CoopZoomMessage$GsonTypeAdapter setDefaultMessageType(ZoomMessageType defaultMessageType) {
    this.defaultMessageType = defaultMessageType;
    return this;
  }
  private ZoomMessageType defaultMessageType = null;

  public final AutoValue_CoopZoomMessage$GsonTypeAdapter setDefaultTopic(String defaultTopic) {
    this.defaultTopic = defaultTopic;
    return this;
  }
  private String defaultTopic = null;

  public final AutoValue_CoopZoomMessage$GsonTypeAdapter setDefaultEventType(CoopZoomMessage$CoopZoomEventType defaultEventType) {
    this.defaultEventType = defaultEventType;
    return this;
  }
  private CoopZoomMessage$CoopZoomEventType defaultEventType = null;

  public final AutoValue_CoopZoomMessage$GsonTypeAdapter setDefaultData(JsonObject defaultData) {
    this.defaultData = defaultData;
    return this;
  }
  private JsonObject defaultData = null;

}
