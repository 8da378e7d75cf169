/*
 * Maps chat messages to rows of the chat_messages table, supplying the column list, the
 * ContentValues written for each message and the row-to-object mapping that the base storage's
 * create, save, get and delete build on. findByGameId lists one game's messages through a
 * parameterised query. getNumberOfUnreadChatMessages reads the per-game counter from the games
 * table rather than counting rows here; that counter is the column GameDatabaseStorage writes and
 * increments.
 */
package com.meldelix.wfframework.localstorage.datamodel.database;

import android.content.ContentValues;
import android.database.Cursor;

import com.meldelix.toybox.utils.DatabaseManager;
import com.meldelix.wfframework.datamodel.ChatMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * The chat_messages table, keyed by chat_message_id.
 */
public class ChatMessageDatabaseStorage extends DatabaseModelStorage<ChatMessage> {
    /**
     * Every query reads these columns back. loadFromCursor looks each one up by name, so their
     * order here does not matter to it.
     */
    static final String[] CHAT_MESSAGE_COLUMNS = {"pk", "chat_message_id", "game_id", "user_id", "message", "created_at", "code"};

    public ChatMessageDatabaseStorage(DatabaseManager databaseManager, String databaseHandle) {
        super(databaseManager, databaseHandle);
    }

    @Override
    public void createTable() {
        String table = getTableName();
        databaseManager.createTable(table);
        databaseManager.addColumn("chat_message_id", table, DatabaseManager.DataType.Long, true);
        databaseManager.addColumn("game_id", table, DatabaseManager.DataType.Long, true);
        databaseManager.addColumn("user_id", table, DatabaseManager.DataType.Long, false);
        databaseManager.addColumn("message", table, DatabaseManager.DataType.String, false);
        databaseManager.addColumn("created_at", table, DatabaseManager.DataType.Date, false);
        databaseManager.addColumn("code", table, DatabaseManager.DataType.Int, false);
    }

    @Override
    protected ChatMessage loadFromCursor(Cursor c) {
        // The constructor's argument order differs from the column order: the message text comes
        // before user_id, and game_id is last. A NULL or missing column reads as 0 or null.
        return new ChatMessage(getInt(c, "pk"), getLong(c, "chat_message_id"), getString(c, "message"),
                getLong(c, "user_id"), getDate(c, "created_at"), getInt(c, "code"), getLong(c, "game_id"));
    }

    @Override
    protected ContentValues getContentValues(ChatMessage message) {
        ContentValues values = new ContentValues();
        values.put("chat_message_id", message.getChatMessageId());
        values.put("game_id", message.getGameId());
        values.put("user_id", message.getUserId());
        values.put("message", message.getMessage());
        // Stored as UTC text in the base class's date pattern so that getDate can parse it back; a
        // null date stays null.
        values.put("created_at", formatDate(message.getCreatedAt()));
        values.put("code", message.getCode());
        return values;
    }

    @Override
    protected String getTableName() {
        return "chat_messages";
    }

    @Override
    protected String[] getColumns() {
        return CHAT_MESSAGE_COLUMNS;
    }

    @Override
    protected String getServerKeyColumnName() {
        return "chat_message_id";
    }

    /**
     * The game's chat in the order it was stored.
     */
    public List<ChatMessage> findByGameId(long gameId) {
        Cursor cursor = null;
        List<ChatMessage> messages = new ArrayList<>();
        try {
            // The last argument orders the rows by pk. A game with no messages gives an empty list
            // rather than null.
            cursor = databaseManager.getCursor(getTableName(), getColumns(), "game_id = ?", new String[]{String.valueOf(gameId)}, "pk");
            if (cursor.moveToFirst()) {
                messages = loadListFromCursor(cursor);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return messages;
    }

    /**
     * The game's unread chat count, as the games table keeps it for each game; 0 for an unknown
     * game.
     */
    public int getNumberOfUnreadChatMessages(long gameId) {
        Cursor cursor = null;
        try {
            cursor = databaseManager.getCursor("games", new String[]{"unread_message_count"}, "game_id = ?", new String[]{String.valueOf(gameId)});
            if (cursor != null && cursor.moveToFirst()) {
                // Column 0 is unread_message_count, the only column requested.
                return cursor.getInt(0);
            }
            return 0;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }
}
