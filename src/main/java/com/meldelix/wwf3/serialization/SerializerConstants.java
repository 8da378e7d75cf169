/*
 * Fixed key strings that name fields in serialized data: player statistics, users, games, moves,
 * claimable items, rival stats, partial moves and chat messages, plus two percentage bounds and an
 * array naming 39 of the 46 statistics keys. Every field of an interface is implicitly public,
 * static and final. The String and int values are compile-time constants, so each class that reads
 * them gets a copy at compile time. A changed value takes effect only after those classes are
 * recompiled as well.
 */
package com.meldelix.wwf3.serialization;

/**
 * Classes that implement this interface can use these names unqualified; any other class writes
 * SerializerConstants.NAME.
 */
public interface SerializerConstants {

    /**
     * Lower end of a 0 to 100 percentage scale, paired with MAX_PERCENTAGE below.
     */
    int MIN_PERCENTAGE = 0;

    int MAX_PERCENTAGE = 100;


    // stats keys
    String STATS_KEY_BEST_WIN_STREAK = "bestWinStreak";
    /**
     * Stats keys are camelCase, unlike the snake_case element names further down, and several
     * constant names differ from their values, so look keys up by the quoted text.
     */
    String STATS_KEY_CUR_WIN_STREAK = "currentWinStreak";
    String STATS_KEY_AVG_GAME_SCORE = "averageGameScore";
    String STATS_KEY_DISTANCE_OF_TILES = "distanceOfTiles";
    String STATS_KEY_HIGH_GAME_SCORE = "highestGameScore";
    String STATS_KEY_LOW_GAME_SCORE = "lowestGameScore";
    String STATS_KEY_LONGEST_WORD = "longestWord";
    /**
     * Each key ending in LastMonth is the one-month counterpart of the all-time key declared
     * beside it, and both members of every such pair appear in azStatsKeysJSON.
     */
    String STATS_KEY_LONGEST_WORD_LAST_MONTH = "longestWordLastMonth";
    /**
     * The constant says word but the value is "topMove"; STATS_KEY_TOP_WORD_LAST_MONTH likewise
     * maps to "topMoveLastMonth".
     */
    String STATS_KEY_TOP_WORD = "topMove";
    String STATS_KEY_TOP_WORD_LAST_MONTH = "topMoveLastMonth";
    /**
     * These four keys are listed in azStatsKeysJSON as dl, tl, dw, tw, not in this declaration
     * order.
     */
    String STATS_KEY_DW_PLAYED = "dwPlayed";
    String STATS_KEY_TW_PLAYED = "twPlayed";
    String STATS_KEY_DL_PLAYED = "dlPlayed";
    String STATS_KEY_TL_PLAYED = "tlPlayed";
    String STATS_KEY_DW_PLAYED_LAST_MONTH = "dwPlayedLastMonth";
    String STATS_KEY_TW_PLAYED_LAST_MONTH = "twPlayedLastMonth";
    String STATS_KEY_DL_PLAYED_LAST_MONTH = "dlPlayedLastMonth";
    String STATS_KEY_TL_PLAYED_LAST_MONTH = "tlPlayedLastMonth";
    String STATS_KEY_GAMES_PLAYED = "gamesPlayed";
    /**
     * Both graph keys are the last two entries of azStatsKeysJSON.
     */
    String STATS_KEY_MOVE_SCORE_GRAPH = "moveScoreGraph";
    String STATS_KEY_MOVE_SCORE_GRAPH_LAST_MONTH = "moveScoreGraphLastMonth";
    String STATS_KEY_UNIQUE_WORD_COUNT = "uniqueWordsCount";
    String STATS_KEY_PLAYED_ALL_7 = "playedAll7TilesCount";
    String STATS_KEY_UNIQUE_2_LETTER_COUNT = "unique2LetterWordsCount";
    String STATS_KEY_UNIQUE_3_LETTER_COUNT = "unique3LetterWordsCount";
    /**
     * The constant name and the key differ here: the key text is "uniqueScarceWordsCount".
     */
    String STATS_KEY_UNIQUE_JQXZ_COUNT = "uniqueScarceWordsCount";
    /**
     * winCount, lossCount and tieCount are not in azStatsKeysJSON, which carries winLossCount
     * instead, so anything that walks that array never sees these three keys.
     */
    String STATS_KEY_WIN_COUNT = "winCount";
    String STATS_KEY_WIN_LOSS_COUNT = "winLossCount";
    String STATS_KEY_LOSS_COUNT = "lossCount";
    String STATS_KEY_TIE_COUNT = "tieCount";
    String STATS_KEY_30_PLUS_COUNT = "thirtyPointWordCount";
    String STATS_KEY_30_PLUS_COUNT_LAST_MONTH = "thirtyPointWordCountLastMonth";
    String STATS_KEY_50_PLUS_COUNT = "fiftyPointWordCount";
    String STATS_KEY_50_PLUS_COUNT_LAST_MONTH = "fiftyPointWordCountLastMonth";
    String STATS_KEY_100_PLUS_COUNT = "hundredPointWordCount";
    String STATS_KEY_100_PLUS_COUNT_LAST_MONTH = "hundredPointWordCountLastMonth";
    /**
     * These four keys, wordsInMove, word, score and oppScore, are also left out of
     * azStatsKeysJSON; with the three above, that leaves 39 of the 46 stats keys in the array.
     */
    String STATS_KEY_WORD_ARRAY = "wordsInMove";
    String STATS_KEY_WORD = "word";
    String STATS_KEY_SCORE = "score";
    String STATS_KEY_OPPONENT_SCORE = "oppScore";
    String STATS_KEY_ALLTIME_TOTALSCORE = "totalScore";
    String STATS_KEY_ALLTIME_TOTALMOVES = "totalMoves";
    /**
     * Each current-game key has a last-game twin, and all four are entries of azStatsKeysJSON.
     */
    String STATS_KEY_CURRENT_GAME_BONUS_TILES = "currentGameBonusTiles";
    String STATS_KEY_LAST_GAME_BONUS_TILES = "lastGameBonusTiles";
    String STATS_KEY_CURRENT_GAME_SCORE_AGAINST = "currentGameScoreAgainst";
    String STATS_KEY_LAST_GAME_SCORE_AGAINST = "lastGameScoreAgainst";

