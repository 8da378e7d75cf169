package com.meldelix.words2.base.localstorage;

import android.content.ContentValues;
import android.database.Cursor;

import com.meldelix.words2.common.utils.DatabaseManager;
import com.meldelix.wwf3.base.localstorage.ModelObjectNotFoundException;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/**
 * One table of model objects on a DatabaseManager. Rows carry an integer primary key "pk" and are
 * found by the server key column the subclass names; subclasses say how a row maps to an object.
 */
public abstract class DatabaseModelStorage<T extends IModelObject>
{
  private static final String DATE_FORMAT = "yyyy-MM-dd HH:mm:ss.SSS";
  private static final String MAP_ENTRY_SEPARATOR = "\u001e";
  private static final String MAP_KEY_SEPARATOR = "\u001f";

  protected final DatabaseManager mDatabaseManager;
  protected final String mDatabaseHandler;

  public DatabaseModelStorage(DatabaseManager databaseManager, String databaseHandler)
  {
    this.mDatabaseManager = databaseManager;
    this.mDatabaseHandler = databaseHandler;
  }

  public abstract void createTable();

  public abstract String[] getColumns();

  public abstract String getTableName();

  public abstract String getServerKeyColumnName();

  protected abstract T loadFromCursor(Cursor cursor);

  protected abstract ContentValues getContentValues(T modelObject);

  /**
   * Tables that changed after the first version override this.
   */
  public void upgradeTable(int oldVersion, int newVersion)
  {
  }

  public void dropTable()
  {
    mDatabaseManager.dropTable(getTableName());
  }

  /**
   * Inserts the object, or updates the row that has its server id, and tells it its primary key.
   */
  public void save(T modelObject)
  {
    int pk = mDatabaseManager.getPrimaryKey(getTableName(), getServerKeyColumnName(), modelObject.serverId());
    int savedPk = mDatabaseManager.insertOrUpdate(getTableName(), pk, getContentValues(modelObject));
    if (savedPk > 0)
    {
      modelObject.setPrimaryKey(savedPk);
    }
  }

  public void saveAll(List<T> modelObjects)
  {
    if (modelObjects == null)
    {
      return;
    }
    for (T modelObject : modelObjects)
    {
      save(modelObject);
    }
  }

  /**
   * Inserts a new row for the object and tells it its primary key.
   */
  public void create(T modelObject)
  {
    int pk = mDatabaseManager.insert(getTableName(), getContentValues(modelObject));
    if (pk > 0)
    {
      modelObject.setPrimaryKey(pk);
    }
  }

  public T get(long serverId) throws ModelObjectNotFoundException
  {
    return get(String.valueOf(serverId));
  }

  public T get(String key) throws ModelObjectNotFoundException
  {
    Cursor cursor = null;
    try
    {
      cursor = getCursor(key);
      if (cursor != null && cursor.moveToFirst())
      {
        return loadFromCursor(cursor);
      }
    }
    finally
    {
      if (cursor != null)
      {
        cursor.close();
      }
    }
    throw new ModelObjectNotFoundException("Could not find " + getTableName() + " row for " + getServerKeyColumnName() + ": '" + key + "'.");
  }

  /**
   * Every row of the table; the same as getAll.
   */
  public List<T> find()
  {
    return getAll();
  }

  public List<T> getAll()
  {
    Cursor cursor = null;
    try
    {
      cursor = mDatabaseManager.getCursor(getTableName(), getColumns());
      return loadListFromCursor(cursor);
    }
    finally
    {
      if (cursor != null)
      {
        cursor.close();
      }
    }
  }

  public Cursor getCursor(long serverId)
  {
    return getCursor(String.valueOf(serverId));
  }

  public Cursor getCursor(String key)
  {
    return mDatabaseManager.getCursor(getTableName(), getColumns(), getServerKeyColumnName(), key);
  }

  public boolean doesModelObjectExist(long serverId)
  {
    return doesModelObjectExist(String.valueOf(serverId));
  }

  public boolean doesModelObjectExist(String key)
  {
    Cursor cursor = null;
    try
    {
      cursor = getCursor(key);
      return cursor != null && cursor.getCount() > 0;
    }
    finally
    {
      if (cursor != null)
      {
        cursor.close();
      }
    }
  }

  /**
   * Reads every row from the cursor's current position on; the caller closes the cursor.
   */
  protected List<T> loadListFromCursor(Cursor cursor)
  {
    List<T> list = new ArrayList<>();
    // A cursor the caller already moved to its first row (moveToFirst) keeps that row.
    if (cursor == null || (cursor.isBeforeFirst() ? !cursor.moveToNext() : cursor.isAfterLast()))
    {
      return list;
    }
    do
    {
      list.add(loadFromCursor(cursor));
    } while (cursor.moveToNext());
    return list;
  }

  public void delete(long serverId)
  {
    mDatabaseManager.remove(getTableName(), getServerKeyColumnName(), serverId);
  }

  public void delete(int primaryKey)
  {
    mDatabaseManager.remove(getTableName(), primaryKey);
  }

  public boolean delete(String key)
  {
    return mDatabaseManager.remove(getTableName(), getServerKeyColumnName(), key);
  }

