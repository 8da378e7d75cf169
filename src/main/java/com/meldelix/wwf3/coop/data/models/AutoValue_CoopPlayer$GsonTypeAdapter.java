/*
 * Reads and writes one CoopPlayer as a flat JSON object of thirteen keys. The constructor looks up
 * a Gson adapter for each field's boxed type once. write() emits every key in a fixed order
 * through those adapters. read() accepts the keys in any order and starts each field from a
 * default held on this instance. The setDefault methods change those defaults, so they affect
 * every later read() through the same adapter but never write().
 */
package com.meldelix.wwf3.coop.data.models;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Converts CoopPlayer to and from JSON whose keys differ from the accessor names. zid is
 * "meldelix_account_id", teamId is "party_participant_id", isBot is "bot", isPlayerReplacedByBot is
 * "replaced_user_as_bot" and imageUrl is "image". write() and read() must use the same keys.
 */
public final class AutoValue_CoopPlayer$GsonTypeAdapter extends TypeAdapter<CoopPlayer> {

  /**
   * One delegate per field, each filled once in the constructor and then only used. id, zid,
   * gameId, teamId and lastMoveId all go through a Long adapter, so they follow the same number
   * rules.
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
   * These are the values read() starts each field with. A field keeps its default when its key is
   * absent or its value is JSON null. The five primitive ones (id, zid, teamId, isBot and
   * isPlayerReplacedByBot) can't be null, so such a player gets 0 or false unless a setter changed
   * them.
   */
  private long defaultId = 0L;
  private long defaultZid = 0L;
  private String defaultFirstName = null;
  private String defaultLastName = null;
  private String defaultName = null;
  private Long defaultGameId = null;
  private String defaultGameType = null;
  private long defaultTeamId = 0L;
  private Long defaultLastMoveId = null;
  private Integer defaultLastScore = null;
  private boolean defaultIsBot = false;
  private boolean defaultIsPlayerReplacedByBot = false;
  private String defaultImageUrl = null;

  /**
   * The Gson passed in decides how each value type is encoded, because write() and read() only
   * call the delegates resolved here.
   */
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

  @Override
  @SuppressWarnings("unchecked")
  public void write(JsonWriter jsonWriter, CoopPlayer object) throws IOException {
    // A null player is written as JSON null, which read() turns back into null.
    if (object == null) {
      jsonWriter.nullValue();
      return;
    }
    // All thirteen names are written even when the accessor returns null. Whether a null value
    // then appears in the output depends on how the JsonWriter was set up.
    jsonWriter.beginObject();
    jsonWriter.name("id");
    idAdapter.write(jsonWriter, object.id());
    jsonWriter.name("meldelix_account_id");
    zidAdapter.write(jsonWriter, object.zid());
    jsonWriter.name("first_name");
    firstNameAdapter.write(jsonWriter, object.firstName());
    jsonWriter.name("last_name");
    lastNameAdapter.write(jsonWriter, object.lastName());
    jsonWriter.name("name");
    nameAdapter.write(jsonWriter, object.name());
    jsonWriter.name("game_id");
    gameIdAdapter.write(jsonWriter, object.gameId());
    jsonWriter.name("game_type");
    gameTypeAdapter.write(jsonWriter, object.gameType());
    jsonWriter.name("party_participant_id");
    teamIdAdapter.write(jsonWriter, object.teamId());
    jsonWriter.name("last_move_id");
    lastMoveIdAdapter.write(jsonWriter, object.lastMoveId());
    jsonWriter.name("last_score");
    lastScoreAdapter.write(jsonWriter, object.lastScore());
    jsonWriter.name("bot");
    isBotAdapter.write(jsonWriter, object.isBot());
    jsonWriter.name("replaced_user_as_bot");
    isPlayerReplacedByBotAdapter.write(jsonWriter, object.isPlayerReplacedByBot());
    jsonWriter.name("image");
    imageUrlAdapter.write(jsonWriter, object.imageUrl());
    jsonWriter.endObject();
  }

  @Override
  @SuppressWarnings("unchecked")
  public CoopPlayer read(JsonReader jsonReader) throws IOException {
    // A bare JSON null in place of the object yields a null player, and the null token is consumed
    // so the caller's reader moves past it.
    if (jsonReader.peek() == JsonToken.NULL) {
      jsonReader.nextNull();
      return null;
    }
    jsonReader.beginObject();
    // Each read copies the current defaults into locals, so it sees the defaults set before it
    // began. For example, after setDefaultIsBot(true), the input {"id":7} gives id 7, isBot true
    // and every other field its default.
    long id = this.defaultId;
    long zid = this.defaultZid;
    String firstName = this.defaultFirstName;
    String lastName = this.defaultLastName;
    String name = this.defaultName;
    Long gameId = this.defaultGameId;
    String gameType = this.defaultGameType;
    long teamId = this.defaultTeamId;
    Long lastMoveId = this.defaultLastMoveId;
    Integer lastScore = this.defaultLastScore;
    boolean isBot = this.defaultIsBot;
    boolean isPlayerReplacedByBot = this.defaultIsPlayerReplacedByBot;
    String imageUrl = this.defaultImageUrl;
    while (jsonReader.hasNext()) {
      String _name = jsonReader.nextName();
      // Null values are consumed here, before the switch, so the field keeps its default. This
      // also means no delegate is called on a null, and nothing null is unboxed into the long and
      // boolean locals, which would throw a NullPointerException.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        continue;
      }
      // Keys match exactly and case-sensitively. If a key repeats, the later value overwrites the
      // earlier one, so {"id":1,"id":2} gives id 2.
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
        // A number with a fraction or outside int range makes Gson's Integer adapter throw, which
        // ends the whole read.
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
        // An unknown key's value is skipped whole, nested objects and arrays included, so the
        // reader stays in step for the next name.
        default: {
          jsonReader.skipValue();
        }
      }
    }
    // endObject() throws if the object isn't properly closed. The constructor arguments must
    // follow its parameter order, and because id, zid and teamId all share the type long, swapping
    // two of them would still compile.
    jsonReader.endObject();
    return new AutoValue_CoopPlayer(id, zid, firstName, lastName, name, gameId, gameType, teamId, lastMoveId, lastScore, isBot, isPlayerReplacedByBot, imageUrl);
  }

  /**
   * The setters return this so calls can be chained. They change state shared by every caller of
   * this adapter and only affect the starting values of later read() calls.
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
}
