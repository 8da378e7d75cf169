/*
 * Maps each goal state to a fixed integer code and back. The lookup map is built once in the
 * static block, which runs after the constants exist, and fromValue turns any code without a
 * constant into INVALID.
 */
package com.meldelix.wfframework.challenge.datamodel;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public enum ChallengeGoalState {
    INVALID(0),
    CORRUPT(1),
    IN_PROGRESS(2),
    COMPLETED(3),
    NEWLY_COMPLETED(4),
    NEW(5),
    ACKNOWLEDGED(6),
    CLAIMED(7),
    DEFAULT(8);

    private static Map<Integer, ChallengeGoalState> statesByValue;

    static {
        ChallengeGoalState[] typeValues = ChallengeGoalState.values();
        Map<Integer, ChallengeGoalState> map = new HashMap<>();

        for (ChallengeGoalState type : typeValues) {
            map.put(type.getValue(), type);
        }

        // Wrapped as unmodifiable so the shared lookup cannot be changed after class loading.
        statesByValue = Collections.unmodifiableMap(map);
    }

    private int mValue;

    ChallengeGoalState(int value) {
        this.mValue = value;
    }

    public final int getValue() {
        return mValue;
    }

    /**
     * E.g. fromValue(3) gives COMPLETED, while fromValue(9) or fromValue(-1) gives INVALID rather
     * than null.
     */
    public static ChallengeGoalState fromValue(int value) {
        ChallengeGoalState state = statesByValue.get(value);
        return (state == null) ? INVALID : state;
    }
}
