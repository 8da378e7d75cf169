/*
 * Implements every IDatabaseStats callback as an empty method, so in debug mode DatabaseManager
 * still captures stack traces and calls these methods but nothing is recorded, and printStats
 * prints nothing. The class is marked @Singleton and has an injectable constructor.
 */
package com.meldelix.toybox.utils;

import android.content.ContentValues;
import android.support.annotation.Nullable;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public final class DatabaseStatsNoOp implements IDatabaseStats {

  @Inject
  public DatabaseStatsNoOp() {}

  @Override
  public final void onCursorCreated(String table, String sql, StackTraceElement[] stackTrace) {}

  @Override
  public final void onRowUpdated(
      String table, String key, ContentValues values, StackTraceElement[] stackTrace) {}

  @Override
  public final void onRowInserted(
      String table, ContentValues values, StackTraceElement[] stackTrace) {}

  @Override
  public final void onSQLStatementExecuted(
      @Nullable String table,
      String sql,
      @Nullable String[] bindArgs,
      StackTraceElement[] stackTrace) {}

  @Override
  public final void onSQLStatementExecuted(
      String sql, @Nullable String[] bindArgs, StackTraceElement[] stackTrace) {}

  @Override
  public final void printStats() {}
}
