/*
 * Holds identifiers and a token for a client and writes them as HTTP request headers onto a
 * connection. addZsrHeaders adds Authorization, App-Id, Network-Id and Client-Id only when
 * isValidZsrHeaders holds, and adds Player-Id when playerId has a second colon-separated part. The
 * setters can change values between calls. HttpURLConnection accepts request properties only
 * before it connects, so addZsrHeaders must run first.
 */
package org.prebid.mobile;

import android.text.TextUtils;

import java.net.HttpURLConnection;

public class MeldelixRadxClientContext {
    private String appId;
    private String authToken;
    private int networkId;
    private int clientId;
    private String playerId;

    public MeldelixRadxClientContext(String appId,
                                  int clientId,
                                  int networkId,
                                  String playerId,
                                  String authToken) {
        this.appId = appId;
        this.clientId = clientId;
        this.networkId = networkId;
        this.playerId = playerId;
        this.authToken = authToken;
    }

    public void addZsrHeaders(HttpURLConnection urlConnection) {
        if (!isValidZsrHeaders()) {
            return;
        }
        urlConnection.setRequestProperty("Authorization", authToken);
        urlConnection.setRequestProperty("App-Id", appId);
        urlConnection.setRequestProperty("Network-Id", String.valueOf(networkId));
        urlConnection.setRequestProperty("Client-Id", String.valueOf(clientId));
        if (playerId != null) {
            // Only the second part is sent: "abc:123:x" gives "123", while "abc" with no colon
            // sends no Player-Id.
            String[] clientIdTokens = playerId.split(":");
            if (clientIdTokens.length >= 2) {
                urlConnection.setRequestProperty("Player-Id", clientIdTokens[1]);
            }
        }
    }

    public int getNetworkId() {
        return networkId;
    }

    public void setNetworkId(int networkId) {
        this.networkId = networkId;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getAuthToken() {
        return authToken;
    }

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    public boolean isValidZsrHeaders() {
        // Checks the network id, app id and token only. clientId and playerId are not checked, so
        // a clientId of 0 is still sent as a header.
        return networkId > 0 && !TextUtils.isEmpty(appId) && !TextUtils.isEmpty(authToken);
    }

    public void setPlayerId(String playerId) {
        this.playerId = playerId;
    }

    public String getPlayerId() {
        return playerId;
    }

    public void setClientId(int clientId) {
        this.clientId = clientId;
    }

    public int getClientId() {
        return clientId;
    }
}
