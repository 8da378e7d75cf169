package com.meldelix.wfframework.challenge.datamodel;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Whether a challenge reward has been handed out; stored by value.
 */
public enum ChallengeRewardState {
    INVALID(0),
    DEFAULT(1);

    private static final Map<Integer, ChallengeRewardState> byValue;

    static {
        Map<Integer, ChallengeRewardState> values = new HashMap<>();
        for (ChallengeRewardState item : ChallengeRewardState.values()) {
            values.put(item.mValue, item);
        }
        byValue = Collections.unmodifiableMap(values);
    }

    private final int mValue;

    ChallengeRewardState(int value) {
        mValue = value;
    }

    public final int getValue() {
        return mValue;
    }

    /**
     * An unknown value maps to INVALID rather than null.
     */
    public static ChallengeRewardState fromValue(int value) {
        ChallengeRewardState item = byValue.get(value);
        return item == null ? INVALID : item;
    }
}
