/*
 * Keeps one DatabaseManager per identifier string in a static registry and routes every read,
 * write and schema change for one SQLite file through synchronized methods on that instance.
 * initializeDatabaseManager registers a manager and builds its DatabaseOpenHelper, and the live
 * SQLiteDatabase is then set by openDatabase or assignDatabase. Every query and write needs that
 * database to be set first. Write methods wrap each statement in beginTransaction,
 * commitTransaction and endTransaction, while the schema methods run the statement directly. Most
 * failures are logged and reported as false, -1 or 0, but queryIntegers and getCursor(String)
 * rethrow them as IllegalArgumentException. In debug mode, updates, inserts and executed
 * statements are also reported to the stats object.
 */
package com.meldelix.toybox.utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.text.TextUtils;
import android.util.Log;

import com.meldelix.words2.common.utils.FileUtility;
import com.meldelix.wwf2.free.DatabaseOpenHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * This class is responsible for providing database access.
 * One instance is kept per handle; all access to the database goes through synchronized methods.
 */
public class DatabaseManager
{
    /**
     * Set by the constructor, and replaced when DatabaseManager_MembersInjector runs. It receives
     * the debug-mode callbacks from updateRow, insert and executeSqlStatement.
     */
    @Inject
    protected IDatabaseStats stats;

    /**
     * Gates those stats callbacks. It is non-final so the injector can overwrite the value the
     * constructor stored.
     */
    @Inject
    @Named("debug_mode")
    protected boolean debugMode;

    private final String databaseName; // this is the name of the database file on disk
    private final int version; // the version of the database
    /**
     * Null until initialize runs, and openDatabase dereferences it.
     */
    private DatabaseOpenHelper openHelper; // our database helper

    /**
     * Guarded only by the static synchronized methods getInstance and initializeDatabaseManager. A
     * second initialize for the same key is rejected.
     */
    private static Map<String, DatabaseManager> instances = new HashMap<String, DatabaseManager>();

    /**
     * When false, beginTransaction, commitTransaction and endTransaction do nothing, so each
     * statement runs on its own.
     */
    private boolean transactionsEnabled = true;

    /**
     * Null until openDatabase or assignDatabase sets it.
     */
    private SQLiteDatabase database; // this is our database.
    private final Context appContext; // the context that we'll use putting ourselves on the disk

    /**
     * An unknown handle returns null, and only a null handle throws.
     */
    public static synchronized DatabaseManager getInstance(final String handle) {
        if (handle == null) {
            throw new IllegalStateException("Invalid database handle - was the AppModel initialized?");
        }
        return DatabaseManager.instances.get(handle);
    }

    public static synchronized DatabaseManager initializeDatabaseManager(String identifier,
                                                                         Context appContext,
                                                                         String databaseName,
                                                                         int databaseVersion,
                                                                         DatabaseManagerInitializer initializer,
                                                                         SQLiteDatabase.CursorFactory cursorFactory,
                                                                         IDatabaseStats inStats,
                                                                         boolean inDebugMode) {
        // Duplicate identifiers throw before any new manager is built.
        if (DatabaseManager.instances.containsKey(identifier)) {
            throw new IllegalArgumentException("Attempt to initialize a database that has already been initialized");
        }

        DatabaseManager manager = new DatabaseManager(appContext, databaseName, databaseVersion, inStats, inDebugMode);
        // The manager is registered before its helper is built, so if helper construction throws,
        // the identifier stays taken and a retry fails the duplicate check.
        DatabaseManager.instances.put(identifier, manager);

        // Create the openHelper for the database.
        manager.initialize(appContext, initializer, cursorFactory);

        return manager;
    }

    /**
     * Goes through the private synchronized setter, so the swap waits for any method currently
     * holding this manager's lock.
     */
    public static void assignDatabase(DatabaseManager manager, SQLiteDatabase database) {
        manager.setDatabase(database);
    }

