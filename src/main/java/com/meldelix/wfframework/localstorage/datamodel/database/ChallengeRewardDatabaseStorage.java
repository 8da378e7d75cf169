/*
 * Maps ChallengeReward objects to rows of challenge_reward and back, with unique_id as the server
 * key. getContentValues writes a reward's fields as columns. loadFromCursor rebuilds a reward,
 * parsing the JSON in custom_attributes into a map and turning the int columns into the type and
 * state enums. Server data goes in through saveServerFields, which keeps the locally stored state,
 * and state changes go through updateState. Lookups filter by challenge id and goal index, and
 * deletes by sets of challenge ids.
 */
package com.meldelix.wfframework.localstorage.datamodel.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.support.annotation.NonNull;

import com.google.gson.internal.LinkedTreeMap;
import com.meldelix.toybox.utils.DatabaseManager;
import com.meldelix.wfframework.WFApplication;
import com.meldelix.wfframework.challenge.datamodel.ChallengeReward;
import com.meldelix.wfframework.challenge.datamodel.ChallengeRewardState;
import com.meldelix.wfframework.challenge.datamodel.ChallengeRewardType;
import com.meldelix.wfframework.localstorage.LocalStorageConstants;
import com.meldelix.words2.common.gson.GsonProvider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * ChallengeReward rows in the challenge_reward table, one per unique_id. Rewards of the challenge
 * itself carry goal index -1.
 */
public class ChallengeRewardDatabaseStorage extends DatabaseModelStorage<ChallengeReward> {

    /**
     * The second argument goes to the base class; LocalStorage passes its database handle here.
     */
    public ChallengeRewardDatabaseStorage(DatabaseManager databaseManager, String userId) {
        super(databaseManager, userId);
    }

    @Override
    public void createTable() {
        String tableName = getTableName();
        this.databaseManager.createTable(tableName);
        this.databaseManager.addColumn("unique_id", tableName, DatabaseManager.DataType.String, true);
        this.databaseManager.addColumn("reward_index", tableName, DatabaseManager.DataType.Int, false);
        this.databaseManager.addColumn("challenge_id", tableName, DatabaseManager.DataType.Long, false);
        this.databaseManager.addColumn("challenge_goal_id", tableName, DatabaseManager.DataType.Long, false);
        this.databaseManager.addColumn("reward_type", tableName, DatabaseManager.DataType.Int, false);
        this.databaseManager.addColumn("unique_id_for_reward_type", tableName, DatabaseManager.DataType.String, false);
        this.databaseManager.addColumn("reward_state", tableName, DatabaseManager.DataType.Int, false);
        this.databaseManager.addColumn("custom_attributes", tableName, DatabaseManager.DataType.String, false);
    }

    @Override
    public void upgradeTable(int lastDBVersion, int currentVersion) {
        super.upgradeTable(lastDBVersion, currentVersion);
        // A database last upgraded below version 227 gets this table and its columns created
        // during the upgrade.
        if (lastDBVersion < 227) {
            createTable();
        }
    }

    @Override
    protected ChallengeReward loadFromCursor(Cursor c) {
        // Gson yields null for an absent value, and that null is replaced below by an empty map,
        // so a loaded reward never holds null custom data.
        Map<String, Object> customViewData = GsonProvider.getInstance().fromJson(getString(c, "custom_attributes"), LinkedTreeMap.class);
        ChallengeReward reward = new ChallengeReward(getInt(c, "reward_index"), getLong(c, "challenge_id"),
                getLong(c, "challenge_goal_id"), ChallengeRewardType.fromValue(getInt(c, "reward_type")),
                getString(c, "unique_id_for_reward_type"), ChallengeRewardState.fromValue(getInt(c, "reward_state")),
                customViewData != null ? customViewData : new LinkedTreeMap<String, Object>());
        reward.setPrimaryKey(getInt(c, "pk"));
        return reward;
    }

    @Override
    protected ContentValues getContentValues(ChallengeReward reward) {
        ContentValues values = new ContentValues();
        values.put("unique_id", reward.getUniqueIdentifier());
        values.put("reward_index", reward.getIndex());
        values.put("challenge_id", reward.getChallengeId());
        // The challenge_goal_id column holds the goal's index, so a reward of the challenge itself
        // stores -1.
        values.put("challenge_goal_id", reward.getChallengeGoalIndex());
        values.put("reward_type", reward.getRewardType().getValue());
        values.put("unique_id_for_reward_type", reward.getUniqueIdForRewardType());
        values.put("reward_state", reward.getRewardState().getValue());
        // The custom map is written back as JSON, the same form loadFromCursor parses.
        values.put("custom_attributes", GsonProvider.getInstance().toJson(reward.getCustomViewData(), LinkedTreeMap.class));
        return values;
    }

