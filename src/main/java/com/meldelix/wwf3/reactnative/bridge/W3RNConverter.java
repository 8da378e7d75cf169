package com.meldelix.wwf3.reactnative.bridge;

import com.facebook.react.bridge.ReadableMap;
import com.meldelix.words2.game.data.Game;
import com.meldelix.words2.move.data.Move;

import java.util.Date;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Turns games and moves into the JSON the React Native screens read. Times are epoch milliseconds,
 * or null when unknown.
 */
@Singleton
public class W3RNConverter {
  @Inject
  public W3RNConverter() {
  }

  public JSONObject convertMoveToRN(Move move) throws JSONException {
    JSONObject json = new JSONObject();
    json.put("id", move.getMoveId());
    json.put("game_id", move.getGameId());
    json.put("user_id", move.getUserId());
    json.put("move_index", move.getMoveIndex());
    json.put("move_type", move.getMoveType());
    json.put("text", move.getText());
    json.put("board_checksum", move.getBoardChecksum());
    json.put("created_at", millis(move.getCreatedAt()));
    return json;
  }

  /**
   * A field that cannot be written is left out, so the game still reaches React Native.
   */
  public JSONObject convertGameToRN(Game game) {
    JSONObject json = new JSONObject();
    try {
      json.put("id", game.getGameId());
      json.put("created_by_user_id", game.getCreatedByUserId());
      json.put("opponent_id", game.getOpponentId());
      json.put("opponent_name", game.getOpponentName());
      json.put("game_mode_version", game.getGameModeVersion());
      json.put("locale", game.getLocale());
      json.put("create_type", game.getCreateTypeString());
      json.put("move_count", game.getNumberOfMoves());
      json.put("is_offline", game.isOfflineGame());
      json.put("is_game_over", game.isGameOver());
      json.put("created_at", millis(game.getCreatedAt()));
      json.put("updated_at", millis(game.getUpdatedAt()));
      putLocalData(json, game);
    } catch (JSONException e) {
      // fields written before the failure are kept
    }
    return json;
  }

  /**
   * The games whose last update differs from the one React Native holds (its map is keyed by game
   * id, with the update time in milliseconds), or that React Native does not hold at all.
   */
  public JSONArray calculateGamesDiff(List<Game> games, ReadableMap rnGames) {
    JSONArray changed = new JSONArray();
    for (Game game : games) {
      String key = String.valueOf(game.getGameId());
      Object updatedAt = millis(game.getUpdatedAt());
      boolean known = rnGames != null && rnGames.hasKey(key) && !rnGames.isNull(key);
      if (!known || updatedAt == JSONObject.NULL || (long) rnGames.getDouble(key) != (Long) updatedAt) {
        changed.put(game.getGameId());
      }
    }
    return changed;
  }

  /**
   * The parts of each game kept only on this device: turn, display state, unread chat and nudges.
   */
  public JSONArray convertGamesLocalDataToRN(List<Game> games) {
    JSONArray array = new JSONArray();
    for (Game game : games) {
      JSONObject json = new JSONObject();
      try {
        json.put("id", game.getGameId());
        putLocalData(json, game);
      } catch (JSONException e) {
        // fields written before the failure are kept
      }
      array.put(json);
    }
    return array;
  }

  private static void putLocalData(JSONObject json, Game game) throws JSONException {
    json.put("is_your_turn", game.isYourTurn());
    json.put("display_state", String.valueOf(game.getGameDisplayState()));
    json.put("unread_chat_count", game.getNumberOfUnreadChatMessages());
    json.put("unviewed_nudges", game.getNumUnviewedNudges());
    json.put("display_string", game.getDisplayString());
  }

  private static Object millis(Date date) {
    return date == null ? JSONObject.NULL : (Object) date.getTime();
  }
}
