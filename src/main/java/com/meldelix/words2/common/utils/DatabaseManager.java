package com.meldelix.words2.common.utils;


import com.meldelix.toybox.utils.IDatabaseStats;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.text.TextUtils;
import android.util.Log;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.internal.partials.AdjustFilesBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.wwf2.free.DatabaseOpenHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Keeps one instance per manager key in a static map. Every method that touches the connection is
 * synchronized on the instance.
 */
public class DatabaseManager {
    private static String TAG;

    private static Map<String, DatabaseManager> instances;

    private final String name;
    private final int version;
    private SQLiteDatabase database;

    private final Context context;

    protected @Inject IDatabaseStats stats;
    protected @Inject @Named("debug_mode") boolean debugMode;

    static {
        // TAG and instances are assigned only inside initStatics, which runs whether or not the
        // check below passes; it is timed only when it does.
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/utils/DatabaseManager;-><clinit>()V");
        if (DexBridge.isSDKEnabled("com.adjust")) {
            StartTimeStats startTimeStats = StartTimeStats.getInstance();
            startTimeStats.startMeasure("com.adjust", "Lcom/meldelix/words2/common/utils/DatabaseManager;-><clinit>()V");
            initStatics();
            startTimeStats.stopMeasure("Lcom/meldelix/words2/common/utils/DatabaseManager;-><clinit>()V");
        } else {
            initStatics();
        }
    }

    /**
     * Lets the open helper hand over the database once a connection is established.
     */
    public static void assignDatabase(DatabaseManager manager, SQLiteDatabase database) {
        // Static entry point so the open helper can reach the private setter without holding a
        // reference to the field.
        manager.setDatabase(database);
    }

    static void initStatics() {
        TAG = DatabaseManager.class.getSimpleName();
        instances = new HashMap<>();
    }

    /**
     * A null name throws. A name that was never registered returns null.
     */
    public static synchronized DatabaseManager getInstance(String dbName) throws IllegalStateException {
        if(dbName == null) {
            throw new IllegalStateException("Invalid database handle - was the AppModel initialized?");
        }

        return instances.get(dbName);
    }

    public static synchronized DatabaseManager initializeDatabaseManager(String managerKey, Context pContext,
                                                                         String dalName, int dalVersion,
                                                                         DatabaseManager.DatabaseManagerInitializer initializer,
                                                                         SQLiteDatabase.CursorFactory cursorFactory,
                                                                         IDatabaseStats stats, boolean debugMode) {
        // A duplicate key is rejected before anything is built. The lookup key is managerKey, not
        // dalName, so two keys may point at the same file name.
        if (instances.containsKey(managerKey)) {
            throw new IllegalArgumentException("Attempt to initialize a database that has already been initialized");
        }

        // The instance is put in the map before initialize runs, so getInstance can return it even
        // if building the helper throws.
        DatabaseManager newInst = new DatabaseManager(pContext, dalName, dalVersion, stats, debugMode);

        // Add to global collection
        instances.put(managerKey, newInst);

        newInst.initialize(pContext, initializer, cursorFactory);
        return newInst;
    }

    public DatabaseManager(Context pContext, String dalName, int dalVersion, IDatabaseStats stats, boolean debugMode) {
        // Keeps the application context rather than the caller's, so a short-lived context is not
        // retained for the life of the manager.
        this.context = pContext.getApplicationContext();
        this.name = dalName;
        this.version = dalVersion;
        this.stats = stats;
        this.debugMode = debugMode;
    }

    private boolean transactionsEnabled = true;
    private DatabaseOpenHelper openHelper;

    public void initialize(Context pContext, DatabaseManager.DatabaseManagerInitializer initializer, SQLiteDatabase.CursorFactory cursorFactory) {
        // Creating the helper does not open anything. The database field stays null until the
        // helper calls assignDatabase or openDatabase asks it for a writable connection.
        openHelper = new DatabaseOpenHelper(pContext, name, version, this, initializer, cursorFactory);
    }


    /**
     * Small setter for use by the db helper to indicate when a connection is established
     */
    private synchronized void setDatabase(SQLiteDatabase pDatabase) {
        database = pDatabase;
    }

