/*
 * Stores challenge goals in a local challenge_goal table, one row per goal keyed by unique_id, on
 * top of the generic DatabaseModelStorage base. loadFromCursor turns a row into a ChallengeGoal
 * and getContentValues turns a goal into a row. Both must agree on column names with createTable,
 * upgradeTable and the projection that getColumns supplies to every query. Saving goes through
 * saveFields: it updates an existing row column by column with doUpdate, or inserts a new one
 * through create. Other methods read goals, delete them by goal or challenge id, or overwrite a
 * single column, and many of them are synchronized on this storage object.
 */
package com.meldelix.wfframework.localstorage.datamodel.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.support.annotation.NonNull;

import com.google.gson.internal.LinkedTreeMap;
import com.meldelix.words2.common.gson.GsonProvider;
import com.meldelix.toybox.utils.DatabaseManager;
import com.meldelix.wfframework.WFApplication;
import com.meldelix.wfframework.challenge.datamodel.ChallengeGoal;
import com.meldelix.wfframework.challenge.datamodel.ChallengeGoalState;
import com.meldelix.wfframework.challenge.datamodel.ChallengeGoalType;
import com.meldelix.wfframework.exception.ChallengeGoalNotFoundException;
import com.meldelix.wfframework.localstorage.LocalStorageConstants;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * ChallengeGoal database storage class
 */
public class ChallengeGoalDatabaseStorage extends DatabaseModelStorage<ChallengeGoal> {

    /************************************************************************************
     * Constructors
     ************************************************************************************/

    public ChallengeGoalDatabaseStorage(DatabaseManager databaseManager, String userId) {
        super(databaseManager, userId);
    }

    /************************************************************************************
     * Database Configuration and Struture
     ************************************************************************************/

    @Override
    public void createTable() {
        // Builds the complete current schema in one pass, and upgradeTable calls it for any
        // database older than 222. A new column must therefore be added here, in a new guarded
        // block in upgradeTable for existing installs, and in CHALLENGE_GOAL_COLUMNS, because
        // getColumns is the projection every cursor in this class uses.
        String tableName = getTableName();
        this.databaseManager.createTable(tableName);

        // Add columns to table
        this.databaseManager.addColumn("unique_id", tableName, DatabaseManager.DataType.String, true);
        this.databaseManager.addColumn("goal_index", tableName, DatabaseManager.DataType.Int, false);
        this.databaseManager.addColumn("challenge_id", tableName, DatabaseManager.DataType.Long, false);
        // goal_state and goal_type hold the int from each enum's getValue, and loadFromCursor
        // turns that int back into the enum with fromValue.
        this.databaseManager.addColumn("goal_state", tableName, DatabaseManager.DataType.Int, false);
        this.databaseManager.addColumn("goal_type", tableName, DatabaseManager.DataType.Int, false);
        this.databaseManager.addColumn("current_progress", tableName, DatabaseManager.DataType.Long, false);
        this.databaseManager.addColumn("target_progress", tableName, DatabaseManager.DataType.Long, false);
        // custom_attributes, rewards and attempt_meta are String columns holding Gson JSON of a
        // map.
        this.databaseManager.addColumn("custom_attributes", tableName, DatabaseManager.DataType.String, false);

        // add new columns introduced in version 223
        this.databaseManager.addColumn("subtype", tableName, DatabaseManager.DataType.String, false);

     	// add new columns introduced in version 227
		
        this.databaseManager.addColumn("completed", tableName, DatabaseManager.DataType.Bool, false);
		
        this.databaseManager.addColumn("attempts_may_fail", tableName, DatabaseManager.DataType.Bool, false);
		
        // The date is stored as text: getContentValues writes it with formatDate and
        // loadFromCursor reads it with getDate, so those two helpers must stay in matching
        // formats.
        this.databaseManager.addColumn("next_attempt_at", tableName, DatabaseManager.DataType.String, false);
		
        this.databaseManager.addColumn("attempt_wait_interval", tableName, DatabaseManager.DataType.Long, false);

        // add new columns introduced in version 229

        this.databaseManager.addColumn("last_attempt_failed", tableName, DatabaseManager.DataType.Bool, false);

        this.databaseManager.addColumn("bypass_attempt_wait_coin_cost", tableName, DatabaseManager.DataType.Int, false);

        this.databaseManager.addColumn("rewards", tableName, DatabaseManager.DataType.String, false);

        this.databaseManager.addColumn("attempt_meta", tableName, DatabaseManager.DataType.String, false);

        // TODO: do we need to store the type as well?
        this.databaseManager.addColumn("claimable_reward_id", tableName, DatabaseManager.DataType.Long, false);

        // add new columns introduced in version 230
        this.databaseManager.addColumn("repeatable", tableName, DatabaseManager.DataType.Bool, false);

        // add new columns introduced in version 231
        this.databaseManager.addColumn("num_times_completed", tableName, DatabaseManager.DataType.Long, false);
        this.databaseManager.addColumn("completion_score", tableName, DatabaseManager.DataType.Long, false);
    }

