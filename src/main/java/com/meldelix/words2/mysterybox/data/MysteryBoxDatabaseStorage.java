/*
 * Keeps mystery box records in a database table with one row per claimable id, turning cursor rows
 * into models and models into column values. createTable defines the seven columns. upgradeTable
 * creates the table for databases older than version 236. save decides between update and insert
 * by checking whether a row with the model's server id already exists. The column names in
 * loadFromCursor, getContentValues and createTable must stay in step, while getColumns returns the
 * shared MYSTERY_BOX_COLUMNS constant.
 */
package com.meldelix.words2.mysterybox.data;

import android.content.ContentValues;
import android.database.Cursor;

import com.meldelix.words2.base.localstorage.DatabaseModelStorage;
import com.meldelix.wwf3.base.localstorage.LocalStorageConstants;
import com.meldelix.words2.common.utils.DatabaseManager;

public class MysteryBoxDatabaseStorage extends DatabaseModelStorage<MysteryBoxModel> {

  public MysteryBoxDatabaseStorage(DatabaseManager databaseManager, String userId) {
    super(databaseManager, userId);
  }

  @Override
  public String getTableName() {
    return "mystery_box";
  }

  @Override
  protected MysteryBoxModel loadFromCursor(Cursor cursor) {
    // Each column is read by name, so renaming a column in createTable without changing it here
    // breaks loading.
    long serverId = getLong(cursor, "claimable_id");
    String packageId = getString(cursor, "package_id");
    String taxonomyClazz = getString(cursor, "taxonomy_clazz");
    String taxonomyGenus = getString(cursor, "taxonomy_genus");
    boolean isCollected = getBoolean(cursor, "is_collected");
    String titleOverride = getString(cursor, "title_override");
    String subtitleOverride = getString(cursor, "subtitle_override");

    return MysteryBoxModel.builder()
        .serverId(serverId)
        .packageId(packageId)
        .taxonomyClazz(taxonomyClazz)
        .taxonomyGenus(taxonomyGenus)
        .isCollected(isCollected)
        .titleOverride(titleOverride)
        .subtitleOverride(subtitleOverride)
        .build();
  }

  @Override
  protected ContentValues getContentValues(MysteryBoxModel mysteryBoxModel) {
    ContentValues values = new ContentValues();

    values.put("claimable_id", mysteryBoxModel.serverId());
    values.put("package_id", mysteryBoxModel.packageId());
    values.put("taxonomy_clazz", mysteryBoxModel.taxonomyClazz());
    values.put("taxonomy_genus", mysteryBoxModel.taxonomyGenus());
    // The collected flag is stored as the text "1" or "0", not as a Java boolean.
    values.put("is_collected", mysteryBoxModel.isCollected() ? "1" : "0");
    values.put("title_override", mysteryBoxModel.titleOverride());
    values.put("subtitle_override", mysteryBoxModel.subtitleOverride());

    return values;
  }

  @Override
  public String[] getColumns() {
    return LocalStorageConstants.MYSTERY_BOX_COLUMNS;
  }

  @Override
  public String getServerKeyColumnName() {
    return "claimable_id";
  }

  @Override
  public void createTable() {
    String tableName = getTableName();
    this.mDatabaseManager.createTable(tableName);
    // Only claimable_id is added with true, and it is the same column that getServerKeyColumnName
    // returns and save looks rows up by.
    this.mDatabaseManager.addColumn("claimable_id", tableName, DatabaseManager.DataType.LONG, true);
    this.mDatabaseManager.addColumn("package_id", tableName, DatabaseManager.DataType.STRING, false);
    this.mDatabaseManager.addColumn("taxonomy_clazz", tableName, DatabaseManager.DataType.STRING, false);
    this.mDatabaseManager.addColumn("taxonomy_genus", tableName, DatabaseManager.DataType.STRING, false);
    this.mDatabaseManager.addColumn("is_collected", tableName, DatabaseManager.DataType.BOOLEAN, false);
    this.mDatabaseManager.addColumn("title_override", tableName, DatabaseManager.DataType.STRING, false);
    this.mDatabaseManager.addColumn("subtitle_override", tableName, DatabaseManager.DataType.STRING, false);
  }

  @Override
  public void upgradeTable(int oldVersion, int newVersion) {
    super.upgradeTable(oldVersion, newVersion);
    // The parent upgrade runs first. A database already at version 236 or newer keeps its existing
    // table, while an older one gets the table created, for example when upgrading from 235 to
    // 240.
    if (oldVersion < 236) {
      createTable();
    }
  }

  @Override
  public void save(MysteryBoxModel mysteryBoxModel) {
    // This works as an upsert on serverId, so saving the same box twice updates its single row
    // instead of inserting a second one.
    if(this.doesModelObjectExist(mysteryBoxModel.serverId())) {
      doUpdate(mysteryBoxModel);
    } else {
      create(mysteryBoxModel);
    }
  }
}