    // move-score-graph buckets
    String STATS_MOVE_SCORE_BUCKET_PREFIX = "bucket";
    /**
     * A plain count kept apart from the "bucket" prefix; no individual bucket key is declared in
     * this interface.
     */
    int STATS_MOVE_SCORE_BUCKET_MAX = 5;

    // ARRAY of the above keys
    String[] azStatsKeysJSON = new String[] {
            STATS_KEY_WIN_LOSS_COUNT,
            STATS_KEY_GAMES_PLAYED,
            STATS_KEY_AVG_GAME_SCORE,
            STATS_KEY_HIGH_GAME_SCORE,
            STATS_KEY_LOW_GAME_SCORE,
            STATS_KEY_CUR_WIN_STREAK,
            STATS_KEY_UNIQUE_WORD_COUNT,
            STATS_KEY_DISTANCE_OF_TILES,
            STATS_KEY_PLAYED_ALL_7,
            STATS_KEY_UNIQUE_2_LETTER_COUNT,
            STATS_KEY_UNIQUE_3_LETTER_COUNT,
            STATS_KEY_UNIQUE_JQXZ_COUNT,
            STATS_KEY_LONGEST_WORD,
            STATS_KEY_LONGEST_WORD_LAST_MONTH,
            STATS_KEY_TOP_WORD,
            STATS_KEY_TOP_WORD_LAST_MONTH,
            STATS_KEY_30_PLUS_COUNT,
            STATS_KEY_30_PLUS_COUNT_LAST_MONTH,
            STATS_KEY_50_PLUS_COUNT,
            STATS_KEY_50_PLUS_COUNT_LAST_MONTH,
            STATS_KEY_100_PLUS_COUNT,
            STATS_KEY_100_PLUS_COUNT_LAST_MONTH,
            STATS_KEY_DL_PLAYED,
            STATS_KEY_TL_PLAYED,
            STATS_KEY_DW_PLAYED,
            STATS_KEY_TW_PLAYED,
            STATS_KEY_DL_PLAYED_LAST_MONTH,
            STATS_KEY_TL_PLAYED_LAST_MONTH,
            STATS_KEY_DW_PLAYED_LAST_MONTH,
            STATS_KEY_TW_PLAYED_LAST_MONTH,
            STATS_KEY_ALLTIME_TOTALSCORE,
            STATS_KEY_ALLTIME_TOTALMOVES,
            STATS_KEY_BEST_WIN_STREAK,
            STATS_KEY_CURRENT_GAME_BONUS_TILES,
            STATS_KEY_LAST_GAME_BONUS_TILES,
            STATS_KEY_CURRENT_GAME_SCORE_AGAINST,
            STATS_KEY_LAST_GAME_SCORE_AGAINST,
            STATS_KEY_MOVE_SCORE_GRAPH,
            STATS_KEY_MOVE_SCORE_GRAPH_LAST_MONTH
    };


