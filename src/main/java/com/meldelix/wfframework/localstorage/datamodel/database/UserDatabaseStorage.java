/*
 * Keeps the rows of the users table in step with User objects through the shared DatabaseManager.
 * Whole-row writes build their values in getContentValues, which can leave out the sign-in and
 * sync columns held only on the device. The updateUser methods change single columns through the
 * private update, which runs an UPDATE keyed by user_id. Reads fetch USER_COLUMNS and build the
 * User from fixed cursor positions. Maps are stored through DatabaseModelStorage.mapToString,
 * dates through formatDateValue, and flags as the strings "1" and "0".
 */
package com.meldelix.wfframework.localstorage.datamodel.database;

import android.content.ContentValues;
import android.database.Cursor;

import com.meldelix.toybox.utils.DatabaseManager;
import com.meldelix.wfframework.datamodel.User;

import java.util.Map;

/**
 * The users table, keyed by user_id, in the columns the app's users table has.
 */
public class UserDatabaseStorage {
    /**
     * get reads every value by its index in this array; for example, 22 is
     * facebook_is_new_game_started and 43 is dapi_session_token, so inserting or moving a name
     * shifts every later read.
     */
    static final String[] USER_COLUMNS = {"pk", "user_id", "email_address", "name", "phone_number", "encoded_authentication",
            "created_at", "last_signed_eula_date", "user_xp", "user_level", "user_coin", "extended_user_data",
            "recent_opponents", "last_sync_game_date", "last_sync_chat_message_id", "last_sync_read_chats_date",
            "last_sync_move_id", "last_game_active_date", "facebook_id", "facebook_name", "facebook_feed",
            "facebook_invite_feed", "facebook_is_new_game_started", "facebook_is_new_display_count",
            "facebook_is_new_first_display_date", "twitter_invite_text", "twitter_invite_brag", "twitter_brag_text",
            "twitter_brag_link", "custom_data", "custom_server_dialog", "word_game_active_game_count", "gwf_cookie",
            "zid", "meldelix_account_id", "google_id", "reactivated_time", "was_shown_on_featured_new",
            "server_game_ids", "your_turn_server_game_ids", "their_turn_server_game_ids", "user_chat_feature_state",
            "supported_game_version", "dapi_session_token"};

    private final DatabaseManager databaseManager;

    public UserDatabaseStorage(DatabaseManager databaseManager) {
        this.databaseManager = databaseManager;
    }

    /**
     * Each of these setters writes one column of the user's row, with the value turned into its
     * string form.
     */
    public boolean updateUserMeldelixAccountId(long userId, long meldelixAccountId) {
        return update(userId, "meldelix_account_id", String.valueOf(meldelixAccountId));
    }

    public boolean updateUserExtendedData(long userId, Map<String, String> extendedData) {
        return update(userId, "extended_user_data", DatabaseModelStorage.mapToString(extendedData));
    }

    public boolean updateUserChatFeatureState(long userId, int chatFeatureState) {
        return update(userId, "user_chat_feature_state", String.valueOf(chatFeatureState));
    }

    public boolean updateUserSupportedGameVersion(long userId, long supportedGameVersion) {
        return update(userId, "supported_game_version", String.valueOf(supportedGameVersion));
    }

    public boolean updateUserName(long userId, String name) {
        return update(userId, "name", name);
    }

    public boolean updateUserData(long userId, long xp, long level, long coins, Map<String, String> extendedData,
                                  Map<String, String> recentOpponents) {
        // The single & runs all three updates even after one fails; success stays true only when
        // every update that ran reported true.
        boolean success = update(userId, "user_xp", String.valueOf(xp))
                & update(userId, "user_level", String.valueOf(level))
                & update(userId, "user_coin", String.valueOf(coins));
        // A null map leaves its column as stored instead of writing an empty value.
        if (extendedData != null) {
            // Goes through updateUserExtendedData, so extended data is stored with mapToString
            // just as when it is set alone.
            success &= updateUserExtendedData(userId, extendedData);
        }
        if (recentOpponents != null) {
            // Recent opponents have no single setter and are written here directly with
            // mapToString.
            success &= update(userId, "recent_opponents", DatabaseModelStorage.mapToString(recentOpponents));
        }
        return success;
    }