    @Override
    protected ChallengeGoal loadFromCursor(Cursor c) {
        // Reads each column through the base class helpers, keyed by column name, and builds one
        // goal from the cursor's current row. unique_id is not read here; only the other columns
        // are passed to the constructor.
        int index = getInt(c, "goal_index");
        long challengeId = getLong(c, "challenge_id");
        ChallengeGoalState state = ChallengeGoalState.fromValue(getInt(c, "goal_state"));
        ChallengeGoalType type = ChallengeGoalType.fromValue(getInt(c, "goal_type"));
        long currentProgress = getLong(c, "current_progress");
        long targetProgress = getLong(c, "target_progress");
        // The stored JSON is parsed into an untyped LinkedTreeMap, so nested values come back as
        // Gson's generic map, list and primitive types.
        LinkedTreeMap customViewData =  GsonProvider.getInstance().fromJson(getString(c, "custom_attributes"), LinkedTreeMap.class);
        
        // new columns in version 223
        String subtype = getString(c, "subtype");

        // added in version 227

		boolean completed = getBoolean(c, "completed");

		boolean attemptsMayFail = getBoolean(c, "attempts_may_fail");

		Date nextAttemptAt = getDate(c, "next_attempt_at");

		long attemptWaitInterval = getLong(c, "attempt_wait_interval");

        // added in version 229

        boolean lastAttemptFailed = getBoolean(c, "last_attempt_failed");

        int bypassAttemptWaitCoinCost = getInt(c, "bypass_attempt_wait_coin_cost");

        LinkedTreeMap rewards =  GsonProvider.getInstance().fromJson(getString(c, "rewards"), LinkedTreeMap.class);

        LinkedTreeMap attemptMeta =  GsonProvider.getInstance().fromJson(getString(c, "attempt_meta"), LinkedTreeMap.class);

        long claimableRewardId = getLong(c, "claimable_reward_id");

        // added in version 230
        boolean repeatible = getBoolean(c, "repeatable");

        // added in version 231
        long numTimesCompleted = getLong(c, "num_times_completed");
        long completionScore = getLong(c, "completion_score");

        // The constructor takes its arguments in its own order, not column order: type comes
        // before subtype and state. Keep that order if columns are added.
        return new ChallengeGoal(index, challengeId, type, subtype, state, currentProgress, targetProgress, customViewData, completed, attemptsMayFail, nextAttemptAt, attemptWaitInterval, lastAttemptFailed, bypassAttemptWaitCoinCost, rewards, attemptMeta, claimableRewardId, repeatible, numTimesCompleted, completionScore);
    }