    // global elements
    String ELEMENT_MOVES = "moves";
    /**
     * Names from here down are snake_case, and several of them repeat values declared in other
     * blocks.
     */
    String ELEMENT_GAMES = "games";
    String POINTS = "points";
    String WORDS_PLAYED = "words";
    String PRESENCE = "presence_time_stamps";
    String ELEMENT_USER_ENABLED_LOCALES = "user_enabled_locales";
    String ELEMENT_USER_LOCALE = "user_locales";
    String ELEMENT_USER_ACTIVE_GAME_COUNTS = "active_game_counts";
    String ELEMENT_USER_YOUR_TURN_SERVER_GAME_IDS = "your_turn_server_game_ids";
    String ELEMENT_USER_THEIR_TURN_SERVER_GAME_IDS = "their_turn_server_game_ids";
    String ELEMENT_USER_LAST_ACTIVE_AT_TIMES = "last_active_at_times";
    String ELEMENT_USER_REACTIVATED_TIMES = "reactivated_times";
    String ELEMENT_USER_SERVER_GAME_IDS = "server_game_ids";
    String ELEMENT_USER_BADGE_COUNT = "badge_count";
    String ELEMENT_USER_LATEST_BADGES = "latest_badges";
    String ELEMENT_USER_BACKGROUND_POLL_TIMER = "background_poll_timer";
    String ELEMENT_USER_SHORT_POLL_TIMER = "short_poll_timer";
    String ELEMENT_USER_LONG_POLL_TIMER = "long_poll_timer";
    String ELEMENT_USER = "user";
    String ELEMENT_USERS = "users";
    String ELEMENT_USER_FEATURES = "enabled_client_features";
    String ELEMENT_USER_CUSTOM_DIALOG = "custom_dialogs";
    String ELEMENT_USER_E_DATA = "e_data";
    String ELEMENT_USER_PH_DATA = "ph_data";
    /**
     * "fb_uid", "fb-uid" and "fb_id" are three distinct keys in this block; they differ only by
     * separator or suffix, and string matching treats them as different keys.
     */
    String ELEMENT_USER_FACEBOOK_ID = "fb_uid";
    String ELEMENT_USER_FACEBOOK_ID2 = "fb-uid";
    String ELEMENT_USER_FACEBOOK_NAME = "facebook_name";
    String ELEMENT_USER_NAME = "name";
    String ELEMENT_USER_ID = "id";
    String ELEMENT_USER_LEVEL = "level";
    String ELEMENT_USER_XP_FOR_CURRENT_LEVEL = "xp_for_current_level";
    String ELEMENT_USER_XP_TO_NEXT_LEVEL = "xp_to_next_level";
    String ELEMENT_USER_LOGIN = "login";
    String ELEMENT_USER_FACEBOOK_FEED_ID = "facebook_feed_id";
    String ELEMENT_USER_FACEBOOK_INVITE_FEED_ID = "facebook_invite_feed_id";
    String ELEMENT_USER_FACEBOOK_ID3 = "fb_id";
    String ELEMENT_USER_PROFILE_FRAME_ID = "profile_frame_id";
    String ELEMENT_USER_GOOGLE_ID = "google_id";
    String ELEMENT_USER_GOOGLE_ACCOUNT = "google_account";
    String ELEMENT_USER_CREATED_AT = "created_at";
    String ELEMENT_USER_MERGE_NOTIFICATION_TIMER = "merge_locked_notification_timer";
    String ELEMENT_ZID = "zid";
    String ELEMENT_USER_TWITTER_INVITE_TEXT = "twitter_invite_post_text";
    String ELEMENT_USER_TWITTER_BRAG_TEXT = "twitter_brag_post_text";
    String ELEMENT_USER_TWITTER_INVITE_LINK = "twitter_invite_post_link";
    String ELEMENT_USER_TWITTER_BRAG_LINK = "twitter_brag_post_link";
    String ELEMENT_USER_DAILY_DRIP_PACKAGE_NAME = "daily_drip";
    String ELEMENT_USER_SUPPORTED_GAME_VERSION = "highest_word_game_version";
    String ELEMENT_USER_EULA_ID = "eula_id";
    String ELEMENT_USER_COUNTRY_CODE_FROM_IP = "country_code_from_ip";
    String ELEMENT_USER_DAPI_SESSION_TOKEN = "dapi_session_token";
    String ELEMENT_MELDELIX_ACCOUNT_ID = "meldelix_account_id";
    /**
     * Same string as ELEMENT_CLAIMABLE_ITEM_COIN_PRODUCTS, so both constants name one key.
     */
    String ELEMENT_COIN_PRODUCTS = "coin_products";
    String ELEMENT_USER_INSTANT_GAMES = "instant_games";
    String ELEMENT_GAME_MODE_VERSION = "game_version";
    /**
     * ELEMENT_PARTIAL_MOVE_GAME_DATA has this same value, "game_data".
     */
    String ELEMENT_GAME_GAME_DATA = "game_data";

