package com.meldelix.words2.permissions.data;

import android.content.SharedPreferences;

import javax.inject.Inject;

/**
 * How often each permission was requested and when it was last requested, kept in the given
 * preferences under keys prefixed with "permission_".
 */
public class PermissionsStorage {
    private static final String NUMBER_OF_REQUESTS_PREFIX = "permission_requests_";
    private static final String LAST_REQUESTED_PREFIX = "permission_last_requested_";

    private final SharedPreferences preferences;

    @Inject
    public PermissionsStorage(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public int getNumberOfRequests(String permission) {
        return preferences.getInt(NUMBER_OF_REQUESTS_PREFIX + permission, 0);
    }

    public void setNumberOfRequests(String permission, int numberOfRequests) {
        preferences.edit().putInt(NUMBER_OF_REQUESTS_PREFIX + permission, numberOfRequests).apply();
    }

    /** 0 when the permission was never requested. */
    public long getLastRequestedTimestamp(String permission) {
        return preferences.getLong(LAST_REQUESTED_PREFIX + permission, 0L);
    }

    public void setLastRequestedTimestamp(String permission, long timestampMillis) {
        preferences.edit().putLong(LAST_REQUESTED_PREFIX + permission, timestampMillis).apply();
    }
}
