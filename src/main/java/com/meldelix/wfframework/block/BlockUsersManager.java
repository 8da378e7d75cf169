/*
 * Keeps the current user's list of blocked user ids. The list is loaded from SharedPreferences at
 * construction, refreshed or changed through the remote service, and saved back as a
 * comma-separated string on every update. Remote results arrive through BlockUsersManager$1 and
 * $2, which call setBlockedUsers. That method replaces the list, saves it and drops the cached
 * HashSet, which isUserBlocked and getBlockedUserIds rebuild on the next query. Those methods are
 * synchronized on the instance, but the cache check in getBlockedUsers and the update flag are
 * not.
 */
package com.meldelix.wfframework.block;

import android.content.Context;
import android.content.SharedPreferences;

import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.wfframework.WFApplication;
import com.meldelix.wfframework.WFComponentProvider;
import com.meldelix.wfframework.remoteservice.IRemoteService;
import com.meldelix.wfframework.remoteservice.ThreadMode;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class BlockUsersManager {

    private boolean updateBlockedUsers;

    private final WFApplication app;
    private IRemoteService remoteService;
    final EventBus eventBus;

    /**
     * Package-private so the two callback classes can read the stored list after calling
     * setBlockedUsers.
     */
    List<Long> blockedUsers;
    /**
     * Union of blockedUsers and extraBlockedUserIds, built on first lookup; null means it must be
     * rebuilt before the next query.
     */
    private HashSet<Long> blockedUserIdSet = null;
    private HashSet<Long> extraBlockedUserIds;

    public static BlockUsersManager getInstance() {
        return WFComponentProvider.get().provideBlockUsersManager();
    }

    @Inject
    BlockUsersManager(EventBus eventBus, WFApplication app, IRemoteService remoteService) {
        this.eventBus = eventBus;
        this.app = app;
        this.remoteService = remoteService;

        // The value is stored like "12,34" and split into "12" and "34", each parsed to a Long.
        // Empty pieces are skipped, so a missing value gives an empty list. A non-numeric piece
        // makes Long.parseLong throw from the constructor.
        final String blockedListString = getPreferences().getString("blocked_users", "");
        final String blockedListArray[] = blockedListString.split(",");
        final int blockedListSize = blockedListArray.length;
        blockedUsers = new ArrayList<>(blockedListSize);
        for (int i = 0; i < blockedListSize; ++i) {
            if (blockedListArray[i].length() > 0) {
                blockedUsers.add(i, Long.parseLong(blockedListArray[i]));
            }
        }
    }

    private SharedPreferences getPreferences() {
        return app.getSharedPreferences("BlockUsersManager", Context.MODE_PRIVATE);
    }

    public void getBlockedUsers(Context context, final BlockUsersManager$BlockedUsersCallback callback, boolean forceRefresh) {
        // The cached list is used unless a refresh is forced. On the cached path the callback runs
        // at once on the caller's thread. On the remote path BlockUsersManager$1 handles the
        // result, with ThreadMode.BackgroundThreadCallbackToUI.
        if (blockedUsers == null || forceRefresh) {
            BlockUsersManager$1 listener = new BlockUsersManager$1(this, callback);

            remoteService.getBlockedUsers(context, listener, app.getDAPIAuthToken(), ThreadMode.BackgroundThreadCallbackToUI);
        } else {
            if (callback != null) {
                callback.onBlockedUsersFinished(blockedUsers);
            }
        }
    }

    public void blockUsers(Context context, List<BlockUsersManager$BlockUserData> blockUserArray, final BlockUsersManager$BlockedUsersCallback callback) {
        BlockUsersManager$2 listener = new BlockUsersManager$2(this, callback);

        remoteService.blockUsers(context, blockUserArray, listener, app.getDAPIAuthToken(), ThreadMode.BackgroundThreadCallbackToUI);
    }

    synchronized final void setBlockedUsers(List<Long> userList) {
        // A null result becomes an empty list, so saveBlockedUsers and later lookups get a list
        // rather than null from this path.
        if (userList == null) {
            this.blockedUsers = new ArrayList<>(0);
        } else {
            this.blockedUsers = userList;
        }
        saveBlockedUsers();
        // Clearing the set makes the next isUserBlocked or getBlockedUserIds call rebuild it from
        // the new list.
        blockedUserIdSet = null;
    }

    synchronized private void saveBlockedUsers() {
        final int size = blockedUsers.size();
        StringBuilder sb = new StringBuilder("");
        for (int i = 0; i < size; ++i) {
            sb.append(blockedUsers.get(i)).append(",");
        }
        final int length = sb.length();
        if (length > 0) {
            // Drops the trailing comma: [5, 9] builds "5,9," and is saved as "5,9"; an empty list
            // saves an empty string.
            sb.replace(length - 1, length, "");
        }
        final SharedPreferences.Editor editor = getPreferences().edit();
        editor.putString("blocked_users", sb.toString());
        // apply() updates the in-memory preferences at once and writes them to disk in the
        // background.
        editor.apply();
    }

    public synchronized boolean isUserBlocked(long userId) {
        if (blockedUsers == null) {
            return false;
        }
        if (blockedUserIdSet == null) {
            buildBlockedUserIdSet();
        }
        return blockedUserIdSet.contains(userId);
    }

    synchronized private void buildBlockedUserIdSet() {
        blockedUserIdSet = new HashSet<>();
        blockedUserIdSet.addAll(blockedUsers);
        if (extraBlockedUserIds != null) {
            blockedUserIdSet.addAll(extraBlockedUserIds);
        }
    }

    public synchronized Set<Long> getBlockedUserIds() {
        if (blockedUsers == null) {
            return new HashSet<>(0);
        }

        if (blockedUserIdSet == null) {
            buildBlockedUserIdSet();
        }
        // Returns the cached set itself, not a copy. After the next setBlockedUsers a new set is
        // built, so a reference held by a caller keeps the old ids.
        return blockedUserIdSet;
    }

    /**
     * Nothing in this class reads the flag except shouldUpdateBlockedUsers.
     */
    public void setUpdateBlockedUsers(boolean updateBlockedUsers) {
        this.updateBlockedUsers = updateBlockedUsers;
    }

    public boolean shouldUpdateBlockedUsers() {
        return updateBlockedUsers;
    }
}
