/*
 * Reads and writes a team as a JSON object holding an id, a name, an image and a members array of
 * players. The array is handled by Gson's list adapter for CoopPlayer. Absent or null keys keep
 * the instance defaults, unknown keys are skipped, and the four values go positionally into
 * AutoValue_CoopTeam.
 */
package com.meldelix.wwf3.coop.data;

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

  private long defaultId = 0;
  private String defaultName = null;
  /**
   * This field keeps the name image_url, while its JSON key in both directions is image.
   */
  private String defaultImage_url = null;
  /**
   * A team read without a members key receives this same list reference. A non-null default list
   * is therefore shared by every such team.
   */
  private List<CoopPlayer> defaultPlayers = null;

  /**
   * The cast is needed because TypeToken.getParameterized yields a wildcard token. The resulting
   * list adapter decodes each array element with the CoopPlayer adapter Gson resolves.
   */
  @SuppressWarnings("unchecked")
  public AutoValue_CoopTeam$GsonTypeAdapter(Gson gson) {
    this.idAdapter = gson.getAdapter(Long.class);
    this.nameAdapter = gson.getAdapter(String.class);
    this.image_urlAdapter = gson.getAdapter(String.class);
    this.playersAdapter = (TypeAdapter<List<CoopPlayer>>) gson.getAdapter(TypeToken.getParameterized(List.class, CoopPlayer.class));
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

  @Override
  public void write(JsonWriter jsonWriter, CoopTeam object) throws IOException {
    if (object == null) {
      jsonWriter.nullValue();
      return;
    }
    jsonWriter.beginObject();
    jsonWriter.name("id");
    this.idAdapter.write(jsonWriter, object.id());
    jsonWriter.name("name");
    this.nameAdapter.write(jsonWriter, object.name());
    jsonWriter.name("image");
    this.image_urlAdapter.write(jsonWriter, object.image_url());
    // Players are written under members, the same key read maps back to players.
    jsonWriter.name("members");
    this.playersAdapter.write(jsonWriter, object.players());
    jsonWriter.endObject();
  }

  @SuppressWarnings("unchecked")
  @Override
  public CoopTeam read(JsonReader jsonReader) throws IOException {
    if (jsonReader.peek() == JsonToken.NULL) {
      jsonReader.nextNull();
      return null;
    }
    jsonReader.beginObject();
    long id = defaultId;
    String name = defaultName;
    String image_url = defaultImage_url;
    List<CoopPlayer> players = defaultPlayers;
    while (jsonReader.hasNext()) {
      String _name = jsonReader.nextName();
      // "members": null leaves players at defaultPlayers, which is null unless a setter ran, not
      // at an empty list.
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
    // name and image_url are both Strings, so swapping them here would compile and silently
    // exchange the values.
    return new AutoValue_CoopTeam(
        id,
        name,
        image_url,
        players);
  }

}
