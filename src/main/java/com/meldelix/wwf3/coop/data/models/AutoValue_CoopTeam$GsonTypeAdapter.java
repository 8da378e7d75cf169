/*
 * Converts CoopTeam to and from a JSON object in which the "image" key carries image_url and the
 * "members" array carries players. Each member is turned into a CoopPlayer by the list adapter
 * Gson gives for List<CoopPlayer>, so member parsing is whatever Gson has registered for
 * CoopPlayer. read() starts from per-instance defaults changed by the setters, takes keys in any
 * order and skips unknown ones.
 */
package com.meldelix.wwf3.coop.data.models;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

public final class AutoValue_CoopTeam$GsonTypeAdapter extends TypeAdapter<CoopTeam> {

  private final TypeAdapter<Long> idAdapter;
  private final TypeAdapter<String> nameAdapter;
  private final TypeAdapter<String> image_urlAdapter;
  private final TypeAdapter<List<CoopPlayer>> playersAdapter;
  private long defaultId = 0L;
  private String defaultName = null;
  private String defaultImage_url = null;
  private List<CoopPlayer> defaultPlayers = null;

  /**
   * TypeToken.getParameterized builds the List<CoopPlayer> type at runtime. Gson returns an
   * adapter typed only by wildcard, hence the unchecked cast this annotation silences.
   */
  @SuppressWarnings("unchecked")
  public AutoValue_CoopTeam$GsonTypeAdapter(Gson gson) {
    this.idAdapter = gson.getAdapter(Long.class);
    this.nameAdapter = gson.getAdapter(String.class);
    this.image_urlAdapter = gson.getAdapter(String.class);
    this.playersAdapter = (TypeAdapter<List<CoopPlayer>>) gson.getAdapter(TypeToken.getParameterized(List.class, CoopPlayer.class));
  }

  @Override
  @SuppressWarnings("unchecked")
  public void write(JsonWriter jsonWriter, CoopTeam object) throws IOException {
    if (object == null) {
      jsonWriter.nullValue();
      return;
    }
    jsonWriter.beginObject();
    jsonWriter.name("id");
    idAdapter.write(jsonWriter, object.id());
    jsonWriter.name("name");
    nameAdapter.write(jsonWriter, object.name());
    // The JSON names "image" and "members" differ from the accessors image_url() and players(),
    // and read() must look for these same names for the object to survive a round trip.
    jsonWriter.name("image");
    image_urlAdapter.write(jsonWriter, object.image_url());
    jsonWriter.name("members");
    playersAdapter.write(jsonWriter, object.players());
    jsonWriter.endObject();
  }

  @Override
  @SuppressWarnings("unchecked")
  public CoopTeam read(JsonReader jsonReader) throws IOException {
    if (jsonReader.peek() == JsonToken.NULL) {
      jsonReader.nextNull();
      return null;
    }
    jsonReader.beginObject();
    long id = this.defaultId;
    String name = this.defaultName;
    String image_url = this.defaultImage_url;
    // If a default list is set, every team read without "members", or with "members": null, gets
    // that same list object passed to its constructor, not a copy.
    List<CoopPlayer> players = this.defaultPlayers;
    while (jsonReader.hasNext()) {
      String _name = jsonReader.nextName();
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        continue;
      }
      switch (_name) {
        case "id": {
          id = idAdapter.read(jsonReader);
          break;
        }
        case "name": {
          name = nameAdapter.read(jsonReader);
          break;
        }
        case "image": {
          image_url = image_urlAdapter.read(jsonReader);
          break;
        }
        // An empty array gives an empty list rather than the default, and each element is decoded
        // by the element adapter Gson resolved for CoopPlayer.
        case "members": {
          players = playersAdapter.read(jsonReader);
          break;
        }
        default: {
          jsonReader.skipValue();
        }
      }
    }
    jsonReader.endObject();
    return new AutoValue_CoopTeam(id, name, image_url, players);
  }

  public AutoValue_CoopTeam$GsonTypeAdapter setDefaultId(long defaultId) {
    this.defaultId = defaultId;
    return this;
  }

  public AutoValue_CoopTeam$GsonTypeAdapter setDefaultName(String defaultName) {
    this.defaultName = defaultName;
    return this;
  }

  public AutoValue_CoopTeam$GsonTypeAdapter setDefaultImage_url(String defaultImage_url) {
    this.defaultImage_url = defaultImage_url;
    return this;
  }

  public AutoValue_CoopTeam$GsonTypeAdapter setDefaultPlayers(List<CoopPlayer> defaultPlayers) {
    this.defaultPlayers = defaultPlayers;
    return this;
  }
}