    @Override
    protected ContentValues getContentValues(ChallengeGoal challengeGoal) {
        // Produces the full row. create uses it for inserts, and saveFields uses it as the source
        // for partial updates. Every key must be a column created in createTable.
        ContentValues values = new ContentValues();
        values.put("unique_id", challengeGoal.getUniqueIdentifier());
        values.put("goal_index", challengeGoal.getIndex());
        values.put("challenge_id", challengeGoal.getChallengeId());
        values.put("goal_type", challengeGoal.getType().getValue());
        values.put("goal_state", challengeGoal.getState().getValue());
        values.put("current_progress", challengeGoal.getCurrentProgress());
        values.put("target_progress", challengeGoal.getTargetProgress());
        // Maps are written as JSON text, the counterpart of the fromJson calls in loadFromCursor.
        values.put("custom_attributes", GsonProvider.getInstance().toJson(challengeGoal.getCustomViewData(), LinkedTreeMap.class));
        values.put("subtype", challengeGoal.getSubtype());

        // added in version 227
		values.put("completed", (challengeGoal.getCompleted() ? "1" : "0"));
		// Booleans are put as the strings "1" and "0" into columns created as Bool.
		values.put("attempts_may_fail", (challengeGoal.getAttemptsMayFail() ? "1" : "0"));
		values.put("next_attempt_at", formatDate(challengeGoal.getNextAttemptAt()));
		values.put("attempt_wait_interval", challengeGoal.getAttemptWaitInterval());

        // added in version 229
        values.put("last_attempt_failed", (challengeGoal.getLastAttemptFailed() ? "1" : "0"));
        values.put("bypass_attempt_wait_coin_cost", challengeGoal.getBypassAttemptWaitCoinCost());
        values.put("rewards", GsonProvider.getInstance().toJson(challengeGoal.getRewardsData(), LinkedTreeMap.class));
        values.put("attempt_meta", GsonProvider.getInstance().toJson(challengeGoal.getAttemptMeta(), LinkedTreeMap.class));
        values.put("claimable_reward_id", challengeGoal.getClaimableRewardId());

        // added in version 230
        values.put("repeatable", (challengeGoal.isRepeatable() ? "1" : "0"));

        // added in version 231
        values.put("num_times_completed", challengeGoal.getNumTimesCompleted());
        values.put("completion_score", challengeGoal.getCompletionScore());

        return values;
    }

    @Override
    protected String getTableName() {
        return "challenge_goal";
    }

    @Override
    protected String[] getColumns() {
        return LocalStorageConstants.CHALLENGE_GOAL_COLUMNS;
    }

    @Override
    protected String getServerKeyColumnName() {
        // unique_id is the key for single-row lookups, for delete and for the WHERE clause in
        // doUpdate.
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

        // The base upgrade runs first, then this table's own steps.
        super.upgradeTable(lastDBVersion, currentVersion);

        String tableName = getTableName();

        // A database older than 222 gets the whole table from createTable. Otherwise each later
        // block runs cumulatively: a database at 228, for example, skips the 223 and 227 blocks
        // and adds the 229, 230 and 231 columns.
        if (lastDBVersion < 222) {
            createTable();
        } else {

            if (lastDBVersion < 223) {
                this.databaseManager.addColumn("subtype", tableName, DatabaseManager.DataType.String, false);
            }
			
			// added in version 227
			
            if (lastDBVersion < 227) {
				this.databaseManager.addColumn("completed", tableName, DatabaseManager.DataType.Bool, false);
				this.databaseManager.addColumn("attempts_may_fail", tableName, DatabaseManager.DataType.Bool, false);
				this.databaseManager.addColumn("next_attempt_at", tableName, DatabaseManager.DataType.String, false);
				this.databaseManager.addColumn("attempt_wait_interval", tableName, DatabaseManager.DataType.Long, false);
            }

            // added in version 229

            if (lastDBVersion < 229) {
                this.databaseManager.addColumn("last_attempt_failed", tableName, DatabaseManager.DataType.Bool, false);
                this.databaseManager.addColumn("bypass_attempt_wait_coin_cost", tableName, DatabaseManager.DataType.Int, false);
                this.databaseManager.addColumn("rewards", tableName, DatabaseManager.DataType.String, false);
                this.databaseManager.addColumn("attempt_meta", tableName, DatabaseManager.DataType.String, false);
                this.databaseManager.addColumn("claimable_reward_id", tableName, DatabaseManager.DataType.Long, false);
            }

            // added in version 230

            if (lastDBVersion < 230) {
                this.databaseManager.addColumn("repeatable", tableName, DatabaseManager.DataType.Bool, false);
            }

            // added in version 231

            if (lastDBVersion < 231) {
                this.databaseManager.addColumn("num_times_completed", tableName, DatabaseManager.DataType.Long, false);
                this.databaseManager.addColumn("completion_score", tableName, DatabaseManager.DataType.Long, false);
            }
        }
    }

