package com.meldelix.wwf3.networkaccount.data;

import com.meldelix.words2.base.remoteservice.IRemoteServiceCallback;

import java.util.List;

/**
 * Source of the signed-in account's network data: the ids of the users it has blocked.
 */
public interface NetworkAccountProvider {
    void getBlockedUsers(IRemoteServiceCallback<List<Long>> callback);
}
