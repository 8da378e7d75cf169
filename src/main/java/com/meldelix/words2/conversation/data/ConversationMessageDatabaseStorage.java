package com.meldelix.words2.conversation.data;

import com.meldelix.wfframework.datamodel.Message;
import com.meldelix.wfframework.datamodel.TextMessage;
import com.meldelix.wfframework.datamodel.UnsupportedMessage;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;
import android.util.Log;

import com.meldelix.words2.WFApplication;
import com.meldelix.words2.base.localstorage.DatabaseModelStorage;
import com.meldelix.wwf3.base.localstorage.LocalStorageConstants;
import com.meldelix.words2.common.utils.DatabaseManager;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class ConversationMessageDatabaseStorage extends DatabaseModelStorage<Message> {

  private static String logTag = ConversationMessageDatabaseStorage.class.getSimpleName();

  public ConversationMessageDatabaseStorage(DatabaseManager databaseManager, String tableName) {
    super(databaseManager, tableName);
  }

  @Override
  public void createTable() {
    String tableName = getTableName();
    mDatabaseManager.createTable(tableName);

    mDatabaseManager.addColumn(
        "message_id", tableName, DatabaseManager.DataType.INTEGER, true);
    mDatabaseManager.addColumn(
        "type", tableName, DatabaseManager.DataType.INTEGER, false);
    mDatabaseManager.addColumn(
        "conv_id", tableName, DatabaseManager.DataType.TEXT, true);
    mDatabaseManager.addColumn(
        "created_at", tableName, DatabaseManager.DataType.LONG, false);
    mDatabaseManager.addColumn(
        "metadata", tableName, DatabaseManager.DataType.TEXT, false);
    mDatabaseManager.addColumn(
        "user_meldelix_id", tableName, DatabaseManager.DataType.LONG, false);
    mDatabaseManager.addColumn(
        "text", tableName, DatabaseManager.DataType.TEXT, false);
  }

  @Override
  protected Message loadFromCursor(Cursor cursor) {
    int primaryKey = getInt(cursor, "pk");
    int type = getInt(cursor, "type");
    int messageId = getInt(cursor, "message_id");
    String conversationId = getString(cursor, "conv_id");
    long createdAt = getLong(cursor, "created_at");
    String metadata = getString(cursor, "metadata");
    long userId = getLong(cursor, "user_meldelix_id");

    Message message = null;
    switch (type) {
      case 0:
        message = new UnsupportedMessage(messageId, conversationId, userId, createdAt, metadata);
        break;
      case 1:
        String text = getString(cursor, "text");
        message = new TextMessage(text, messageId, conversationId, userId, createdAt, metadata);
        break;
      default:
        WFApplication.getInstance()
            .caughtException(new SQLException("Invalid message type in message db: " + type));
        break;
    }

    if (message != null) {
      message.setPrimaryKey(primaryKey);
    }

    return message;
  }

  @Override
  protected ContentValues getContentValues(Message message) {
    return message.toContentValues();
  }

  public void insertOrUpdateMessage(Message message) {

    // validate arguments
    if (message == null || TextUtils.isEmpty(message.getConversationId())) {
      return;
    }

    StringBuilder selection = new StringBuilder();
    selection.append("conv_id").append(" = ?");
    selection.append(" AND ");
    selection.append("message_id").append(" = ?");

    List<Integer> primaryKeys =
        mDatabaseManager.getPrimaryKeys(
            getTableName(),
            selection.toString(),
            new String[] {
              message.getConversationId(), String.valueOf(message.getMessageId())
            });

    int primaryKey = -1;
    if (primaryKeys.size() > 0) {
      primaryKey = primaryKeys.get(0);
      if (primaryKeys.size() > 1) {
        Log.e(
            logTag,
            "2+ primary keys found for a single message: "
                + message.getConversationId()
                + " "
                + message.getMessageId());
      }
    }

    int returnedPrimaryKey = mDatabaseManager.insertOrUpdate(getTableName(), primaryKey, message.toContentValues());
    if (returnedPrimaryKey != -1) {
      message.setPrimaryKey(returnedPrimaryKey);
    }
  }

  public void deleteMessagesFromConversation(String conversationID) {
    // validate arguments
    if (TextUtils.isEmpty(conversationID)) {
      return;
    }
    mDatabaseManager.remove(getTableName(), "conv_id", conversationID);
  }

  public void pruneMessages(String conversationID, int numberToKeep) {
    // validate arguments
    if (TextUtils.isEmpty(conversationID)) {
      return;
    }

    int oldestMessageIdToKeep = getLastCachedMessageID(conversationID) - numberToKeep + 1;
    if (oldestMessageIdToKeep <= 0) {
      return;
    }

    // delete messages older than the most recent numberToKeep
    mDatabaseManager.executeSqlStatement(
        new StringBuilder()
            .append("DELETE ")
            .append(" FROM ")
            .append(getTableName())
            .append(" WHERE ")
            .append("conv_id")
            .append("=\"")
            // double any quotes so the id stays inside the quoted literal
            .append(conversationID.replace("\"", "\"\""))
            .append("\"")
            .append(" AND ")
            .append("message_id")
            .append(" < ")
            .append(oldestMessageIdToKeep)
            .toString());
  }

  public Message getMessage(int messageID, String conversationID) {
    // validate arguments
    if (messageID < 0 || TextUtils.isEmpty(conversationID)) {
      return null;
    }

    Message message = null;
    Cursor cursor = null;

    try {
      cursor =
          mDatabaseManager.getCursor(
              new StringBuilder()
                  .append("SELECT * FROM ")
                  .append(getTableName())
                  .append(" WHERE ")
                  .append("conv_id")
                  .append("=\"")
                  .append(conversationID.replace("\"", "\"\""))
                  .append("\"")
                  .append(" AND ")
                  .append("message_id")
                  .append("=\"")
                  .append(messageID)
                  .append("\"")
                  .toString());

      if (cursor.moveToFirst()) {
        message = loadFromCursor(cursor);
      }

    } catch (Exception e) {
      WFApplication.getInstance().caughtException(e);
    } finally {
      if (cursor != null) {
        cursor.close();
      }
    }
    return message;
  }

  public List<Message> getMessages(String conversationID) {
    List<Message> messages = new ArrayList<>();

    // validate arguments
    if (TextUtils.isEmpty(conversationID)) {
      return messages;
    }

    Cursor cursor = null;

    try {

      cursor =
          mDatabaseManager.getCursor(
              new StringBuilder()
                  .append("SELECT * FROM ")
                  .append(getTableName())
                  .append(" WHERE ")
                  .append("conv_id")
                  .append("=\"")
                  .append(conversationID.replace("\"", "\"\""))
                  .append("\"")
                  .append(" ORDER BY ")
                  .append("message_id")
                  .append(" ASC ")
                  .toString());

      if (cursor.moveToFirst()) {
        do {
          Message message = loadFromCursor(cursor);
          messages.add(message);
        } while (cursor.moveToNext());
      }
    } catch (Exception e) {
      WFApplication.getInstance().caughtException(e);
    } finally {
      if (cursor != null) {
        cursor.close();
      }
    }

    return messages;
  }

  public int getFirstCachedMessageID(String conversationID) {
    int firstMessageID = -1;

    // validate arguments
    if (TextUtils.isEmpty(conversationID)) {
      return firstMessageID;
    }

    Cursor cursor = null;
    try {
      cursor =
          mDatabaseManager.getCursor(
              new StringBuilder()
                  .append("SELECT MIN(")
                  .append("message_id")
                  .append(")")
                  .append(" FROM ")
                  .append(getTableName())
                  .append(" WHERE ")
                  .append("conv_id")
                  .append("=\"")
                  .append(conversationID.replace("\"", "\"\""))
                  .append("\"")
                  .toString());

      if (cursor.moveToFirst() && !cursor.isNull(0)) {
        // This tells us the min message id per conversation.
        firstMessageID = cursor.getInt(0);
      }
    } catch (Exception e) {
      WFApplication.getInstance().caughtException(e);
    } finally {
      if (cursor != null) {
        cursor.close();
      }
    }
    return firstMessageID;
  }

  public int getLastCachedMessageID(String conversationID) {
    int lastMessageID = -1;

    // validate arguments
    if (TextUtils.isEmpty(conversationID)) {
      return lastMessageID;
    }

    Cursor cursor = null;
    try {
      cursor =
          mDatabaseManager.getCursor(
              new StringBuilder()
                  .append("SELECT MAX(")
                  .append("message_id")
                  .append(")")
                  .append(" FROM ")
                  .append(getTableName())
                  .append(" WHERE ")
                  .append("conv_id")
                  .append("=\"")
                  .append(conversationID.replace("\"", "\"\""))
                  .append("\"")
                  .toString());

      if (cursor.moveToFirst() && !cursor.isNull(0)) {
        // This tells us the max message value per conversation.
        lastMessageID = cursor.getInt(0);
      }
    } catch (Exception e) {
      WFApplication.getInstance().caughtException(e);
    } finally {
      if (cursor != null) {
        cursor.close();
      }
    }
    return lastMessageID;
  }

  @Override
  public void upgradeTable(int oldVersion, int newVersion) {
    super.upgradeTable(oldVersion, newVersion);

    if (oldVersion < 218) {
      createTable();
    }
  }

  @Override
  public String getServerKeyColumnName() {
    // This table doesn't have a server id
    return null;
  }

  @Override
  public String getTableName() {
    return "messages";
  }

  @Override
  public String[] getColumns() {
    return LocalStorageConstants.MESSAGE_COLUMNS;
  }
}
