/*
 * Callback for a block-users request started by BlockUsersManager.blockUsers. On success it stores
 * the returned list through setBlockedUsers, then sends a USER_BLOCKED event on the manager's
 * event bus, then reports the stored list to the optional caller callback. Errors forward only the
 * message text.
 */
package com.meldelix.wfframework.block;

import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.wfframework.remoteservice.RemoteServiceCallback;
import com.meldelix.wfframework.remoteservice.RemoteServiceErrorCode;

import java.util.List;

final class BlockUsersManager$2 extends RemoteServiceCallback<List<Long>> {
    final BlockUsersManager manager;
    final BlockUsersManager$BlockedUsersCallback callback;

    BlockUsersManager$2(BlockUsersManager manager,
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
        this.manager.setBlockedUsers(blockedUserData);
        // The event is dispatched only after the new list has been stored and the cached id set
        // cleared, so listeners that query the manager get the updated ids.
        this.manager.eventBus.dispatchEvent(new Event(Event.Type.USER_BLOCKED));
        if(this.callback != null) {
            this.callback.onBlockedUsersFinished(this.manager.blockedUsers);
        }

    }
}