    @Override
    protected String getTableName() {
        return "challenge_reward";
    }

    @Override
    protected String[] getColumns() {
        return LocalStorageConstants.CHALLENGE_REWARD_COLUMNS;
    }

    @Override
    protected String getServerKeyColumnName() {
        // Names unique_id as the key column, the same column getCursor matches on.
        return "unique_id";
    }

    /**
     * Keeps the stored reward_state of an existing row; a new row gets every field.
     */
    public synchronized void saveServerFields(@NonNull ChallengeReward reward) {
        // For an existing row the update map drops reward_state, so a stored state of 2 stays 2
        // even when the server sends 0. Empty or null custom data is dropped too, so the stored
        // attributes are kept.
        if (doesModelObjectExist(reward.getUniqueIdentifier())) {
            ContentValues values = getContentValues(reward);
            Map<String, String> updateValues = new HashMap<>();
            for (String key : values.keySet()) {
                // getAsString turns each value into text, because doUpdate takes a map of strings.
                updateValues.put(key, values.getAsString(key));
            }
            updateValues.remove("reward_state");
            if (reward.getCustomViewData() == null || reward.getCustomViewData().isEmpty()) {
                updateValues.remove("custom_attributes");
            }
            doUpdate(updateValues, reward.getUniqueIdentifier());
        } else {
            // A new row is written with every field, including the state the server sent.
            create(reward);
        }
    }

    public synchronized boolean updateState(String uniqueId, ChallengeRewardState rewardState) {
        // The state is stored as its int value in text form; the result is whatever updateColumn
        // reports.
        return updateColumn(uniqueId, "reward_state", Integer.toString(rewardState.getValue()));
    }

    @NonNull
    public synchronized List<ChallengeReward> findChallengeRewardsForChallengeGoal(long challengeId, long challengeGoalIndex) {
        // Both ids are bound as string arguments; passing the goal index -1 selects the rewards of
        // the challenge itself.
        return find("challenge_id = ? AND challenge_goal_id = ? ", new String[]{Long.toString(challengeId), Long.toString(challengeGoalIndex)});
    }

    /**
     * The rewards of the challenge itself, not those of its goals.
     */
    @NonNull
    public synchronized List<ChallengeReward> findChallengeRewardsForChallenge(long challengeId) {
        return findChallengeRewardsForChallengeGoal(challengeId, -1);
    }

    @NonNull
    public synchronized List<ChallengeReward> findAllChallengeRewardsForChallenge(long challengeId) {
        // Returns the challenge-level rewards and the rewards of every goal of the challenge.
        return find("challenge_id = ? ", new String[]{Long.toString(challengeId)});
    }

    public synchronized void deleteRewardsForChallenges(long[] challengeIds) {
        // An empty array makes no database call; otherwise each id is turned into a string for
        // removeAll.
        if (challengeIds.length > 0) {
            String[] ids = new String[challengeIds.length];
            for (int i = 0; i < challengeIds.length; i++) {
                ids[i] = String.valueOf(challengeIds[i]);
            }
            this.databaseManager.removeAll(getTableName(), "challenge_id", ids);
        }
    }

    public void deleteRewardsForChallengesNotIn(List<Long> challengeIds) {
        this.databaseManager.removeAllNotIn(getTableName(), "challenge_id", challengeIds);
    }

    @Override
    protected Cursor getCursor(@NonNull String uniqueIdentifier) {
        // Selects the single row whose unique_id matches.
        return this.databaseManager.getCursor(getTableName(), getColumns(), "unique_id = ? ", new String[]{uniqueIdentifier});
    }

    /**
     * Errors are reported and give an empty list.
     */
    private List<ChallengeReward> find(String whereClause, String[] whereArgs) {
        Cursor cursor = null;
        List<ChallengeReward> rewards = new ArrayList<>();
        try {
            cursor = this.databaseManager.getCursor(getTableName(), getColumns(), whereClause, whereArgs);
            // An empty result keeps the empty list; otherwise loadListFromCursor starts from the
            // first row.
            if (cursor.moveToFirst()) {
                rewards = loadListFromCursor(cursor);
            }
        } catch (Exception e) {
            // Any failure, including one from getCursor, is reported to WFApplication and the list
            // built so far, usually empty, is returned.
            WFApplication.getInstance().caughtException(e);
        } finally {
            if (cursor != null) {
                // Closed whether the query succeeded or failed; cursor is still null when
                // getCursor threw.
                cursor.close();
            }
        }
        return rewards;
    }
}