    public synchronized SQLiteDatabase getSQLiteDatabase() {
        return this.database;
    }

    /**
     * Only the application context of inAppContext is kept. It is used later to locate the
     * database file and the files directory when opening fails.
     */
    public DatabaseManager(Context inAppContext, String name, int inVersion, IDatabaseStats inStats, boolean inDebugMode) {
        this.appContext = inAppContext.getApplicationContext();

        this.databaseName = name;
        this.version = inVersion;
        this.stats = inStats;
        this.debugMode = inDebugMode;
    }

    /**
     * Only builds the helper, handing it this manager and the initializer. No database is opened
     * until openDatabase calls getWritableDatabase.
     */
    public void initialize(Context inAppContext, DatabaseManagerInitializer initializer, SQLiteDatabase.CursorFactory cursorFactory) {
        this.openHelper = new DatabaseOpenHelper(inAppContext, this.databaseName, this.version, this, initializer, cursorFactory);
    }

    private synchronized void setDatabase(SQLiteDatabase newDatabase) {
        this.database = newDatabase;
    }

    /**
     * Returns the first column of every row as an int, and an empty list when no rows match. Any
     * failure, including an unset database, is logged and rethrown as IllegalArgumentException
     * with the SQL text. The cursor is closed in finally on both paths.
     */
    private synchronized List<Integer> queryIntegers(String sql, String[] sqlKeys) {
        ArrayList<Integer> results = new ArrayList<Integer>();
        Cursor cursor = null;
        try {
            cursor = this.database.rawQuery(sql, sqlKeys);
            if (cursor != null && cursor.getCount() > 0) {
                while(cursor.moveToNext()) {
                    results.add(cursor.getInt(0));
                }
            }
        } catch (Exception e) {
            Log.e(logTag, this.databaseName, e);
            throw new IllegalArgumentException("Could not create cursor for sql: " + sql, e);
        } finally {
            if(cursor != null) {
                cursor.close();
            }
        }
        return results;
    }
    // a TAG to print to logcat.
    private static final String logTag = DatabaseManager.class.getSimpleName();

