/*
 * Translates challenge kinds between constants, stored integers and server keys, using two maps
 * filled once when the enum loads. The server keys are mixed-case names, but both the key map and
 * fromServerKey lower-case them, so matching ignores case. Lookups that match nothing return
 * INVALID instead of null.
 */
package com.meldelix.wfframework.challenge.datamodel;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Kinds of challenge, stored by value and sent to the server by key.
 */
public enum ChallengeType {
    INVALID(0, "invalid"),
    UNKNOWN(1, "unknown"),
    /**
     * Constant names and server keys do not follow each other: SCORE is keyed
     * "DooberEventChallenge" and PERSONAL_SIXTH is keyed "SeasonPassDooberEventChallenge", so
     * parsing has to go through the key, not name().
     */
    WEEKLY(2, "WeeklyChallenge"),
    EVENT(3, "EventChallenge"),
    SCORE(4, "DooberEventChallenge"),
    SOLOSERIES(5, "SoloSeriesChallenge"),
    WIN_CONDITION(6, "WinConditionChallenge"),
    PERSONAL_FIRST(7, "PersonalWeeklyChallenge"),
    PERSONAL_SECOND(8, "PersonalSoloChallenge"),
    PERSONAL_THIRD(9, "PersonalDailyGoalChallenge"),
    PERSONAL_FOURTH(10, "PersonalWeekendChallenge"),
    PERSONAL_FIFTH(11, "PersonalSeasonalChallenge"),
    PERSONAL_SIXTH(12, "SeasonPassDooberEventChallenge");

    private static final Map<Integer, ChallengeType> byValue;
    private static final Map<String, ChallengeType> byServerKey;

    static {
        Map<Integer, ChallengeType> values = new HashMap<>();
        Map<String, ChallengeType> keys = new HashMap<>();
        for (ChallengeType item : ChallengeType.values()) {
            values.put(item.mValue, item);
            keys.put(item.mServerKey.toLowerCase(), item);
        }
        byValue = Collections.unmodifiableMap(values);
        byServerKey = Collections.unmodifiableMap(keys);
    }

    private final int mValue;
    private final String mServerKey;

    ChallengeType(int value, String serverKey) {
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
    public static ChallengeType fromValue(int value) {
        // Example: 5 gives SOLOSERIES, and 13 gives INVALID.
        ChallengeType item = byValue.get(value);
        return item == null ? INVALID : item;
    }

    /**
     * Case is ignored; a null or unknown key maps to INVALID.
     */
    public static ChallengeType fromServerKey(String serverKey) {
        // Example: "weeklychallenge" and "WEEKLYCHALLENGE" both give WEEKLY, while
        // "DailyChallenge" gives INVALID.
        ChallengeType item = serverKey == null ? null : byServerKey.get(serverKey.toLowerCase());
        return item == null ? INVALID : item;
    }
}
