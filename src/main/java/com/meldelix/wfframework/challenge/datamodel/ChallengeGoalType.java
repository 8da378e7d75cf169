/*
 * Describes each kind of challenge goal by an integer code, a server key string and four string
 * resource ids: singular, plural, and singular and plural forms for goals with a subtype. Two
 * lookup maps are built once in the static block, one by code and one by lowercased server key.
 * fromValue falls back to INVALID and fromServerKey to UNKNOWN, so the two lookups return
 * different defaults for input they do not recognise. Constants built with the four-argument
 * constructor get challenge_goal_invalid as both subtype resources.
 */
package com.meldelix.wfframework.challenge.datamodel;

import android.support.annotation.NonNull;
import android.support.annotation.StringRes;

import com.meldelix.wfframework.R;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public enum ChallengeGoalType {
    /**
     * Many constants below point every text resource at challenge_goal_invalid, so they have no
     * text of their own.
     */
    INVALID(0, "invalid", R.string.challenge_goal_invalid, R.string.challenge_goal_invalid),
    UNKNOWN(1, "unknown", R.string.challenge_goal_invalid, R.string.challenge_goal_invalid),
    /**
     * One of four constants (with WORD, WIN_DELTA_SCORE_GAME and GREATER_THAN_POINT) given their
     * own subtype resources through the six-argument constructor.
     */
    POINTS(2, "points", R.string.challenge_goal_point, R.string.challenge_goal_point_plural,
            R.string.challenge_goal_point_subtype, R.string.challenge_goal_point_plural_subtype),
    JQXZ(3, "jqxz", R.string.challenge_goal_jqxz_word, R.string.challenge_goal_jqxz_word_plural),
    /**
     * The server key is "bingo" while the constant is BINGOS; fromServerKey matches the key, not
     * the constant name.
     */
    BINGOS(4, "bingo", R.string.challenge_goal_bingo, R.string.challenge_goal_bingo_plural),
    TWO_LETTER(5, "two_letter", R.string.challenge_goal_2_letter_word, R.string.challenge_goal_2_letter_word_plural),
    THREE_LETTER(6, "three_letter", R.string.challenge_goal_3_letter_word, R.string.challenge_goal_3_letter_word_plural),
    WORD(7, "words_played", R.string.challenge_goal_word, R.string.challenge_goal_word_plural,
            R.string.challenge_goal_word_subtype, R.string.challenge_goal_word_plural_subtype),
    GAME(8, "game", R.string.challenge_goal_game, R.string.challenge_goal_game_pural),
    WIN_GAME(9, "games_won", R.string.challenge_goal_win_game, R.string.challenge_goal_win_game_plural),
    WIN_DELTA_SCORE_GAME(10, "win_delta_score_game", R.string.challenge_goal_win_delta_score_game,
            R.string.challenge_goal_win_delta_score_game_plural, R.string.challenge_goal_win_delta_score_game_subtype,
            R.string.challenge_goal_win_delta_score_game_subtype_plural),
    DISCOVER_GAME(11, "discover_games_created", R.string.challenge_goal_discover_game, R.string.challenge_goal_discover_game_plural),
    SMART_MATCH_GAME(12, "smart_match_games_created", R.string.challenge_goal_smart_match_game,
            R.string.challenge_goal_smart_match_game_plural),
    GREATER_THAN_POINT(13, "greater_than_point", R.string.challenge_goal_greater_than_point,
            R.string.challenge_goal_greater_than_point_plural, R.string.challenge_goal_greater_than_point_subtype,
            R.string.challenge_goal_greater_than_point_subtype_plural),
    DEFEAT_SOLOSERIES_BOT(14, "defeat_solo_series_bot", R.string.challenge_goal_invalid, R.string.challenge_goal_invalid),
    NEW_GAMES_CREATED(15, "new_games_created", R.string.challenge_goal_invalid, R.string.challenge_goal_invalid),
    DAYS_PLAYED(16, "days_played_in_period", R.string.challenge_goal_invalid, R.string.challenge_goal_invalid),
    CONSECUTIVE_DAYS_PLAYED(17, "consecutive_days_played", R.string.challenge_goal_invalid, R.string.challenge_goal_invalid),
    WEEKLY_CHALLENGE_COMPLETION(18, "weekly_challenge_completion_goal", R.string.challenge_goal_invalid,
            R.string.challenge_goal_invalid),
    MULTIPLE_WORDS_IN_TURN(19, "multiple_words_in_turn", R.string.challenge_goal_invalid, R.string.challenge_goal_invalid),
    USE_CONSUMABLE(20, "use_consumable", R.string.challenge_goal_invalid, R.string.challenge_goal_invalid),
    REMATCH_GAMES_CREATED(21, "rematch_games_created", R.string.challenge_goal_invalid, R.string.challenge_goal_invalid),
    SOLO_SERIES_TIER_COMPLETION(22, "solo_series_tier_completion_goal", R.string.challenge_goal_invalid,
            R.string.challenge_goal_invalid),
    SOLO_SERIES_CHALLENGE_COMPLETION(23, "solo_series_challenge_completion_goal", R.string.challenge_goal_invalid,
            R.string.challenge_goal_invalid),
    TVT_GAME_MOVES(24, "play_party_game_moves", R.string.challenge_goal_invalid, R.string.challenge_goal_invalid),
    PLAY_LETTERS_FROM_THEME(25, "play_letters_from_theme", R.string.challenge_goal_invalid, R.string.challenge_goal_invalid),
    TVT_GAMES(26, "play_party_games", R.string.challenge_goal_invalid, R.string.challenge_goal_invalid),
    RESET(27, "reset", R.string.challenge_goal_invalid, R.string.challenge_goal_invalid),
    CONFIGURABLE(28, "configurable", R.string.challenge_goal_invalid, R.string.challenge_goal_invalid);

    private static Map<Integer, ChallengeGoalType> typesByValue;
    /**
     * Keys are stored lowercased, which is what makes fromServerKey case-insensitive.
     */
    private static Map<String, ChallengeGoalType> typesByServerKey;

    static {
        ChallengeGoalType[] typeValues = ChallengeGoalType.values();
        Map<Integer, ChallengeGoalType> map = new HashMap<>();

        for (ChallengeGoalType type : typeValues) {
            map.put(type.getValue(), type);
        }

        typesByValue = Collections.unmodifiableMap(map);
        // buildServerKeyMap can only run here, after the constants exist, because it iterates
        // values().
        typesByServerKey = Collections.unmodifiableMap(buildServerKeyMap());
    }

    private final int mValue;
    private final String mServerKey;
    @StringRes
    private final int mGoalStringResId;
    @StringRes
    private final int mGoalStringPluralResId;
    @StringRes
    private final int mGoalStringSubtypeResId;
    @StringRes
    private final int mGoalStringPluralSubtypeResId;

    /**
     * Takes distinct resources for the subtype forms; used by the four constants that have subtype
     * text.
     */
    ChallengeGoalType(int value, @NonNull String serverKey, @StringRes int goalStringResId, @StringRes int goalStringPluralResId,
            @StringRes int goalStringSubtypeResId, @StringRes int goalStringPluralSubtypeResId) {
        this.mValue = value;
        this.mServerKey = serverKey;
        this.mGoalStringResId = goalStringResId;
        this.mGoalStringPluralResId = goalStringPluralResId;
        this.mGoalStringSubtypeResId = goalStringSubtypeResId;
        this.mGoalStringPluralSubtypeResId = goalStringPluralSubtypeResId;
    }

    /**
     * Fills both subtype resources with challenge_goal_invalid, so getGoalStringSubtypeResId on
     * such a type gives the invalid text.
     */
    ChallengeGoalType(int value, @NonNull String serverKey, @StringRes int goalStringResId, @StringRes int goalStringPluralResId) {
        this.mValue = value;
        this.mServerKey = serverKey;
        this.mGoalStringResId = goalStringResId;
        this.mGoalStringPluralResId = goalStringPluralResId;
        this.mGoalStringSubtypeResId = R.string.challenge_goal_invalid;
        this.mGoalStringPluralSubtypeResId = R.string.challenge_goal_invalid;
    }

    public final int getValue() {
        return this.mValue;
    }

    public final String getServerKey() {
        return mServerKey;
    }

    @StringRes
    public final int getGoalStringResId() {
        return mGoalStringResId;
    }

    @StringRes
    public final int getGoalStringPluralResId() {
        return mGoalStringPluralResId;
    }

    @StringRes
    public final int getGoalStringSubtypeResId() {
        return mGoalStringSubtypeResId;
    }

    @StringRes
    public final int getGoalStringPluralSubtypeResId() {
        return mGoalStringPluralSubtypeResId;
    }

    /**
     * E.g. fromValue(9) gives WIN_GAME, while an unused code such as 99 gives INVALID.
     */
    public static ChallengeGoalType fromValue(int value) {
        ChallengeGoalType type = typesByValue.get(value);
        return (type == null) ? INVALID : type;
    }

    /**
     * Lowercases the input before lookup, so "Games_Won" gives WIN_GAME; a key with no match gives
     * UNKNOWN, not INVALID. A null argument throws NullPointerException from toLowerCase.
     */
    public static ChallengeGoalType fromServerKey(@NonNull String value) {
        ChallengeGoalType goalType = typesByServerKey.get(value.toLowerCase());
        return (goalType == null) ? UNKNOWN : goalType;
    }

    /**
     * Lowercases each key on insert to match the lowercased lookup; if two constants shared a key,
     * the one later in declaration order would win.
     */
    private static HashMap<String, ChallengeGoalType> buildServerKeyMap() {
        HashMap<String, ChallengeGoalType> serverKeyMap = new HashMap<>();

        for (ChallengeGoalType type : ChallengeGoalType.values()) {
            serverKeyMap.put(type.getServerKey().toLowerCase(), type);
        }

        return serverKeyMap;
    }

}
