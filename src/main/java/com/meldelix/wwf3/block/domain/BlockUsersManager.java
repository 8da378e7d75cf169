/*
 * Keeps the list of blocked user ids. The constructor loads it from a comma-separated string in
 * private SharedPreferences. getBlockedUsers requests the server list through
 * NetworkAccountManager. The reply replaces the in-memory list, is written back to preferences and
 * invalidates the lookup set, which isUserBlocked rebuilds lazily. A separate flag that callers
 * set and read records whether a refresh is wanted; nothing in this class acts on it.
 */
package com.meldelix.wwf3.block.domain;

import android.content.Context;
import android.content.SharedPreferences;

import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.wwf3.WFApplication;
import com.meldelix.words2.base.remoteservice.RemoteServiceCallback;
import com.meldelix.words2.base.remoteservice.RemoteServiceErrorCode;
import com.meldelix.wwf3.networkaccount.domain.NetworkAccountManager;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class BlockUsersManager {
    private final WFApplication app;
    private NetworkAccountManager networkAccountManager;

    /**
     * Mirrors the saved preference string in order. It is replaced as a whole on each server reply
     * and is not edited in place here.
     */
    private List<Long> blockedUsers;
    /**
     * Lazy HashSet copy of blockedUsers for fast lookups. Null means stale, and isUserBlocked
     * rebuilds it on the next check.
     */
    private HashSet<Long> blockedUserSet = null;
    private boolean updateBlockedUsers;

    public static BlockUsersManager getInstance() {
        return W2ComponentProvider.get().provideBlockUsersManager();
    }

    @Inject
    BlockUsersManager(WFApplication app, NetworkAccountManager networkAccountManager) {
        this.app = app;
        this.networkAccountManager = networkAccountManager;
        SharedPreferences localSettings = getPreferences();
        // An empty value splits into a single empty token, which the length check skips, so a
        // first run yields an empty list. String.split also drops trailing empty tokens. For
        // example, "12,34" gives [12, 34].
        String users = localSettings.getString("blocked_users", "");
        String[] userIds = users.split(",");
        int size = userIds.length;
        blockedUsers = new ArrayList<Long>(size);
        for (int i = 0; i < size; i++) {
            if (userIds[i].length() > 0) {
                // Long.parseLong throws NumberFormatException on a token that is not a decimal
                // number, which aborts construction.
                blockedUsers.add(i, Long.parseLong(userIds[i]));
            }
        }
    }

    private SharedPreferences getPreferences() {
        return app.getSharedPreferences("BlockUsersManager", Context.MODE_PRIVATE);
    }

    /**
     * Sends the request and returns immediately; the list changes only when onComplete runs.
     * onPostExecute and onError are empty, so a failed request leaves both the current list and
     * the saved preferences as they were.
     */
    public void getBlockedUsers() {
        RemoteServiceCallback<List<Long>> remoteServiceCallback = new RemoteServiceCallback<List<Long>>() {
            @Override
            public void onComplete(int requestCode, List<Long> result) {
                onBlockedUsersLoaded(result);
            }

            @Override
            public void onPostExecute(int requestCode, int versionRequired, int minSEMRequired, boolean dbReset, boolean clearGameCache, List<Long> result) {
            }

            @Override
            public void onError(int requestCode, RemoteServiceErrorCode remoteServiceErrorCode, String errorMessage) {
            }
        };
        // The request is authorized with the application's current auth token.
        networkAccountManager.getBlockedUsers(remoteServiceCallback, app.getDAPIAuthToken());
    }

    /**
     * A null reply is treated as no one blocked, and it overwrites the saved list with an empty
     * string.
     */
    synchronized private void onBlockedUsersLoaded(List<Long> blockedUsers) {
        if (blockedUsers == null) {
            this.blockedUsers = new ArrayList<Long>(0);
        }
        else {
            this.blockedUsers = blockedUsers;
        }
        // Saving and invalidating the set happen under this method's lock, and isUserBlocked takes
        // the same lock, so a lookup never pairs the new list with the old set.
        saveBlockedUsers();
        //rebuild the hash set
        blockedUserSet = null;
    }

    synchronized private void saveBlockedUsers() {

        int size = blockedUsers.size();
        StringBuilder sb = new StringBuilder("");
        for (int i = 0; i < size; i++) {
            sb.append(blockedUsers.get(i));
            sb.append(",");
        }
        // Drops the trailing comma. For example, [12, 34] builds "12,34," and becomes "12,34",
        // while an empty list stays "".
        int len = sb.length();
        if (len > 0) {
            sb.replace(len-1, len, "");
        }
        SharedPreferences localSettings = getPreferences();
        SharedPreferences.Editor editor = localSettings.edit();
        editor.putString("blocked_users", sb.toString());
        // apply writes to disk asynchronously, so the in-memory list is current before the stored
        // copy is.
        editor.apply();
    }

    synchronized public boolean isUserBlocked(long userId) {
        // Both the constructor and onBlockedUsersLoaded assign a non-null list, so this guard does
        // not trigger on those paths.
        if (this.blockedUsers == null) return false;
        //for efficient lookup, build hash set
        if (blockedUserSet == null) {
            buildBlockedUserSet();
        }
        // The id is boxed so that HashSet equality compares it against the stored Long values.
        return blockedUserSet.contains(Long.valueOf(userId));
    }

    /**
     * Copies the current list into a fresh set. A later list replacement does not reach this set
     * until it is nulled again.
     */
    synchronized private void buildBlockedUserSet() {
        blockedUserSet = new HashSet<Long>();
        blockedUserSet.addAll(blockedUsers);
    }

    public void setUpdateBlockedUsers(boolean updateBlockedUsers) {
        this.updateBlockedUsers = updateBlockedUsers;
    }

    public boolean shouldUpdateBlockedUsers() {
        return updateBlockedUsers;
    }
}
