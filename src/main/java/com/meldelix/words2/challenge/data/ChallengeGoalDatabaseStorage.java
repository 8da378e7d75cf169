/*
 * Keeps challenge goals in the challenge_goal table through DatabaseManager, one row per goal
 * keyed by unique_id. getContentValues and loadFromCursor are the two halves of the row mapping:
 * enums are stored as their integer values, booleans as the text "1" or "0", the date through
 * dateToString, and the map and list fields as Gson JSON text. Writes go through upsertGoal, which
 * checks whether the row exists and then either creates it or builds an UPDATE in doUpdate; the
 * server-only save leaves goal_state and num_times_completed as they are stored. upgradeTable
 * brings older tables up to the column set that createTable builds.
 */
package com.meldelix.words2.challenge.data;




import com.meldelix.wfframework.challenge.datamodel.ChallengeGoal;
import com.meldelix.wfframework.challenge.datamodel.ChallengeGoalType;
import com.meldelix.wfframework.challenge.datamodel.ChallengeGoalState;
import android.content.ContentValues;
import android.database.Cursor;

import com.google.gson.internal.LinkedTreeMap;
import com.meldelix.words2.WFApplication;
import com.meldelix.words2.base.localstorage.DatabaseModelStorage;
import com.meldelix.wwf3.base.localstorage.LocalStorageConstants;
import com.meldelix.words2.common.gson.GsonProvider;
import com.meldelix.words2.common.utils.DatabaseManager;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChallengeGoalDatabaseStorage extends DatabaseModelStorage<ChallengeGoal> {
    public ChallengeGoalDatabaseStorage(DatabaseManager databaseManager, String tableName) {
        super(databaseManager, tableName);
    }

    @Override
    public void createTable() {
        String tableName = getTableName();
        this.mDatabaseManager.createTable(tableName);
        // unique_id is the only column here passed true as the last argument. A table built here
        // and one brought forward by upgradeTable must end with the same columns. A new column
        // therefore needs a line here, a new version branch in upgradeTable and an entry in
        // CHALLENGE_GOAL_COLUMNS, because cursors only carry the columns that getColumns lists.
        this.mDatabaseManager.addColumn("unique_id", tableName, DatabaseManager.DataType.TEXT, true);
        this.mDatabaseManager.addColumn("goal_index", tableName, DatabaseManager.DataType.INTEGER, false);
        this.mDatabaseManager.addColumn("challenge_id", tableName, DatabaseManager.DataType.LONG, false);
        this.mDatabaseManager.addColumn("goal_state", tableName, DatabaseManager.DataType.INTEGER, false);
        this.mDatabaseManager.addColumn("goal_type", tableName, DatabaseManager.DataType.INTEGER, false);
        this.mDatabaseManager.addColumn("current_progress", tableName, DatabaseManager.DataType.LONG, false);
        this.mDatabaseManager.addColumn("target_progress", tableName, DatabaseManager.DataType.LONG, false);
        this.mDatabaseManager.addColumn("custom_attributes", tableName, DatabaseManager.DataType.TEXT, false);
        this.mDatabaseManager.addColumn("subtype", tableName, DatabaseManager.DataType.TEXT, false);
        this.mDatabaseManager.addColumn("completed", tableName, DatabaseManager.DataType.BOOLEAN, false);
        this.mDatabaseManager.addColumn("attempts_may_fail", tableName, DatabaseManager.DataType.BOOLEAN, false);
        this.mDatabaseManager.addColumn("next_attempt_at", tableName, DatabaseManager.DataType.TEXT, false);
        this.mDatabaseManager.addColumn("attempt_wait_interval", tableName, DatabaseManager.DataType.LONG, false);
        this.mDatabaseManager.addColumn("last_attempt_failed", tableName, DatabaseManager.DataType.BOOLEAN, false);
        this.mDatabaseManager.addColumn("bypass_attempt_wait_coin_cost", tableName, DatabaseManager.DataType.INTEGER, false);
        this.mDatabaseManager.addColumn("rewards", tableName, DatabaseManager.DataType.TEXT, false);
        this.mDatabaseManager.addColumn("attempt_meta", tableName, DatabaseManager.DataType.TEXT, false);
        this.mDatabaseManager.addColumn("claimable_reward_id", tableName, DatabaseManager.DataType.LONG, false);
        this.mDatabaseManager.addColumn("repeatable", tableName, DatabaseManager.DataType.BOOLEAN, false);
        this.mDatabaseManager.addColumn("num_times_completed", tableName, DatabaseManager.DataType.LONG, false);
        this.mDatabaseManager.addColumn("completion_score", tableName, DatabaseManager.DataType.LONG, false);
        this.mDatabaseManager.addColumn("star_thresholds", tableName, DatabaseManager.DataType.TEXT, false);
    }

    @Override
    protected ChallengeGoal loadFromCursor(Cursor cursor) {
        // Reads the row at the cursor's current position by column name, so callers move the
        // cursor first. The integer goal_state and goal_type columns are turned back into enums
        // through fromValue, mirroring getValue in getContentValues.
        int index = getInt(cursor, "goal_index");
        long challengeId = getLong(cursor, "challenge_id");
        ChallengeGoalState state = ChallengeGoalState.fromValue(getInt(cursor, "goal_state"));
        ChallengeGoalType type = ChallengeGoalType.fromValue(getInt(cursor, "goal_type"));
        long currentProgress = getLong(cursor, "current_progress");
        long targetProgress = getLong(cursor, "target_progress");
        // The JSON text is parsed into a generic LinkedTreeMap, so any numbers inside come back as
        // Gson's default Double and not as their original integer types.
        LinkedTreeMap<String, Object> parsedCustomViewData = GsonProvider.getInstance().fromJson(getString(cursor, "custom_attributes"), LinkedTreeMap.class);
        String subtype = getString(cursor, "subtype");
        boolean completed = getBoolean(cursor, "completed");
        boolean attemptsMayFail = getBoolean(cursor, "attempts_may_fail");
        // next_attempt_at is text written by dateToString, so getDate must accept that same
        // format.
        Date nextAttemptAt = getDate(cursor, "next_attempt_at");
        long attemptWaitInterval = getLong(cursor, "attempt_wait_interval");
        boolean lastAttemptFailed = getBoolean(cursor, "last_attempt_failed");
        int bypassAttemptWaitCoinCost = getInt(cursor, "bypass_attempt_wait_coin_cost");
        LinkedTreeMap<String, Object> parsedRewards = GsonProvider.getInstance().fromJson(getString(cursor, "rewards"), LinkedTreeMap.class);
        LinkedTreeMap<String, Object> parsedAttemptMeta = GsonProvider.getInstance().fromJson(getString(cursor, "attempt_meta"), LinkedTreeMap.class);
        long claimableRewardId = getLong(cursor, "claimable_reward_id");
        boolean repeatable = getBoolean(cursor, "repeatable");
        long numTimesCompleted = getLong(cursor, "num_times_completed");
        long completionScore = getLong(cursor, "completion_score");
        // The same STAR_THRESHOLDS_TYPE is used here and in getContentValues, so the JSON
        // round-trips into the same list type.
        List starThresholds = GsonProvider.getInstance().fromJson(getString(cursor, "star_thresholds"), ChallengeSerializerConstants.STAR_THRESHOLDS_TYPE);

        // The constructor order differs from the read order: type comes before subtype and state.
        // A new field must therefore be placed according to the constructor's signature, not this
        // list.
        return new ChallengeGoal(index, challengeId, type, subtype, state, currentProgress, targetProgress, parsedCustomViewData, completed, attemptsMayFail, nextAttemptAt, attemptWaitInterval, lastAttemptFailed, bypassAttemptWaitCoinCost, parsedRewards, parsedAttemptMeta, claimableRewardId, repeatable, numTimesCompleted, completionScore, starThresholds);
    }

    @Override
    protected ContentValues getContentValues(ChallengeGoal object) {
        ContentValues contentValues = new ContentValues();

        // Builds the full row, including unique_id. It is used for create and, after conversion to
        // strings, for updateGoalFields.
        contentValues.put("unique_id", object.getUniqueIdentifier());
        contentValues.put("goal_index", Integer.valueOf(object.getIndex()));
        contentValues.put("challenge_id", Long.valueOf(object.getChallengeId()));
        contentValues.put("goal_type", Integer.valueOf(object.getType().getValue()));
        contentValues.put("goal_state", Integer.valueOf(object.getState().getValue()));
        contentValues.put("current_progress", Long.valueOf(object.getCurrentProgress()));
        contentValues.put("target_progress", Long.valueOf(object.getTargetProgress()));
        contentValues.put("custom_attributes", GsonProvider.getInstance().toJson(object.getCustomViewData(), LinkedTreeMap.class));

        contentValues.put("subtype", object.getSubtype());
        // Booleans are stored as the strings "1" and "0". updateGoalFields reads every value back
        // with getAsString, so doUpdate binds the same text.
        contentValues.put("completed", object.getCompleted() ? "1" : "0");
        contentValues.put("attempts_may_fail", object.getAttemptsMayFail() ? "1" : "0");
        contentValues.put("next_attempt_at", dateToString(object.getNextAttemptAt()));
        contentValues.put("attempt_wait_interval", Long.valueOf(object.getAttemptWaitInterval()));
        contentValues.put("last_attempt_failed", object.getLastAttemptFailed() ? "1" : "0");
        contentValues.put("bypass_attempt_wait_coin_cost", Integer.valueOf(object.getBypassAttemptWaitCoinCost()));
        contentValues.put("rewards", GsonProvider.getInstance().toJson(object.getRewardsData(), LinkedTreeMap.class));
        contentValues.put("attempt_meta", GsonProvider.getInstance().toJson(object.getAttemptMeta(), LinkedTreeMap.class));
        contentValues.put("claimable_reward_id", Long.valueOf(object.getClaimableRewardId()));
        contentValues.put("repeatable", object.isRepeatable() ? "1" : "0");
        contentValues.put("num_times_completed", Long.valueOf(object.getNumTimesCompleted()));
        contentValues.put("completion_score", Long.valueOf(object.getCompletionScore()));
        contentValues.put("star_thresholds", GsonProvider.getInstance().toJson(object.getStarThresholds(), ChallengeSerializerConstants.STAR_THRESHOLDS_TYPE));

        return contentValues;
    }

    @Override
    public String[] getColumns() {
        return LocalStorageConstants.CHALLENGE_GOAL_COLUMNS;
    }

    @Override
    public void upgradeTable(int oldVersion, int newVersion) {
        // The steps are separate ifs, not else-ifs, so a table from an older version runs every
        // later step in turn. Example: oldVersion 228 skips the 223 and 227 blocks and adds the
        // five columns of the 229 block. It then adds repeatable, then num_times_completed and
        // completion_score, then star_thresholds, nine columns in all.
        super.upgradeTable(oldVersion, newVersion);
        String tableName = getTableName();

        // upgrade column by column
        if (oldVersion < 222) {
            // Below 222, createTable builds every current column, so none of the per-version steps
            // run.
            createTable();
        } else {
            if (oldVersion < 223) {
                this.mDatabaseManager.addColumn("subtype", tableName, DatabaseManager.DataType.TEXT, false);
            }

            if (oldVersion < 227) {
                this.mDatabaseManager.addColumn("completed", tableName, DatabaseManager.DataType.BOOLEAN, false);
                this.mDatabaseManager.addColumn("attempts_may_fail", tableName, DatabaseManager.DataType.BOOLEAN, false);
                this.mDatabaseManager.addColumn("next_attempt_at", tableName, DatabaseManager.DataType.TEXT, false);
                this.mDatabaseManager.addColumn("attempt_wait_interval", tableName, DatabaseManager.DataType.LONG, false);
            }

            if (oldVersion < 229) {
                this.mDatabaseManager.addColumn("last_attempt_failed", tableName, DatabaseManager.DataType.BOOLEAN, false);
                this.mDatabaseManager.addColumn("bypass_attempt_wait_coin_cost", tableName, DatabaseManager.DataType.INTEGER, false);
                this.mDatabaseManager.addColumn("rewards", tableName, DatabaseManager.DataType.TEXT, false);
                this.mDatabaseManager.addColumn("attempt_meta", tableName, DatabaseManager.DataType.TEXT, false);
                this.mDatabaseManager.addColumn("claimable_reward_id", tableName, DatabaseManager.DataType.LONG, false);
            }

            if (oldVersion < 230) {
                this.mDatabaseManager.addColumn("repeatable", tableName, DatabaseManager.DataType.BOOLEAN, false);
            }

            if (oldVersion < 231) {
                this.mDatabaseManager.addColumn("num_times_completed", tableName, DatabaseManager.DataType.LONG, false);
                this.mDatabaseManager.addColumn("completion_score", tableName, DatabaseManager.DataType.LONG, false);
            }

            if (oldVersion < 234) {
                this.mDatabaseManager.addColumn("star_thresholds", tableName, DatabaseManager.DataType.TEXT, false);
            }
        }
    }

    @Override
    public boolean delete(String key) {
        return this.mDatabaseManager.remove(getTableName(), getServerKeyColumnName(), key);
    }

    @Override
    public synchronized ChallengeGoal get(String key) throws ChallengeGoalNotFoundException {
        Cursor cursor = null;
        try {
            cursor = getCursor(key);
            if (cursor.moveToFirst()) {
                return loadFromCursor(cursor);
            }
            throw new ChallengeGoalNotFoundException(key);
        } catch (Exception e) {
            WFApplication.getInstance().caughtException(e);
            throw new ChallengeGoalNotFoundException(key);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    @Override
    public void doUpdate(Map<String, String> fieldValues, String key) {
        String[] params;
        if (fieldValues.size() == 0) {
            return;
        }
        StringBuilder sb = new StringBuilder();
        sb.append("UPDATE ");
        sb.append(getTableName());
        sb.append(" SET ");
        int index = 0;
        // The array has one slot per entry plus a last one, which is filled after the loop with
        // the key for the WHERE clause.
        params = new String[(fieldValues.size() + 1)];
        for (Map.Entry<String, String> entry : fieldValues.entrySet()) {
            if (index > 0) {
                sb.append(',');
            }
            sb.append(entry.getKey());
            sb.append(" = ?");
            params[index] = entry.getValue();
            index++;
        }
        sb.append(" WHERE ");
        sb.append(getServerKeyColumnName());
        sb.append(" = ? ");
        params[params.length - 1] = key;
        this.mDatabaseManager.executeSqlStatement(sb.toString(), params);
    }

    /**
     * Inserts a new goal in full. For an existing row it keeps the stored goal_state and
     * num_times_completed, which updateState and updateNumTimesCompleted change separately.
     */
    public synchronized void saveServerFields(ChallengeGoal object) {
        upsertGoal(object, false);
    }

    /**
     * Like saveServerFields, but it also overwrites goal_state and num_times_completed of an
     * existing row.
     */
    public synchronized void saveAllFields(ChallengeGoal object) {
        upsertGoal(object, true);
    }

    /**
     * Runs inside the synchronized callers, so the existence check and the write are not
     * interleaved with other synchronized methods on this instance.
     */
    private void upsertGoal(ChallengeGoal object, boolean updateAllFields) {
        if (hasGoal(object.getUniqueIdentifier())) {
            updateGoalFields(object, updateAllFields);
        } else {
            create(object);
        }
    }

    private boolean hasGoal(String uniqueIdentifier) {
        Cursor cursor = null;
        try {
            cursor = getCursor(uniqueIdentifier);
            // Only counts the matching rows; nothing is loaded.
            return cursor.getCount() > 0;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    private void updateGoalFields(ChallengeGoal object, boolean updateAllFields) {
        // The full row from getContentValues is turned into strings, so unique_id is also set, to
        // its own value.
        ContentValues contentValues = getContentValues(object);
        Map<String, String> localFieldsWithValues = new HashMap<>();
        for (String key : contentValues.keySet()) {
            localFieldsWithValues.put(key, contentValues.getAsString(key));
        }
        if (!updateAllFields) {
            localFieldsWithValues.remove("goal_state");
            localFieldsWithValues.remove("num_times_completed");
        }
        // Empty custom data, rewards or attempt meta would serialize as an empty JSON object;
        // dropping the column keeps what is stored instead. This applies in both save modes.
        if (object.getCustomViewData().size() == 0) {
            localFieldsWithValues.remove("custom_attributes");
        }
        if (object.getRewardsData().size() == 0) {
            localFieldsWithValues.remove("rewards");
        }
        if (object.getAttemptMeta().size() == 0) {
            localFieldsWithValues.remove("attempt_meta");
        }
        doUpdate(localFieldsWithValues, object.getUniqueIdentifier());
    }

    /**
     * Writes only goal_state through updateField and returns its result. Each of the three update
     * methods here changes one column of the row named by the identifier.
     */
    public synchronized boolean updateState(String challengeGoalIdentifier, ChallengeGoalState state) {
        return updateField(challengeGoalIdentifier, "goal_state", Integer.toString(state.getValue()));
    }

    public synchronized boolean updateClaimableRewardId(String challengeGoalIdentifier, long claimableRewardId) {
        return updateField(challengeGoalIdentifier, "claimable_reward_id", Long.toString(claimableRewardId));
    }

    public synchronized boolean updateNumTimesCompleted(String challengeGoalIdentifier, long numTimesCompleted) {
        return updateField(challengeGoalIdentifier, "num_times_completed", Long.toString(numTimesCompleted));
    }

    /**
     * Returns every goal whose challenge_id matches. It returns an empty list when there are none
     * or when the query fails, and a failure is reported through caughtException.
     */
    public synchronized List<ChallengeGoal> findChallengeGoalsForChallenge(long challengeId) {
        Cursor cursor = null;
        List<ChallengeGoal> challengeGoals = new ArrayList<>();
        try {
            cursor = this.mDatabaseManager.getCursor(getTableName(), getColumns(), "challenge_id = ? ", new String[]{Long.toString(challengeId)});
            if (cursor.moveToFirst()) {
                // loadListFromCursor is called with the cursor already on the first row.
                challengeGoals = loadListFromCursor(cursor);
            }
        } catch (Exception e) {
            WFApplication.getInstance().caughtException(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return challengeGoals;
    }

    public synchronized void deleteGoalsForChallenge(long challengeId) {
        this.mDatabaseManager.remove(getTableName(), "challenge_id", Long.toString(challengeId));
    }

    /**
     * An empty array deletes nothing and makes no database call. The ids are passed as strings.
     */
    public synchronized void deleteGoalsForChallenges(long[] challengeIds) {
        if (challengeIds.length > 0) {
            String[] concat = new String[challengeIds.length];
            for (int i = 0; i < challengeIds.length; i++) {
                concat[i] = String.valueOf(challengeIds[i]);
            }
            this.mDatabaseManager.removeAll(getTableName(), "challenge_id", concat);
        }
    }

    /**
     * When allChallengesAreRemoved is true, nothing is deleted here. Otherwise every goal whose
     * challenge_id is not in challengesToKeep is removed.
     */
    public void deleteGoalsForChallengesNotIn(List<Long> challengesToKeep, boolean allChallengesAreRemoved) {
        if (!allChallengesAreRemoved) {
            this.mDatabaseManager.removeAllNotIn(getTableName(), "challenge_id", challengesToKeep, null);
        }
    }

    @Override
    public Cursor getCursor(String uniqueIdentifier) {
        return this.mDatabaseManager.getCursor(getTableName(), getColumns(), "unique_id = ? ", new String[]{uniqueIdentifier});
    }

    @Override
    public String getServerKeyColumnName() {
        return "unique_id";
    }

    /**
     * Every query here uses this fixed name through getTableName.
     */
    @Override
    public String getTableName() {
        return "challenge_goal";
    }
}
