/*
 * Mutable holder for a network ID and four string identifiers, each with a getter and setter.
 */
package com.meldelix.sdk.mobileads.radx;

public class RadxClientContext {
    private int mNetworkId;
    private String mAppId;
    private String mAuthToken;
    private String mPlayerId;
    /**
     * Set from the constructor's impressionId argument.
     */
    private String mZadeImpressionId;

    /**
     * A null network ID is stored as 0 because the field is a primitive int; the string arguments
     * are stored as given, null included.
     */
    public RadxClientContext(Integer networkId, String appId, String authToken, String playerId, String impressionId) {
        this.mNetworkId = (networkId != null) ? networkId : 0;
        this.mAppId = appId;
        this.mAuthToken = authToken;
        this.mPlayerId = playerId;
        this.mZadeImpressionId = impressionId;
    }

    public int getNetworkId() {
        return mNetworkId;
    }

    public void setNetworkId(int networkId) {
        this.mNetworkId = networkId;
    }

    public String getAppId() {
        return mAppId;
    }

    public void setAppId(String appId) {
        this.mAppId = appId;
    }

    public String getAuthToken() {
        return mAuthToken;
    }

    public void setAuthToken(String authToken) {
        this.mAuthToken = authToken;
    }

    public String getPlayerId() {
        return mPlayerId;
    }

    public void setPlayerId(String playerId) {
        this.mPlayerId = playerId;
    }

    public String getZadeImpressionId() {
        return mZadeImpressionId;
    }

    public void setZadeImpressionId(String zadeImpressionId) {
        this.mZadeImpressionId = zadeImpressionId;
    }
}
