/*
 * Maps BadgeUserData rows to and from the badge_user_data table, whose text unique_id column is
 * the key for existence checks and updates. There are two save paths. saveServerFields rewrites
 * only the id columns of an existing row, while saveAllFields also writes the seen flag and the
 * award date. Both are synchronized, so the existence check and the write after it are not split
 * by another save on this store. Lookups by user or by badge share one query helper.
 */
package com.meldelix.words2.badge.data;

import android.content.ContentValues;
import android.database.Cursor;

import com.meldelix.words2.base.localstorage.DatabaseModelStorage;
import com.meldelix.words2.common.utils.DatabaseManager;
import com.meldelix.words2.common.utils.DatabaseManager.DataType;

/**
 * Holds one row per badge a user owns in badge_user_data, keyed by the "userId_badgeId" unique id.
 * Server syncs keep the local seen flag and award date of a row that already exists; grants write every field.
 */
public class BadgeUserDataDatabaseStorage extends DatabaseModelStorage<BadgeUserData> {

    /**
     * getColumns hands this array to every query, so it must name each column that loadFromCursor
     * reads.
     */
    private static final String[] COLUMNS = {"unique_id", "badge_id", "user_id", "date_awarded_at", "is_unseen"};

    public BadgeUserDataDatabaseStorage(DatabaseManager databaseManager, String name) {
        super(databaseManager, name);
    }

    @Override
    public void createTable() {
        String tableName = getTableName();
        this.mDatabaseManager.createTable(tableName);
        // Only unique_id is added with the flag set to true; it is the column that
        // getServerKeyColumnName reports as the key.
        this.mDatabaseManager.addColumn("unique_id", tableName, DataType.TEXT, true);
        this.mDatabaseManager.addColumn("badge_id", tableName, DataType.LONG, false);
        this.mDatabaseManager.addColumn("user_id", tableName, DataType.LONG, false);
        this.mDatabaseManager.addColumn("date_awarded_at", tableName, DataType.TEXT, false);
        this.mDatabaseManager.addColumn("is_unseen", tableName, DataType.BOOLEAN, false);
    }

    @Override
    protected BadgeUserData loadFromCursor(Cursor cursor) {
        return new BadgeUserData(getLong(cursor, "badge_id"), getLong(cursor, "user_id"), getDate(cursor, "date_awarded_at"), getBoolean(cursor, "is_unseen"));
    }

    @Override
    protected ContentValues getContentValues(BadgeUserData userData) {
        ContentValues contentValues = getServerContentValues(userData);
        contentValues.put("is_unseen", userData.isUnseen());
        // A null award date leaves date_awarded_at out of the values, so an update keeps the
        // stored date instead of clearing it.
        if (userData.getDateAwardedAt() != null) {
            contentValues.put("date_awarded_at", dateToString(userData.getDateAwardedAt()));
        }
        return contentValues;
    }

    /**
     * Holds only the three identifying columns, so an update with these values leaves is_unseen
     * and date_awarded_at of an existing row untouched.
     */
    private ContentValues getServerContentValues(BadgeUserData userData) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("unique_id", userData.getUniqueId());
        contentValues.put("badge_id", userData.getBadgeId());
        contentValues.put("user_id", userData.getUserId());
        return contentValues;
    }

    public synchronized void saveServerFields(BadgeUserData userData) {
        // The check and the write run under this store's lock, so two synchronized saves of the
        // same user and badge pair cannot both find no row and both create one.
        if (doesBadgeUserDataExist(userData.getUniqueId())) {
            doUpdate(getServerContentValues(userData), userData.getUniqueId());
        } else {
            create(userData);
        }
    }

    public synchronized void saveAllFields(BadgeUserData userData) {
        if (doesBadgeUserDataExist(userData.getUniqueId())) {
            doUpdate(getContentValues(userData), userData.getUniqueId());
        } else {
            create(userData);
        }
    }

    public java.util.List<BadgeUserData> getBadgeUserDatasForUser(long userId) {
        return getBadgeUserDatasWhere("user_id = ?", userId);
    }

    public java.util.List<BadgeUserData> getBadgeUserDatasForBadge(long badgeId) {
        return getBadgeUserDatasWhere("badge_id = ?", badgeId);
    }

    /**
     * Binds the value as a string argument to the selection. The finally block closes the cursor
     * even when loading throws.
     */
    private java.util.List<BadgeUserData> getBadgeUserDatasWhere(String selection, long value) {
        Cursor cursor = null;
        try {
            cursor = this.mDatabaseManager.getCursor(getTableName(), getColumns(), selection, new String[]{String.valueOf(value)});
            return loadListFromCursor(cursor);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    public boolean doesBadgeUserDataExist(String uniqueId) {
        return doesModelObjectExist(uniqueId);
    }

    @Override
    public String[] getColumns() {
        return COLUMNS;
    }

    @Override
    public void upgradeTable(int oldVersion, int newVersion) {
        super.upgradeTable(oldVersion, newVersion);
        // Upgrading from a version below 224 creates this table; from 224 on, only the parent
        // upgrade runs.
        if (oldVersion < 224) {
            createTable();
        }
    }

    @Override
    public String getServerKeyColumnName() {
        return "unique_id";
    }

    @Override
    public String getTableName() {
        return "badge_user_data";
    }
}
