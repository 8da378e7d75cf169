package com.meldelix.wfframework.localstorage.datamodel.database;

import com.meldelix.toybox.utils.DatabaseManager;

import org.json.JSONObject;

import java.util.Map;

/**
 * The users table, keyed by user_id: the single-column updates made after a user sync.
 */
public class UserDatabaseStorage {
    private final DatabaseManager databaseManager;

    public UserDatabaseStorage(DatabaseManager databaseManager) {
        this.databaseManager = databaseManager;
    }

    public boolean updateUserMeldelixAccountId(long userId, long meldelixAccountId) {
        return update(userId, "meldelix_account_id", String.valueOf(meldelixAccountId));
    }

    /**
     * Stored as a JSON object of strings.
     */
    public boolean updateUserExtendedData(long userId, Map<String, String> extendedData) {
        return update(userId, "extended_data", extendedData == null ? null : new JSONObject(extendedData).toString());
    }

    public boolean updateUserChatFeatureState(long userId, int chatFeatureState) {
        return update(userId, "chat_feature_state", String.valueOf(chatFeatureState));
    }

    public boolean updateUserSupportedGameVersion(long userId, long supportedGameVersion) {
        return update(userId, "supported_game_version", String.valueOf(supportedGameVersion));
    }

    private boolean update(long userId, String column, String value) {
        return databaseManager.executeSqlStatement("UPDATE users SET " + column + " = ? WHERE user_id = ?",
                new String[]{value, String.valueOf(userId)});
    }
}