    /**
     * Used internally in conjunction with calls like getPrimaryKeys to perform a simple query
     * and return the results as a List. This is not meant to support sophisticated queries that
     * select more than one column - they are targeted specifically toward columns that will have
     * integer values.
     *
     * @param sql the query string to use
     * @param selectionArgs the list of where arguments
     * @return the list filled with zero or more integer values. this value may never be null.
     */
    private synchronized List<Integer> queryIntColumn(String sql, String[] selectionArgs) {
        // Only column 0 of each row is read as an int. An empty result gives an empty list, never
        // null.
        List<Integer> pks = new ArrayList<Integer>();
        Cursor cursor = null;

        try {
            cursor = database.rawQuery(sql, selectionArgs);

            if(cursor != null && cursor.getCount() > 0) {
                while(cursor.moveToNext()) {
                    pks.add(cursor.getInt(0));
                }
            }
        } catch(Exception exception) {
            Log.e(TAG, name, exception);
            // Any query failure reaches the caller as an IllegalArgumentException. The cursor is
            // still closed by the finally block.
            throw new IllegalArgumentException("Could not create cursor for sql: " + sql, exception);
        } finally {
            if(cursor != null) {
                cursor.close();
            }
        }

        return pks;
    }

    /**
     * Returns -1 when no row matches or the query fails, and the failure is only logged. If
     * several rows match, only the first is used.
     */
    public synchronized int getPrimaryKey(String table, String idName, long value) {
        StringBuilder sql = new StringBuilder().append("SELECT pk FROM " + table).append(" WHERE ").append(idName).append(" = ").append(value);

        Cursor cursor = null;
        int result = -1;

        try {
            cursor = database.rawQuery(sql.toString(), null);
            if(cursor != null && cursor.getCount() > 0) {
                cursor.moveToNext();
                result = cursor.getInt(0);
            }
        } catch(Exception exception) {
            Log.e(TAG, name, exception);
        } finally {
            if(cursor != null) {
                cursor.close();
            }
        }

        return result;
    }

    public synchronized List<Integer> getPrimaryKeys(String table, String selection, String[] selectionArgs) {
        // selection must be non-empty, because an empty one leaves a bare WHERE. That query fails
        // and throws from queryIntColumn.
        return queryIntColumn("SELECT pk FROM " + table + " WHERE " + selection, selectionArgs);
    }

    /**
     * Inserts a new row if the key is 0 or less,
     * otherwise updates existing row
     */
    public synchronized int insertOrUpdate(String table, int pk, ContentValues values) {
        // pk above 0 means update. The pk is returned even when no row had that key, because
        // updateRow reports 0 for that case, not -1.
        if (pk > 0) {
            if(updateRow(table, pk, values) == -1){
                return -1;
            } else {
                return pk;
            }
        } else {
            return insert(table, values);
        }
    }

    /**
     * Returns the number of rows changed, or -1 if anything threw. Stats are reported only in
     * debug mode and only after the transaction has been marked successful.
     */
    public synchronized int updateRow(String table, long rowId, ContentValues rowData) {
        int updated = 0;

        try {
            // Begin, work, mark successful, then end in finally. If the work throws,
            // commitTransaction is skipped and endTransaction rolls the change back.
            beginTransaction();
            updated = database.update(table, rowData, " pk = " + rowId, null);

            commitTransaction();
            if(debugMode) {
                stats.onRowUpdated(table, String.valueOf(rowId), rowData, Thread.currentThread().getStackTrace());
            }
        } catch(Exception exception) {
            Log.e(TAG, name, exception);
            updated = -1;
        } finally {
            endTransaction();
        }

        return updated;
    }

    /**
     * Returns the new row id narrowed to int, or 0 if the insert threw. A row id of 2147483648
     * would come back as -2147483648.
     */
    public synchronized int insert(String table, ContentValues values) {
        int returnVal = 0;

        try {
            beginTransaction();

            // Insert the data into the database returning the newly created row id
            returnVal = (int)database.insertOrThrow(table, null, values);
            commitTransaction();

            if(debugMode) {
                stats.onRowInserted(table, values, Thread.currentThread().getStackTrace());
            }
        } catch(Exception exception) {
            Log.e(TAG, name, exception);
        } finally {
            endTransaction();
        }

        return returnVal;
    }

    /**
     * Deletes every row but keeps the table. Returns false if the statement threw.
     */
    public synchronized boolean removeAll(String table) {
        boolean returnVal = true;

        StringBuilder sql = new StringBuilder().append("DELETE FROM ").append(table);
        try {
            beginTransaction();
            database.execSQL(sql.toString());
            commitTransaction();
        } catch (Exception exception) {
            Log.e(TAG, name, exception);
            returnVal = false;
        } finally {
            endTransaction();
        }

        return returnVal;
    }

