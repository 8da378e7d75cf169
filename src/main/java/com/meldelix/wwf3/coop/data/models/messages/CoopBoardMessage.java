/*
 * A message that carries a board as raw JSON, an optional party and the board's id; its factories
 * take the id from the board's "id" member.
 */
package com.meldelix.wwf3.coop.data.models.messages;

import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.TypeAdapter;
import com.meldelix.wwf3.coop.data.models.CoopParty;
import com.meldelix.wwf3.coop.data.models.CoopSendMoveResponse;

public abstract class CoopBoardMessage implements CoopMessage {
  private static final String GAME_ID_KEY = "id";

  public abstract long assignedBoardId();
  @Nullable
  public abstract CoopParty party();
  public abstract JsonObject board();
  @Override
  public abstract CoopMessageType messageType();

  public static TypeAdapter<CoopBoardMessage> typeAdapter(Gson gson) {
    return new AutoValue_CoopBoardMessage$GsonTypeAdapter(gson);
  }

  /**
   * The object must hold an "id" member readable as a long; for example, {"id":42} gives
   * assignedBoardId 42 and a null party.
   */
  public static CoopBoardMessage create(CoopMessageType coopMessageType, JsonObject jsonObject) {
    return new AutoValue_CoopBoardMessage(
        coopMessageType,
        jsonObject,
        null, // Party can be null.
        jsonObject.get(GAME_ID_KEY).getAsLong()
    );
  }

  /**
   * The type is always NEW_BOARD_ASSIGNED; board and party come from the response, and the id is
   * read from the board.
   */
  public static CoopBoardMessage create(CoopSendMoveResponse coopSendMoveResponse) {
    return new AutoValue_CoopBoardMessage(
        CoopMessageType.NEW_BOARD_ASSIGNED,
        coopSendMoveResponse.game(),
        coopSendMoveResponse.party(),
        coopSendMoveResponse.game().get(GAME_ID_KEY).getAsLong());
  }

}
