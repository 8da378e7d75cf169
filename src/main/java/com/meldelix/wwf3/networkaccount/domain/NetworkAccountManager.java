/*
 * Domain-layer singleton that passes blocked-user requests to NetworkAccountRepository, handing on
 * the callback and userId unchanged.
 */
package com.meldelix.wwf3.networkaccount.domain;

import com.meldelix.words2.base.remoteservice.IRemoteServiceCallback;
import com.meldelix.wwf3.networkaccount.data.NetworkAccountRepository;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class NetworkAccountManager {


    private NetworkAccountRepository repository;

    @Inject
    public NetworkAccountManager(NetworkAccountRepository repository) {
        this.repository = repository;
    }

    /**
     * Returns immediately; the list of blocked user IDs reaches callback later, from the layers
     * below.
     */
    public void getBlockedUsers(IRemoteServiceCallback<List<Long>> callback, String userId) {
        this.repository.getBlockedUsers(callback, userId);
    }

}
