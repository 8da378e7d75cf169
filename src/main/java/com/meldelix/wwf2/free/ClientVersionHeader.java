package com.meldelix.wwf2.free;

import com.meldelix.words2.common.network.WFServiceCallback;

/**
 * The server's Client-Version response header as the words2 callbacks' onPostExecute takes it:
 * minimum client version, user result code, database reset flag and game database reset flag,
 * read like ClientVersionResponseInfo.
 */
public class ClientVersionHeader {
    public final int versionStatus;
    public final int minimumVersion;
    public final boolean currentVersion;
    public final boolean versionMessage;

    public ClientVersionHeader(WFServiceCallback<?> callback, String header) {
        ClientVersionResponseInfo info = new ClientVersionResponseInfo(null, header);
        versionStatus = info.version;
        minimumVersion = info.build;
        currentVersion = info.minimumVersion;
        versionMessage = info.updateRequired;
    }
}