    /************************************************************************************
     * Database Cursor Operations
     ************************************************************************************/

    @Override
    public boolean delete(@NonNull String challengeGoalUniqueIdentifier) {
        // Removes the single row whose unique_id matches and returns the result of the manager's
        // remove.
        return this.databaseManager.remove(getTableName(), getServerKeyColumnName(), challengeGoalUniqueIdentifier);
    }

    @Override
    public synchronized ChallengeGoal get(@NonNull String uniqueIdentifier) throws ChallengeGoalNotFoundException {
        // Looks up the row by unique_id. When no row matches, the not-found exception thrown
        // inside the try is caught by the catch below and reported, the cursor is closed, and a
        // fresh not-found exception is thrown at the end. Any load failure ends the same way.
        Cursor c = null;
        try {
            c = getCursor(uniqueIdentifier);

            if(c.moveToFirst()) {
                return loadFromCursor(c);
            }
            else
            {
                throw new ChallengeGoalNotFoundException(uniqueIdentifier);
            }

        } catch (Exception e) {
            // Reports the exception instead of rethrowing it, so control falls through to the
            // throw after finally.
            WFApplication.getInstance().caughtException(e);
        } finally {
            if (c != null) {
                c.close();
            }
        }

        // Reached on every path except a successful load.
        throw new ChallengeGoalNotFoundException(uniqueIdentifier);
    }

    @Override
    protected void doUpdate(@NonNull Map<String, String> values, @NonNull String uniqueIdentifier) {
        // Builds one parameterized UPDATE. For example, {current_progress=5, subtype=x} becomes
        // "UPDATE challenge_goal SET current_progress = ?,subtype = ? WHERE unique_id = ? " with
        // the arguments ["5", "x", id]. An empty map would leave nothing after SET, so the method
        // returns early.
        if (values.size() == 0) {
            return; // nothing to update with now
        }
        StringBuilder sb = new StringBuilder();
        sb.append("UPDATE ").append(getTableName()).append(" SET ");
        int currentValue = 0;
        // One slot for each column value, plus the last slot for the unique id in the WHERE
        // clause.
        String query[] = new String[values.size()+1];
        for (Map.Entry<String, String> entry: values.entrySet()) {
            if (currentValue > 0) {
                sb.append(',');
            }
            sb.append(entry.getKey()).append(" = ?");
            // Keys and values come from the same entry in the same pass, so each placeholder stays
            // matched to its argument whatever order the map iterates in.
            query[currentValue] = entry.getValue();
            currentValue++;
        }
        sb.append(" WHERE ");
        sb.append(getServerKeyColumnName());
        sb.append(" = ? ");
        query[query.length-1] = uniqueIdentifier;
        this.databaseManager.executeSqlStatement(sb.toString(), query);
    }

    /**
     * Only saves fields sent down from server
     */
    public synchronized void saveServerFields(@NonNull ChallengeGoal challengeGoal) {
        // Leaves goal_state and num_times_completed as they already are in the row; see
        // saveFields.
        saveFields(challengeGoal, false);
    }

    /**
     * Saves all fields
     */
    public synchronized void saveAllFields(@NonNull ChallengeGoal challengeGoal) {
        // Overwrites every column of an existing row, or inserts a new one.
        saveFields(challengeGoal, true);
    }

