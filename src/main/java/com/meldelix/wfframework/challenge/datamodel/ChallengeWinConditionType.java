/*
 * Maps win-condition kinds to and from stored integers and server keys through two maps built once
 * when the enum loads, and unmatched lookups return INVALID. ChallengeWinCondition.toJsonElement
 * writes its type's server key as the JSON property name, so renaming a key here changes the
 * stored data as well.
 */
package com.meldelix.wfframework.challenge.datamodel;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * How a challenge is won; read from the server by key.
 */
public enum ChallengeWinConditionType {
    INVALID(0, "invalid"),
    UNKNOWN(1, "unknown"),
    UNSUPPORTED(2, "unsupported"),
    SCORE(3, "score");

    private static final Map<Integer, ChallengeWinConditionType> byValue;
    private static final Map<String, ChallengeWinConditionType> byServerKey;

    static {
        Map<Integer, ChallengeWinConditionType> values = new HashMap<>();
        Map<String, ChallengeWinConditionType> keys = new HashMap<>();
        for (ChallengeWinConditionType item : ChallengeWinConditionType.values()) {
            values.put(item.mValue, item);
            // Stored lower-case to match the lower-cased lookup in fromServerKey.
            keys.put(item.mServerKey.toLowerCase(), item);
        }
        byValue = Collections.unmodifiableMap(values);
        byServerKey = Collections.unmodifiableMap(keys);
    }

    private final int mValue;
    private final String mServerKey;

    ChallengeWinConditionType(int value, String serverKey) {
        mValue = value;
        mServerKey = serverKey;
    }

    public final int getValue() {
        return mValue;
    }

    public final String getServerKey() {
        return mServerKey;
    }

    /**
     * An unknown value maps to INVALID rather than null.
     */
    public static ChallengeWinConditionType fromValue(int value) {
        ChallengeWinConditionType item = byValue.get(value);
        // Example: 3 gives SCORE, and 4 gives INVALID.
        return item == null ? INVALID : item;
    }

    /**
     * Case is ignored; a null or unknown key maps to INVALID.
     */
    public static ChallengeWinConditionType fromServerKey(String serverKey) {
        // Example: "Score" gives SCORE, and null skips the map and gives INVALID.
        ChallengeWinConditionType item = serverKey == null ? null : byServerKey.get(serverKey.toLowerCase());
        return item == null ? INVALID : item;
    }
}
