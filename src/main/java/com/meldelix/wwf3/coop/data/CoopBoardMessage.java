/*
 * AutoValue message that carries a board as raw JSON together with the board id taken from that
 * JSON's id member. When it is built from a send-move response, it also carries the party. Gson
 * serialization goes through the generated adapter that typeAdapter returns.
 */
package com.meldelix.wwf3.coop.data;

import com.meldelix.wwf3.coop.data.models.messages.CoopMessage;
import com.meldelix.wwf3.coop.data.models.messages.CoopMessageType;
import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class CoopBoardMessage implements CoopMessage {
    @Override
    public abstract CoopMessageType messageType();

    public abstract JsonObject board();

    // Null when the message is built without a send-move response.
    @Nullable
    public abstract CoopParty party();

    public abstract long assignedBoardId();

    public static CoopBoardMessage create(CoopMessageType messageType, JsonObject board) {
        // board must hold a numeric id member; its value becomes assignedBoardId, and party is
        // left null.
        return new AutoValue_CoopBoardMessage(messageType, board, null, board.get(GAME_ID_KEY).getAsLong());
    }

    public static CoopBoardMessage create(CoopSendMoveResponse response) {
        // The message type is fixed to NEW_BOARD_ASSIGNED, and the response's game JSON serves as
        // both the board and the source of assignedBoardId.
        return new AutoValue_CoopBoardMessage(
                CoopMessageType.NEW_BOARD_ASSIGNED,
                response.game(),
                response.party(),
                response.game().get(GAME_ID_KEY).getAsLong());
    }

    public static TypeAdapter<CoopBoardMessage> typeAdapter(Gson gson) {
        return new AutoValue_CoopBoardMessage$GsonTypeAdapter(gson);
    }

    private static final String GAME_ID_KEY = "id";
}