    private void saveFields(@NonNull ChallengeGoal challengeGoal, boolean saveAll) {
        // Updates the existing row in place, or inserts when no row has this unique id. An insert
        // writes the full row from getContentValues regardless of saveAll.
        if (doesGoalExist(challengeGoal.getUniqueIdentifier())) {
            // save off all the fields, possibly filtering
            ContentValues values = getContentValues(challengeGoal);
            Map<String, String> saveValues = new HashMap<>();

            for (String key: values.keySet()) {
                // Every value is converted to a string for the bind arguments. A Long of 5 becomes
                // "5", and booleans are already "1" or "0".
                saveValues.put(key, values.getAsString(key));
            }

            // In a server-only save, goal_state and num_times_completed are dropped, so the values
            // already stored in the row survive the update.
            if (!saveAll) {
                // filter out non-server fields
                saveValues.remove("goal_state");
                saveValues.remove("num_times_completed");
            }

            // filter out json fields where the value is empty
            if (challengeGoal.getCustomViewData().size() == 0) {
                // An empty map is not written, so JSON already stored in the row is not replaced
                // by an empty object. This applies to the next two maps as well.
                saveValues.remove("custom_attributes");
            }
            if (challengeGoal.getRewardsData().size() == 0) {
                saveValues.remove("rewards");
            }
            if (challengeGoal.getAttemptMeta().size() == 0) {
                saveValues.remove("attempt_meta");
            }
            doUpdate(saveValues, challengeGoal.getUniqueIdentifier());
        } else {
            create(challengeGoal);
        }
    }

    /**
     * Counts the rows for this unique id without loading them. There is no catch here, so cursor
     * errors reach the caller, and the cursor is always closed.
     */
    private boolean doesGoalExist(@NonNull String uniqueIdentifier) {
        Cursor c = null;
        try {
            c = getCursor(uniqueIdentifier);
            return c.getCount() > 0;
        } finally {
            if (c != null) {
                c.close();
            }
        }
    }

    public synchronized boolean updateState(@NonNull String challengeGoalUniqueIdentifier, ChallengeGoalState state) {
        // Overwrites only goal_state with the enum's int value and returns updateColumn's result.
        // The two methods after this do the same for their own single column.
        return updateColumn(challengeGoalUniqueIdentifier, "goal_state", Integer.toString(state.getValue()));
    }

    public synchronized boolean updateClaimableRewardId(@NonNull String challengeGoalUniqueIdentifier, long rewardId) {
        return updateColumn(challengeGoalUniqueIdentifier, "claimable_reward_id", Long.toString(rewardId));
    }

    public synchronized boolean updateNumTimesCompleted(@NonNull String challengeGoalUniqueIdentifier, long numTimesCompleted) {
        return updateColumn(challengeGoalUniqueIdentifier, "num_times_completed", Long.toString(numTimesCompleted));
    }

    /**
     * Returns every goal stored for one challenge. The list is empty when nothing matches or when
     * an exception is caught and reported.
     */
    public synchronized List<ChallengeGoal> findChallengeGoalsForChallenge(long challengeId) {
        Cursor c = null;
        List<ChallengeGoal> models = new ArrayList<ChallengeGoal>();

        try {
            c = this.databaseManager.getCursor(getTableName(),
                                               getColumns(),
                                               "challenge_id = ? ",
                                               new String[] { Long.toString(challengeId) });

            // The cursor is moved to its first row before loadListFromCursor receives it, and an
            // empty result keeps the empty list.
            if(c.moveToFirst() == true)
            {
                models = loadListFromCursor(c);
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

    public synchronized void deleteGoalsForChallenge(long challengeId) {
        // Removes every goal row for the challenge, comparing challenge_id against the id as text.
        this.databaseManager.remove(getTableName(), "challenge_id", Long.toString(challengeId));
    }

    public synchronized void deleteGoalsForChallenges(long[] challengeIds) {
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

    public void deleteGoalsForChallengesNotIn(List<Long> ids) {
        // Removes goal rows whose challenge_id is not in the given list.
        this.databaseManager.removeAllNotIn(getTableName(), "challenge_id", ids);
    }

    /************************************************************************************
     * Accessors / Modifiers
     ************************************************************************************/

    @Override
    protected Cursor getCursor(@NonNull String uniqueIdentifier) {
        // Queries by unique_id with the shared projection. get, doesGoalExist and the base class's
        // lookups all rely on this cursor.
        return this.databaseManager.getCursor(getTableName(),
                                              getColumns(),
                                              "unique_id = ? ",
                                              new String[] { uniqueIdentifier });
    }

}
