package com.meldelix.wwf3.reactnative.bridge;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Holds the times of the party React Native last handed over; null before the first.
 */
@Singleton
public class W3PartyBridgeDelegate implements RNPartyBridge.IDelegate {

    private String lobbyEndTime;
    private String createdAt;

    @Inject
    public W3PartyBridgeDelegate() {
    }

    @Override
    public synchronized String getLobbyEndTime() {
        return lobbyEndTime;
    }

    @Override
    public synchronized String getCreatedAt() {
        return createdAt;
    }

    @Override
    public synchronized void setPartyTimes(String lobbyEndTime, String createdAt) {
        this.lobbyEndTime = lobbyEndTime;
        this.createdAt = createdAt;
    }
}
