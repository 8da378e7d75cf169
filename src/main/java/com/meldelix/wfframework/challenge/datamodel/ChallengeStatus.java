/*
 * Maps publication statuses to and from stored integers and server keys through two maps built
 * once when the enum loads. There is no INVALID constant here, so every unmatched lookup falls
 * back to DEFAULT, which also owns value 0.
 */
package com.meldelix.wfframework.challenge.datamodel;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Publication status of a challenge on the server; stored by value.
 */
public enum ChallengeStatus {
    DEFAULT(0, "default"),
    DRAFT(1, "draft"),
    GATED(2, "gated"),
    UNGATED(3, "ungated"),
    PUBLISHED(4, "published");

    private static final Map<Integer, ChallengeStatus> byValue;
    private static final Map<String, ChallengeStatus> byServerKey;

    static {
        Map<Integer, ChallengeStatus> values = new HashMap<>();
        Map<String, ChallengeStatus> keys = new HashMap<>();
        for (ChallengeStatus item : ChallengeStatus.values()) {
            values.put(item.mValue, item);
            // Lower-casing here pairs with the lower-casing in fromServerKey, which makes key
            // matches case-insensitive.
            keys.put(item.mServerKey.toLowerCase(), item);
        }
        byValue = Collections.unmodifiableMap(values);
        byServerKey = Collections.unmodifiableMap(keys);
    }

    private final int mValue;
    private final String mServerKey;

    ChallengeStatus(int value, String serverKey) {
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
     * An unknown value maps to DEFAULT rather than null.
     */
    public static ChallengeStatus fromValue(int value) {
        // Example: 4 gives PUBLISHED, and 9 gives DEFAULT.
        ChallengeStatus item = byValue.get(value);
        return item == null ? DEFAULT : item;
    }

    /**
     * Case is ignored; a null or unknown key maps to DEFAULT.
     */
    public static ChallengeStatus fromServerKey(String serverKey) {
        // Example: "Gated" gives GATED, while "archived" or null gives DEFAULT, which cannot be
        // told apart from a real default status.
        ChallengeStatus item = serverKey == null ? null : byServerKey.get(serverKey.toLowerCase());
        return item == null ? DEFAULT : item;
    }
}
