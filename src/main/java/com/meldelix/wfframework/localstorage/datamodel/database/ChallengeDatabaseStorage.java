/*
 * Stores Challenge models in a local database table named "challenge" and reads them back, turning
 * each model into column values and rebuilding it from a cursor row. The custom attributes map and
 * the win-condition list are kept as JSON text columns. createTable builds the full schema, and
 * upgradeTable adds later columns step by step for older installs. Every finder, and the
 * expired-row cleanup, builds its own SELECT that filters on the shared statusMode field, so
 * setStatusMode changes what all later queries return. Saves update an existing row, dropping some
 * columns so stored values survive, or insert a new row when the challenge id is absent.
 */
package com.meldelix.wfframework.localstorage.datamodel.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.internal.LinkedTreeMap;
import com.meldelix.words2.common.gson.GsonProvider;
import com.meldelix.toybox.utils.DatabaseManager;
import com.meldelix.toybox.utils.ListUtils;
import com.meldelix.wfframework.WFApplication;
import com.meldelix.wfframework.challenge.datamodel.Challenge;
import com.meldelix.wfframework.challenge.datamodel.ChallengeState;
import com.meldelix.wfframework.challenge.datamodel.ChallengeStatus;
import com.meldelix.wfframework.challenge.datamodel.ChallengeType;
import com.meldelix.wfframework.challenge.datamodel.ChallengeWinCondition;
import com.meldelix.wfframework.challenge.datamodel.ChallengeWinConditionType;
import com.meldelix.wfframework.localstorage.LocalStorageConstants;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChallengeDatabaseStorage extends DatabaseModelStorage<Challenge> {

    /**
     * Status value that every query built in this class matches against challenge_status. It
     * starts as PUBLISHED and is read at query time, so a change through setStatusMode affects the
     * next find or delete.
     */
    private ChallengeStatus statusMode = ChallengeStatus.PUBLISHED;

    public ChallengeDatabaseStorage(DatabaseManager the_manager, String the_table_name) { super(the_manager, the_table_name); }

    /**
     * The column named "state_time" holds the challenge start time, as both loadFromCursor and
     * getContentValues use it. Renaming it here alone would leave existing rows unreadable. Any
     * column added here also needs a matching branch in upgradeTable and an entry in
     * CHALLENGE_COLUMNS.
     */
    @Override
    public void createTable() {
        String table_name = this.getTableName();
        this.databaseManager.createTable(table_name);
        this.databaseManager.addColumn("challenge_id", table_name, DatabaseManager.DataType.Long, true);
        this.databaseManager.addColumn("challenge_state", table_name, DatabaseManager.DataType.Int, false);
        this.databaseManager.addColumn("challenge_type", table_name, DatabaseManager.DataType.Int, false);
        this.databaseManager.addColumn("state_time", table_name, DatabaseManager.DataType.Date, false);
        this.databaseManager.addColumn("end_time", table_name, DatabaseManager.DataType.Date, false);
        this.databaseManager.addColumn("updated_time", table_name, DatabaseManager.DataType.Date, false);
        this.databaseManager.addColumn("is_hidden", table_name, DatabaseManager.DataType.Bool, false);
        this.databaseManager.addColumn("custom_attributes", table_name, DatabaseManager.DataType.String, false);
        this.databaseManager.addColumn("visible_time", table_name, DatabaseManager.DataType.Date, false);
        this.databaseManager.addColumn("name", table_name, DatabaseManager.DataType.String, false);
        this.databaseManager.addColumn("claimable_reward_id", table_name, DatabaseManager.DataType.Long, false);
        this.databaseManager.addColumn("challenge_status", table_name, DatabaseManager.DataType.Int, false);
        this.databaseManager.addColumn("win_conditions", this.getTableName(), DatabaseManager.DataType.String, false);
    }

    /**
     * Rebuilds a Challenge from the current cursor row. Enum columns go through fromValue, and the
     * JSON columns are parsed with the shared Gson provider.
     */
    @Override
    protected Challenge loadFromCursor(Cursor the_cursor) {
        long challenge_id = this.getLong(the_cursor, "challenge_id");
        ChallengeState state = ChallengeState.fromValue(this.getInt(the_cursor, "challenge_state"));
        ChallengeType type = ChallengeType.fromValue(this.getInt(the_cursor, "challenge_type"));
        Date start_time = this.getDate(the_cursor, "state_time");
        Date end_time = this.getDate(the_cursor, "end_time");
        Date updated_time = this.getDate(the_cursor, "updated_time");
        boolean is_hidden = this.getBoolean(the_cursor, "is_hidden");
        String attributes_json = this.getString(the_cursor, "custom_attributes");
        LinkedTreeMap custom_view_data = GsonProvider.getInstance().fromJson(attributes_json, LinkedTreeMap.class);

        Date visible_time = this.getDate(the_cursor, "visible_time");
        String name = this.getString(the_cursor, "name");
        long claimable_reward_id = this.getLong(the_cursor, "claimable_reward_id");
        ChallengeStatus status = ChallengeStatus.fromValue(this.getInt(the_cursor, "challenge_status"));
        String win_conditions_json = this.getString(the_cursor, "win_conditions");
        List<ChallengeWinCondition> win_conditions = new ArrayList<>();
        // Win conditions are stored as a JSON array of objects, each key being a server key and
        // its value the condition body. An array of two objects with one recognised key each
        // yields two conditions. A null column, written when the list was empty, fails the array
        // check and gives an empty list.
        JsonElement win_conditions_element = GsonProvider.getInstance().fromJson(win_conditions_json, JsonElement.class);

        if (win_conditions_element != null && win_conditions_element.isJsonArray()) {
            for (JsonElement element : win_conditions_element.getAsJsonArray()) {
                // Each array element must be a JSON object, because Gson's getAsJsonObject throws
                // for any other element kind.
                for (Map.Entry<String, JsonElement> entry : element.getAsJsonObject().entrySet()) {
                    ChallengeWinConditionType win_condition_type = ChallengeWinConditionType.fromServerKey(entry.getKey());

                    // Keys that map to INVALID are skipped, so unknown condition types are dropped
                    // rather than stored in the model.
                    if (win_condition_type != ChallengeWinConditionType.INVALID) {
                        Map win_condition = GsonProvider.getInstance().fromJson(entry.getValue(), LinkedTreeMap.class);
                        win_conditions.add(new ChallengeWinCondition(win_condition_type, win_condition));
                    }
                }
            }
        }

        return new Challenge(challenge_id, state, type, status, start_time, end_time, updated_time, is_hidden, custom_view_data,
                visible_time, name, claimable_reward_id, win_conditions);
    }

    /**
     * Maps every model field to its column. is_hidden is written as the string "1" or "0", the
     * same encoding updateIsHidden uses.
     */
    @Override
    protected ContentValues getContentValues(Challenge the_model) {
        ContentValues values = new ContentValues();
        values.put("challenge_id", the_model.getChallengeId());
        values.put("challenge_type", the_model.getType().getValue());
        values.put("challenge_state", the_model.getState().getValue());

        values.put("state_time", this.formatDate(the_model.getStartTime()));
        values.put("end_time", this.formatDate(the_model.getEndTime()));
        values.put("updated_time", this.formatDate(the_model.getUpdatedTime()));
        values.put("is_hidden", the_model.isHidden() ? "1" : "0");

        String attributes_json = GsonProvider.getInstance().toJson(the_model.getCustomViewData(), LinkedTreeMap.class).toString();
        values.put("custom_attributes", attributes_json);

        values.put("visible_time", this.formatDate(the_model.getVisibleTime()));
        values.put("name", the_model.getName());
        values.put("claimable_reward_id", the_model.getClaimableRewardId());
        values.put("challenge_status", the_model.getStatus().getValue());

        // The column stays null when ListUtils reports the list empty. loadFromCursor reads that
        // back as an empty list.
        String win_conditions_json = null;
        if (!ListUtils.isEmpty(the_model.getWinConditions())) {
            JsonArray win_conditions = new JsonArray();
            for (ChallengeWinCondition win_condition : the_model.getWinConditions()) {
                win_conditions.add(win_condition.toJsonElement());
            }
            win_conditions_json = GsonProvider.getInstance().toJson(win_conditions);
        }
        values.put("win_conditions", win_conditions_json);

        return values;
    }

    /**
     * Returns the status filter applied to every query built in this class.
     */
    public ChallengeStatus getStatusMode() {
        return this.statusMode;
    }

    /**
     * The new filter applies to every query built after this call. It also decides which rows
     * deleteExpiredChallenges can see.
     */
    public void setStatusMode(ChallengeStatus status) {
        this.statusMode = status;
    }

    /**
     * Returns a fixed name, and every statement built in this class uses this name.
     */
    @Override
    protected String getTableName() {
        return "challenge";
    }

    /**
     * The same constant also drives the hand-built SELECT lists below, so each name in it must
     * exist as a column or those queries fail.
     */
    @Override
    protected String[] getColumns() { return LocalStorageConstants.CHALLENGE_COLUMNS; }

    @Override
    protected String getServerKeyColumnName() {
        return "challenge_id";
    }

    /**
     * Versions below 222 get the whole table from createTable, which already holds every column.
     * Newer versions get only the columns added after them. For example, old_version 227 skips
     * visible_time and adds name, claimable_reward_id, challenge_status and win_conditions. The
     * checks are separate ifs, so all later steps run in turn.
     */
    @Override
    public void upgradeTable(int old_version, int new_version) {
        super.upgradeTable(old_version, new_version);

        if (old_version < 222) {
            this.createTable();
        } else {
            if (old_version < 227) {
                this.databaseManager.addColumn("visible_time", this.getTableName(), DatabaseManager.DataType.Date, false);
            }
            if (old_version < 228) {
                this.databaseManager.addColumn("name", this.getTableName(), DatabaseManager.DataType.String, false);
            }
            if (old_version < 229) {
                this.databaseManager.addColumn("claimable_reward_id", this.getTableName(), DatabaseManager.DataType.Long, false);
            }
            if (old_version < 230) {
                this.databaseManager.addColumn("challenge_status", this.getTableName(), DatabaseManager.DataType.Int, false);
                this.databaseManager.addColumn("win_conditions", this.getTableName(), DatabaseManager.DataType.String, false);
            }
        }
    }

    /**
     * Filters on state only, under the current status mode.
     */
    public synchronized List<Challenge> findChallenges(@NonNull ChallengeState state) {
        return findChallenges(state, null);
    }

    /**
     * Filters on type only, under the current status mode.
     */
    public synchronized List<Challenge> findChallenges(@NonNull ChallengeType type) {
        return findChallenges(null, type);
    }

    /**
     * Selects every row whose challenge_status equals statusMode, regardless of state or type.
     * Rows are loaded only when moveToFirst finds one, so no match yields the empty list. Any
     * exception is reported to the application, and the list assigned before it is returned. The
     * cursor is always closed.
     */
    public synchronized List<Challenge> findAllChallenges() {
        Cursor cursor = null;
        List<Challenge> to_return = new ArrayList<Challenge>();
        try {
            StringBuilder query = new StringBuilder();
            query.append("SELECT ");
            // Joins all but the last column name with ", ", then appends the last one alone, so
            // the list has no trailing comma.
            for (int index = 0; index < LocalStorageConstants.CHALLENGE_COLUMNS.length - 1; ++index) {
                query.append(LocalStorageConstants.CHALLENGE_COLUMNS[index]).append(", ");
            }
            query.append(LocalStorageConstants.CHALLENGE_COLUMNS[LocalStorageConstants.CHALLENGE_COLUMNS.length - 1]).append(" ");
            query.append(" FROM ").append(this.getTableName());
            query.append(" WHERE challenge_status").append(" = '").append(this.statusMode.getValue()).append("'");
            cursor = this.databaseManager.getCursor(query.toString());
            if (cursor.moveToFirst()) {
                to_return = loadList(cursor);
            }
        } catch (Exception e) {
            WFApplication.getInstance().caughtException(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return to_return;
    }

    /**
     * Leaves the stored challenge_state and is_hidden untouched when the row already exists, so
     * local values of those columns survive a server refresh. A new challenge is still inserted
     * with every field.
     */
    public synchronized void saveServerFields(@NonNull Challenge the_challenge) {
        saveFields(the_challenge, false, false);
    }

    /**
     * Overwrites every column, including state and hidden flag, when the row exists.
     */
    public synchronized void saveAllFields(@NonNull Challenge the_challenge) {
        saveFields(the_challenge, true, true);
    }

    private void saveFields(@NonNull Challenge the_challenge, boolean include_state, boolean include_ishidden) {
        // Update the existing row if there is one, otherwise insert a new one.
        if (this.hasChallenge(the_challenge.getChallengeId())) {
            // Values are copied into a string map because updateValues takes one. A null column
            // such as an empty win-condition list stays as a null entry.
            ContentValues values = getContentValues(the_challenge);
            Map<String,String> value_map = new HashMap<String,String>();
            for (String key : values.keySet()) {
                value_map.put(key, values.getAsString(key));
            }
            if (include_state == false) {
                value_map.remove("challenge_state");
            }
            if (include_ishidden == false) {
                value_map.remove("is_hidden");
            }
            // An empty custom attribute map drops the column from the update, so previously stored
            // attributes are kept.
            if (the_challenge.getCustomViewData().size() == 0) {
                value_map.remove("custom_attributes");
            }
            this.updateValues(value_map, the_challenge.getChallengeId());
        } else {
            this.create(the_challenge);
        }
    }

    /**
     * Checks for an existing row through queryById and reports whether the cursor has any rows.
     * The finally block closes the cursor even if the count check throws.
     */
    private boolean hasChallenge(long the_challenge_id) {
        Cursor cursor = null;
        try {
            cursor = this.queryById(the_challenge_id);
            return cursor.getCount() > 0;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Writes only challenge_state for the given id. It returns the result of updateField.
     */
    public synchronized boolean updateState(@NonNull long the_challenge_id, ChallengeState the_state) {
        return this.updateField(the_challenge_id, "challenge_state", Integer.toString(the_state.getValue()));
    }

    public synchronized boolean updateClaimableRewardId(@NonNull long the_challenge_id, long the_claimable_reward_id) {
        return this.updateField(the_challenge_id, "claimable_reward_id", Long.toString(the_claimable_reward_id));
    }

    /**
     * Uses the same "1"/"0" encoding as getContentValues.
     */
    public synchronized boolean updateIsHidden(@NonNull long the_challenge_id, boolean is_hidden) {
        return this.updateField(the_challenge_id, "is_hidden", is_hidden ? "1" : "0");
    }

    /**
     * Either filter may be null. Passing both null returns every row in the current status mode.
     * Exceptions are reported, and an empty list is returned because the assignment never happens.
     */
    public synchronized List<Challenge> findChallenges(@Nullable ChallengeState the_state,
                                                       @Nullable ChallengeType the_type) {
        Cursor cursor = null;
        List<Challenge> to_return = new ArrayList<>();
        try {
            cursor = this.queryChallenges(the_state, the_type);
            if (cursor.moveToFirst()) {
                to_return = loadList(cursor);
            }
        } catch (Exception e) {
            WFApplication.getInstance().caughtException(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return to_return;
    }

    /**
     * Picks among challenges of the given type whose state is none of the ignored states. It
     * returns null when nothing matches or the query fails.
     */
    public synchronized Challenge findActiveChallenge(ChallengeType the_type, ChallengeState... the_ignored_states) {
        List<Challenge> challenges = new ArrayList<Challenge>();
        Cursor cursor = null;
        try {

            cursor = this.queryChallengesByTypeExcludingStates(the_type, the_ignored_states);
            if (cursor.moveToFirst()) {
                challenges = loadList(cursor);
            }
        } catch (Exception e) {
            WFApplication.getInstance().caughtException(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        Challenge to_return = null;

        // Return the challenge with the latest end time.
        if (challenges.size() != 0) {
            to_return = challenges.get(0);
            for (int i = 1, size = challenges.size(); i < size; ++i) {
                Challenge challenge = challenges.get(i);

                // Using not-before means a challenge with an equal end time replaces the current
                // pick. With end times 10, 12, 12, the third row is returned, so the last in
                // cursor order wins ties.
                if (!challenge.getEndTime().before(to_return.getEndTime())) {
                    to_return = challenge;
                }
            }
        }

        return to_return;
    }

    @NonNull
    public synchronized long[] deleteExpiredChallenges() {
        Cursor cursor = null;
        long[] to_return = {};

        try {
            cursor = this.queryChallenges(ChallengeState.EXPIRED, null);
            if (cursor.moveToFirst()) {
                // The array is sized from the cursor count. The do-while walks from the first row,
                // filling one slot per row.
                to_return = new long[cursor.getCount()];
                int index = 0;
                do {
                    to_return[index] = this.getLong(cursor, "challenge_id");
                    index++;
                } while (cursor.moveToNext());

                // Runs while the cursor is still open, after all ids are collected.
                this.delete(to_return);
            }
        } catch (Exception e) {
            WFApplication.getInstance().caughtException(e);
            // On any exception the caller gets an empty array, whatever the delete managed to do.
            to_return = new long[0];
        } finally  {
            if (cursor != null) {
                cursor.close();
            }
        }

        return to_return;
    }

    /**
     * the_type must be non-null, since its value is always appended. Each ignored state adds one
     * "challenge_state != '…'" clause. With no ignored states, only the status and type filters
     * apply.
     */
    private Cursor queryChallengesByTypeExcludingStates(ChallengeType the_type, ChallengeState... the_ignored_states) {
        StringBuilder query = new StringBuilder();
        query.append("SELECT ");
        for (int i = 0; i < LocalStorageConstants.CHALLENGE_COLUMNS.length - 1; ++i) {
            query.append(LocalStorageConstants.CHALLENGE_COLUMNS[i]).append(", ");
        }
        query.append(LocalStorageConstants.CHALLENGE_COLUMNS[LocalStorageConstants.CHALLENGE_COLUMNS.length - 1]).append(" ");
        query.append(" FROM ").append(this.getTableName());
        query.append(" WHERE challenge_status").append(" = '").append(this.statusMode.getValue()).append("'");
        query.append(" AND challenge_type").append(" = '").append(the_type.getValue()).append("'");

        for (int x = 0; x < the_ignored_states.length; ++x) {
            query.append(" AND challenge_state").append(" != '").append(the_ignored_states[x].getValue()).append("'");
        }

        return this.databaseManager.getCursor(query.toString());
    }

    /**
     * Of the four null combinations, three add clauses: state and type, state only, or type only.
     * Both null leaves only the status filter.
     */
    private Cursor queryChallenges(@Nullable ChallengeState the_state, @Nullable ChallengeType the_type) {
        StringBuilder query = new StringBuilder();

        query.append("SELECT ");

        for (int index = 0; index < LocalStorageConstants.CHALLENGE_COLUMNS.length - 1; ++index) {
            query.append(LocalStorageConstants.CHALLENGE_COLUMNS[index]).append(", ");
        }
        query.append(LocalStorageConstants.CHALLENGE_COLUMNS[LocalStorageConstants.CHALLENGE_COLUMNS.length - 1]).append(" ");

        query.append(" FROM ").append(this.getTableName());
        query.append(" WHERE challenge_status").append(" = '").append(this.statusMode.getValue()).append("'");
        // Values are appended inside single quotes, in the same format as the status filter above.
        if (the_state != null && the_type != null) {
            query.append(" AND challenge_state").append(" = '").append(the_state.getValue()).append("'");
            query.append(" AND challenge_type").append(" = '").append(the_type.getValue()).append("'");
        } else if (the_state != null && the_type == null) {
            query.append(" AND challenge_state").append(" = '").append(the_state.getValue()).append("'");
        } else if (the_state == null && the_type != null) {
            query.append(" AND challenge_type").append(" = '").append(the_type.getValue()).append("'");
        }

        return this.databaseManager.getCursor(query.toString());
    }

    /**
     * Removes every row whose challenge_id is absent from the list, in any status mode, because
     * this call does not use statusMode.
     */
    public void deleteChallengesNotIn(List<Long> the_trackable_event_ids) {
        this.databaseManager.removeAllNotIn(getTableName(), "challenge_id", the_trackable_event_ids);
    }
}
