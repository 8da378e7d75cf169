/*
 * Declares the string constants used as deep-link parameter names and as the values compared with
 * them. Fields in an interface are implicitly public, static and final, so these act as shared
 * constants.
 */
package com.meldelix.wwf3.deeplink.domain;

/**
 * Constants whose strings begin with wf_ are parameter names; the others are screen, action,
 * section and option values.
 */
public interface WFDeepLinkParams {
    String WF_SCREEN = "wf_screen";
    String WF_FEATURE = "wf_feature";
    String WF_ACTION = "wf_action";
    String WF_GAME = "wf_game";
    String WF_EDIT = "wf_edit";
    String WF_GAMES_LIST_SECTION = "wf_games_list_section";
    String WF_STORE_TAB_INDEX = "wf_store_tab_index";
    String WF_SMART_MATCH = "wf_smart_match";
    String WF_USER_ID = "wf_user_id";
    String WF_GAME_ID = "wf_game_id";
    String WF_WAIT_FOR_OPTIMIZATIONS = "wf_wait_for_optimizations";
    String WF_SCREEN_LEADERBOARD = "leaderboard";
    String WF_SCREEN_SOLO_SERIES_LADDER = "solo_series_ladder";
    String WF_SCREEN_SOCIAL = "social";
    String WF_SCREEN_MOTD_PROFILE_CARD = "motd_profile_card";
    String WF_SCREEN_CREATE_GAME = "create_game";
    String WF_SCREEN_PROFILE = "profile";
    String WF_SCREEN_INVENTORY = "profile_inventory";
    String WF_SCREEN_GAMES_LIST = "games_list";
    String WF_SCREEN_BADGES = "badges";
    String WF_SCREEN_LIGHTNING_DUEL = "lightning_duel";
    String WF_SCREEN_STORE = "store";
    String WF_SCREEN_SETTINGS = "settings";
    String WF_SCREEN_REFERRALS_SENDER = "referrals_sender";
    /**
     * Holds the same string as SECTION_DISCOVER, so comparing the text alone cannot tell the two
     * apart; only the parameter it was read from can.
     */
    String WF_ACTION_DISCOVER = "discover";
    String WF_ACTION_OPEN = "open";
    String WF_ACTION_CHAT = "chat";
    String WF_ACTION_NAVIGATE = "navigate";
    String WF_FEATURE_REFERRALS = "referrals";
    String WF_OPEN_SOLO_SERIES = "solo_series";
    String WF_PARAMETER_SOLO_SERIES_AUTOSTART = "autostart";
    /**
     * A string, not a number, so a text comparison matches only the exact value "1"; "01" or
     * "true" would not match.
     */
    String WF_VALUE_SOLO_SERIES_AUTOSTART_ENABLE = "1";
    String WF_SCREEN_TVT = "team_vs_team";
    String SECTION_COMPLETED_GAMES = "completed_games";
    String SECTION_RESULTS_GAMES = "results_games";
    String SECTION_OPEN_DRAWER = "open_drawer";
    String SECTION_THEIR_TURN_GAMES = "their_turn_games";
    String SECTION_YOUR_MOVE_SECTION = "your_move_section";
    String SECTION_DISCOVER = "discover";
    String SECTION_MATCH_OF_THE_DAY = "match_of_the_day";
    String SECTION_FEATURE_CAROUSEL = "feature_carousel";
    String SECTION_WEEKLY_CHALLENGE = "weekly_challenge";
    String WF_SCREEN_YOUR_MOVE_OR_CREATE_GAME = "your_move_or_create_game";
    String WF_SCREEN_GAME_EVENT = "game_event";
    String WF_GAMEBOARD_NEXT_GAME_OR_CREATE_GAME = "gameboard_next_game_or_create_game";

    String WF_ACTION_GAME = "game";

    // marks a deeplink command that does not require user authentication.
    String WF_USER_AUTHENTICATION_NOT_REQUIRED = "wf_user_authentication_not_required";

    String WF_ACTION_CREATE = "create";
    /**
     * A placeholder action name, distinct from the real action values declared above.
     */
    String WF_ACTION_UNDEFINED = "undefined_action";

}
