/*
 * Base class for per-table storage. Subclasses supply the table name, the column list, the key
 * column and the conversion between a model object and ContentValues, and the inherited methods
 * build every insert, update, lookup and delete from those. save chooses between insert and update
 * by deriving the key from the object's own ContentValues and probing for a matching row. Each
 * read method opens and closes its own cursor, and the typed getters turn missing or NULL columns
 * into null, 0 or false. Dates and string maps are turned into text here, so every table stores
 * them in one format.
 */
package com.meldelix.wfframework.localstorage.datamodel.database;

import android.content.ContentValues;
import android.database.Cursor;

import com.meldelix.toybox.utils.DatabaseManager;
import com.meldelix.wfframework.datamodel.ModelObject;
import com.meldelix.wfframework.exception.ModelObjectNotFoundException;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/**
 * One table of model objects on a DatabaseManager. Rows have an integer primary key "pk" and are
 * found through the key column the subclass names; every value goes into the SQL as a parameter.
 */
public abstract class DatabaseModelStorage<T extends ModelObject> {
    /**
     * Dates are written as UTC text with milliseconds. For example, the epoch formats as
     * 1970-01-01 00:00:00.000, and parseDateValue reads the same pattern back.
     */
    private static final String DATE_FORMAT = "yyyy-MM-dd HH:mm:ss.SSS";
    private static final String MAP_ENTRY_SEPARATOR = "\u001e";
    private static final String MAP_KEY_SEPARATOR = "\u001f";

    protected final DatabaseManager databaseManager;
    protected final String databaseHandle;

    public DatabaseModelStorage(DatabaseManager databaseManager, String databaseHandle) {
        this.databaseManager = databaseManager;
        this.databaseHandle = databaseHandle;
    }

    public abstract void createTable();

    protected abstract T loadFromCursor(Cursor cursor);

    protected abstract ContentValues getContentValues(T modelObject);

    protected abstract String getTableName();

    protected abstract String[] getColumns();

    protected abstract String getServerKeyColumnName();

    /**
     * Tables that gained columns after their first version override this.
     */
    public void upgradeTable(int oldVersion, int newVersion) {
    }

    /**
     * Inserts a row for the object and gives it the new primary key.
     */
    public void create(T modelObject) {
        // Only a positive returned key is applied; otherwise the object keeps whatever key it
        // already had.
        int pk = databaseManager.insert(getTableName(), getContentValues(modelObject));
        if (pk > 0) {
            modelObject.setPrimaryKey(pk);
        }
    }

    /**
     * Updates the row with the object's key, or inserts one when there is none.
     */
    public void save(T modelObject) {
        // The key is taken from the same ContentValues that would be written; for example,
        // chat_message_id 42 becomes "42". A subclass's key column must therefore be among its
        // written values.
        if (doesModelObjectExist(keyOf(modelObject))) {
            doUpdate(modelObject);
        } else {
            create(modelObject);
        }
    }

    /**
     * Writes every column of the object to the row with its key.
     */
    protected void doUpdate(T modelObject) {
        ContentValues values = getContentValues(modelObject);
        // Each ContentValues entry is converted to its string form so that the map-based UPDATE
        // below can be reused.
        Map<String, String> valueMap = new java.util.HashMap<>();
        for (String column : values.keySet()) {
            valueMap.put(column, values.getAsString(column));
        }
        doUpdate(valueMap, keyOf(modelObject));
    }

    /**
     * UPDATE table SET column = ?, ... WHERE key = ?; an empty map writes nothing.
     */
    protected void doUpdate(Map<String, String> values, String key) {
        if (values.isEmpty()) {
            return;
        }
        // Column names are concatenated into the SQL, while values go into params during the same
        // iteration, so each ? lines up with its value. For example, {display_state: "2"} with key
        // "7" on games gives UPDATE games SET display_state = ? WHERE game_id = ? with params
        // ["2", "7"].
        StringBuilder sql = new StringBuilder("UPDATE ").append(getTableName()).append(" SET ");
        // One slot per column, plus a final slot for the key in the WHERE clause.
        String[] params = new String[values.size() + 1];
        int i = 0;
        for (Map.Entry<String, String> entry : values.entrySet()) {
            if (i > 0) {
                sql.append(',');
            }
            sql.append(entry.getKey()).append(" = ?");
            params[i++] = entry.getValue();
        }
        sql.append(" WHERE ").append(getServerKeyColumnName()).append(" = ?");
        params[i] = key;
        databaseManager.executeSqlStatement(sql.toString(), params);
    }

    protected void updateValues(Map<String, String> values, long serverId) {
        doUpdate(values, String.valueOf(serverId));
    }

    /**
     * Writes one column of the row with the given key; false when the statement failed.
     */
    protected boolean updateColumn(String key, String column, String value) {
        return databaseManager.executeSqlStatement(
                "UPDATE " + getTableName() + " SET " + column + " = ? WHERE " + getServerKeyColumnName() + " = ?",
                new String[]{value, key});
    }

    protected boolean updateField(long serverId, String column, String value) {
        return updateColumn(String.valueOf(serverId), column, value);
    }

