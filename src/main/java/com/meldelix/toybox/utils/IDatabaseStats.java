package com.meldelix.toybox.utils;

import android.content.ContentValues;
import android.support.annotation.Nullable;

/**
 * Told about every database operation DatabaseManager performs in debug mode, with the stack of
 * the caller.
 */
public interface IDatabaseStats {
  void onCursorCreated(String table, String sql, StackTraceElement[] stackTrace);

  void onRowUpdated(String table, String key, ContentValues values, StackTraceElement[] stackTrace);

  void onRowInserted(String table, ContentValues values, StackTraceElement[] stackTrace);

  void onSQLStatementExecuted(@Nullable String table, String sql, @Nullable String[] bindArgs, StackTraceElement[] stackTrace);

  void onSQLStatementExecuted(String sql, @Nullable String[] bindArgs, StackTraceElement[] stackTrace);

  void printStats();
}
