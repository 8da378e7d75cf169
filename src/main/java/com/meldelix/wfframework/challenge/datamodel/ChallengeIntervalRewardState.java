/*
 * Maps each interval-reward state to a fixed integer code and back. The lookup map is built once
 * in the static block after the constants exist, and fromValue turns codes without a constant into
 * INVALID.
 */
package com.meldelix.wfframework.challenge.datamodel;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public enum ChallengeIntervalRewardState {
    INVALID(0),
    CORRUPT(1),
    IN_PROGRESS(2),
    COMPLETED(3),
    AWARDED(4),
    CLAIMED(5),
    NEW(6),
    ACTIVE(7),
    DEFAULT(8);

    private static Map<Integer, ChallengeIntervalRewardState> statesByValue;

    static {
        ChallengeIntervalRewardState[] typeValues = ChallengeIntervalRewardState.values();
        Map<Integer, ChallengeIntervalRewardState> map = new HashMap<>();

        for (ChallengeIntervalRewardState type : typeValues) {
            map.put(type.getValue(), type);
        }

        // Wrapped as unmodifiable so the shared lookup cannot be changed after class loading.
        statesByValue = Collections.unmodifiableMap(map);
    }

    private int mValue;

    ChallengeIntervalRewardState(int value) {
        this.mValue = value;
    }

    public final int getValue() {
        return mValue;
    }

    /**
     * E.g. fromValue(5) gives CLAIMED, while fromValue(9) gives INVALID rather than null.
     */
    public static ChallengeIntervalRewardState fromValue(int value) {
        ChallengeIntervalRewardState state = statesByValue.get(value);
        return (state == null) ? INVALID : state;
    }
}
