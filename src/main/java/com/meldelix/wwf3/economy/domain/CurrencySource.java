/*
 * Enumerates coin sources, each with a string key and an integer gameboard key, and builds a
 * static index so an integer code can be turned back into a constant. INVALID, and every constant
 * whose gameboard key equals invalidGameboardKey, are left out of the index. As a result, only the
 * seven move and end-of-game entries can be found by code. Lookups of unknown codes fall back to
 * INVALID.
 */
package com.meldelix.wwf3.economy.domain;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public enum CurrencySource {

    // ------------------------------------------------------------------------
    // ENUM LIST
    // ------------------------------------------------------------------------

    INVALID("", -1),
    /**
     * Gameboard keys 1 to 7 must stay distinct: the index is a HashMap, so a repeated key would
     * keep only the constant visited later.
     */
    MOVE_BASIC("source_move_basic", 1),
    MOVE_30("source_move_30", 2),
    MOVE_50("source_move_50", 3),
    MOVE_100("source_move_100", 4),
    MOVE_BINGO("source_move_bingo", 5),
    END_OF_GAME_WIN("source_end_game_win", 6),
    END_OF_GAME_LOSE("source_end_game_lose", 7),
    /**
     * A gameboard key of -1 keeps a source out of the code index, so fromGameboardKey never
     * returns it.
     */
    WEEKLY_CHALLENGE_COMPLETED("source_wc_complete", -1),
    SOURCE_FTUE_COMPLETED("source_ftue_complete", -1),
    DAILY_DRIP_SOURCE("source_drip", -1),
    REFERRAL_SENDER_COINS("source_referral_sender_coins", -1),
    REFERRAL_SENDER_NO_ADS("source_referral_sender_no_ads", -1),
    REFERRAL_RECIPIENT_COINS("source_referral_recipient_coins", -1),
    REFERRAL_RECIPIENT_NO_ADS("source_referral_recipient_no_ads", -1),
    /**
     * The four sources loaded when the economy is off.
     */
    DEFAULT_FIRST("source_default_first", -1),
    DEFAULT_SECOND("source_default_second", -1),
    DEFAULT_THIRD("source_default_third", -1),
    DEFAULT_FOURTH("source_default_fourth", -1),
    ;

    // ------------------------------------------------------------------------
    // Class variables
    // ------------------------------------------------------------------------

    public static int invalidGameboardKey = -1;

    // ------------------------------------------------------------------------
    // Static Initialization
    // ------------------------------------------------------------------------

    static {
        // Runs after all constants exist and after invalidGameboardKey is set, because that field
        // is declared above this block; moving the field below it would make the filter compare
        // against 0.
        Map<Integer, CurrencySource> keyMap = new HashMap<>();

        for (CurrencySource source: CurrencySource.values()) {
            if (source != INVALID
                    && source.getGameboardKey() != invalidGameboardKey) {
                keyMap.put(source.getGameboardKey(), source);
            }
        }

        // After this point the index is only read, through fromGameboardKey.
        gameboardKeyMap = Collections.synchronizedMap(keyMap);
    }

    // ------------------------------------------------------------------------
    // Instance variables
    // ------------------------------------------------------------------------

    private String mKey;
    private int mGameboardKey;

    // ------------------------------------------------------------------------
    // Constructor
    // ------------------------------------------------------------------------

    private CurrencySource(String key, int gameboardKey) {
        mKey = key;
        mGameboardKey = gameboardKey;
    }

    // ------------------------------------------------------------------------
    // Public API
    // ------------------------------------------------------------------------

    public final String getKey() {
        return mKey;
    }

    public final int getGameboardKey() {
        return mGameboardKey;
    }

    // ------------------------------------------------------------------------
    // Static lookup
    // ------------------------------------------------------------------------

    private static Map<Integer, CurrencySource> gameboardKeyMap;

    /**
     * Unknown codes, including -1, map to INVALID rather than null; for example 5 gives MOVE_BINGO
     * and 8 gives INVALID.
     */
    public static CurrencySource fromGameboardKey(int gameboardKey) {
        CurrencySource value = gameboardKeyMap.get(gameboardKey);
        return value != null ? value : INVALID;
    }

}