  public void delete(long[] serverIds)
  {
    mDatabaseManager.removeAll(getTableName(), getServerKeyColumnName(), serverIds);
  }

  public void deleteAll()
  {
    mDatabaseManager.removeAll(getTableName());
  }

  /**
   * Writes the given columns of the row whose server key is the given value.
   */
  public void doUpdate(Map<String, String> values, String key)
  {
    ContentValues contentValues = new ContentValues();
    for (Map.Entry<String, String> entry : values.entrySet())
    {
      contentValues.put(entry.getKey(), entry.getValue());
    }
    doUpdate(contentValues, key);
  }

  public void doUpdate(Map<String, String> values, long serverId)
  {
    doUpdate(values, String.valueOf(serverId));
  }

  public void doUpdate(ContentValues values, long serverId)
  {
    doUpdate(values, String.valueOf(serverId));
  }

  public void doUpdate(ContentValues values, String key)
  {
    if (values == null || values.size() == 0)
    {
      return;
    }
    mDatabaseManager.openDatabase();
    mDatabaseManager.getSQLiteDatabase().update(getTableName(), values, getServerKeyColumnName() + " = ?", new String[] { key });
  }

  /**
   * Writes one column of the row with the given server id; false when no row changed.
   */
  public boolean updateField(long serverId, String column, String value)
  {
    ContentValues values = new ContentValues();
    values.put(column, value);
    mDatabaseManager.openDatabase();
    return mDatabaseManager.getSQLiteDatabase().update(getTableName(), values, getServerKeyColumnName() + " = ?", new String[] { String.valueOf(serverId) }) > 0;
  }

  protected String getString(Cursor cursor, String column)
  {
    int index = cursor.getColumnIndex(column);
    return index < 0 || cursor.isNull(index) ? null : cursor.getString(index);
  }

  protected long getLong(Cursor cursor, String column)
  {
    int index = cursor.getColumnIndex(column);
    return index < 0 || cursor.isNull(index) ? 0L : cursor.getLong(index);
  }

  protected int getInt(Cursor cursor, String column)
  {
    int index = cursor.getColumnIndex(column);
    return index < 0 || cursor.isNull(index) ? 0 : cursor.getInt(index);
  }

  /**
   * Booleans are stored as "1" and "0"; "true" is read as true as well.
   */
  protected boolean getBoolean(Cursor cursor, String column)
  {
    String value = getString(cursor, column);
    return "1".equals(value) || "true".equalsIgnoreCase(value);
  }

  protected Date getDate(Cursor cursor, String column)
  {
    String value = getString(cursor, column);
    if (value == null || value.length() == 0)
    {
      return null;
    }
    try
    {
      return dateFormat().parse(value);
    }
    catch (ParseException e)
    {
      return null;
    }
  }

  protected String dateToString(Date date)
  {
    return date == null ? null : dateFormat().format(date);
  }

  /**
   * Doubles single quotes, for values that end up inside quoted SQL text.
   */
  protected String escapeString(String value)
  {
    return value == null ? null : value.replace("'", "''");
  }

  protected String mapToString(Map<String, String> map)
  {
    if (map == null)
    {
      return null;
    }
    StringBuilder builder = new StringBuilder();
    for (Map.Entry<String, String> entry : map.entrySet())
    {
      if (builder.length() > 0)
      {
        builder.append(MAP_ENTRY_SEPARATOR);
      }
      builder.append(entry.getKey()).append(MAP_KEY_SEPARATOR).append(entry.getValue() == null ? "" : entry.getValue());
    }
    return builder.toString();
  }

  protected Map<String, String> stringToMap(String value)
  {
    Map<String, String> map = new HashMap<>();
    if (value == null || value.length() == 0)
    {
      return map;
    }
    for (String entry : value.split(MAP_ENTRY_SEPARATOR))
    {
      int separator = entry.indexOf(MAP_KEY_SEPARATOR);
      if (separator >= 0)
      {
        map.put(entry.substring(0, separator), entry.substring(separator + 1));
      }
    }
    return map;
  }

  private static SimpleDateFormat dateFormat()
  {
    SimpleDateFormat format = new SimpleDateFormat(DATE_FORMAT, Locale.US);
    format.setTimeZone(TimeZone.getTimeZone("UTC"));
    return format;
  }

  /**
   * Writes one column of the row whose server key is the given value; false when no row changed.
   */
  public boolean updateField(String key, String column, String value)
  {
    ContentValues values = new ContentValues();
    values.put(column, value);
    mDatabaseManager.openDatabase();
    return mDatabaseManager.getSQLiteDatabase().update(getTableName(), values, getServerKeyColumnName() + " = ?", new String[] { key }) > 0;
  }

  /**
   * Writes all columns of the object to the row whose server key is the given value.
   */
  public void doUpdate(T modelObject, String key)
  {
    doUpdate(getContentValues(modelObject), key);
  }

  /**
   * Writes all columns of the object to the row with its server id.
   */
  public void doUpdate(T modelObject)
  {
    doUpdate(getContentValues(modelObject), modelObject.serverId());
  }
}
