/*
 * Stores challenge interval rewards in a local challenge_interval_reward table keyed by unique_id,
 * using the same DatabaseModelStorage base as the goal storage. loadFromCursor and
 * getContentValues map rows to and from ChallengeIntervalReward objects. findByChallengeId returns
 * all of a challenge's rewards grouped by win condition index. save inserts an object or updates
 * it in full, while updateState changes only the state column. upgradeTable rebuilds the table
 * from createTable for databases older than 230, or adds the state column for 230.
 */
package com.meldelix.wfframework.localstorage.datamodel.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.support.annotation.NonNull;

import com.meldelix.toybox.utils.DatabaseManager;
import com.meldelix.wfframework.WFApplication;
import com.meldelix.wfframework.challenge.datamodel.ChallengeIntervalReward;
import com.meldelix.wfframework.challenge.datamodel.ChallengeIntervalRewardState;
import com.meldelix.wfframework.challenge.datamodel.ChallengeRewardType;
import com.meldelix.wfframework.exception.ChallengeRewardNotFoundException;
import com.meldelix.wfframework.localstorage.LocalStorageConstants;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Table storage for ChallengeIntervalReward rows, with columns for challenge id, reward type,
 * interval, win condition index and state.
 */
public class ChallengeIntervalRewardDatabaseStorage extends DatabaseModelStorage<ChallengeIntervalReward> {

    /************************************************************************************
     * Constructors
     ************************************************************************************/

    public ChallengeIntervalRewardDatabaseStorage(DatabaseManager databaseManager, String userId) {
        super(databaseManager, userId);
    }

    /************************************************************************************
     * Database Configuration and Struture
     ************************************************************************************/

    @Override
    public void createTable() {
        String tableName = getTableName();
        // A new column here also needs a guarded step in upgradeTable and an entry in
        // CHALLENGE_INTERVAL_REWARD_COLUMNS, which getColumns supplies as the query projection.
        this.databaseManager.createTable(tableName);

        // Add columns to table
        this.databaseManager.addColumn("unique_id", tableName, DatabaseManager.DataType.String, true);
        this.databaseManager.addColumn("challenge_id", tableName, DatabaseManager.DataType.Long, true);
        // reward_type and state hold the int from their enums' getValue, and loadFromCursor
        // converts them back with fromValue.
        this.databaseManager.addColumn("reward_type", tableName, DatabaseManager.DataType.Int, false);
        this.databaseManager.addColumn("unique_id_for_reward_type", tableName, DatabaseManager.DataType.String, false);
        this.databaseManager.addColumn("interval", tableName, DatabaseManager.DataType.Int, true);
        this.databaseManager.addColumn("win_condition_index", tableName, DatabaseManager.DataType.Int, true);
        this.databaseManager.addColumn("state", tableName, DatabaseManager.DataType.Int, false);
    }

    @Override
    protected ChallengeIntervalReward loadFromCursor(Cursor c) {
        // Builds a reward from the current cursor row. unique_id is not read; the other six
        // columns are passed to the constructor.
        long challengeId = getLong(c, "challenge_id");
        ChallengeRewardType rewardType = ChallengeRewardType.fromValue(getInt(c, "reward_type"));
        String uniqueIdForRewardType = getString(c, "unique_id_for_reward_type");
        int interval = getInt(c, "interval");
        int winConditionIndex = getInt(c, "win_condition_index");
        ChallengeIntervalRewardState state = ChallengeIntervalRewardState.fromValue(getInt(c, "state"));
        return new ChallengeIntervalReward(challengeId, rewardType, uniqueIdForRewardType, interval, winConditionIndex, state);
    }

    @Override
    protected ContentValues getContentValues(ChallengeIntervalReward challengeIntervalReward) {
        // Maps the object to its row for create and for the full update in save.
        ContentValues values = new ContentValues();
        values.put("unique_id", challengeIntervalReward.getUniqueIdentifier());
        values.put("challenge_id", challengeIntervalReward.getChallengeId());
        values.put("reward_type", challengeIntervalReward.getRewardType().getValue());
        values.put("unique_id_for_reward_type", challengeIntervalReward.getUniqueIdForRewardType());
        values.put("interval", challengeIntervalReward.getInterval());
        values.put("win_condition_index", challengeIntervalReward.getWinConditionIndex());
        return values;
    }

    @Override
    protected String getTableName() {
        return "challenge_interval_reward";
    }

    @Override
    protected String[] getColumns() {
        return LocalStorageConstants.CHALLENGE_INTERVAL_REWARD_COLUMNS;
    }

    @Override
    protected String getServerKeyColumnName() {
        // unique_id is the key for get, for the existence check in save and for updateState.
        return "unique_id";
    }

