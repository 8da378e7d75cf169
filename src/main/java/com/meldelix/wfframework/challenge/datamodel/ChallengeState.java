/*
 * Converts between challenge states and their stored integer values through a map built once when
 * the enum loads. The values run from 0 to 14 in declaration order, and any other value reads back
 * as INVALID.
 */
package com.meldelix.wfframework.challenge.datamodel;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Where the user stands in a challenge; stored by value.
 */
public enum ChallengeState {
    INVALID(0),
    CORRUPT(1),
    DEFAULT(2),
    NEW(3),
    NOT_STARTED(4),
    PENDING(5),
    ACTIVE(6),
    INACTIVE(7),
    IN_PROGRESS(8),
    COMPLETED(9),
    NEWLY_COMPLETED(10),
    ALREADY_COMPLETED(11),
    EXPIRED(12),
    CLOSED(13),
    CLAIMED(14);

    private static final Map<Integer, ChallengeState> byValue;

    static {
        Map<Integer, ChallengeState> values = new HashMap<>();
        for (ChallengeState item : ChallengeState.values()) {
            values.put(item.mValue, item);
        }
        byValue = Collections.unmodifiableMap(values);
    }

    private final int mValue;

    ChallengeState(int value) {
        mValue = value;
    }

    public final int getValue() {
        return mValue;
    }

    /**
     * An unknown value maps to INVALID rather than null.
     */
    public static ChallengeState fromValue(int value) {
        // Example: 9 gives COMPLETED, while 15 or -1 find nothing and give INVALID, so callers
        // need no null check.
        ChallengeState item = byValue.get(value);
        return item == null ? INVALID : item;
    }
}
