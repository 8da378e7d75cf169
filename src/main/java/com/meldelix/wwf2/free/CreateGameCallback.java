/*
 * Wraps the caller's IRemoteServiceCallback in the WFServiceCallback base and keeps the game
 * provider beside it in a final field visible to code in the same package.
 */
package com.meldelix.wwf2.free;

import com.meldelix.wfframework.network.WFServiceCallback;
import com.meldelix.wfframework.network.game.WFGameProvider;
import com.meldelix.wfframework.remoteservice.IRemoteServiceCallback;

/**
 * Delivers the game the server created to the caller's callback.
 */
public class CreateGameCallback<T> extends WFServiceCallback<T> {
    final WFGameProvider provider;

    public CreateGameCallback(WFGameProvider provider, IRemoteServiceCallback<T> callback) {
        super(callback);
        this.provider = provider;
    }
}
