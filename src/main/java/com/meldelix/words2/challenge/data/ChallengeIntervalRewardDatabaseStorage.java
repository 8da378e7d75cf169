/*
 * Keeps challenge interval rewards in the challenge_interval_reward table through DatabaseManager,
 * one row per reward keyed by unique_id. getContentValues has no state entry, so writes built from
 * it do not set state; in this class only updateState does. findByChallengeId returns a
 * challenge's rewards grouped by win-condition index. save is an upsert built on the base class's
 * doesModelObjectExist, doUpdate and create. upgradeTable adds the state and badge_id columns to
 * tables from older versions.
 */
package com.meldelix.words2.challenge.data;

import com.meldelix.wfframework.challenge.datamodel.ChallengeIntervalReward;
import com.meldelix.wfframework.challenge.datamodel.ChallengeIntervalRewardState;
import com.meldelix.wfframework.challenge.datamodel.ChallengeRewardType;
import android.content.ContentValues;
import android.database.Cursor;

import com.meldelix.words2.WFApplication;
import com.meldelix.words2.base.localstorage.DatabaseModelStorage;
import com.meldelix.wwf3.base.localstorage.LocalStorageConstants;
import com.meldelix.words2.common.utils.DatabaseManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChallengeIntervalRewardDatabaseStorage extends DatabaseModelStorage<ChallengeIntervalReward> {
    public ChallengeIntervalRewardDatabaseStorage(DatabaseManager databaseManager, String tableName) {
        super(databaseManager, tableName);
    }

    @Override
    public void createTable() {
        String tableName = getTableName();
        this.mDatabaseManager.createTable(tableName);
        // unique_id, challenge_id, interval and win_condition_index are the four columns passed
        // true as the last argument.
        this.mDatabaseManager.addColumn("unique_id", tableName, DatabaseManager.DataType.TEXT, true);
        this.mDatabaseManager.addColumn("challenge_id", tableName, DatabaseManager.DataType.LONG, true);
        this.mDatabaseManager.addColumn("reward_type", tableName, DatabaseManager.DataType.INTEGER, false);
        this.mDatabaseManager.addColumn("unique_id_for_reward_type", tableName, DatabaseManager.DataType.TEXT, false);
        this.mDatabaseManager.addColumn("interval", tableName, DatabaseManager.DataType.INTEGER, true);
        this.mDatabaseManager.addColumn("win_condition_index", tableName, DatabaseManager.DataType.INTEGER, true);
        this.mDatabaseManager.addColumn("state", tableName, DatabaseManager.DataType.INTEGER, false);
        this.mDatabaseManager.addColumn("badge_id", tableName, DatabaseManager.DataType.LONG, false);
    }

    @Override
    protected ChallengeIntervalReward loadFromCursor(Cursor cursor) {
        // unique_id is not read. The other seven columns are passed in constructor order, with
        // reward_type and state converted back through fromValue.
        return new ChallengeIntervalReward(getLong(cursor, "challenge_id"), ChallengeRewardType.fromValue(getInt(cursor, "reward_type")), getString(cursor, "unique_id_for_reward_type"), getInt(cursor, "interval"), getInt(cursor, "win_condition_index"), ChallengeIntervalRewardState.fromValue(getInt(cursor, "state")), getLong(cursor, "badge_id"));
    }

    @Override
    protected ContentValues getContentValues(ChallengeIntervalReward object) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("unique_id", object.getUniqueIdentifier());
        contentValues.put("challenge_id", Long.valueOf(object.getChallengeId()));
        contentValues.put("reward_type", Integer.valueOf(object.getRewardType().getValue()));
        contentValues.put("unique_id_for_reward_type", object.getUniqueIdForRewardType());
        contentValues.put("interval", Integer.valueOf(object.getInterval()));
        contentValues.put("win_condition_index", Integer.valueOf(object.getWinConditionIndex()));
        contentValues.put("badge_id", Long.valueOf(object.getBadgeId()));
        return contentValues;
    }

    @Override
    public String[] getColumns() {
        return LocalStorageConstants.CHALLENGE_INTERVAL_REWARD_COLUMNS;
    }

    @Override
    public void upgradeTable(int oldVersion, int newVersion) {
        // Below 230 the table is built fresh and the per-version steps are skipped. Otherwise the
        // steps are cumulative: oldVersion 230 adds state and badge_id, 232 adds only badge_id,
        // and 234 or later adds nothing.
        super.upgradeTable(oldVersion, newVersion);
        if (oldVersion < 230) {
            createTable();
            return;
        }
        if (oldVersion < 231) {
            this.mDatabaseManager.addColumn("state", getTableName(), DatabaseManager.DataType.INTEGER, false);
        }
        if (oldVersion < 234) {
            this.mDatabaseManager.addColumn("badge_id", getTableName(), DatabaseManager.DataType.LONG, false);
        }
    }

    @Override
    public synchronized ChallengeIntervalReward get(String key) throws ChallengeRewardNotFoundException {
        Cursor cursor = null;
        try {
            cursor = getCursor(key);
            if (cursor.moveToFirst()) {
                return loadFromCursor(cursor);
            }
            throw new ChallengeRewardNotFoundException(key);
        } catch (Exception e) {
            WFApplication.getInstance().caughtException(e);
            throw new ChallengeRewardNotFoundException(key);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Returns null, not an empty map, when the challenge has no rows or the query fails, so
     * callers must check for null. Rows come sorted by win_condition_index and then interval, so
     * each list keeps ascending interval order. Example: rows (index 0, interval 5), (0, 10) and
     * (1, 3) give {0: [5, 10], 1: [3]} as rewards.
     */
    public synchronized Map<Integer, List<ChallengeIntervalReward>> findByChallengeId(long challengeId) {
        Map<Integer, List<ChallengeIntervalReward>> winConditionMapping;
        Cursor cursor = null;
        winConditionMapping = null;
        try {
            cursor = this.mDatabaseManager.getCursor(getTableName(), getColumns(), "challenge_id = ? ", new String[]{Long.toString(challengeId)}, "win_condition_index, interval");
            if (cursor.moveToFirst()) {
                // HashMap does not keep key order, so iterating the result's keys need not follow
                // win_condition_index.
                winConditionMapping = new HashMap<>();
                for (ChallengeIntervalReward reward : loadListFromCursor(cursor)) {
                    List<ChallengeIntervalReward> rewards = winConditionMapping.get(Integer.valueOf(reward.getWinConditionIndex()));
                    if (rewards == null) {
                        rewards = new ArrayList<>();
                        winConditionMapping.put(Integer.valueOf(reward.getWinConditionIndex()), rewards);
                    }
                    rewards.add(reward);
                }
            }
        } catch (Exception e) {
            WFApplication.getInstance().caughtException(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return winConditionMapping;
    }

    public synchronized boolean deleteIntervalReward(String rewardUniqueIdentifier) {
        return this.mDatabaseManager.remove(getTableName(), "unique_id", rewardUniqueIdentifier);
    }

    /**
     * Removes every reward of the challenge. The id goes to remove as a long, not as a string.
     */
    public synchronized boolean deleteByChallengeId(long challengeId) {
        return this.mDatabaseManager.remove(getTableName(), "challenge_id", challengeId);
    }

    /**
     * An empty array makes no database call.
     */
    public synchronized void deleteByChallengeIds(long[] challengeIds) {
        if (challengeIds.length > 0) {
            String[] concat = new String[challengeIds.length];
            for (int i = 0; i < challengeIds.length; i++) {
                concat[i] = String.valueOf(challengeIds[i]);
            }
            this.mDatabaseManager.removeAll(getTableName(), "challenge_id", concat);
        }
    }

    @Override
    public void save(ChallengeIntervalReward object) {
        String uniqueIdentifier = object.getUniqueIdentifier();
        if (doesModelObjectExist(uniqueIdentifier)) {
            doUpdate(object, uniqueIdentifier);
        } else {
            create(object);
        }
    }

    /**
     * Sets only the state column, the one column that getContentValues never writes, and returns
     * updateField's result.
     */
    public synchronized boolean updateState(String rewardId, ChallengeIntervalRewardState state) {
        return updateField(rewardId, "state", Integer.toString(state.getValue()));
    }

    @Override
    public String getServerKeyColumnName() {
        return "unique_id";
    }

    @Override
    public String getTableName() {
        return "challenge_interval_reward";
    }
}
