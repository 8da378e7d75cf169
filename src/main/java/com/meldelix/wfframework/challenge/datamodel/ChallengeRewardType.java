/*
 * Maps each reward type both ways. Value and server key lead to a constant through two lookup maps
 * filled once when the enum loads, and a constant leads back to its value or key through the
 * getters. Lookups never return null: anything unmatched falls back to INVALID.
 */
package com.meldelix.wfframework.challenge.datamodel;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * What a challenge reward grants; stored by value, read from the server by key.
 */
public enum ChallengeRewardType {
    INVALID(0, "invalid"),
    UNKNOWN(1, "unknown"),
    BADGE(2, "badge"),
    PACKAGE(3, "package"),
    CLAIMABLE(4, "claimable"),
    CLAIMABLE_PACKAGE(5, "claimable_package");

    private static final Map<Integer, ChallengeRewardType> byValue;
    private static final Map<String, ChallengeRewardType> byServerKey;

    static {
        Map<Integer, ChallengeRewardType> values = new HashMap<>();
        Map<String, ChallengeRewardType> keys = new HashMap<>();
        for (ChallengeRewardType item : ChallengeRewardType.values()) {
            values.put(item.mValue, item);
            // Keys are stored lower-cased so that fromServerKey, which lower-cases its input too,
            // matches regardless of case. Two constants whose keys differed only by case would
            // overwrite each other here.
            keys.put(item.mServerKey.toLowerCase(), item);
        }
        byValue = Collections.unmodifiableMap(values);
        byServerKey = Collections.unmodifiableMap(keys);
    }

    private final int mValue;
    private final String mServerKey;

    ChallengeRewardType(int value, String serverKey) {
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
    public static ChallengeRewardType fromValue(int value) {
        ChallengeRewardType item = byValue.get(value);
        return item == null ? INVALID : item;
    }

    /**
     * Case is ignored; a null or unknown key maps to INVALID.
     */
    public static ChallengeRewardType fromServerKey(String serverKey) {
        // Example: "Claimable_Package" becomes "claimable_package" and yields CLAIMABLE_PACKAGE,
        // while "coins" yields INVALID.
        ChallengeRewardType item = serverKey == null ? null : byServerKey.get(serverKey.toLowerCase());
        return item == null ? INVALID : item;
    }
}
