package com.meldelix.words2.game.ui;

import android.util.LongSparseArray;

import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.game.data.Game;
import com.meldelix.words2.move.data.Move;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * The game data the game engine plays a game back from: the game, its players and its moves in
 * order, as one JSON string. Built once per game and kept in memory until removeGameDataForGame
 * drops it (after the game changed).
 */
public class Words2GameData {
    private static final LongSparseArray<Words2GameData> cache = new LongSparseArray<>();

    private final String gameDataString;
    private final boolean forGame;
    private final long gameId;
    private volatile boolean shouldShowEOGDialog;

    Words2GameData(Game game, List<Move> moves, long currentUserId, long serverTime, ExceptionLogger exceptionLogger) {
        this.forGame = game != null;
        this.gameId = game != null ? game.getGameId() : 0;
        JSONObject json = new JSONObject();
        try {
            json.put("current_user_id", currentUserId);
            json.put("server_time", serverTime);
            if (game != null) {
                JSONObject gameJson = new JSONObject();
                gameJson.put("id", game.getGameId());
                gameJson.put("created_by_user_id", game.getCreatedByUserId());
                gameJson.put("opponent_id", game.getOpponentId());
                gameJson.put("opponent_name", game.getOpponentName());
                gameJson.put("random_seed", game.getRandomSeed());
                gameJson.put("game_mode_version", game.getGameModeVersion());
                gameJson.put("language", game.getGameLanguage() != null ? game.getGameLanguage().toLanguageCode() : null);
                gameJson.put("board_mode", game.getGameBoardMode() != null ? game.getGameBoardMode().name() : null);
                gameJson.put("is_game_over", game.isGameOver());
                json.put("game", gameJson);
            }
            JSONArray movesJson = new JSONArray();
            if (moves != null) {
                for (Move move : moves) {
                    JSONObject moveJson = new JSONObject();
                    moveJson.put("id", move.getMoveId());
                    moveJson.put("user_id", move.getUserId());
                    moveJson.put("move_index", move.getMoveIndex());
                    moveJson.put("move_type", move.getMoveType());
                    moveJson.put("x1", move.getX1());
                    moveJson.put("x2", move.getX2());
                    moveJson.put("y1", move.getY1());
                    moveJson.put("y2", move.getY2());
                    moveJson.put("text", move.getText());
                    moveJson.put("board_checksum", move.getBoardChecksum());
                    movesJson.put(moveJson);
                }
            }
            json.put("moves", movesJson);
        } catch (JSONException e) {
            if (exceptionLogger != null) {
                exceptionLogger.caughtException(e);
            }
        }
        this.gameDataString = json.toString();
    }

    public String getGameDataString() {
        return gameDataString;
    }

    /**
     * The kept game data of the game, built through the factory the first time.
     */
    public static Words2GameData getGameDataForGame(Words2GameDataFactory factory, long gameId) {
        synchronized (cache) {
            Words2GameData gameData = cache.get(gameId);
            if (gameData == null) {
                gameData = factory.create(gameId);
                // The default data of a game not stored yet is not kept.
                if (gameData.forGame) {
                    cache.put(gameId, gameData);
                }
            }
            return gameData;
        }
    }

    /**
     * Drops the kept game data of the game, so the next request builds it again.
     */
    public static void removeGameDataForGame(long gameId) {
        synchronized (cache) {
            cache.remove(gameId);
        }
    }

    public boolean shouldShowEOGDialog() {
        return shouldShowEOGDialog;
    }

    public void setShouldShowEOGDialog(boolean shouldShowEOGDialog) {
        this.shouldShowEOGDialog = shouldShowEOGDialog;
    }

    /**
     * The game changed: drops the kept data, so the next request builds it again from the stored
     * game and moves.
     */
    public void update() {
        if (forGame) {
            removeGameDataForGame(gameId);
        }
    }
}
