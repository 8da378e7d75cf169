/*
 * Stores chat conversations in the local "conversations" table through DatabaseModelStorage and
 * DatabaseManager, one row per conv_id text value. createTable and upgradeTable define the
 * columns, and getContentValues and loadFromCursor map a Conversation to and from a row. The other
 * methods look up, write, delete or bulk-update rows by conv_id, escaping ids with
 * DatabaseUtils.sqlEscapeString where they build SQL text. Read methods catch any exception,
 * report it through the application, and return null or the ids read before the failure. The log
 * tag used for duplicate-key errors is set in a static initializer only when DexBridge reports the
 * SDK enabled.
 */
package com.meldelix.words2.conversation.data;

import com.meldelix.wfframework.datamodel.Conversation;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.text.TextUtils;
import android.util.Log;

import com.google.common.base.Joiner;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.WFApplication;
import com.meldelix.words2.base.localstorage.DatabaseModelStorage;
import com.meldelix.wwf3.base.localstorage.LocalStorageConstants;
import com.meldelix.words2.common.utils.DatabaseManager;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ConversationDatabaseStorage extends DatabaseModelStorage<Conversation> {
    /**
     * Stays null unless the static initializer's SDK check passes, and is then passed as-is to
     * Log.e.
     */
    private static String logTag;

    public ConversationDatabaseStorage(DatabaseManager databaseManager, String tablePrefix) {
        super(databaseManager, tablePrefix);
    }

    @Override
    public void createTable() {
        String tableName = getTableName();
        mDatabaseManager.createTable(tableName);
        mDatabaseManager.addColumn("conv_id", tableName, DatabaseManager.DataType.TEXT, true);
        mDatabaseManager.addColumn("creator_meldelix_id", tableName, DatabaseManager.DataType.LONG, false);
        mDatabaseManager.addColumn("created_at", tableName, DatabaseManager.DataType.LONG, false);
        mDatabaseManager.addColumn("modified_at", tableName, DatabaseManager.DataType.LONG, false);
        mDatabaseManager.addColumn("unread_count", tableName, DatabaseManager.DataType.INTEGER, false);
        mDatabaseManager.addColumn("is_muted", tableName, DatabaseManager.DataType.BOOLEAN, false);
    }

    @Override
    protected Conversation loadFromCursor(Cursor c) {
        // getConversation builds the cursor from getColumns, so every column read here, including
        // pk, must be in that projection.
        int pk = getInt(c, "pk");
        String conversationId = getString(c, "conv_id");
        long creatorMeldelixId = getLong(c, "creator_meldelix_id");
        long createdAt = getLong(c, "created_at");
        long modifiedAt = getLong(c, "modified_at");
        int unreadCount = getInt(c, "unread_count");
        boolean isMuted = getBoolean(c, "is_muted");

        return new Conversation(pk, conversationId, creatorMeldelixId, createdAt, modifiedAt, unreadCount, isMuted);
    }

    @Override
    protected ContentValues getContentValues(Conversation conversation) {
        ContentValues values = new ContentValues();
        values.put("conv_id", conversation.getConversationId());
        values.put("creator_meldelix_id", conversation.getCreatorMeldelixId());
        values.put("created_at", conversation.getCreatedAt());
        values.put("modified_at", conversation.getModifiedAt());
        values.put("unread_count", conversation.getUnreadCount());
        // The boolean is stored as "1" or "0", which is what getMutedConversationIds matches with
        // "is_muted = 1" and what getBoolean reads back.
        values.put("is_muted", conversation.isMuted() ? "1" : "0");
        return values;
    }

    @Override
    public String[] getColumns() {
        return LocalStorageConstants.CONVERSATION_COLUMNS;
    }

    public void insertOrUpdateConversation(Conversation conversation) {
        if (conversation == null || TextUtils.isEmpty(conversation.getConversationId())) {
            return;
        }

        String where = "conv_id = ?";
        // When no row has this conv_id, primaryKey stays -1 when passed to insertOrUpdate. When
        // several rows match, the first key is used and the duplicates are only logged.
        List<Integer> primaryKeys = mDatabaseManager.getPrimaryKeys(getTableName(), where, new String[]{conversation.getConversationId()});

        int primaryKey = -1;
        if (primaryKeys.size() > 0) {
            primaryKey = primaryKeys.get(0);

            if (primaryKeys.size() > 1) {
                Log.e(logTag, "2+ primary keys found for a single conversation ID: " + conversation.getConversationId());
            }
        }

        int insertedPrimaryKey = mDatabaseManager.insertOrUpdate(getTableName(), primaryKey, getContentValues(conversation));
        // A result of -1 leaves the conversation's existing primary key unchanged.
        if (insertedPrimaryKey != -1) {
            conversation.setPrimaryKey(insertedPrimaryKey);
        }
    }

    public void deleteConversation(String conversationId) {
        if (TextUtils.isEmpty(conversationId)) {
            return;
        }

        mDatabaseManager.remove(getTableName(), "conv_id", conversationId);
    }

    public void deleteConversations(List<String> conversationIds) {
        if (conversationIds == null || conversationIds.size() == 0) {
            return;
        }

        // The ids are copied into an array so that all matching rows are removed by a single
        // removeAll call.
        String[] readKeysArray = new String[conversationIds.size()];
        conversationIds.toArray(readKeysArray);
        mDatabaseManager.removeAll(getTableName(), "conv_id", readKeysArray);
    }

    public Conversation getConversation(String conversationId) {
        if (TextUtils.isEmpty(conversationId)) {
            return null;
        }

        Cursor c = null;
        Conversation conversation = null;
        try {
            // The escaped literal keeps quotes inside an id from ending the string; only the first
            // matching row is loaded.
            String whereClause = "conv_id = " + DatabaseUtils.sqlEscapeString(conversationId);
            c = mDatabaseManager.getCursor(getTableName(), getColumns(), whereClause);
            if (c.moveToFirst()) {
                conversation = loadFromCursor(c);
            }
        } catch (Exception e) {
            WFApplication.getInstance().caughtException(e);
        } finally {
            if (c != null) {
                c.close();
            }
        }
        return conversation;
    }

    public List<String> getAllConversationIds() {
        StringBuilder query = new StringBuilder();
        query.append("SELECT conv_id");
        query.append(" FROM ").append(getTableName());

        // Returns the ids of every row; an empty table gives an empty list.
        return queryConversationIds(query);
    }

    public List<String> getStaleConversations(Date modifedBeforeDate) {
        if (modifedBeforeDate == null) {
            return new ArrayList<>();
        }

        StringBuilder query = new StringBuilder();
        // modified_at is compared with the date's millisecond value using a strict less-than.
        // Example: a date of 1000 ms returns rows with 999 but not those with 1000.
        long timestamp = modifedBeforeDate.getTime();
        query.append("SELECT conv_id");
        query.append(" FROM ").append(getTableName());
        query.append(" WHERE modified_at");
        query.append(" < ").append(timestamp);

        return queryConversationIds(query);
    }

    public List<String> getMutedConversationIds() {
        StringBuilder query = new StringBuilder();
        query.append("SELECT conv_id");
        query.append(" FROM ").append(getTableName());
        query.append(" WHERE is_muted");
        query.append(" = 1");

        return queryConversationIds(query);
    }

    private List<String> queryConversationIds(StringBuilder query) {
        List<String> result = new ArrayList<>();
        Cursor c = null;
        try {
            c = mDatabaseManager.getCursor(query.toString());
            // Each id is read from column 0, so every query passed here must select conv_id first.
            if (c.moveToFirst()) {
                do {
                    result.add(c.getString(0));
                } while (c.moveToNext());
            }
        } catch (Exception e) {
            WFApplication.getInstance().caughtException(e);
        } finally {
            if (c != null) {
                c.close();
            }
        }
        return result;
    }

    final void setUnreadCount(String conversationId, int unreadCount) {
        if (TextUtils.isEmpty(conversationId)) {
            return;
        }

        // unreadCount is concatenated directly as a number, and only the id is escaped; IS matches
        // the same rows as = for a non-null id.
        String sqlQuery = "UPDATE " + getTableName() + " SET unread_count = " + unreadCount + " WHERE conv_id IS " + DatabaseUtils.sqlEscapeString(conversationId);
        mDatabaseManager.executeSqlStatement(sqlQuery);
    }

    final void setMuted(List<String> conversationIds, boolean isMuted) {
        // An empty list returns without building or running any statement.
        if (conversationIds.isEmpty()) {
            return;
        }

        List<String> escapedIds = new ArrayList<>();
        for (String conversationId : conversationIds) {
            escapedIds.add(DatabaseUtils.sqlEscapeString(conversationId));
        }

        StringBuilder query = new StringBuilder();
        query.append("UPDATE ").append(getTableName());
        query.append(" SET is_muted");
        query.append(" = ").append(isMuted ? "1" : "0");
        query.append(" WHERE conv_id");
        // Example: ids a and b give "UPDATE conversations SET is_muted = 1 WHERE conv_id IN ('a',
        // 'b')".
        query.append(" IN (").append(Joiner.on(", ").join(escapedIds));
        query.append(")");

        mDatabaseManager.executeSqlStatement(query.toString());
    }

    @Override
    public String getServerKeyColumnName() {
        // Does not use a server key.
        return null;
    }

    @Override
    public String getTableName() {
        return "conversations";
    }

    @Override
    public void upgradeTable(int oldDatabaseVersion, int newDatabaseVersion) {
        super.upgradeTable(oldDatabaseVersion, newDatabaseVersion);

        // Databases older than 218 get the whole table, is_muted included. Example: old version
        // 230 only gains the is_muted column, and 240 or later gets nothing beyond the super call.
        if (oldDatabaseVersion < 218) {
            createTable();
        } else if (oldDatabaseVersion < 240) {
            mDatabaseManager.addColumn("is_muted", getTableName(), DatabaseManager.DataType.BOOLEAN, false);
        }
    }

    static {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/conversation/data/ConversationDatabaseStorage;-><clinit>()V");
        // logTag is assigned only inside this branch, so it keeps its null default when the check
        // fails.
        if (DexBridge.isSDKEnabled("com.adjust")) {
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.adjust",
                    "Lcom/meldelix/words2/conversation/data/ConversationDatabaseStorage;-><clinit>()V");
            initLogTag();
            instance.stopMeasure("Lcom/meldelix/words2/conversation/data/ConversationDatabaseStorage;-><clinit>()V");
        }
    }

    static void initLogTag() {
        logTag = ConversationDatabaseStorage.class.getSimpleName();
    }
}