    /**
     * These three use the NAME_ prefix rather than ELEMENT_, and "locale" is a different key from
     * "user_locales" above.
     */
    String NAME_USER_DATA_DEFAULT_LOCALE = "locale";
    String NAME_USER_DATA_ENABLED_LOCALES = "enabled_locales";
    String NAME_USER_DATA_FAST_MODE_ENABLED_LOCALES = "fast_mode_enabled";

    // game elements
    String ELEMENT_GAME_ID = "id";
    String ELEMENT_GAME_RANDOM_SEED = "random_seed";
    String ELEMENT_GAME_COST = "cost";
    String ELEMENT_GAME_CREATED_AT = "created_at";
    String ELEMENT_GAME_CREATED_BY_USER_ID = "created_by_user_id";
    String ELEMENT_LOG = "log";
    String ELEMENT_GAME_USED_DESPERATE_BUY = "used_desperate_buy";
    String ELEMENT_GAME_REJECTED_DESPERATE_BUY = "rejected_desperate_buy";
    String ELEMENT_GAME_POWERUP_DATA = "powerup_data";
    String ELEMENT_GAME_SUPPRESS_GAMEBOARD_NOTIFICATION_DIALOGS = "suppress_gameboard_notification_dialogs";
    String ELEMENT_GAME_GAME_LANG = "game_lang";

