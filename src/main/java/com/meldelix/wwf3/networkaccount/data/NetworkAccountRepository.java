/*
 * Singleton that passes blocked-user requests from the domain layer to the injected
 * NetworkAccountProvider.
 */
package com.meldelix.wwf3.networkaccount.data;

import com.meldelix.words2.base.remoteservice.IRemoteServiceCallback;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class NetworkAccountRepository {
    private NetworkAccountProvider accountProvider;

    @Inject
    public NetworkAccountRepository(NetworkAccountProvider accountProvider) {
        this.accountProvider = accountProvider;
    }

    /**
     * With ZNetworkAccountProvider the request is only enqueued, so this returns at once and the
     * list of user IDs arrives later through callback.
     */
    public void getBlockedUsers(IRemoteServiceCallback<List<Long>> callback, String path) {
        this.accountProvider.getBlockedUsers(callback);
    }
}
