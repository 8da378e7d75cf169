/*
 * Hands the caller's IRemoteServiceCallback to the WFServiceCallback base and keeps the user
 * provider in a final field visible to code in the same package.
 */
package com.meldelix.wwf2.free;

import com.meldelix.wfframework.network.WFServiceCallback;
import com.meldelix.wfframework.network.user.WFUserProvider;
import com.meldelix.wfframework.remoteservice.IRemoteServiceCallback;

/**
 * Delivers the account created without credentials to the caller's callback.
 */
public class CreateWithNoCredsCallback<T> extends WFServiceCallback<T> {
    final WFUserProvider provider;

    public CreateWithNoCredsCallback(WFUserProvider provider, IRemoteServiceCallback<T> callback) {
        super(callback);
        this.provider = provider;
    }
}