    String ELEMENT_GAME_GAME_RULES = "rules";
    String ELEMENT_GAME_GAME_EXTRA_RULES = "extra_rules";
    /**
     * ELEMENT_PARTIAL_MOVE_INTERMEDIATE_STATE carries this same value.
     */
    String ELEMENT_GAME_INTERMEDIATE_STATE = "intermediate_state";
    String ELEMENT_GAME_IS_MATCHMAKING = "is_matchmaking";
    String ELEMENT_GAME_GAME_GOAL_INDEX = "goal_index";
    String ELEMENT_GAME_GAME_CHALLENGE_ID = "challenge_id";
    String ELEMENT_GAME_GAME_IS_ONBOARDING = "is_onboarding";
    String ELEMENT_GAME_GAME_IS_SOLO_PROGRESSION = "is_solo_progression";
    String ELEMENT_GAME_GAME_AD_AFTER_X_USER_MOVES = "ad_after_x_user_moves";
    String ELEMENT_GAME_GAME_NUDGED = "nudged";
    String ELEMENT_GAME_GAME_PRACTICE_PARTNER = "practice_partner";
    String ELEMENT_GAME_GAME_OPEN_PRACTICE_PARTNER = "open_practice_partner";
    String ELEMENT_GAME_GAME_MAX_PRACTICE_PARTNER_GAMES = "max_practice_partner_games";
    String ELEMENT_GAME_GAME_BOT_CONFIG = "bot_config";
    String ELEMENT_GAME_BOT_IMMEDIATE_PLAYBACK = "immediate_playback";
    String ELEMENT_GAME_GAME_PRACTICE_PARTNER_PLAYBACK_SECONDS = "playback_seconds";
    String ELEMENT_GAME_GAME_SOLO_PROGRESSION_TAXONOMY_TAG = "solo_progression_taxonomy_tag";
    String ELEMENT_GAME_CUSTOM_BOARD = "board";
    String ELEMENT_GAME_CREATE_TYPE = "create_type";
    String ELEMENT_GAME_SERVER_CREATE_GAME_OVER_MOVE = "server_create_game_over_move";
    String ELEMENT_SHOULD_SHOW_COIN_CAP = "should_show_coin_cap";
    String ELEMENT_LEVEL_UP = "level_up";
    /**
     * "data" is also the value of ELEMENT_MOVE_CUSTOM_DATA, ELEMENT_CLAIMABLE_ITEM_DATA,
     * ELEMENT_CLAIMABLE_META_DATA and ELEMENT_PARTIAL_MOVE_DATA.
     */
    String ELEMENT_LEVEL_UP_DATA = "data";

    String ELEMENT_GAME_SOLO_CHALLENGE_EXTRA_DATA = "solo_challenge_extra_data";

    // move elements
    String ELEMENT_MOVE = "move";
    String ELEMENT_MOVE_GAME_ID = "game_id";
    String ELEMENT_MOVE_CREATED_AT = "created_at";
    String ELEMENT_MOVE_USER_ID = "user_id";
    String ELEMENT_MOVE_ID = "id";
    /**
     * A move's position is given as two coordinate pairs, from_x/from_y and to_x/to_y, held under
     * four separate keys.
     */
    String ELEMENT_MOVE_X1 = "from_x";
    String ELEMENT_MOVE_Y1 = "from_y";
    String ELEMENT_MOVE_X2 = "to_x";
    String ELEMENT_MOVE_Y2 = "to_y";
    String ELEMENT_MOVE_TEXT = "text";
    String ELEMENT_MOVE_CUSTOM_DATA = "data";
    String ELEMENT_MOVE_BOARD_CHECKSUM = "board_checksum";
    String ELEMENT_MOVE_MOVE_INDEX = "move_index";
    String ELEMENT_MOVE_PRIMARY_KEY = "primary_key";
    String ELEMENT_MOVE_CREATE_WIN_MOVE = "create_win_move";
    String ELEMENT_MOVE_STICKER_IDENTIFIER = "sticker_identifier";
    /**
     * Same value as ELEMENT_PARTIAL_MOVE_PARTIAL_MOVES.
     */
    String ELEMENT_MOVE_PARTIAL_MOVES = "partial_moves";

    // claimable items
    String ELEMENT_CLAIMABLE_IDS = "claimable_ids";
    String ELEMENT_CLAIMABLE_ITEMS = "claimable_items";
    String ELEMENT_CLAIMABLE_ITEM_ID = "id";
    String ELEMENT_CLAIMABLE_ITEM_SENDER_ID = "sender_id";
    String ELEMENT_CLAIMABLE_ITEM_RECIPIENT_ID = "recipient_id";
    String ELEMENT_CLAIMABLE_ITEM_CLAIM_TYPE = "claim_type";
    String ELEMENT_CLAIMABLE_ITEM_PACKAGE_IDENTIFIER = "package_identifier";
    String ELEMENT_CLAIMABLE_ITEM_DATA = "data";
    String ELEMENT_CLAIMABLE_ITEM_COIN_PRODUCTS = "coin_products";
    String ELEMENT_CLAIMABLE_ITEM_GRANT_LEVEL = "granting_level";
    /**
     * Same string as ELEMENT_CLAIMABLE_ITEM_DATA, so either constant names the same key.
     */
    String ELEMENT_CLAIMABLE_META_DATA = "data";
    String ELEMENT_CLAIMABLE_ACHIEVEMENT_TIER_INDEX = "achievement_tier_index";
    String ELEMENT_CLAIMABLE_ACHIEVEMENT_ID = "achievement_id";
    String ELEMENT_CLAIMABLE_CLAIMABLE_PRODUCT_ID = "product_id";
    String ELEMENT_CLAIMABLE_MYSTERY_BOX_ROLL_PRODUCT_PREFIX = "mystery_box_roll";
    String ELEMENT_CLAIMABLE_CLAIMED_PACKAGE = "claimed_package";
    /**
     * The value is "package", which is distinct from "package_identifier" and "claimed_package"
     * above, though the constant name says products.
     */
    String ELEMENT_CLAIMABLE_PRODUCTS = "package";

