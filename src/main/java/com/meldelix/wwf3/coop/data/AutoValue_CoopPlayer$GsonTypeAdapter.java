/*
 * Converts one player record to a JSON object and back, with one Gson adapter for each of the
 * thirteen values. The constructor looks up every field adapter once. write emits all keys in a
 * fixed order. read starts each value from a configurable default, overwrites it from whichever
 * matching keys appear, and builds an AutoValue_CoopPlayer positionally. The defaults are instance
 * state shared by every later read on the same adapter, so changing one only affects reads made
 * after the change.
 */
package com.meldelix.wwf3.coop.data;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class AutoValue_CoopPlayer$GsonTypeAdapter extends TypeAdapter<CoopPlayer> {

  /**
   * Field adapters are fetched once in the constructor and reused by every read and write. If the
   * Gson has custom adapters registered for Long, String, Integer or Boolean, those adapters
   * decide how these fields are encoded.
   */
  private final TypeAdapter<Long> idAdapter;

  private final TypeAdapter<Long> zidAdapter;

  private final TypeAdapter<String> firstNameAdapter;

  private final TypeAdapter<String> lastNameAdapter;

  private final TypeAdapter<String> nameAdapter;

  private final TypeAdapter<Long> gameIdAdapter;

  private final TypeAdapter<String> gameTypeAdapter;

  private final TypeAdapter<Long> teamIdAdapter;

  private final TypeAdapter<Long> lastMoveIdAdapter;

  private final TypeAdapter<Integer> lastScoreAdapter;

  private final TypeAdapter<Boolean> isBotAdapter;

  private final TypeAdapter<Boolean> isPlayerReplacedByBotAdapter;

  private final TypeAdapter<String> imageUrlAdapter;

  /**
   * Each default fills a field whose key is absent or explicitly null in the input. The primitive
   * defaults start at 0 or false, the boxed and String ones at null, and write never uses any of
   * them.
   */
  private long defaultId = 0;
  private long defaultZid = 0;
  private String defaultFirstName = null;
  private String defaultLastName = null;
  private String defaultName = null;
  private Long defaultGameId = null;
  private String defaultGameType = null;
  private long defaultTeamId = 0;
  private Long defaultLastMoveId = null;
  private Integer defaultLastScore = null;
  private boolean defaultIsBot = false;
  private boolean defaultIsPlayerReplacedByBot = false;
  private String defaultImageUrl = null;

  public AutoValue_CoopPlayer$GsonTypeAdapter(Gson gson) {
    this.idAdapter = gson.getAdapter(Long.class);
    this.zidAdapter = gson.getAdapter(Long.class);
    this.firstNameAdapter = gson.getAdapter(String.class);
    this.lastNameAdapter = gson.getAdapter(String.class);
    this.nameAdapter = gson.getAdapter(String.class);
    this.gameIdAdapter = gson.getAdapter(Long.class);
    this.gameTypeAdapter = gson.getAdapter(String.class);
    this.teamIdAdapter = gson.getAdapter(Long.class);
    this.lastMoveIdAdapter = gson.getAdapter(Long.class);
    this.lastScoreAdapter = gson.getAdapter(Integer.class);
    this.isBotAdapter = gson.getAdapter(Boolean.class);
    this.isPlayerReplacedByBotAdapter = gson.getAdapter(Boolean.class);
    this.imageUrlAdapter = gson.getAdapter(String.class);
  }

  /**
   * Each setter stores one default and returns this, so calls chain, for example
   * setDefaultId(-1).setDefaultIsBot(true).
   */
  public AutoValue_CoopPlayer$GsonTypeAdapter setDefaultId(long defaultId) {
    this.defaultId = defaultId;
    return this;
  }

  public AutoValue_CoopPlayer$GsonTypeAdapter setDefaultZid(long defaultZid) {
    this.defaultZid = defaultZid;
    return this;
  }

  public AutoValue_CoopPlayer$GsonTypeAdapter setDefaultFirstName(String defaultFirstName) {
    this.defaultFirstName = defaultFirstName;
    return this;
  }

  public AutoValue_CoopPlayer$GsonTypeAdapter setDefaultLastName(String defaultLastName) {
    this.defaultLastName = defaultLastName;
    return this;
  }

  public AutoValue_CoopPlayer$GsonTypeAdapter setDefaultName(String defaultName) {
    this.defaultName = defaultName;
    return this;
  }

  public AutoValue_CoopPlayer$GsonTypeAdapter setDefaultGameId(Long defaultGameId) {
    this.defaultGameId = defaultGameId;
    return this;
  }

  public AutoValue_CoopPlayer$GsonTypeAdapter setDefaultGameType(String defaultGameType) {
    this.defaultGameType = defaultGameType;
    return this;
  }

  public AutoValue_CoopPlayer$GsonTypeAdapter setDefaultTeamId(long defaultTeamId) {
    this.defaultTeamId = defaultTeamId;
    return this;
  }

  public AutoValue_CoopPlayer$GsonTypeAdapter setDefaultLastMoveId(Long defaultLastMoveId) {
    this.defaultLastMoveId = defaultLastMoveId;
    return this;
  }

  public AutoValue_CoopPlayer$GsonTypeAdapter setDefaultLastScore(Integer defaultLastScore) {
    this.defaultLastScore = defaultLastScore;
    return this;
  }

  public AutoValue_CoopPlayer$GsonTypeAdapter setDefaultIsBot(boolean defaultIsBot) {
    this.defaultIsBot = defaultIsBot;
    return this;
  }

  public AutoValue_CoopPlayer$GsonTypeAdapter setDefaultIsPlayerReplacedByBot(boolean defaultIsPlayerReplacedByBot) {
    this.defaultIsPlayerReplacedByBot = defaultIsPlayerReplacedByBot;
    return this;
  }

  public AutoValue_CoopPlayer$GsonTypeAdapter setDefaultImageUrl(String defaultImageUrl) {
    this.defaultImageUrl = defaultImageUrl;
    return this;
  }

  /**
   * A null player is written as JSON null. Otherwise every key is written in the same order and
   * null field values are still handed to the field adapters, so whether a null field appears in
   * the output depends on the JsonWriter's serializeNulls setting.
   */
  @Override
  public void write(JsonWriter jsonWriter, CoopPlayer object) throws IOException {
    if (object == null) {
      jsonWriter.nullValue();
      return;
    }
    jsonWriter.beginObject();
    jsonWriter.name("id");
    this.idAdapter.write(jsonWriter, object.id());
    // zid is written under a key that differs from its field name, and read maps that same key
    // back to zid.
    jsonWriter.name("meldelix_account_id");
    this.zidAdapter.write(jsonWriter, object.zid());
    jsonWriter.name("first_name");
    this.firstNameAdapter.write(jsonWriter, object.firstName());
    jsonWriter.name("last_name");
    this.lastNameAdapter.write(jsonWriter, object.lastName());
    jsonWriter.name("name");
    this.nameAdapter.write(jsonWriter, object.name());
    jsonWriter.name("game_id");
    this.gameIdAdapter.write(jsonWriter, object.gameId());
    jsonWriter.name("game_type");
    this.gameTypeAdapter.write(jsonWriter, object.gameType());
    // teamId goes out as party_participant_id, and the two bot flags and the image URL also use
    // keys unlike their field names. Renaming a key here needs the matching case in read changed
    // too.
    jsonWriter.name("party_participant_id");
    this.teamIdAdapter.write(jsonWriter, object.teamId());
    jsonWriter.name("last_move_id");
    this.lastMoveIdAdapter.write(jsonWriter, object.lastMoveId());
    jsonWriter.name("last_score");
    this.lastScoreAdapter.write(jsonWriter, object.lastScore());
    jsonWriter.name("bot");
    this.isBotAdapter.write(jsonWriter, object.isBot());
    jsonWriter.name("replaced_user_as_bot");
    this.isPlayerReplacedByBotAdapter.write(jsonWriter, object.isPlayerReplacedByBot());
    jsonWriter.name("image");
    this.imageUrlAdapter.write(jsonWriter, object.imageUrl());
    jsonWriter.endObject();
  }

  /**
   * Returns null after consuming a JSON null. Otherwise keys may arrive in any order, unknown keys
   * are skipped, and a repeated key keeps its last non-null value.
   */
  @SuppressWarnings("unchecked")
  @Override
  public CoopPlayer read(JsonReader jsonReader) throws IOException {
    if (jsonReader.peek() == JsonToken.NULL) {
      jsonReader.nextNull();
      return null;
    }
    jsonReader.beginObject();
    // Starting every local from its default means a missing key still yields a value. For example,
    // {"id":7,"bot":null} gives id 7, isBot equal to defaultIsBot, and every other field at its
    // default.
    long id = defaultId;
    long zid = defaultZid;
    String firstName = defaultFirstName;
    String lastName = defaultLastName;
    String name = defaultName;
    Long gameId = defaultGameId;
    String gameType = defaultGameType;
    long teamId = defaultTeamId;
    Long lastMoveId = defaultLastMoveId;
    Integer lastScore = defaultLastScore;
    boolean isBot = defaultIsBot;
    boolean isPlayerReplacedByBot = defaultIsPlayerReplacedByBot;
    String imageUrl = defaultImageUrl;
    while (jsonReader.hasNext()) {
      String _name = jsonReader.nextName();
      // A JSON null is consumed and ignored, so it never overwrites a default. It also means
      // Gson's built-in adapters never return a null that would then be unboxed into the long or
      // boolean locals.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        continue;
      }
      switch (_name) {
        case "id": {
          id = idAdapter.read(jsonReader);
          break;
        }
        case "meldelix_account_id": {
          zid = zidAdapter.read(jsonReader);
          break;
        }
        case "first_name": {
          firstName = firstNameAdapter.read(jsonReader);
          break;
        }
        case "last_name": {
          lastName = lastNameAdapter.read(jsonReader);
          break;
        }
        case "name": {
          name = nameAdapter.read(jsonReader);
          break;
        }
        case "game_id": {
          gameId = gameIdAdapter.read(jsonReader);
          break;
        }
        case "game_type": {
          gameType = gameTypeAdapter.read(jsonReader);
          break;
        }
        case "party_participant_id": {
          teamId = teamIdAdapter.read(jsonReader);
          break;
        }
        case "last_move_id": {
          lastMoveId = lastMoveIdAdapter.read(jsonReader);
          break;
        }
        case "last_score": {
          lastScore = lastScoreAdapter.read(jsonReader);
          break;
        }
        case "bot": {
          isBot = isBotAdapter.read(jsonReader);
          break;
        }
        case "replaced_user_as_bot": {
          isPlayerReplacedByBot = isPlayerReplacedByBotAdapter.read(jsonReader);
          break;
        }
        case "image": {
          imageUrl = imageUrlAdapter.read(jsonReader);
          break;
        }
        // The whole value of an unknown key is skipped, including any nested object or array, so
        // the next nextName lands on a real name.
        default: {
          jsonReader.skipValue();
        }
      }
    }
    // Consumes the closing brace; an object cut off before it is closed makes this throw instead
    // of returning a partial player.
    jsonReader.endObject();
    // Arguments are positional and several share a type (two longs, then three Strings). This
    // order must therefore match the constructor exactly, or values land in the wrong fields with
    // no compile error.
    return new AutoValue_CoopPlayer(
        id,
        zid,
        firstName,
        lastName,
        name,
        gameId,
        gameType,
        teamId,
        lastMoveId,
        lastScore,
        isBot,
        isPlayerReplacedByBot,
        imageUrl);
  }

}
