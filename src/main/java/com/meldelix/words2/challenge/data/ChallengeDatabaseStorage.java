/*
 * Keeps Challenge objects in a local SQL table named "challenge", with one column per field and
 * the custom attributes and win conditions stored as JSON text. getContentValues turns a challenge
 * into a row and loadFromCursor turns a row back into a challenge. The base DatabaseModelStorage
 * helpers (create, doUpdate, updateField, delete, loadListFromCursor) do the reading and writing
 * around those two methods. Each SELECT built in this class also requires challenge_status to
 * equal statusMode, so readers only see rows of the current status mode. Schema upgrades either
 * rebuild the table or add the columns that a given old version lacks.
 */
package com.meldelix.words2.challenge.data;


import com.meldelix.wfframework.challenge.datamodel.Challenge;
import com.meldelix.wfframework.challenge.datamodel.ChallengeState;
import com.meldelix.wfframework.challenge.datamodel.ChallengeStatus;
import com.meldelix.wfframework.challenge.datamodel.ChallengeType;
import com.meldelix.wfframework.challenge.datamodel.ChallengeWinCondition;
import com.meldelix.wfframework.challenge.datamodel.ChallengeWinConditionType;
import android.content.ContentValues;
import android.database.Cursor;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.internal.LinkedTreeMap;
import com.meldelix.words2.WFApplication;
import com.meldelix.words2.base.localstorage.DatabaseModelStorage;
import com.meldelix.wwf3.base.localstorage.LocalStorageConstants;
import com.meldelix.words2.common.gson.GsonProvider;
import com.meldelix.words2.common.utils.DatabaseManager;
import com.meldelix.words2.common.utils.ListUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ChallengeDatabaseStorage extends DatabaseModelStorage<Challenge> {

    /**
     * Status value added to every SELECT this class builds. Changing it changes which rows the
     * find methods return, but not what is written, since getContentValues stores
     * challenge.getStatus().
     */
    private ChallengeStatus statusMode = ChallengeStatus.DEFAULT;

    /**
     * Both arguments go straight to DatabaseModelStorage; this class adds only the statusMode
     * field on top.
     */
    public ChallengeDatabaseStorage(DatabaseManager databaseManager, String uid) {
        super(databaseManager, uid);
    }

    @Override
    public void createTable() {
        String tableName = getTableName();
        mDatabaseManager.createTable(tableName);
        // challenge_id is the only column added with the last flag set to true, and it is also the
        // key column named by getServerKeyColumnName.
        mDatabaseManager.addColumn("challenge_id", tableName, DatabaseManager.DataType.LONG, true);
        mDatabaseManager.addColumn("challenge_state", tableName, DatabaseManager.DataType.INTEGER, false);
        mDatabaseManager.addColumn("challenge_type", tableName, DatabaseManager.DataType.INTEGER, false);
        // Despite its name, this column holds the challenge's start time, written from
        // getStartTime in getContentValues.
        mDatabaseManager.addColumn("state_time", tableName, DatabaseManager.DataType.DATE, false);
        mDatabaseManager.addColumn("end_time", tableName, DatabaseManager.DataType.DATE, false);
        mDatabaseManager.addColumn("updated_time", tableName, DatabaseManager.DataType.DATE, false);
        mDatabaseManager.addColumn("is_hidden", tableName, DatabaseManager.DataType.BOOLEAN, false);
        mDatabaseManager.addColumn("custom_attributes", tableName, DatabaseManager.DataType.TEXT, false);
        mDatabaseManager.addColumn("visible_time", tableName, DatabaseManager.DataType.DATE, false);
        mDatabaseManager.addColumn("name", tableName, DatabaseManager.DataType.TEXT, false);
        mDatabaseManager.addColumn("claimable_reward_id", tableName, DatabaseManager.DataType.LONG, false);
        mDatabaseManager.addColumn("challenge_status", tableName, DatabaseManager.DataType.INTEGER, false);
        mDatabaseManager.addColumn("win_conditions", getTableName(), DatabaseManager.DataType.TEXT, false);
    }

    @Override
    protected Challenge loadFromCursor(Cursor cursor) {
        long challengeId = getLong(cursor, "challenge_id");
        ChallengeState state = ChallengeState.fromValue(getInt(cursor, "challenge_state"));
        ChallengeType type = ChallengeType.fromValue(getInt(cursor, "challenge_type"));
        Date stateTime = getDate(cursor, "state_time");
        Date endTime = getDate(cursor, "end_time");
        Date updatedTime = getDate(cursor, "updated_time");
        boolean isHidden = getBoolean(cursor, "is_hidden");

        //JSON deserialization of the custom attributes.
        String customAttrStr = getString(cursor, "custom_attributes");
        // A null column value makes Gson return null here, so the challenge is built with null
        // custom attributes rather than an empty map.
        LinkedTreeMap customAttrs = GsonProvider.getInstance().fromJson(customAttrStr, LinkedTreeMap.class);
        Date visibleTime = getDate(cursor, "visible_time");
        String name = getString(cursor, "name");
        long claimableRewardId = getLong(cursor, "claimable_reward_id");
        ChallengeStatus challengeStatus = ChallengeStatus.fromValue(getInt(cursor, "challenge_status"));

        String winCondStr = getString(cursor, "win_conditions");
        List<ChallengeWinCondition> conditions = new ArrayList<>();

        // A null column or any JSON that is not an array leaves conditions empty. getContentValues
        // writes null when a challenge has no win conditions, so both cases load back as an empty
        // list.
        JsonElement json = GsonProvider.getInstance().fromJson(winCondStr, JsonElement.class);
        if (json != null && json.isJsonArray()) {
            JsonArray conditionsJsonMap = json.getAsJsonArray();

            for (JsonElement jsonEl : conditionsJsonMap) {
                // Each array element must be a JSON object, or getAsJsonObject throws. Each key of
                // that object names a condition type, so one object with two supported keys yields
                // two conditions.
                JsonObject conditionObject = jsonEl.getAsJsonObject();
                Set<Map.Entry<String, JsonElement>> entries = conditionObject.entrySet();

                for (Map.Entry<String, JsonElement> entry : entries) {
                    ChallengeWinConditionType winConditionType = ChallengeWinConditionType.fromServerKey(entry.getKey());
                    // Keys whose type maps to UNSUPPORTED are dropped silently, so the loaded list
                    // can be shorter than the stored one.
                    if (winConditionType != ChallengeWinConditionType.UNSUPPORTED) {
                        // The value under the key becomes the condition's parameter map through a
                        // generic Gson conversion.
                        Map<String, Object> params = GsonProvider.getInstance().fromJson(entry.getValue(), LinkedTreeMap.class);
                        ChallengeWinCondition condition = new ChallengeWinCondition(winConditionType, params);
                        conditions.add(condition);
                    }
                }
            }
        }


        return new Challenge(
                challengeId, state, type, challengeStatus, stateTime, endTime, updatedTime,
                isHidden, customAttrs, visibleTime, name, claimableRewardId, conditions);
    }

    @Override
    protected ContentValues getContentValues(Challenge challenge) {
        // Booleans are stored as the strings "1" and "0", and dates go through dateToString.
        // updateIsHidden uses the same boolean encoding, so both write paths agree.
        ContentValues values = new ContentValues();
        values.put("challenge_id", challenge.getChallengeId());
        values.put("challenge_type", challenge.getType().getValue());
        values.put("challenge_state", challenge.getState().getValue());
        values.put("state_time", dateToString(challenge.getStartTime()));
        values.put("end_time", dateToString(challenge.getEndTime()));

        values.put("updated_time", dateToString(challenge.getUpdatedTime()));
        values.put("is_hidden", challenge.isHidden() ? "1" : "0");
        //JSON serialization of the custom attributes.
        values.put("custom_attributes",
                GsonProvider.getInstance().toJson(challenge.getCustomViewData(), LinkedTreeMap.class).toString());
        values.put("visible_time", dateToString(challenge.getVisibleTime()));
        values.put("name", challenge.getName());
        values.put("claimable_reward_id", challenge.getClaimableRewardId());
        values.put("challenge_status", challenge.getStatus().getValue());

        // An empty or missing condition list stores null, not "[]"; loadFromCursor reads either
        // one back as an empty list.
        String conditionsJson = null;
        if (!ListUtils.isEmpty(challenge.getWinConditions())) {
            JsonArray conditionsObject = new JsonArray();

            for (ChallengeWinCondition condition : challenge.getWinConditions()) {
                conditionsObject.add(condition.toJsonElement());
            }

            conditionsJson = GsonProvider.getInstance().toJson(conditionsObject);
        }


        values.put("win_conditions", conditionsJson);

        return values;
    }

    public ChallengeStatus getStatusMode() {
        return this.statusMode;
    }

    /**
     * Affects only reads made after the call, because each query reads statusMode when its SQL
     * string is built.
     */
    public void setStatusMode(ChallengeStatus challengeStatus) {
        this.statusMode = challengeStatus;
    }


    @Override
    public String getTableName() {
        return "challenge";
    }

    @Override
    public String getServerKeyColumnName() {
        return "challenge_id";
    }

    @Override
    public String[] getColumns() {
        return LocalStorageConstants.CHALLENGE_COLUMNS;
    }

    /**
     * The checks run in order and add up. An old version of 227, for example, skips visible_time
     * and adds name, claimable_reward_id, challenge_status and win_conditions.
     */
    @Override
    public void upgradeTable(int oldVersion, int newVersion) {
        super.upgradeTable(oldVersion, newVersion);

        if (oldVersion < 222) {
            // createTable already declares every later column, so the step-by-step additions below
            // must not run afterwards; that is why the method returns here.
            createTable();
            return;
        }

        if (oldVersion < 227) {
            mDatabaseManager.addColumn("visible_time",
                    getTableName(), DatabaseManager.DataType.DATE, false);
        }

        if (oldVersion < 228) {
            mDatabaseManager.addColumn("name",
                    getTableName(), DatabaseManager.DataType.TEXT, false);
        }

        if (oldVersion < 229) {
            mDatabaseManager.addColumn("claimable_reward_id",
                    getTableName(), DatabaseManager.DataType.LONG, false);
        }

        if (oldVersion < 230) {
            mDatabaseManager.addColumn("challenge_status",
                    getTableName(), DatabaseManager.DataType.INTEGER, false);
            mDatabaseManager.addColumn("win_conditions",
                    getTableName(), DatabaseManager.DataType.TEXT, false);
        }
    }

    /**
     * Passing null for the type leaves it unfiltered, so only state and statusMode restrict the
     * rows.
     */
    public synchronized List<Challenge> findChallenges(ChallengeState state) {
        return findChallenges(state, null);
    }

    public synchronized List<Challenge> findChallenges(ChallengeType type) {
        return findChallenges(null, type);
    }

    /**
     * Returns only rows whose challenge_status equals statusMode, not every row in the table. Any
     * failure is reported to the application and yields an empty list.
     */
    public synchronized List<Challenge> findAllChallenges() {
        Cursor cursor = null;
        List<Challenge> challenges = new ArrayList<>();

        try {
            StringBuilder query = new StringBuilder();
            query.append("SELECT ");

            // Joins the column names with ", " and appends the last one without a trailing comma.
            // With columns a, b, c this gives "SELECT a, b, c  FROM challenge WHERE
            // challenge_status = '<mode value>'".
            for (int i = 0; i < LocalStorageConstants.CHALLENGE_COLUMNS.length - 1; i++) {
                query.append(LocalStorageConstants.CHALLENGE_COLUMNS[i]);
                query.append(", ");
            }
            query.append(LocalStorageConstants.CHALLENGE_COLUMNS[LocalStorageConstants.CHALLENGE_COLUMNS.length - 1]);
            query.append(" ");

            query.append(" FROM ");
            query.append(getTableName());
            query.append(" WHERE ");
            query.append("challenge_status");
            query.append(" = '");
            query.append(statusMode.getValue());
            query.append("'");


            cursor = mDatabaseManager.getCursor(query.toString());

            // moveToFirst is false on an empty result, so the empty list made above is returned.
            if (cursor.moveToFirst()) {
                challenges = loadListFromCursor(cursor);
            }
        } catch (Exception e) {
            WFApplication.getInstance().caughtException(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return challenges;
    }

    /**
     * New challenges go through create. For existing ones, the stored challenge_state and
     * is_hidden are left unchanged.
     */
    public synchronized void saveServerFields(Challenge challenge) {
        saveFields(challenge, false, false);
    }

    /**
     * Same as saveServerFields, except an existing row also gets its challenge_state and is_hidden
     * overwritten.
     */
    public synchronized void saveAllFields(Challenge challenge) {
        saveFields(challenge, true, true);
    }

    private void saveFields(Challenge challenge, boolean saveState, boolean saveIsHidden) {
        if (challengeExists(challenge.getChallengeId())) {
            updateFields(challenge, saveState, saveIsHidden);
        } else {
            create(challenge);
        }
    }

    /**
     * Relies on the base getCursor(id) lookup. Unlike the find methods, exceptions are not caught
     * here and pass to the saving caller, but the cursor is still closed.
     */
    private boolean challengeExists(long challengeId) {
        Cursor cursor = null;

        try {
            cursor = getCursor(challengeId);
            return cursor.getCount() > 0;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    private void updateFields(Challenge challenge, boolean saveState, boolean saveIsHidden) {
        // Each value is converted to a string because doUpdate takes a string map. A null
        // win_conditions value stays in the map with a null value, so an empty condition list
        // still reaches doUpdate.
        ContentValues cv = getContentValues(challenge);

        Map<String, String> data = new HashMap<>();
        for (String key : cv.keySet()) {
            data.put(key, cv.getAsString(key));
        }

        // Leaving the key out keeps that column as stored, since only the keys in the map are
        // passed to doUpdate.
        if (!saveState) {
            data.remove("challenge_state");
        }

        if (!saveIsHidden) {
            data.remove("is_hidden");
        }

        if (challenge.getCustomViewData().size() == 0) {
            //no custom data, so the stored custom attributes are left as they are.
            data.remove("custom_attributes");
        }

        doUpdate(data, challenge.getChallengeId());
    }

    /**
     * Writes one column through the base updateField, passing the enum's integer value as a
     * string.
     */
    public synchronized boolean updateState(long id, ChallengeState newState) {
        return updateField(id, "challenge_state", Integer.toString(newState.getValue()));
    }

    public synchronized boolean updateClaimableRewardId(long id, long rewardId) {
        return updateField(id, "claimable_reward_id", Long.toString(rewardId));
    }

    /**
     * Uses the same "1"/"0" encoding that getContentValues writes.
     */
    public synchronized boolean updateIsHidden(long id, boolean isHidden) {
        return updateField(id, "is_hidden", isHidden ? "1" : "0");
    }

    /**
     * Each non-null argument adds an equality filter, and with both null every row of the current
     * status mode is returned. A failure is reported and gives an empty list.
     */
    public synchronized List<Challenge> findChallenges(ChallengeState state, ChallengeType type) {
        List<Challenge> challenges = new ArrayList<>();
        Cursor cursor = null;

        try {
            cursor = queryByStateAndType(state, type, null);

            if (cursor.moveToFirst()) {
                challenges = loadListFromCursor(cursor);
            }

        } catch (Exception e) {
            WFApplication.getInstance().caughtException(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return challenges;
    }

    /**
     * A null type fails inside the try when the SQL is built, so it is reported and the method
     * returns null. With no excluded states, every state of that type counts.
     */
    public synchronized Challenge findActiveChallenge(ChallengeType type, ChallengeState... excludedStates) {
        Cursor cursor = null;
        List<Challenge> challenges = new ArrayList<>();

        try {
            cursor = queryByTypeExcludingStates(type, excludedStates);

            if (cursor.moveToFirst()) {
                challenges = loadListFromCursor(cursor);
            }
        } catch (Exception e) {
            WFApplication.getInstance().caughtException(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        if (challenges.size() == 0) {
            return null;
        }

        // Picks the challenge with the earliest end time. For end times on days 3, 1 and 2, the
        // second row wins. Because the comparison is strict, the earliest row found first is kept
        // on ties.
        Challenge activeChallenge = challenges.get(0);
        for (int i = 1, size = challenges.size(); i < size; i++) {
            Challenge challenge = challenges.get(i);
            if (challenge.getEndTime().before(activeChallenge.getEndTime())) {
                activeChallenge = challenge;
            }
        }
        return activeChallenge;
    }

    /*
        Deletes the expired challenges whose type is not excluded and returns their ids.
    */
    public synchronized long[] deleteExpiredChallenges(List<ChallengeType> excludedTypes) {
        // Only EXPIRED rows of the current status mode are considered. If there are none, or
        // anything fails, an empty array is returned and nothing is reported as deleted.
        Cursor cursor = null;

        try {
            cursor = queryByStateAndType(ChallengeState.EXPIRED, null, excludedTypes);

            if (cursor.moveToFirst()) {
                // The array is sized from the row count. A do-while is used because moveToFirst
                // has already placed the cursor on the first row.
                long[] ids = new long[cursor.getCount()];

                int i = 0;
                do {
                    ids[i] = getLong(cursor, "challenge_id");
                    i++;
                } while (cursor.moveToNext());

                // Deletes exactly the ids just collected, while the cursor is still open; the
                // finally block closes it after the return value is ready.
                delete(ids);

                return ids;
            }
        } catch (Exception e) {
            WFApplication.getInstance().caughtException(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return new long[0];
    }

    /**
     * With a type of t and excluded states a and b, this builds "... WHERE challenge_status =
     * '<mode>' AND challenge_type = 't' AND challenge_state != 'a' AND challenge_state != 'b'".
     */
    private Cursor queryByTypeExcludingStates(ChallengeType type, ChallengeState... excludedStates) {
        StringBuilder query = new StringBuilder();
        query.append("SELECT ");

        for (int i = 0; i < LocalStorageConstants.CHALLENGE_COLUMNS.length - 1; i++) {
            query.append(LocalStorageConstants.CHALLENGE_COLUMNS[i]);
            query.append(", ");
        }
        query.append(LocalStorageConstants.CHALLENGE_COLUMNS[LocalStorageConstants.CHALLENGE_COLUMNS.length - 1]);
        query.append(" ");

        query.append(" FROM ");
        query.append(getTableName());
        query.append(" WHERE ");
        query.append("challenge_status");
        query.append(" = '");
        query.append(statusMode.getValue());
        query.append("'");

        query.append(" AND ");
        query.append("challenge_type");
        query.append(" = '");
        query.append(type.getValue());
        query.append("'");

        for (int i = 0; i < excludedStates.length; i++) {
            query.append(" AND ");
            query.append("challenge_state");
            query.append(" != '");
            query.append(excludedStates[i].getValue());
            query.append("'");
        }

        return mDatabaseManager.getCursor(query.toString());
    }

    /**
     * The three branches amount to adding each non-null filter on its own, so a null state or null
     * type drops only that condition from the query.
     */
    private Cursor queryByStateAndType(ChallengeState state, ChallengeType type,
            List<ChallengeType> excludedTypes) {

        StringBuilder query = new StringBuilder();
        query.append("SELECT ");

        for (int i = 0; i < LocalStorageConstants.CHALLENGE_COLUMNS.length - 1; i++) {
            query.append(LocalStorageConstants.CHALLENGE_COLUMNS[i]);
            query.append(", ");
        }
        query.append(LocalStorageConstants.CHALLENGE_COLUMNS[LocalStorageConstants.CHALLENGE_COLUMNS.length - 1]);
        query.append(" ");

        query.append(" FROM ");
        query.append(getTableName());
        query.append(" WHERE ");
        query.append("challenge_status");
        query.append(" = '");
        query.append(statusMode.getValue());
        query.append("'");

        if (state != null && type != null) {
            query.append(" AND ");
            query.append("challenge_state");
            query.append(" = '");
            query.append(state.getValue());
            query.append("'");

            query.append(" AND ");
            query.append("challenge_type");
            query.append(" = '");
            query.append(type.getValue());
            query.append("'");
        } else if (state != null) {
            query.append(" AND ");
            query.append("challenge_state");
            query.append(" = '");
            query.append(state.getValue());
            query.append("'");
        } else if (type != null) {
            query.append(" AND ");
            query.append("challenge_type");
            query.append(" = '");
            query.append(type.getValue());
            query.append("'");
        }

        if (type == null && !ListUtils.isEmpty(excludedTypes)) {
            //we don't support a mixture of excluded and restricted types.
            for (ChallengeType otherType : excludedTypes) {
                query.append(" AND ");
                query.append("challenge_type");
                query.append(" != '");
                query.append(otherType.getValue());
                query.append("'");
            }
        }

        return mDatabaseManager.getCursor(query.toString());
    }

    /**
     * Builds a condition string that starts with " AND " and hands it to removeAllNotIn along with
     * the kept ids. When excludePersonal is true, the string matches personal types; when false,
     * it matches all other types. statusMode is not used here.
     */
    public void deleteChallengesNotIn(List<Long> ids, boolean excludePersonal) {
        StringBuilder customQuery = new StringBuilder();

        List<Integer> personalTypes = getPersonalChallengeTypes();
        // For personal values p1 to p6 and excludePersonal false, the string is " AND
        // challenge_type NOT IN (p1,p2,p3,p4,p5,p6)".
        String excludedOperation = excludePersonal? "IN" : "NOT IN";

        customQuery.append(" AND ");
        customQuery.append("challenge_type");
        customQuery.append(" ");
        customQuery.append(excludedOperation);
        customQuery.append(" ");

        customQuery.append("(");

        int length = personalTypes.size();
        for (int i = 0; i < length; i++) {

            customQuery.append(personalTypes.get(i).intValue());

            // Puts a comma between values but not after the last one, so the parenthesised list
            // stays valid SQL.
            if (i != length - 1) {
                customQuery.append(',');
            }
        }

        customQuery.append(')');

        mDatabaseManager.removeAllNotIn(getTableName(), "challenge_id", ids, customQuery.toString());
    }

    /**
     * Returns the six personal type values as a fixed-size list from Arrays.asList, so adding or
     * removing items throws.
     */
    public static List<Integer> getPersonalChallengeTypes() {
        return Arrays.asList(
                ChallengeType.PERSONAL_FIRST.getValue(),
                ChallengeType.PERSONAL_SECOND.getValue(),
                ChallengeType.PERSONAL_THIRD.getValue(),
                ChallengeType.PERSONAL_FOURTH.getValue(),
                ChallengeType.PERSONAL_FIFTH.getValue(),
                ChallengeType.PERSONAL_SIXTH.getValue());
    }
}