    public synchronized boolean remove(String table, int pk) {
        // Same as the column overload with the column fixed to pk.
        return remove(table, "pk", pk);
    }

    /**
     * If using primary key should be one of
     * {@link #remove(String, int)}.
     *
     * If the foreign key is a string then should be one of
     * {@link #remove(String, String, String)}.
     */
    public synchronized boolean remove(String table, String foreignKeyColumn, long foreignKeyValue) {
        boolean returnVal = true;

        // The long is written into the SQL as a number, for example "DELETE FROM t WHERE c = 42".
        StringBuilder sql = new StringBuilder().append("DELETE FROM ").append(table)
                .append(" WHERE ").append(foreignKeyColumn).append(" = ").append(foreignKeyValue);
        try {
            beginTransaction();
            database.execSQL(sql.toString());
            commitTransaction();
        } catch (Exception exception) {
            Log.e(TAG, name, exception);
            returnVal = false;
        } finally {
            endTransaction();
        }

        return returnVal;
    }

    /**
     * Generally for string foreign keys. For primary key or long foreign keys
     * use one of {@link #remove(String, int)} or
     * {@link #remove(String, String, long)}.
     */
    public synchronized boolean remove(String table, String foreignKeyColumn, String foreignKeyValue) {
        boolean returnVal = true;

        // Embedded quotes are doubled so the value cannot end the quoted token
        StringBuilder sql = new StringBuilder().append("DELETE FROM ").append(table)
                .append(" WHERE ").append(foreignKeyColumn).append(" = ").append("\"")
                .append(String.valueOf(foreignKeyValue).replace("\"", "\"\"")).append("\"");
        try {
            beginTransaction();
            database.execSQL(sql.toString());
            commitTransaction();
        } catch (Exception exception) {
            Log.e(TAG, name, exception);
            returnVal = false;
        } finally {
            endTransaction();
        }

        return returnVal;
    }

    /**
     * If using primary key should be one of
     * {@link #removeAllNotIn(String, String, List, String)}
     *
     * If using a String field value, should be one of
     * {@link #removeAllNotInStringKeys} or
     * {@link #removeAllNotIn(String, String, List, String)}
     *
     * if they really have to be Strings
     */
    public synchronized boolean removeAll(String table, String columnName, long[] value) {
        // Example: {3, 7} builds "DELETE FROM t WHERE c IN (3,7)". The comma is skipped after the
        // last element.
        boolean returnVal = true;

        StringBuilder sql = new StringBuilder();
        sql.append("DELETE FROM ");
        sql.append(table);
        sql.append(" WHERE ");
        sql.append(columnName);
        sql.append(" IN (");

        for(int i = 0, l = value.length; i < l; i++) {
            sql.append(value[i]);
            if(i != l - 1) {
                sql.append(',');
            }
        }

        sql.append(')');

        try {
            beginTransaction();
            database.execSQL(sql.toString());
            commitTransaction();
        } catch (Exception exception) {
            Log.e(TAG, name, exception);
            returnVal = false;
        } finally {
            endTransaction();
        }

        return returnVal;
    }

    /**
     * Prefer one of
     * {@link #removeAllNotInStringKeys} instead.
     * This should only be used if using ints (primary keys)
     */
    public synchronized boolean removeAllNotIn(String table, String columnName, List<Long> value, String endClause) {
    	boolean result = true;
    	
    	StringBuilder sb = new StringBuilder();
    	sb.append("DELETE FROM ");
    	sb.append(table);
    	sb.append(" WHERE ");
    	sb.append(columnName);
    	sb.append(" NOT IN (");
    
    	// Each long is wrapped in double quotes, for example [4, 9] gives NOT IN ("4","9"). An
    	// empty list leaves NOT IN (), which matches every row that passes endClause.
    	for(int i = 0, l = value.size(); i < l; i++) {
    		sb.append("\"" + value.get(i) + "\"");
    		if(i != l - 1) {
    			sb.append(',');
    		}
    	}   
    	
    	sb.append(')');
    	// endClause is appended after a space only when it is non-empty, so it can add conditions
    	// such as AND clauses after the list.
    	if(!TextUtils.isEmpty(endClause)) {
    		sb.append(' ').append(endClause); 
    	}
    	
    	try {
            beginTransaction();
            database.execSQL(sb.toString());
            commitTransaction();
        } catch (Exception exception) {
            Log.e(TAG, name, exception);
            result = false;
        } finally {
            endTransaction();
        }
    	
    	return result;
    }