    public T get(String key) throws ModelObjectNotFoundException {
        Cursor cursor = null;
        try {
            cursor = getCursor(key);
            // Only the first matching row is read. The cursor is closed in finally before the
            // exception below is thrown.
            if (cursor != null && cursor.moveToFirst()) {
                return loadFromCursor(cursor);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        throw new ModelObjectNotFoundException("No " + getTableName() + " row with " + getServerKeyColumnName() + " " + key);
    }

    public T get(long serverId) throws ModelObjectNotFoundException {
        return get(String.valueOf(serverId));
    }

    protected Cursor getCursor(String key) {
        return databaseManager.getCursor(getTableName(), getColumns(), getServerKeyColumnName(), key);
    }

    protected Cursor queryById(long serverId) {
        return getCursor(String.valueOf(serverId));
    }

    public boolean doesModelObjectExist(String key) {
        Cursor cursor = null;
        try {
            cursor = getCursor(key);
            // Counting rows avoids building the object, and the cursor is still closed before the
            // method returns.
            return cursor != null && cursor.getCount() > 0;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    public boolean delete(String key) {
        return databaseManager.remove(getTableName(), getServerKeyColumnName(), key);
    }

    public void deleteAll() {
        databaseManager.removeAll(getTableName());
    }

    public void delete(long[] serverIds) {
        databaseManager.removeAll(getTableName(), getServerKeyColumnName(), serverIds);
    }

    /**
     * Reads the cursor's current row and every row after it; the caller has moved it to the first
     * row and closes it.
     */
    protected List<T> loadListFromCursor(Cursor cursor) {
        List<T> list = new ArrayList<>();
        // A cursor that was never moved onto a row is before first, so a caller that skips
        // moveToFirst gets an empty list rather than a read failure.
        if (cursor == null || cursor.isAfterLast() || cursor.isBeforeFirst()) {
            return list;
        }
        // A do-while loop is used because the cursor is already on a row; moveToNext returns false
        // after the last row.
        do {
            list.add(loadFromCursor(cursor));
        } while (cursor.moveToNext());
        return list;
    }

    protected List<T> loadList(Cursor cursor) {
        return loadListFromCursor(cursor);
    }

    protected String getString(Cursor cursor, String column) {
        int index = cursor.getColumnIndex(column);
        // A column absent from the query (index -1) and an SQL NULL both yield null; getLong and
        // getInt below yield 0 in the same cases.
        return index < 0 || cursor.isNull(index) ? null : cursor.getString(index);
    }

    protected long getLong(Cursor cursor, String column) {
        int index = cursor.getColumnIndex(column);
        return index < 0 || cursor.isNull(index) ? 0L : cursor.getLong(index);
    }

    protected int getInt(Cursor cursor, String column) {
        int index = cursor.getColumnIndex(column);
        return index < 0 || cursor.isNull(index) ? 0 : cursor.getInt(index);
    }

    /**
     * Booleans are stored as "1" and "0".
     */
    protected boolean getBoolean(Cursor cursor, String column) {
        String value = getString(cursor, column);
        // "true" in any letter case also counts as true; null, "0" and anything else read as
        // false.
        return "1".equals(value) || "true".equalsIgnoreCase(value);
    }

    protected Date getDate(Cursor cursor, String column) {
        return parseDateValue(getString(cursor, column));
    }

    protected String formatDate(Date date) {
        return formatDateValue(date);
    }

    static Date parseDateValue(String value) {
        if (value == null || value.isEmpty()) {
            return null;
        }
        try {
            // A value that does not match the pattern gives null rather than an exception, as does
            // a null or empty string above.
            return dateFormat().parse(value);
        } catch (ParseException e) {
            return null;
        }
    }

    static String formatDateValue(Date date) {
        return date == null ? null : dateFormat().format(date);
    }

    /**
     * Maps are kept as the app's tables keep them: entries split by \u001e, key and value by \u001f.
     */
    protected static String mapToString(Map<String, String> map) {
        if (map == null) {
            return null;
        }
        StringBuilder builder = new StringBuilder();
        for (Map.Entry<String, String> entry : map.entrySet()) {
            if (builder.length() > 0) {
                builder.append(MAP_ENTRY_SEPARATOR);
            }
            builder.append(entry.getKey()).append(MAP_KEY_SEPARATOR).append(entry.getValue());
        }
        return builder.toString();
    }

    protected static Map<String, String> stringToMap(String value) {
        Map<String, String> map = new java.util.HashMap<>();
        if (value == null || value.length() == 0) {
            return map;
        }
        // Each entry is split at its first key separator only, so a value may itself contain that
        // separator. Entries with no separator are dropped.
        for (String entry : value.split(MAP_ENTRY_SEPARATOR)) {
            int separator = entry.indexOf(MAP_KEY_SEPARATOR);
            if (separator >= 0) {
                map.put(entry.substring(0, separator), entry.substring(separator + 1));
            }
        }
        return map;
    }

    private String keyOf(T modelObject) {
        return getContentValues(modelObject).getAsString(getServerKeyColumnName());
    }

    private static SimpleDateFormat dateFormat() {
        // A fresh formatter is made per call because SimpleDateFormat keeps mutable state and must
        // not be shared between threads. Locale.US keeps the digits ASCII whatever the device
        // locale.
        SimpleDateFormat format = new SimpleDateFormat(DATE_FORMAT, Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format;
    }
}
