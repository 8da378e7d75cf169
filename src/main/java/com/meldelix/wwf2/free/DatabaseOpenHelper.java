/*
 * SQLiteOpenHelper that serves one of two DatabaseManager types, fixed by which constructor was
 * used: the first sets only manager and initializer, the second only toyboxManager and
 * toyboxInitializer. Every lifecycle callback first calls forToybox, which hands the connection to
 * the toybox manager when one is set. Otherwise the callback hands it to the app manager, and then
 * the matching initializer step runs if an initializer was given.
 */
package com.meldelix.wwf2.free;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.meldelix.words2.common.utils.DatabaseManager;

/**
 * Opens the database file of one DatabaseManager. The connection is handed to the manager before
 * the initializer builds or upgrades the tables, since the table storages write through the manager.
 */
public class DatabaseOpenHelper extends SQLiteOpenHelper
{
  /**
   * Each constructor nulls the pair it does not use, and forToybox picks the route by
   * toyboxManager alone.
   */
  private final DatabaseManager manager;
  private final DatabaseManager.DatabaseManagerInitializer initializer;
  private final com.meldelix.toybox.utils.DatabaseManager toyboxManager;
  private final com.meldelix.toybox.utils.DatabaseManager.DatabaseManagerInitializer toyboxInitializer;

  public DatabaseOpenHelper(Context context, String name, int version, DatabaseManager manager,
                            DatabaseManager.DatabaseManagerInitializer initializer, SQLiteDatabase.CursorFactory cursorFactory)
  {
    super(context, name, cursorFactory, version);
    this.manager = manager;
    this.initializer = initializer;
    this.toyboxManager = null;
    this.toyboxInitializer = null;
  }

  /**
   * The same helper for the framework's (toybox) DatabaseManager, whose initializer is told of
   * create, upgrade and open.
   */
  public DatabaseOpenHelper(Context context, String name, int version, com.meldelix.toybox.utils.DatabaseManager manager,
                            com.meldelix.toybox.utils.DatabaseManager.DatabaseManagerInitializer initializer, SQLiteDatabase.CursorFactory cursorFactory)
  {
    super(context, name, cursorFactory, version);
    this.manager = null;
    this.initializer = null;
    this.toyboxManager = manager;
    this.toyboxInitializer = initializer;
  }

  /**
   * Has a side effect despite reading like a test: when it returns true it has already assigned db
   * to the toybox manager, so callers do not repeat that assignment.
   */
  private boolean forToybox(SQLiteDatabase db)
  {
    if (this.toyboxManager == null)
    {
      return false;
    }
    com.meldelix.toybox.utils.DatabaseManager.assignDatabase(this.toyboxManager, db);
    return true;
  }

  @Override
  public void onCreate(SQLiteDatabase db)
  {
    if (forToybox(db))
    {
      if (this.toyboxInitializer != null)
      {
        this.toyboxInitializer.onCreate();
      }
      return;
    }
    DatabaseManager.assignDatabase(this.manager, db);
    if (this.initializer != null)
    {
      this.initializer.createDatabase();
    }
  }

  @Override
  public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
  {
    if (forToybox(db))
    {
      if (this.toyboxInitializer != null)
      {
        this.toyboxInitializer.onUpgrade(oldVersion, newVersion);
      }
      return;
    }
    DatabaseManager.assignDatabase(this.manager, db);
    if (this.initializer != null)
    {
      this.initializer.upgradeDatabase(oldVersion, newVersion);
    }
  }

  @Override
  public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion)
  {
    // The toybox route keeps SQLiteOpenHelper's default downgrade, which throws an SQLiteException
    // and so refuses a lower version.
    if (forToybox(db))
    {
      super.onDowngrade(db, oldVersion, newVersion);
      return;
    }
    DatabaseManager.assignDatabase(this.manager, db);
    if (this.initializer != null)
    {
      // The app route answers a downgrade by calling dropDatabase and then createDatabase on the
      // initializer, where one is given, instead of refusing the older version.
      this.initializer.dropDatabase();
      this.initializer.createDatabase();
    }
  }

  @Override
  public void onOpen(SQLiteDatabase db)
  {
    if (forToybox(db))
    {
      if (this.toyboxInitializer != null)
      {
        this.toyboxInitializer.onOpen();
      }
      return;
    }
    // onOpen runs on every open, after onCreate, onUpgrade or onDowngrade when those run, so this
    // assignment gives the manager the connection even when the schema needed no change.
    DatabaseManager.assignDatabase(this.manager, db);
  }
}