    /**
     * Use this instead of
     * {@link #removeAllNotIn(String, String, List, String)} whenever using a String key
     */
    public synchronized boolean removeAllNotInStringKeys(String table, String columnName, List<String> value) {
        boolean result = true;

        StringBuilder sb = new StringBuilder();
        sb.append("DELETE FROM ");
        sb.append(table);
        sb.append(" WHERE ");
        sb.append(columnName);
        sb.append(" NOT IN (");

        for(int i = 0, l = value.size(); i < l; i++) {
            // Quotes inside each key are doubled, so a"b becomes "a""b". A null element becomes
            // the text null.
            sb.append("\"" + String.valueOf(value.get(i)).replace("\"", "\"\"") + "\"");
            if(i != l - 1) {
                sb.append(',');
            }
        }

        sb.append(')');

        try {
            beginTransaction();
            database.execSQL(sb.toString());
            commitTransaction();
        } catch (Exception exception) {
            Log.e(TAG, name, exception);
            result = false;
        } finally {
            endTransaction();
        }

        return result;
    }

    /**
     * If using {@link DatabaseManager.DataType#STRING} values, prefer instead
     * one of {@link #removeAllNotInStringKeys} instead, or
     * {@link #removeAll(String, String, long[])} if necessary with longs.
     */

    public synchronized boolean removeAll(String table, String columnName, String[] value) {
        boolean result = true;

        StringBuilder sb = new StringBuilder();
        sb.append("DELETE FROM ");
        sb.append(table);
        sb.append(" WHERE ");
        sb.append(columnName);
        sb.append(" IN (");

        for(int i = 0, l = value.length; i < l; i++) {
            // Same quoting as removeAllNotInStringKeys. For example {"x", "y"} gives IN ("x","y").
            sb.append("\"" + String.valueOf(value[i]).replace("\"", "\"\"") + "\"");
            if(i != l - 1) {
                sb.append(',');
            }
        }

        sb.append(')');

        try {
            beginTransaction();
            database.execSQL(sb.toString());
            commitTransaction();
        } catch (Exception exception) {
            Log.e(TAG, name, exception);
            result = false;
        } finally {
            endTransaction();
        }

        return result;
    }

    /**
     * Builds "CREATE INDEX " + tableName + columnName + "Index ON " + columnName + " (" +
     * tableName + ")". addColumn calls this as (column, table), so ("score", "games") gives
     * "CREATE INDEX scoregamesIndex ON games (score)".
     */
    private synchronized boolean createIndex(String tableName, String columnName) {
        StringBuilder sql = new StringBuilder().append("CREATE INDEX ").append(tableName).append(columnName)
                .append("Index ON ").append(columnName).append(" (").append(tableName).append(')');
        boolean returnVal = true;

        // Runs without a transaction wrapper. A failure, such as an index name that already
        // exists, is logged and returns false.
        try {
            database.execSQL(sql.toString());
        } catch (Exception exception) {
            Log.e(TAG, name, exception);
            returnVal = false;
        }

        return returnVal;
    }

    public synchronized boolean addIndexToColumn(String tableName, String columnName, String columnToIndex, boolean isUnique) {
        // Example: ("a", "b", "t", true) gives "CREATE UNIQUE INDEX abtIndex ON t (a,b)". The
        // third argument is the indexed table and the first two are the columns. When not unique,
        // the extra space in "CREATE  INDEX" is harmless.
        StringBuilder sql = new StringBuilder().append("CREATE ").append(isUnique ? "UNIQUE" : "").append(" INDEX ").append(tableName).append(columnName)
        .append(columnToIndex).append("Index ON ").append(columnToIndex).append(" (").append(tableName).append(',').append(columnName).append(')');
        boolean returnVal = true;

        try {
            database.execSQL(sql.toString());
        } catch (Exception exception) {
            Log.e(TAG, name, exception);
            returnVal = false;
        }

        return returnVal;
    }

