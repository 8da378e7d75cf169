/*
 * Callback for a blocked-users fetch. On success it hands the list to
 * BlockUsersManager.setBlockedUsers, which caches and saves it, then reports the manager's stored
 * list to the optional caller callback. On error it forwards only the message text. If the
 * callback is null, the result is still stored.
 */
package com.meldelix.wfframework.block;

import com.meldelix.wfframework.remoteservice.RemoteServiceCallback;
import com.meldelix.wfframework.remoteservice.RemoteServiceErrorCode;

import java.util.List;

final class BlockUsersManager$1 extends RemoteServiceCallback<List<Long>> {
    final BlockUsersManager manager;
    final BlockUsersManager$BlockedUsersCallback callback;

    BlockUsersManager$1(BlockUsersManager manager,
        BlockUsersManager$BlockedUsersCallback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public final void onError(int responseId, RemoteServiceErrorCode errorCode, String errorMessage) {
        if(this.callback != null) {
            this.callback.onBlockedUsersError(errorMessage);
        }

    }

    @Override
    public final void onPostExecute(int responseId, int minClientVersion, int userResultCode, boolean dbReset, boolean gdbDataReset, List<Long> blockedUserData) {}

    @Override
    public final void onComplete(int responseId, List<Long> blockedUserData) {
        // This must run before reporting: setBlockedUsers turns a null server list into an empty
        // one, so the caller gets manager.blockedUsers rather than the raw value.
        this.manager.setBlockedUsers(blockedUserData);
        if(this.callback != null) {
            this.callback.onBlockedUsersFinished(this.manager.blockedUsers);
        }

    }
}