    /**
     * Upgrade table required for local storage version
     *
     * @param lastDBVersion
     * @param currentVersion
     */
    @Override
    public void upgradeTable(int lastDBVersion, int currentVersion) {

        super.upgradeTable(lastDBVersion, currentVersion);

        // Below 230 the whole table is built by createTable, which already includes state. A
        // database at exactly 230 only gains the state column, and 231 or later needs nothing.
        if (lastDBVersion < 230) {
            createTable();
        } else if (lastDBVersion < 231) {
            this.databaseManager.addColumn("state", getTableName(), DatabaseManager.DataType.Int, false);
        }
    }

    /************************************************************************************
     * Database Cursor Operations
     ************************************************************************************/

    @Override
    public synchronized ChallengeIntervalReward get(@NonNull String uniqueIdentifier) throws ChallengeRewardNotFoundException {
        // A missing row throws inside the try, which the catch reports, and then a new
        // ChallengeRewardNotFoundException is thrown after the cursor is closed. Callers get that
        // exception for a missing row and for any load failure.
        Cursor c = null;
        try {
            c = getCursor(uniqueIdentifier);

            if(c.moveToFirst()) {
                return loadFromCursor(c);
            }
            else
            {
                throw new ChallengeRewardNotFoundException(uniqueIdentifier);
            }

        } catch (Exception e) {
            WFApplication.getInstance().caughtException(e);
        } finally {
            if (c != null) {
                c.close();
            }
        }

        throw new ChallengeRewardNotFoundException(uniqueIdentifier);
    }

    /**
     * Groups all of a challenge's rewards by win condition index. For example, rows with (index,
     * interval) of (0,1), (0,2) and (1,1) give {0=[interval 1, interval 2], 1=[interval 1]}. The
     * result is null, not empty, when no rows match or when an exception is caught, so callers
     * must check for null.
     */
    public synchronized Map<Integer, List<ChallengeIntervalReward>> findByChallengeId(long challengeId) {
        Cursor c = null;
        Map<Integer, List<ChallengeIntervalReward>> models = null;

        try {
            // The query sorts by win_condition_index and then interval, and each list receives
            // rewards in the order loadListFromCursor returns them.
            c = this.databaseManager.getCursor(getTableName(),
                                               getColumns(),
                                               "challenge_id = ? ",
                                               new String[] { Long.toString(challengeId) },
                                               "win_condition_index, interval");


            if(c.moveToFirst() == true)
            {
                models = new HashMap<Integer, List<ChallengeIntervalReward>>();
                List<ChallengeIntervalReward> list = loadListFromCursor(c);
                for (ChallengeIntervalReward reward: list) {
                    // The first reward for an index creates that index's list, and later rewards
                    // with the same index are appended to it.
                    List<ChallengeIntervalReward> existing = models.get(reward.getWinConditionIndex());
                    if (existing == null) {
                        existing = new ArrayList<ChallengeIntervalReward>();
                        models.put(reward.getWinConditionIndex(), existing);
                    }
                    existing.add(reward);
                }
            }
        }
        catch(Exception e)
        {
            WFApplication.getInstance().caughtException(e);
        }
        finally
        {
            if (c != null) {
                c.close();
            }
        }

        return models;
    }

    public synchronized boolean deleteByChallengeId(long challengeId) {
        // Passes the id as a long to the manager's remove and returns its result.
        return this.databaseManager.remove(getTableName(), "challenge_id", challengeId);
    }

    public synchronized void deleteByChallengeIds(long[] challengeIds) {
        // An empty array removes nothing. Otherwise each id is converted to its decimal string for
        // removeAll.
        if (challengeIds.length > 0) {
            String[] converted = new String[challengeIds.length];
            for (int ii = 0; ii < challengeIds.length; ++ii) {
                converted[ii] = String.valueOf(challengeIds[ii]);
            }
            this.databaseManager.removeAll(getTableName(), "challenge_id", converted);
        }
    }

    @Override
    public void save(@NonNull ChallengeIntervalReward object) {
        // Works as an upsert: a row with this unique id is updated in full through the base
        // doUpdate, and otherwise the object is inserted.
        if (doesModelObjectExist(object.getUniqueIdentifier())) {
            doUpdate(object);
        } else {
            create(object);
        }
    }

    public synchronized boolean updateState(@NonNull String challengeIntervalRewardId, ChallengeIntervalRewardState state) {
        // Writes only the state column with the enum's int value and returns updateColumn's
        // result.
        return updateColumn(challengeIntervalRewardId, "state", Integer.toString(state.getValue()));
    }

}