    /**
     * Add a column to an existing table.
     * @param columnName the name of the column to be added
     * @param tableName the name of the table to which this column should be added
     * @param dataType the data type of the column to be added
     * @return true if the column was created successfully, false otherwise.
     */
    public synchronized boolean addColumn(String columnName, String tableName, DatabaseManager.DataType dataType, boolean createIndex, String defaultValue) {
        String castedType;
        // Maps the enum onto SQLite type affinities: integers and booleans go to NUMERIC, DOUBLE
        // to REAL, both string kinds to TEXT.
        switch (dataType) {
            case INTEGER:
            case INT:
            case Int:
            case LONG:
            case Long:
            case BOOLEAN:
            case Bool:
                castedType = "NUMERIC";
                break;
            case DOUBLE:
                castedType = "REAL";
                break;
            case STRING:
            case String:
            case TEXT:
            case DATE:
            case Date:
                castedType = "TEXT";
                break;
            case BLOB:
                castedType = "BLOB";
                break;
            default:
                // An unknown type throws before any SQL runs, rather than returning false.
                throw new IllegalArgumentException("Unsupported database pDataType: " + dataType);
        }

        boolean returnVal = true;
        try {
            StringBuilder sql = new StringBuilder();
            sql.append("ALTER TABLE ").append(tableName).append(" ADD ");
            sql.append(columnName).append(' ').append(castedType);
            if(defaultValue != null){
                // defaultValue is inserted verbatim. "0" gives DEFAULT 0, while a text default
                // must carry its own quotes, for example 'x'.
                sql.append(" DEFAULT " + defaultValue);
            }
            database.execSQL(sql.toString());
        } catch (Exception exception) {
            Log.e(TAG, name, exception);
            returnVal = false;
        }

        // An index is attempted only if the column was added. Its outcome then becomes the return
        // value.
        if(createIndex && returnVal) {
            return createIndex(columnName, tableName);
        }

        return returnVal;
    }

    public synchronized boolean addColumn(String columnName, String tableName, DatabaseManager.DataType dataType, boolean createIndex) {
        return addColumn(columnName, tableName, dataType, createIndex, null);
    }

    public synchronized boolean dropTable(String tableName) {
        boolean returnVal = true;
        try {
            // Schema changes here and below run outside beginTransaction/endTransaction.
            String sql = "DROP TABLE " + tableName;
            database.execSQL(sql);
        } catch (Exception exception) {
            Log.e(TAG, name, exception);
            returnVal = false;
        }

        return returnVal;
    }

    /**
     * Creates a new table in the database with the given name. This is a simple table creation method you
     * only get a primary key by default.
     */
    public synchronized boolean createTable(String tableName) {
        boolean returnVal = true;
        try {
            // Example: "games" gives "CREATE TABLE games(pk INTEGER PRIMARY KEY AUTOINCREMENT)".
            // Fails and returns false if the table already exists.
            String sql = "CREATE TABLE " + tableName + "(pk INTEGER PRIMARY KEY AUTOINCREMENT)";
            database.execSQL(sql);
        } catch (Exception exception) {
            Log.e(TAG, name, exception);
            returnVal = false;
        }

        return returnVal;
    }

    public synchronized boolean executeSqlStatement(String statement) {
        return executeSqlStatement(statement, null);
    }

    /**
     * A null parameters array uses the plain execSQL overload. Returns false on any exception, and
     * in that case nothing is reported to stats.
     */
    public synchronized boolean executeSqlStatement(String statement, String[] parameters) {
        try {
            beginTransaction();

            if(parameters == null) {
                database.execSQL(statement);
            } else {
                database.execSQL(statement, parameters);
            }

            commitTransaction();

            if(debugMode) {
                stats.onSQLStatementExecuted(statement, parameters, Thread.currentThread().getStackTrace());
            }
        } catch (Exception exception) {
            Log.e(TAG, name, exception);
            return false;
        } finally {
            endTransaction();
        }
        return true;
    }

    /**
     * Use this method to get a raw cursor to a sql query
     */
    public synchronized Cursor getCursor(String rawQuery) {
        try {
            // Passes an empty argument array, so the query must contain no ? placeholders. The
            // caller owns the returned cursor and must close it.
            return database.rawQuery(rawQuery, new String[0]);
        } catch (Exception exception) {
            Log.e(TAG, name, exception);
            throw new IllegalArgumentException("Could not create cursor for sql: " + rawQuery, exception);
        }

    }

