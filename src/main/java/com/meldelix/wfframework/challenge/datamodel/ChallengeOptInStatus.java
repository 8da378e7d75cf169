/*
 * Maps a challenge opt-in status to an integer code and to a server key string, with one lookup
 * map for each built once in the static block. Both lookups fall back to UNKNOWN rather than
 * INVALID, since this enum has no INVALID constant. Server keys are declared in upper case but
 * stored and looked up lowercased, so matching ignores case.
 */
package com.meldelix.wfframework.challenge.datamodel;

import android.support.annotation.NonNull;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public enum ChallengeOptInStatus {
    NONE(0, "NONE"),
    IN(1, "IN"),
    OUT(2, "OUT"),
    UNKNOWN(3, "UNKNOWN");

    private static Map<Integer, ChallengeOptInStatus> statusByValue;
    private static Map<String, ChallengeOptInStatus> statusByServerKey;

    static {
        ChallengeOptInStatus[] typeValues = ChallengeOptInStatus.values();
        Map<Integer, ChallengeOptInStatus> map = new HashMap<>();

        for (ChallengeOptInStatus type : typeValues) {
            map.put(type.getValue(), type);
        }

        statusByValue = Collections.unmodifiableMap(map);
        // buildServerKeyMap runs here, after the constants exist, because it iterates values().
        statusByServerKey = Collections.unmodifiableMap(buildServerKeyMap());
    }

    private int mValue;
    private final String mServerKey;

    ChallengeOptInStatus(int value, @NonNull String serverKey) {
        this.mValue = value;
        this.mServerKey = serverKey;
    }

    public final int getValue() {
        return mValue;
    }

    /**
     * E.g. fromValue(1) gives IN, while fromValue(7) gives UNKNOWN.
     */
    public static ChallengeOptInStatus fromValue(int value) {
        ChallengeOptInStatus status = statusByValue.get(value);
        return (status == null) ? UNKNOWN : status;
    }

    /**
     * Lowercases the input before lookup, so "in", "In" and "IN" all give IN; anything else gives
     * UNKNOWN. A null argument throws NullPointerException from toLowerCase.
     */
    public static ChallengeOptInStatus fromServerKey(@NonNull String value) {
        ChallengeOptInStatus status = statusByServerKey.get(value.toLowerCase());
        return (status == null) ? UNKNOWN : status;
    }

    /**
     * Reads mServerKey directly because the enum has no getter for it; keys go in lowercased to
     * match the lowercased lookup.
     */
    private static HashMap<String, ChallengeOptInStatus> buildServerKeyMap() {
        HashMap<String, ChallengeOptInStatus> serverKeyMap = new HashMap<>();

        for (ChallengeOptInStatus type : ChallengeOptInStatus.values()) {
            serverKeyMap.put(type.mServerKey.toLowerCase(), type);
        }

        return serverKeyMap;
    }
}