    /**
     * Null when no row has the user id.
     */
    public User get(long userId) {
        Cursor cursor = null;
        try {
            cursor = databaseManager.getCursor("users", USER_COLUMNS, "user_id = ?", new String[]{String.valueOf(userId)});
            // A null cursor and an empty result both give null.
            if (cursor == null || !cursor.moveToFirst()) {
                return null;
            }
            // The arguments follow USER_COLUMNS order from index 0 to 42, with a literal null
            // after created_at. Flags are true only for the exact string "1", so "0" or null read
            // as false.
            User user = new User(cursor.getInt(0), cursor.getLong(1), cursor.getString(2), cursor.getString(3),
                    cursor.getString(4), cursor.getString(5), date(cursor, 6), null, date(cursor, 7),
                    cursor.getLong(8), cursor.getLong(9), cursor.getLong(10),
                    DatabaseModelStorage.stringToMap(cursor.getString(11)), DatabaseModelStorage.stringToMap(cursor.getString(12)),
                    date(cursor, 13), cursor.getLong(14), date(cursor, 15), cursor.getLong(16), date(cursor, 17),
                    cursor.getLong(18), cursor.getString(19), cursor.getString(20), cursor.getString(21),
                    "1".equals(cursor.getString(22)), cursor.getInt(23), date(cursor, 24), cursor.getString(25),
                    cursor.getString(26), cursor.getString(27), cursor.getString(28),
                    DatabaseModelStorage.stringToMap(cursor.getString(29)), cursor.getString(30), cursor.getInt(31),
                    cursor.getString(32), cursor.getLong(33), cursor.getLong(34), cursor.getString(35), date(cursor, 36),
                    "1".equals(cursor.getString(37)), cursor.getString(38), cursor.getString(39), cursor.getString(40),
                    cursor.getInt(41), cursor.getLong(42));
            // The session token is not among the constructor arguments and is set afterwards.
            user.setDapiSessionToken(cursor.getString(43));
            return user;
        } finally {
            // Runs after both returns above, so the cursor is closed whether or not a user was
            // found.
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    public void create(User user) {
        // A new row always gets the local columns too, since withLocalValues is true.
        int pk = databaseManager.insert("users", getContentValues(user, true));
        if (pk > 0) {
            user.setPrimaryKey(pk);
        }
    }

    /**
     * Writes the user's values to its row; with the local values (sign-in and sync state) or only
     * what the server knows of the user.
     */
    public int update(User user, boolean withLocalValues) {
        // A negative key means no row has this user id; it is returned as is and nothing is
        // written.
        int pk = databaseManager.getPrimaryKey("users", "user_id", user.getUserId());
        if (pk < 0) {
            return pk;
        }
        // With withLocalValues false, the local columns are left out of the values passed to
        // updateRow.
        return databaseManager.updateRow("users", pk, getContentValues(user, withLocalValues));
    }

    public void deleteAll() {
        databaseManager.removeAll("users");
    }

    /**
     * Builds the values for insert and updateRow. Columns the server supplies are always put, even
     * when the getter returns null; the local sign-in, sync and display-state columns are added
     * only when withLocalValues is true.
     */
    private ContentValues getContentValues(User user, boolean withLocalValues) {
        ContentValues values = new ContentValues();
        values.put("user_id", user.getUserId());
        values.put("email_address", user.getEmailAddress());
        values.put("name", user.getName());
        values.put("phone_number", user.getPhoneNumber());
        values.put("created_at", DatabaseModelStorage.formatDateValue(user.getCreatedAt()));
        values.put("user_xp", user.getXp());
        values.put("user_level", user.getLevel());
        values.put("user_coin", user.getCoin());
        values.put("extended_user_data", DatabaseModelStorage.mapToString(user.getExtendedData()));
        values.put("recent_opponents", DatabaseModelStorage.mapToString(user.getRecentOpponents()));
        values.put("last_game_active_date", DatabaseModelStorage.formatDateValue(user.getLastGameActiveDate()));
        values.put("facebook_id", user.getFacebookId());
        values.put("facebook_name", user.getFacebookName());
        values.put("facebook_feed", user.getFacebookShareFeed());
        values.put("facebook_invite_feed", user.getFacebookInviteFeed());
        values.put("twitter_invite_text", user.getTwitterInviteText());
        values.put("twitter_invite_brag", user.getTwitterInviteLink());
        values.put("twitter_brag_text", user.getTwitterBragText());
        values.put("twitter_brag_link", user.getTwitterBragLink());
        values.put("custom_server_dialog", user.getSerializedServerDialog());
        values.put("word_game_active_game_count", user.getNumActiveGames());
        values.put("zid", user.getZid());
        values.put("meldelix_account_id", user.getMeldelixAccountId());
        values.put("google_id", user.getGoogleId());
        values.put("reactivated_time", DatabaseModelStorage.formatDateValue(user.getReactivationDate()));
        // Each game-id list is written as its toString text, and only when it is not null; a null
        // list leaves the key out of the values.
        if (user.getServerGameIds() != null) {
            values.put("server_game_ids", user.getServerGameIds().toString());
        }
        if (user.getYourTurnServerGameIds() != null) {
            values.put("your_turn_server_game_ids", user.getYourTurnServerGameIds().toString());
        }
        if (user.getTheirTurnServerGameIds() != null) {
            values.put("their_turn_server_game_ids", user.getTheirTurnServerGameIds().toString());
        }
        values.put("user_chat_feature_state", user.getChatFeatureState());
        values.put("supported_game_version", user.getSupportedGameVersion());
        // These are the values kept on the device, such as the encoded authentication, the sync
        // markers and the session token.
        if (withLocalValues) {
            values.put("encoded_authentication", user.getEncodedAuthentication());
            values.put("last_signed_eula_date", DatabaseModelStorage.formatDateValue(user.getLastSignedEulaDate()));
            values.put("last_sync_game_date", DatabaseModelStorage.formatDateValue(user.getLastSyncGameDate()));
            values.put("last_sync_chat_message_id", user.getLastSyncChatMessageId());
            values.put("last_sync_read_chats_date", DatabaseModelStorage.formatDateValue(user.getLastSyncReadChatsDate()));
            values.put("last_sync_move_id", user.getLastSyncMoveId());
            // Flags are written as "1" or "0", matching the "1" test in get.
            values.put("facebook_is_new_game_started", user.isFacebookIsNewGameStarted() ? "1" : "0");
            values.put("facebook_is_new_display_count", user.getFacebookIsNewDisplayCount());
            values.put("facebook_is_new_first_display_date", DatabaseModelStorage.formatDateValue(user.getFacebookIsNewFirstDisplayDate()));
            values.put("custom_data", DatabaseModelStorage.mapToString(user.getCustomData()));
            values.put("gwf_cookie", user.getGWFCookie());
            values.put("was_shown_on_featured_new", user.wasShownOnFeaturedNewList() ? "1" : "0");
            values.put("dapi_session_token", user.getDapiSessionToken());
        }
        return values;
    }

    private static java.util.Date date(Cursor cursor, int column) {
        // Dates are stored as text and are turned back into dates by
        // DatabaseModelStorage.parseDateValue.
        return DatabaseModelStorage.parseDateValue(cursor.getString(column));
    }

    private boolean update(long userId, String column, String value) {
        // The column name goes into the SQL text, while the value and the user id are bound as
        // arguments; callers here pass fixed column names.
        return databaseManager.executeSqlStatement("UPDATE users SET " + column + " = ? WHERE user_id = ?",
                new String[]{value, String.valueOf(userId)});
    }
}