    /**
     * The columns should be the list of columns to fetch, leave this null for all columns
     *
     * The pk will not automatically be added for you. This method is basically just here
     * so that you can fetch the primary keys of all the rows. Prefer
     * one of the pk methods instead of this method.
     *
     * @param tableName the name of the table to query
     * @param columns the list of columns to fetch
     * @return the cursor
     */
    public synchronized Cursor getCursor(String tableName, String[] columns) {
        return database.query(tableName, columns, null, null, null, null, null);
    }

    public synchronized Cursor getCursor(String tableName, String[] columns, String selection, String[] selectionArgs) {
        return database.query(tableName, columns, selection, selectionArgs, null, null, null);
    }

    public synchronized Cursor getCursor(String tableName, String[] columns, String selection, String[] selectionArgs, String orderBy) {
        return database.query(tableName, columns, selection, selectionArgs, null, null, orderBy);
    }

    /**
     * If passing in a string value, prefer one of {@link #getCursor(String, String[], String)}
     */
    public Cursor getCursor(String tableName, String[] columns, int id) {
        // The int is bound as the string argument of "pk=?".
        return getCursor(tableName, columns, "pk", String.valueOf(id));
    }

    /**
     * Use only if you need primary keys.
     */
    public synchronized Cursor getCursor(String tableName, String[] columns, String whereClause) {
        return database.query(tableName, columns, whereClause, null, null, null, null);
    }

    /**
     * Use the distinct flag to only return unique values for the given column/s
     */
    public synchronized Cursor getCursor(boolean distinct, String tableName, String[] columns, String whereClause) {
        return database.query(distinct, tableName, columns, whereClause, null, null, null, null, null);
    }

    /**
     * If foreign key value (value) is an int, use
     * {@link #getCursor(String, String[], int)}.
     * <p>
     * This method is for any foreign key that is a String
     */
    public synchronized Cursor getCursor(String tableName, String[] columns, String foreignKeyColumnName, String value) {
        return getCursor(tableName, columns, foreignKeyColumnName, value, null);
    }

    /**
     * Generates a where clause similar to above using the column specified to search values by
     * @param tableName to db table to query
     * @param columns the columns to return from the database
     * @param foreignKey the name of the column to use in the where clause
     * @param whereClauseArgs the value of the column to use in the where clause
     * @param orderBy the order by clause
     * @return the cursor for the result set
     */
    public synchronized Cursor getCursor(String tableName, String[] columns, String foreignKey, String whereClauseArgs, String orderBy) {
        // The value is bound as an argument, for example foreignKey "user_id" gives "user_id=?".
        String where = foreignKey + "=?";
        return getCursor(tableName, columns, where, new String[] {whereClauseArgs}, orderBy);
    }

    /**
     * Generates a 'column=? AND column=?' where clause from the given columns
     * @param tableName the name of the table to query
     * @param columns the columns to return from the database
     * @param foreignKeys the name of the columns to use in the where clause
     * @param whereClauseArgs the values for the columns to use in the where clause
     * @return the cursor for looping through the results
     */
    public synchronized Cursor getCursor(String tableName, String[] columns, String[] foreignKeys, String[] whereClauseArgs) {
        return getCursor(tableName, columns, foreignKeys, whereClauseArgs, null);
    }

    public synchronized Cursor getCursor(String tableName, String[] columns,  String[] foreignKeys, String[] whereClauseArgs, String orderBy) {
        // Example: ["a", "b"] gives "a=? AND b=?". whereClauseArgs must supply one value per key,
        // in the same order.
        String where = TextUtils.join("=? AND ", foreignKeys) + "=?";
        return database.query(tableName, columns, where, whereClauseArgs, null, null, orderBy);
    }

    /**
     * Generates a 'in' clause for a set of primary keys or foreign keys.
     */
    public synchronized Cursor getCursor(String tableName, String[] columns, String joinValue, List<Long> inArgs) {
        // Values are written inline, not bound, for example [1, 2] gives "pk IN (1, 2)".
        String where = joinValue + " IN (" + TextUtils.join(", ", inArgs) + ")";
        return database.query(tableName, columns, where, new String[] {}, null, null, null);
    }

    /**
     * Calling this method on an already active transaction will result in the inner code block
     * being executed without any exceptions thrown.
     */
    public synchronized void beginTransaction() {
        // Does nothing when there is no connection yet. transactionsEnabled is never changed in
        // this class, so it is always true.
        if(transactionsEnabled && database != null) {
            database.beginTransaction();
        }
    }

