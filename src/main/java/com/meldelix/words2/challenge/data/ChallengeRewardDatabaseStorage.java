/*
 * Stores challenge rewards as rows of the challenge_reward table, keyed by the unique_id column,
 * on top of DatabaseModelStorage and its DatabaseManager. getContentValues turns a reward into
 * column values and loadFromCursor turns a row back, storing enums as their integer values and
 * custom attributes as JSON text. The save methods check whether a row exists and then either
 * create it or issue a partial UPDATE built by doUpdate, so reward_state or empty custom
 * attributes can be left untouched. Lookups and deletes work by unique id or by challenge id, and
 * the public methods that touch rows are synchronized on this object.
 */
package com.meldelix.words2.challenge.data;

import com.meldelix.wfframework.challenge.datamodel.ChallengeReward;
import com.meldelix.wfframework.challenge.datamodel.ChallengeRewardState;
import com.meldelix.wfframework.challenge.datamodel.ChallengeRewardType;
import android.content.ContentValues;
import android.database.Cursor;

import com.google.gson.internal.LinkedTreeMap;
import com.meldelix.words2.WFApplication;
import com.meldelix.words2.base.localstorage.DatabaseModelStorage;
import com.meldelix.wwf3.base.localstorage.LocalStorageConstants;
import com.meldelix.words2.common.gson.GsonProvider;
import com.meldelix.words2.common.utils.DatabaseManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChallengeRewardDatabaseStorage extends DatabaseModelStorage<ChallengeReward> {

    public ChallengeRewardDatabaseStorage(DatabaseManager databaseManager, String databaseHandle) {
        super(databaseManager, databaseHandle);
    }

    @Override
    public void createTable() {
        String tableName = getTableName();
        mDatabaseManager.createTable(tableName);
        // The key column named by getServerKeyColumnName, which get, delete, doUpdate and
        // getCursor all query by; it is the only column added with the flag set to true.
        mDatabaseManager.addColumn("unique_id", tableName, DatabaseManager.DataType.TEXT, true);
        mDatabaseManager.addColumn("reward_index", tableName, DatabaseManager.DataType.INTEGER, false);
        mDatabaseManager.addColumn("challenge_id", tableName, DatabaseManager.DataType.LONG, false);
        mDatabaseManager.addColumn("challenge_goal_id", tableName, DatabaseManager.DataType.LONG, false);
        mDatabaseManager.addColumn("reward_type", tableName, DatabaseManager.DataType.INTEGER, false);
        mDatabaseManager.addColumn("unique_id_for_reward_type", tableName, DatabaseManager.DataType.TEXT, false);
        mDatabaseManager.addColumn("reward_state", tableName, DatabaseManager.DataType.INTEGER, false);
        mDatabaseManager.addColumn("custom_attributes", tableName, DatabaseManager.DataType.TEXT, false);
    }

    @Override
    protected ChallengeReward loadFromCursor(Cursor cursor) {
        int reward_index = getInt(cursor, "reward_index");
        long challenge_id = getLong(cursor, "challenge_id");
        long challenge_goal_id = getLong(cursor, "challenge_goal_id");

        ChallengeRewardType challengeRewardType = ChallengeRewardType.fromValue(getInt(cursor, "reward_type"));
        String unique_id_for_reward_type = getString(cursor, "unique_id_for_reward_type");
        ChallengeRewardState rewardState = ChallengeRewardState.fromValue(getInt(cursor, "reward_state"));
        // Attributes come back as a LinkedTreeMap parsed from the JSON text that getContentValues
        // wrote.
        LinkedTreeMap map = GsonProvider.getInstance().fromJson(getString(cursor, "custom_attributes"), LinkedTreeMap.class);

        return new ChallengeReward(reward_index, challenge_id, challenge_goal_id, challengeRewardType, unique_id_for_reward_type, rewardState, map);
    }

    @Override
    protected ContentValues getContentValues(ChallengeReward model) {
        ContentValues contentvalues = new ContentValues();

        contentvalues.put("unique_id", model.getUniqueIdentifier());
        contentvalues.put("reward_index", model.getIndex());
        contentvalues.put("challenge_id", model.getChallengeId());
        // The goal index is written to challenge_goal_id; findChallengeRewardsForChallenge relies
        // on challenge-level rewards having -1 here.
        contentvalues.put("challenge_goal_id", model.getChallengeGoalIndex());
        // Enums are stored as their integer values and read back through fromValue, so those
        // values must not change while rows exist.
        contentvalues.put("reward_type", model.getRewardType().getValue());
        contentvalues.put("unique_id_for_reward_type", model.getUniqueIdForRewardType());
        contentvalues.put("reward_state", model.getRewardState().getValue());
        contentvalues.put("custom_attributes", GsonProvider.getInstance().toJson(model.getCustomViewData(), LinkedTreeMap.class));

        return contentvalues;
    }

    @Override
    public String[] getColumns() {
        return LocalStorageConstants.CHALLENGE_REWARD_COLUMNS;
    }

    @Override
    public void upgradeTable(int currentVersion, int newVersion) {
        super.upgradeTable(currentVersion, newVersion);
        // Runs after the base upgrade; for example, upgrading from 226 builds the table, while a
        // database already at 227 or later gets nothing extra.
        if (currentVersion < 227)
            createTable();
    }

    @Override
    public synchronized boolean delete(String uniqueId) {
        return mDatabaseManager.remove(getTableName(), getServerKeyColumnName(), uniqueId);
    }

    @Override
    public synchronized ChallengeReward get(String id) throws ChallengeRewardNotFoundException {
        Cursor dataCursor = null;
        try {
            dataCursor = getCursor(id);
            // A missing row throws here, but the catch below reports it too and the method then
            // throws a fresh ChallengeRewardNotFoundException at its end, so callers see that
            // exception for both a missing row and a failed query.
            if (!dataCursor.moveToFirst()) {
                throw new ChallengeRewardNotFoundException(id);
            }
            return loadFromCursor(dataCursor);
        } catch (Exception e) {
            WFApplication.getInstance().caughtException(e);

        } finally {
            // Closed whether the load succeeded, the row was missing or the query failed.
            if (dataCursor != null) {
                dataCursor.close();
            }
        }
        throw new ChallengeRewardNotFoundException(id);
    }

    @Override
    public void doUpdate(Map<String, String> values, String id) {
        // An empty map would produce "SET  WHERE", which is not valid SQL, so nothing is run.
        if (values.size() == 0) {
            return;
        }

        StringBuilder sql = new StringBuilder();
        sql.append("UPDATE ");
        sql.append(getTableName());
        sql.append(" SET ");

        // One slot per column value plus a final slot for the id in the WHERE clause.
        String[] args = new String[values.size() + 1];
        int i = 0;

        // For the map {reward_index=2, reward_type=1} this builds "UPDATE challenge_reward SET
        // reward_index = ?,reward_type = ? WHERE unique_id = ? " with args [2, 1, id]; map keys go
        // into the SQL as column names, while values are bound as parameters.
        for (Map.Entry<String, String> entry : values.entrySet()) {
            if (i > 0) {
                sql.append(',');
            }

            sql.append(entry.getKey());
            sql.append(" = ?");
            args[i] = entry.getValue();
            i++;
        }

        sql.append(" WHERE ")
                .append(getServerKeyColumnName())
                .append(" = ? ");
        args[args.length - 1] = id;

        mDatabaseManager.executeSqlStatement(sql.toString(), args);
    }


    /**
     * Leaves an existing row's reward_state as stored; a reward with no row yet is created with
     * every field.
     */
    public synchronized void saveServerFields(ChallengeReward reward) {
        saveReward(reward, false);
    }

    public synchronized void saveAllFields(ChallengeReward reward) {
        saveReward(reward, true);
    }


    /**
     * Not synchronized itself; it is called only from the synchronized save methods, so the
     * existence check and the following create or update are not interleaved with other
     * synchronized methods of this object.
     */
    private void saveReward(ChallengeReward reward, boolean updateAllFields) {
        if (hasReward(reward.getUniqueIdentifier())) {
            updateReward(reward, updateAllFields);
        } else {
            this.create(reward);
        }
    }

    /**
     * Counts rows with this unique id through getCursor and closes the cursor even if counting
     * fails.
     */
    private boolean hasReward(String uniqueId) {
        Cursor cursor = null;
        try {
            cursor = getCursor(uniqueId);

            return cursor.getCount() > 0;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    private void updateReward(ChallengeReward reward, boolean updateAllFields) {

        // Build up map of values and then do update
        ContentValues values = getContentValues(reward);
        Map<String, String> updateValues = new HashMap<>();

        // ContentValues turned into strings, since doUpdate binds every value as text.
        for (String key : values.keySet()) {
            String value = values.getAsString(key);
            updateValues.put(key, value);
        }

        if (!updateAllFields) {
            // Remove fields that we don't want to update
            updateValues.remove("reward_state");
        }

        // An empty attribute map leaves the stored attributes unchanged, so a reward sent without
        // attributes does not wipe ones saved earlier.
        if (reward.getCustomViewData().size() == 0) {
            updateValues.remove("custom_attributes");
        }

        doUpdate(updateValues, reward.getUniqueIdentifier());
    }

    public synchronized boolean updateState(String uniqueId, ChallengeRewardState rewardState) {
        // Writes only the state's integer value, as text, through the base class's updateField.
        return updateField(uniqueId, "reward_state", Integer.toString(rewardState.getValue()));
    }

    public synchronized List<ChallengeReward> findChallengeRewardsForChallengeGoal(long challengeId, long challengeGoalIndex) {
        Cursor cursor = null;
        List<ChallengeReward> rewards = new ArrayList<>();
        try {
            cursor = mDatabaseManager.getCursor(getTableName(), getColumns(), "challenge_id = ? AND challenge_goal_id = ? ",
                    new String[]{Long.toString(challengeId), Long.toString(challengeGoalIndex)});
            // No match, or any failure, leaves the empty list, so callers never get null.
            if (cursor.moveToFirst()) {
                rewards = loadListFromCursor(cursor);
            }
        } catch (Exception e) {
            WFApplication.getInstance().caughtException(e);

        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return rewards;
    }

    public synchronized List<ChallengeReward> findChallengeRewardsForChallenge(long challengeId) {
        // Passes -1 as the goal index, so it finds only rows whose challenge_goal_id is -1 and
        // skips goal rewards; findAllChallengeRewardsForChallenge returns both kinds.
        return findChallengeRewardsForChallengeGoal(challengeId, -1);
    }

    public synchronized List<ChallengeReward> findAllChallengeRewardsForChallenge(long challengeId) {
        Cursor cursor = null;
        List<ChallengeReward> rewards = new ArrayList<>();
        try {
            // Filters on challenge_id alone, so rewards of every goal of the challenge are
            // returned.
            cursor = mDatabaseManager.getCursor(getTableName(), getColumns(), "challenge_id = ? ",
                    new String[]{Long.toString(challengeId)});
            if (cursor.moveToFirst()) {
                rewards = loadListFromCursor(cursor);
            }
        } catch (Exception e) {
            WFApplication.getInstance().caughtException(e);

        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return rewards;
    }

    public synchronized void deleteRewardsForChallenge(long challengeId) {
        mDatabaseManager.remove(getTableName(), "challenge_id", Long.toString(challengeId));
    }

    public synchronized void deleteRewardsForChallenges(long[] uniqueIds) {
        // An empty array returns before any database call; otherwise each id is turned into its
        // decimal string for the challenge_id match.
        if (uniqueIds.length > 0) {
            String[] ids = new String[uniqueIds.length];

            for (int j = 0; j < uniqueIds.length; j++) {
                ids[j] = String.valueOf(uniqueIds[j]);
            }
            mDatabaseManager.removeAll(getTableName(), "challenge_id", ids);
        }
    }

    public void deleteRewardsForChallengesNotIn(List<Long> challengeIds, boolean deleteAll) {
        if (deleteAll) {
            return;
        }
        // Removes the rows whose challenge_id is not among challengeIds.
        mDatabaseManager.removeAllNotIn(getTableName(), "challenge_id", challengeIds, null);
    }

    @Override
    public Cursor getCursor(String key) {
        // Shared by get and hasReward; selects the row whose unique_id equals the key.
        return mDatabaseManager.getCursor(getTableName(), getColumns(), "unique_id = ? ",
                new String[]{key});
    }


    @Override
    public String getServerKeyColumnName() {
        return "unique_id";
    }

    @Override
    public String getTableName() {
        return "challenge_reward";
    }
}
