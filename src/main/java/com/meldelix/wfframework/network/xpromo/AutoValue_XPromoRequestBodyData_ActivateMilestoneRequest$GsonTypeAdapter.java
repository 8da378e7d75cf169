/*
 * Converts an activate-milestone request to and from a JSON object with game_id, user_id,
 * milestone_name and xpromo_game keys, using two Long and two String adapters from the supplied
 * Gson. The Java field gameName maps to the key xpromo_game, not game_name. Writing emits the four
 * keys in that fixed order. Reading seeds each field from its default and overwrites it for each
 * recognised non-null key, in any order. It skips unknown keys and passes the values to the
 * concrete subclass in constructor order.
 */
package com.meldelix.wfframework.network.xpromo;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class AutoValue_XPromoRequestBodyData_ActivateMilestoneRequest$GsonTypeAdapter extends TypeAdapter<XPromoRequestBodyData$ActivateMilestoneRequest> {
  private final TypeAdapter<Long> gameIdAdapter;

  private final TypeAdapter<Long> userIdAdapter;

  private final TypeAdapter<String> milestoneNameAdapter;

  private final TypeAdapter<String> gameNameAdapter;

  /**
   * Defaults are null unless a chained setDefault call sets them; read copies them at its start,
   * so later setter calls affect only later reads.
   */
  private Long defaultGameId = null;
  private Long defaultUserId = null;
  private String defaultMilestoneName = null;
  private String defaultGameName = null;

  public AutoValue_XPromoRequestBodyData_ActivateMilestoneRequest$GsonTypeAdapter(Gson gson) {
    this.gameIdAdapter = gson.getAdapter(Long.class);
    this.userIdAdapter = gson.getAdapter(Long.class);
    this.milestoneNameAdapter = gson.getAdapter(String.class);
    this.gameNameAdapter = gson.getAdapter(String.class);
  }

  public AutoValue_XPromoRequestBodyData_ActivateMilestoneRequest$GsonTypeAdapter setDefaultGameId(Long defaultGameId) {
    this.defaultGameId = defaultGameId;
    return this;
  }
  public AutoValue_XPromoRequestBodyData_ActivateMilestoneRequest$GsonTypeAdapter setDefaultUserId(Long defaultUserId) {
    this.defaultUserId = defaultUserId;
    return this;
  }
  public AutoValue_XPromoRequestBodyData_ActivateMilestoneRequest$GsonTypeAdapter setDefaultMilestoneName(String defaultMilestoneName) {
    this.defaultMilestoneName = defaultMilestoneName;
    return this;
  }
  public AutoValue_XPromoRequestBodyData_ActivateMilestoneRequest$GsonTypeAdapter setDefaultGameName(String defaultGameName) {
    this.defaultGameName = defaultGameName;
    return this;
  }

  @Override
  public void write(JsonWriter jsonWriter, XPromoRequestBodyData$ActivateMilestoneRequest object) throws IOException {
    if (object == null) {
      jsonWriter.nullValue();
      return;
    }
    jsonWriter.beginObject();
    jsonWriter.name("game_id");
    gameIdAdapter.write(jsonWriter, object.gameId());
    jsonWriter.name("user_id");
    userIdAdapter.write(jsonWriter, object.userId());
    jsonWriter.name("milestone_name");
    milestoneNameAdapter.write(jsonWriter, object.milestoneName());
    jsonWriter.name("xpromo_game");
    gameNameAdapter.write(jsonWriter, object.gameName());
    jsonWriter.endObject();
  }

  @SuppressWarnings("unchecked")
  @Override
  public XPromoRequestBodyData$ActivateMilestoneRequest read(JsonReader jsonReader) throws IOException {
    // A bare JSON null for the whole request yields null, after consuming the token so the reader
    // advances.
    if (jsonReader.peek() == JsonToken.NULL) {
      jsonReader.nextNull();
      return null;
    }
    jsonReader.beginObject();
    Long gameId = this.defaultGameId;
    Long userId = this.defaultUserId;
    String milestoneName = this.defaultMilestoneName;
    String gameName = this.defaultGameName;
    while (jsonReader.hasNext()) {
      String _name = jsonReader.nextName();
      // A null value is consumed and ignored; for example {"milestone_name": null, "xpromo_game":
      // "x"} leaves milestoneName at its default and sets gameName to "x".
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
        case "milestone_name": {
          milestoneName = milestoneNameAdapter.read(jsonReader);
          break;
        }
        case "xpromo_game": {
          gameName = gameNameAdapter.read(jsonReader);
          break;
        }
        // Unknown keys are skipped along with their values, so the loop stays aligned on the next
        // name.
        default: {
          jsonReader.skipValue();
        }
      }
    }
    jsonReader.endObject();
    // Argument order must match the constructor: gameId, userId, milestoneName, gameName.
    return new AutoValue_XPromoRequestBodyData_ActivateMilestoneRequest(gameId, userId, milestoneName, gameName);
  }
}