    /**
     * Ends a previously begun transaction.
     * @return true if the transaction was ended properly, false if ending it threw an exception.
     */
    public synchronized boolean endTransaction() {
        boolean returnVal = true;

        try {
            // The inTransaction check makes this a no-op when the begin was skipped. A failure
            // while ending is logged and returned as false instead of thrown.
            if(transactionsEnabled && database != null && database.inTransaction()) {
                database.endTransaction();
            }
        } catch(Exception exc) {
            Log.e(TAG, name, exc);
            returnVal = false;
        }

        return returnVal;
    }

    /**
     * Commit the changes invoked in the current transaction
     */
    public synchronized void commitTransaction() {
        if(transactionsEnabled && database != null) {
            // Only marks the transaction. The actual commit happens in endTransaction, and if this
            // mark is missing, endTransaction rolls back.
            database.setTransactionSuccessful();
        }
    }

    /**
     * Can be called safely to make sure that the database is ready to use, in case the database
     * was closed or the connection to it was severed.
     */
    public synchronized void openDatabase() {
        // Reopens only when there is no connection or it was closed, so repeated calls are cheap.
        if(database == null || !database.isOpen()) {
            try {
                database = openHelper.getWritableDatabase();
            } catch (SQLiteException e) {
                // Some devices fail here with an unrecoverable error,
                // so the specific error details are reported to help debug it

                File file = context.getDatabasePath(name);
                // A null path throws at once, with a fixed message.
                if (file == null) {
                    throw new SQLiteException("Error opening database: We have no idea where to put the file.");
                } else {
                    // The message starts with the original exception's text. That exception is not
                    // attached as the cause of the one thrown below.
                    StringBuilder errorMsg = new StringBuilder(e.toString());
                    File dir = context.getFilesDir();

                    if (dir != null) {
                        // Just to make sure, if not, create it!
                        if (!AdjustFilesBridge.fileExists(dir)) {
                            AdjustFilesBridge.fileMkdir(dir);
                        }

                        // Prints the space that it has:
                        errorMsg.append("Available space: " + FileUtility.getInstance().getUsableSpace(dir) + "\n");
                    } else {
                        errorMsg.append("Reference file came back null, therefore we cannot output the available space");
                    }

                    File parent = file.getParentFile();
                    if (parent == null) {
                        errorMsg.append("The database file has no parent.\n");
                    } else {
                        if (!AdjustFilesBridge.fileExists(parent)) {
                            errorMsg.append("The database directory does not exist.\n");
                        }
                        if (!parent.isDirectory()) {
                            errorMsg.append("The database directory is not a directory.\n");
                        }
                        if (!AdjustFilesBridge.fileCanRead(parent)) {
                            errorMsg.append("The database directory cannot be read.\n");
                        }
                        if (!AdjustFilesBridge.fileCanWrite(parent)) {
                            errorMsg.append("The database directory cannot be written.\n");
                        }
                    }

                    if (!AdjustFilesBridge.fileExists(file)) {
                        errorMsg.append("The database file does not exist.\n");
                    }
                    if (!AdjustFilesBridge.fileCanRead(file)) {
                        errorMsg.append("The database file cannot be read.\n");
                    }
                    if (!AdjustFilesBridge.fileCanWrite(file)) {
                        errorMsg.append("The database file cannot be written.\n");
                    }

                    // This branch always ends in an exception. The diagnostics only enrich the
                    // message.
                    throw new SQLiteException(errorMsg.toString());
                }
            }
        }
    }

    public synchronized SQLiteDatabase getSQLiteDatabase() {
        // Can return null before the helper has delivered a connection.
        return database;
    }

    @Override
    public String toString() {
        return "DatabaseManager for " + name + ":" + version;
    }

    /**
     * Column types addColumn maps onto SQLite affinities.
     */
    public enum DataType {
        INTEGER,
        INT,
        LONG,
        BOOLEAN,
        DOUBLE,
        STRING,
        TEXT,
        DATE,
        BLOB,
        Int,
        Long,
        Bool,
        String,
        Date
    }

    /**
     * Answers the open helper's create, drop and upgrade calls for the tables.
     */
    public interface DatabaseManagerInitializer {
        void createDatabase();

        void dropDatabase();

        void upgradeDatabase(int oldVersion, int newVersion);
    }
}