    // rival stats
    String ELEMENT_RIVALSTATS_NAME = "name";
    String ELEMENT_RIVALSTATS_AVG_OPPONENT_GAMESCORE = "average_game_score_opponent";
    String ELEMENT_RIVALSTATS_AVG_USER_GAMESCORE = "average_game_score_user";
    String ELEMENT_RIVALSTATS_LOSSES = "losses";
    String ELEMENT_RIVALSTATS_TIES = "ties";
    String ELEMENT_RIVALSTATS_WINS = "wins";
    String ELEMENT_RIVALSTATS_STREAK = "streak";
    String ELEMENT_RIVALSTATS_STREAK_LAST_PLAYER = "streak_last_player";
    String ELEMENT_RIVALSTATS_STREAK_DEADLINE = "streak_deadline";

    String ELEMENT_PARTIAL_MOVE_PARTIAL_MOVES = "partial_moves";
    String ELEMENT_PARTIAL_MOVE_PARTIAL_MOVE_ID = "id";
    String ELEMENT_PARTIAL_MOVE_PARTIAL_MOVE_INDEX = "partial_move_index";
    String ELEMENT_PARTIAL_MOVE_GAME_ID = "game_id";
    String ELEMENT_PARTIAL_MOVE_GAME_DATA = "game_data";
    String ELEMENT_PARTIAL_MOVE_USER_ID = "user_id";
    String ELEMENT_PARTIAL_MOVE_MOVE_INDEX = "move_index";
    String ELEMENT_PARTIAL_MOVE_BOARD_CHECKSUM = "board_checksum";
    String ELEMENT_PARTIAL_MOVE_TILE_IDS = "tile_ids";
    String ELEMENT_PARTIAL_MOVE_CUSTOM_PROPERTIES = "metadata";
    String ELEMENT_PARTIAL_MOVE_INTERMEDIATE_STATE = "intermediate_state";
    /**
     * Partial moves use "ts" for this field, where every other created-at constant here uses
     * "created_at".
     */
    String ELEMENT_PARTIAL_MOVE_CREATED_AT = "ts";
    String ELEMENT_PARTIAL_MOVE_PRODUCT_IDENTIFIER = "product_identifier";
    String ELEMENT_PARTIAL_MOVE_DATA = "data";
    String ELEMENT_PARTIAL_MOVE_IS_OFFLINE_GAME = "offline_game";
    String ELEMENT_PARTIAL_MOVE_TYPE = "type";

    String SOLO_MODE_NEXT_MOVE = "solo_mode_next_move";

    // Chat elements
    String ELEMENT_CHAT_MESSAGES = "chat_messages";
    String ELEMENT_CHAT_MESSAGE = "chat_message";
    String ELEMENT_CHAT_MESSAGE_GAME_ID = "game_id";
    String ELEMENT_CHAT_MESSAGE_USER_ID = "user_id";
    String ELEMENT_CHAT_MESSAGE_ID = "id";
    String ELEMENT_CHAT_MESSAGE_MESSAGE = "message";
    String ELEMENT_CHAT_MESSAGE_CODE = "code";
    String ELEMENT_CHAT_MESSAGE_CREATED_AT = "created_at";
    String ELEMENT_CHAT_LAST_READ_CHATS = "last_read_chats";

    /**
     * This is the only value in the interface that begins with a capital letter, and String
     * comparison is case-sensitive, so "wordGame" would not match it.
     */
    String WORD_GAME = "WordGame";
}
