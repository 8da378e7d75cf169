/*
 * Declares reading and adding to the account's blocked-player list; both calls report a list of
 * longs through the callback.
 */
package com.meldelix.wfframework.network.privacy;

import com.meldelix.wfframework.block.BlockUsersManager$BlockUserData;
import com.meldelix.wfframework.remoteservice.IRemoteServiceCallback;

import java.util.List;

/**
 * The account's list of blocked players.
 */
public interface NetworkAccountProvider {
    void getBlockedUsers(IRemoteServiceCallback<List<Long>> callback);

    void blockUsers(List<BlockUsersManager$BlockUserData> userDataList, IRemoteServiceCallback<List<Long>> callback);
}