    /**
     * Inlines uuidValue as a number; for example table "games", column "uuid" and 42 give "SELECT
     * pk FROM games WHERE uuid = 42". Returns -1 when no row matches or when the query fails,
     * because errors are logged rather than thrown.
     */
    public synchronized int getPrimaryKey(String table, String uuidColumn, long uuidValue) {
        int pk = -1;
        Cursor cursor = null;
        StringBuilder builder = new StringBuilder();
        builder.append("SELECT pk FROM " + table);
        builder.append(" WHERE ").append(uuidColumn).append(" = ").append(uuidValue);
        try {
            cursor = this.database.rawQuery(builder.toString(), null);
            if(cursor != null && cursor.getCount() > 0) {
                // Only the first matching row is read, and any further matches are ignored.
                cursor.moveToNext();
                pk = cursor.getInt(0);
            }
        } catch (Exception e) {
            Log.e(logTag, this.databaseName, e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return pk;
    }

    /**
     * params bind to the ? placeholders inside whereClause. Unlike getPrimaryKey, failures throw
     * through queryIntegers.
     */
    public synchronized List<Integer> getPrimaryKeys(String table, String whereClause, String[] params) {
        return queryIntegers("SELECT pk FROM " + table + " WHERE " + whereClause, params);
    }

    /**
     * A positive pk means update. pk stays unchanged on success, even when no row matched, because
     * 0 rows affected is not -1; for example pk 7 with no such row still returns 7. A failed
     * update returns -1. A pk of 0 or less means insert, which returns the new row id, or 0 if the
     * insert failed.
     */
    public synchronized int insertOrUpdate(String table, int pk, ContentValues cv) {
        int rowsAffected = -1;
        if(pk > 0) {
            rowsAffected = this.updateRow( table, pk, cv);
            if(rowsAffected == -1) {
                pk = -1;
            }
        }
        else {
            pk = this.insert( table, cv);
        }
        return pk;
    }

    /**
     * Returns the number of rows changed, or -1 on any exception. An exception from the stats
     * callback is caught the same way, so the result can be -1 even though the transaction was
     * already marked successful and is committed by endTransaction.
     */
    public synchronized int updateRow (String table, long pk, ContentValues cv)
    {
        int rowsAffected = 0;
        try {
            this.beginTransaction();
            // pk is inlined into the where clause, so pk 7 becomes " pk = 7".
            rowsAffected = this.database.update(table, cv, " pk = " + pk, null);
            this.commitTransaction();
            if (this.debugMode) {
                this.stats.onRowUpdated(table, String.valueOf(pk), cv, Thread.currentThread().getStackTrace());
            }
        } catch (Exception e) {
            Log.e(logTag, this.databaseName, e);
            rowsAffected = -1;
        } finally {
            this.endTransaction();
        }
        return rowsAffected;
    }

    /**
     * Returns the new row id narrowed from long to int, so ids above Integer.MAX_VALUE wrap.
     * Because insertOrThrow throws on failure, the catch leaves the result at 0.
     */
    public synchronized int insert (String table, ContentValues cv)
    {
        int pk = 0;
        try {
            this.beginTransaction();
            pk = (int) this.database.insertOrThrow  (table, null, cv);
            this.commitTransaction();
            if (this.debugMode) {
                this.stats.onRowInserted(table, cv, Thread.currentThread().getStackTrace());
            }
        } catch (Exception e) {
            Log.e(logTag, this.databaseName, e);
        } finally {
            this.endTransaction();
        }
        return pk;
    }
    /**
     * Deletes every row but keeps the table, and returns false if the statement fails.
     */
    public synchronized boolean removeAll(String table) {
        boolean success = true;
        StringBuilder builder = new StringBuilder();
        builder.append("DELETE FROM ").append(table);
        try {
            this.beginTransaction();
            this.database.execSQL(builder.toString());
            this.commitTransaction();
        } catch (Exception e) {
            Log.e(logTag, this.databaseName, e);
            success = false;
        } finally {
            this.endTransaction();
        }
        return success;
    }

    /**
     * Delegates to the long overload with column "pk", with the int pk widened to long.
     */
    public synchronized boolean remove (String table, int pk) {
        return this.remove(table, "pk", pk);
    }
    /**
     * The value is inlined as a number literal; for example column "owner" and 5 give "DELETE FROM
     * t WHERE owner = 5".
     */
    public synchronized boolean remove (String table, String column, long value) {
        boolean success = true;
        StringBuilder builder = new StringBuilder();
        builder.append("DELETE FROM ").append(table).append(" WHERE ").append(column).append(" = ").append(value);
        try {
            this.beginTransaction();
            this.database.execSQL(builder.toString());
            this.commitTransaction();
        } catch (Exception e) {
            Log.e(logTag, this.databaseName, e);
            success = false;
        } finally {
            this.endTransaction();
        }
        return success;
    }

    /**
     * Here the string value is bound as an argument instead of being inlined.
     */
    public synchronized boolean remove (String table, String column, String value) {
        boolean success = true;
        StringBuilder builder = new StringBuilder();
        builder.append("DELETE FROM ").append(table).append(" WHERE ").append(column).append(" = ?");
        try {
            this.beginTransaction();
            this.database.execSQL(builder.toString(), new Object[] { value });
            this.commitTransaction();
        } catch (Exception e) {
            Log.e(logTag, this.databaseName, e);
            success = false;
        } finally {
            this.endTransaction();
        }
        return success;
    }
    /**
     * Literal numbers form the IN list, so {3, 8} gives "IN (3,8)". An empty array gives "IN ()",
     * which SQLite accepts and which matches no rows. A null array throws outside the try.
     */
    public synchronized boolean removeAll (String table, String column, long[] values) {
        boolean success = true;
        StringBuilder builder = new StringBuilder();
        builder.append("DELETE FROM ").append(table).append(" WHERE ").append(column).append(" IN (");
        int length = values.length;
        for (int i = 0; i < length; i++) {
            builder.append(values[i]);
            if (i != length - 1) {
                builder.append(',');
            }
        }
        builder.append(')');
        try {
            this.beginTransaction();
            this.database.execSQL(builder.toString());
            this.commitTransaction();
        }
        catch (Exception e) {
            Log.e(logTag, this.databaseName, e);
            success = false;
        }
        finally {
            this.endTransaction();
        }
        return success;
    }

    /**
     * Each value is wrapped in double quotes, so [3, 8] gives NOT IN ("3","8"). An empty list
     * gives "NOT IN ()", which in SQLite matches every row and so deletes the whole table.
     */
    public synchronized boolean removeAllNotIn(String table, String column, List<Long> values) {
        boolean success = true;
        StringBuilder builder = new StringBuilder();
        builder.append("DELETE FROM ").append(table).append(" WHERE ").append(column).append(" NOT IN (");
        int length = values.size();
        for (int i = 0; i < length; i++) {
            builder.append("\"" + values.get(i) + "\"");
            if (i != length - 1)
                builder.append(',');
        }
        builder.append(')');
        try {
            this.beginTransaction();
            this.database.execSQL(builder.toString());
            this.commitTransaction();
        }
        catch (Exception e) {
            Log.e(logTag, this.databaseName, e);
            success = false;
        }
        finally {
            this.endTransaction();
        }
        return success;
    }

    /**
     * One placeholder is added per value, and the values are bound in order; for example ["a","b"]
     * gives "IN (?,?)".
     */
    public synchronized boolean removeAll (String table, String column, String[] values)
    {
        boolean success = true;
        StringBuilder builder = new StringBuilder();
        builder.append("DELETE FROM ").append(table).append(" WHERE ").append(column).append(" IN (");
        int length = values.length;
        for (int i = 0; i < length; i++) {
            builder.append('?');
            if (i != length - 1) {
                builder.append(',');
            }
        }
        builder.append(')');
        try {
            this.beginTransaction();
            this.database.execSQL(builder.toString(), values);
            this.commitTransaction();
        }
        catch (Exception e) {
            Log.e(logTag, this.databaseName, e);
            success = false;
        }
        finally {
            this.endTransaction();
        }
        return success;
    }

    /**
     * The index is named column + table + "Index", so column "uuid" on table "games" gives
     * uuidgamesIndex. It runs outside any transaction and without IF NOT EXISTS, so creating the
     * same index twice fails and returns false.
     */
    private synchronized boolean createIndex(String column, String table) {
        boolean success = true;
        StringBuilder indexBuilder = new StringBuilder();
        indexBuilder.append("CREATE INDEX ").append(column).append(table).append("Index ON ").append(table).append(" (").append(column).append(')');
        try {
            this.database.execSQL(indexBuilder.toString());
        }
        catch (Exception e) {
            Log.e(logTag, this.databaseName, e);
            success = false;
        }
        return success;
    }

    /**
     * The index is named column + secondColumn + table + "Index" and covers
     * (column, secondColumn).
     */
    public synchronized boolean addIndexToColumn(String column, String secondColumn, String table, boolean isUnique) {
        boolean success = true;
        StringBuilder indexBuilder = new StringBuilder();
        // Column "a", second column "b", table "t" with isUnique gives "CREATE UNIQUE INDEX
        // abtIndex ON t (a,b)". A unique index over rows that already hold duplicate pairs fails
        // and returns false.
        indexBuilder.append("CREATE ").append(isUnique ? "UNIQUE" : "").append( " INDEX ").append(column).append(secondColumn).append(table)
                .append("Index ON ").append(table).append(" (").append(column).append(',').append(secondColumn).append(')');
        try {
            this.database.execSQL(indexBuilder.toString());
        }
        catch (Exception e) {
            Log.e(logTag, this.databaseName, e);
            success = false;
        }
        return success;
    }

    /**
     * Maps DataType to a SQLite column type: Int, Long and Bool become NUMERIC, and Date is stored
     * as TEXT. A type missing from the switch throws before any SQL runs. defaultValue is appended
     * verbatim, so a text default must carry its own quotes, for example "'none'".
     */
    public synchronized boolean addColumn(String column, String table, DataType pDataType, boolean index, String defaultValue) {
        String type;

        boolean success = true;
        switch (pDataType) {
            case Data:
                type = "BLOB";
                break;
            case String:
                type = "TEXT";
                break;
            case Int:
            case Long:
            case Bool:
                type = "NUMERIC";
                break;
            case Date:
                type = "TEXT";
                break;
            case Double:
                type = "REAL";
                break;
            default:
                throw new IllegalArgumentException("Unsupported database pDataType: " + pDataType);
        }
        try {
            StringBuilder builder = new StringBuilder();
            builder.append("ALTER TABLE ").append(table).append(" ADD ").append(column).append(' ').append(type);
            if(defaultValue != null) {
                builder.append(" DEFAULT " + defaultValue);
            }
            this.database.execSQL(builder.toString());
        }
        catch (Exception e) {
            Log.e(logTag, this.databaseName, e);
            success = false;
        }
        // The index is attempted only after the ALTER succeeds, and the call's result then becomes
        // the index result.
        if (index && success) {
            success = this.createIndex(column, table);
        }
        return success;
    }

    /**
     * Adds the column with no DEFAULT clause.
     */
    public synchronized boolean addColumn(String column, String table, DataType type, boolean index){
        return addColumn(column, table, type, index, null);
    }

    /**
     * Runs without a transaction. Dropping a table that does not exist fails and returns false.
     */
    public synchronized boolean dropTable (String tableName) {
        boolean success = true;
        String sql = "DROP TABLE " + tableName;
        try {
            this.database.execSQL(sql);
        }
        catch (Exception e) {
            Log.e(logTag, this.databaseName, e);
            success = false;
        }
        return success;
    }

    /**
     * The new table holds only an autoincrementing pk column, which is the column that
     * getPrimaryKey, updateRow and remove(table, pk) filter on. Further columns are added with
     * addColumn.
     */
    public synchronized boolean createTable (String tableName){
        boolean success = true;
        try {
            String sql = "CREATE TABLE " + tableName + "(pk INTEGER PRIMARY KEY AUTOINCREMENT)";
            this.database.execSQL(sql);
        }
        catch (Exception e) {
            Log.e(logTag, this.databaseName, e);
            success = false;
        }
        return success;
    }

    /**
     * Passing null params selects the execSQL call without bind arguments.
     */
    public synchronized boolean executeSqlStatement(final String sql) {
        return this.executeSqlStatement(sql, null);
    }

    /**
     * Runs one statement in its own transaction and returns false on any exception. In debug mode
     * the statement and its params are reported only after commitTransaction.
     */
    public synchronized boolean executeSqlStatement(final String sql, final String[] params) {
        boolean success = true;
        try {
            this.beginTransaction();
            if (params == null) {
                this.database.execSQL(sql);
            }
            else {
                this.database.execSQL(sql, params);
            }
            this.commitTransaction();
            if (this.debugMode) {
                this.stats.onSQLStatementExecuted(sql, params, Thread.currentThread().getStackTrace());
            }
        }
        catch (Exception e) {
            Log.e(logTag, this.databaseName, e);
            success = false;
        }
        finally {
            this.endTransaction();
        }
        return success;
    }

    /**
     * Runs raw SQL with no bind arguments, and the caller must close the returned cursor. Unlike
     * the query overloads below, a failure here is logged and rethrown as
     * IllegalArgumentException. The query overloads let exceptions propagate unchanged.
     */
    public synchronized Cursor getCursor(String sqlQuery) {
        try {
            return this.database.rawQuery(sqlQuery, new String[0]);
        }
        catch (Exception e) {
            Log.e(logTag, this.databaseName, e);
            throw new IllegalArgumentException("Could not create cursor for sql: " + sqlQuery, e);
        }
    }

    public synchronized Cursor getCursor(String table, String[] columns) {
        return this.database.query(table, columns, null, null, null, null, null);
    }

    public synchronized Cursor getCursor(String table, String[] columns, String whereClause, String[] whereArgs) {
        return this.database.query(table, columns, whereClause, whereArgs, null, null, null);
    }

    public synchronized Cursor getCursor(String table, String[] columns, String whereClause, String[] whereArgs, String orderBy) {
        return this.database.query(table, columns, whereClause, whereArgs, null, null, orderBy);
    }

    /**
     * This overload is not synchronized itself, but it locks on the overload it calls. The pk is
     * passed as a string bound to "pk=?".
     */
    public Cursor getCursor(final String table, final String[] columns, final int pk) {
        return this.getCursor(table, columns, "pk", String.valueOf(pk));
    }

    public synchronized Cursor getCursor(final String table, final String[] columns, final String whereClause) {
        // we cannot support whereArgs with this method.
        return this.database.query(table, columns, whereClause, null, null, null, null);
    }

    public synchronized Cursor getCursor(boolean distinct, final String table, final String[] columns, final String whereClause) {
        // we cannot support whereArgs with this method.
        return this.database.query(distinct, table, columns, whereClause, null, null, null, null, null);
    }

    public synchronized Cursor getCursor(final String table, final String[] columns, final String keyColumn, final String key) {
        return this.getCursor(table, columns, keyColumn, key, null);
    }

    /**
     * Builds the where clause "keyColumn=?" and binds key to it.
     */
    public synchronized Cursor getCursor(final String table, final String[] columns, final String keyColumn, final String key, final String orderBy) {
        final String whereClause = keyColumn + "=?";
        return this.getCursor(table, columns, whereClause, new String[] { key }, orderBy);
    }

    public synchronized Cursor getCursor(final String table, final String[] columns, final String[] keyColumns, String[] keys) {
        return this.getCursor(table, columns, keyColumns, keys, null);
    }

    /**
     * Joining ["a","b"] gives "a=? AND b=?". keys must match keyColumns in both count and order.
     */
    public synchronized Cursor getCursor(final String table, final String[] columns, final String[] keyColumns, final String[] keys, final String orderBy) {
        final String whereClause = TextUtils.join("=? AND ", keyColumns) + "=?";
        return this.database.query(table, columns, whereClause, keys, null, null, orderBy);
    }

    /**
     * For example [4, 9] gives "col IN (?, ?)" with the values bound as "4" and "9".
     */
    public synchronized Cursor getCursor(final String table, final String[] columns, final String keyColumn, final List<Long> vals) {
        // one placeholder per value, bound from keys below
        final String whereClause = keyColumn + " IN (" + TextUtils.join(", ", Collections.nCopies(vals.size(), "?")) + ')';
        final String[] keys = new String[vals.size()];
        for (int idx = 0; idx < keys.length; ++idx) {
            keys[idx] = String.valueOf(vals.get(idx));
        }
        return this.database.query(table, columns, whereClause, keys, null, null, null);
    }

    /**
     * SQLiteDatabase transactions nest. When DatabaseManagerTransaction already holds an outer
     * transaction, each write method here opens an inner one, and Android rolls back the outer
     * transaction if any inner one ends without being marked successful.
     */
    public synchronized void beginTransaction()
    {
        if (this.transactionsEnabled && database != null) {
            this.database.beginTransaction();
        }
    }

    /**
     * Ends a transaction only when one is open. The changes commit only if commitTransaction ran
     * since the matching begin, and otherwise they roll back. An exception here is logged and
     * returned as false.
     */
    public synchronized boolean endTransaction()
    {
        boolean result = true;
        try {
            if(this.transactionsEnabled && this.database != null){
                boolean transactionStarted = this.database.inTransaction();
                if(transactionStarted) {
                    this.database.endTransaction();
                }
            }
        } catch (Exception e) {
            Log.e(logTag, this.databaseName, e);
            result = false;
        }
        return result;
    }

    /**
     * Only marks the current transaction as successful. The actual commit happens in
     * endTransaction.
     */
    public synchronized void commitTransaction()
    {
        if (this.transactionsEnabled && database != null) {
            this.database.setTransactionSuccessful();
        }
    }

    /**
     * Does nothing when the database is already open, and otherwise needs initialize to have set
     * the helper. When opening fails, it gathers free space and file and directory permission
     * checks into the message. The original exception's text is included, but the exception is not
     * attached as the cause.
     */
    public synchronized void openDatabase() {
        if(this.database == null || !this.database.isOpen()) {
            try {
                this.database = openHelper.getWritableDatabase();
            } catch (SQLiteException exception) {
                // Sometimes the database fails to open. This creates a significantly more
                // detailed message when that happens.
                File file = this.appContext.getDatabasePath(this.databaseName);
                // Without a database path none of the checks below can run, so the method throws
                // at once.
                if (file == null) {
                    throw new SQLiteException("Error opening database: We have no idea where to put the file.");
                }
                StringBuilder messageBuilder = new StringBuilder(exception.toString());

                // The files directory is created if it is missing, so the usable-space query has
                // an existing path to measure.
                File referenceFile = this.appContext.getFilesDir();
                if (referenceFile != null) {
                    if (!referenceFile.exists()) {
                        referenceFile.mkdir();
                    }
                    messageBuilder.append("Available space: " + FileUtility.getInstance()
                                                                          .getUsableSpace(referenceFile) + "\n");
                }
                else {
                    messageBuilder.append("Reference file came back null, therefore we cannot output the available space");
                }
                File directory = file.getParentFile();
                if (directory == null) {
                    messageBuilder.append("The database file has no parent.\n");
                }
                else {
                    if (!directory.exists()) {
                        messageBuilder.append("The database directory does not exist.\n");
                    }
                    if (!directory.isDirectory()) {
                        messageBuilder.append("The database directory is not a directory.\n");
                    }
                    if (!directory.canRead()) {
                        messageBuilder.append("The database directory cannot be read.\n");
                    }
                    if (!directory.canWrite()) {
                        messageBuilder.append("The database directory cannot be written.\n");
                    }
                }
                if (!file.exists()) {
                    messageBuilder.append("The database file does not exist.\n");
                }
                if (!file.canRead()) {
                    messageBuilder.append("The database file cannot be read.\n");
                }
                if (!file.canWrite()) {
                    messageBuilder.append("The database file cannot be written.\n");
                }

                // This replaces the caught exception, so callers see only the diagnostic text.
                throw new SQLiteException(messageBuilder.toString());
            }
        }
    }

    @Override
    public String toString() {
        // For example, a file "game.db" at version 3 prints "DatabaseManager for game.db:3".
        return "DatabaseManager for " + this.databaseName + ":" + this.version;
    }

    /**
     * These callbacks are handed to DatabaseOpenHelper in initialize. This class never calls them
     * itself.
     */
    public interface DatabaseManagerInitializer {
        void onCreate();
        void onOpen();
        void onUpgrade(int oldVersion, int newVersion);
    }

    /**
     * Column types addColumn knows.
     */
    public enum DataType {
        Data,
        String,
        Int,
        Long,
        Bool,
        Date,
        Double
    }
}
