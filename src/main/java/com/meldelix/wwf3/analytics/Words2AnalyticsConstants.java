/*
 * Names the string keys and values that analytics events are tagged with, as fields of an
 * interface that declares no methods, so each field is implicitly public, static and final. Every
 * String field is set from a literal and is a compile-time constant: callers get the literal
 * copied into their own class files and only see a changed value after they are recompiled. Many
 * names map to equal strings, and an event tagged through any of them carries the same text. The
 * three String[] fields are the only non-constant members, and all three refer to one array
 * object.
 */
package com.meldelix.wwf3.analytics;

/**
 * Code that implements this interface can use the names unqualified; other code writes
 * Words2AnalyticsConstants.NAME. Most values are lower-case snake_case, but the banner and
 * interstitial AD_* values are camelCase and UNKNOWN is all capitals, so any comparison against
 * logged text has to match case exactly.
 */
public interface Words2AnalyticsConstants {
    String ACCEPT = "accept";

    String ACCOUNT_BLOCKED = "account_blocked";

    String ACCOUNT_SUSPENDED = "account_suspended";

    String ACHIEVEMENT = "achievement";

    String ACHIEVEMENTS_OFF = "achievements_off";

    String ACHIEVEMENTS_ON = "achievements_on";

    /**
     * Of the three *_CLAIM_ERROR values here, only the backfill and levelup ones come with a
     * *_CONTEXT string. In each of those pairs the context is the error value's first word:
     * backfill_claim_error goes with backfill, and levelup_claim_error goes with levelup.
     */
    String ACHIEVEMENT_ACHIEVEMENT_CLAIM_ERROR = "achievement_claim_error";

    String ACHIEVEMENT_BACKFILL_CLAIM_ERROR = "backfill_claim_error";

    String ACHIEVEMENT_BACKFILL_CLAIM_ERROR_CONTEXT = "backfill";

    String ACHIEVEMENT_BACKGROUND_CLAIM = "background_claim";

    String ACHIEVEMENT_COMPLETION = "completion";

    String ACHIEVEMENT_FACEPILE = "achievement_facepile";

    /**
     * Equal to FLOWS_FTUE, LOC_SELECTOR_FTUE and SS_MASTERY_FTUE, so the text alone does not tell
     * these names apart.
     */
    String ACHIEVEMENT_FTUE = "ftue";

    String ACHIEVEMENT_FULL_PROFILE_CLICK = "full_profile_click";

    String ACHIEVEMENT_LEVEL = "level";

    String ACHIEVEMENT_LEVELUP_CLAIM_ERROR = "levelup_claim_error";

    String ACHIEVEMENT_LEVELUP_CLAIM_ERROR_CONTEXT = "levelup";

    String ACHIEVEMENT_LIST = "list";

    String ACHIEVEMENT_MINI_PROFILE = "mini_profile";

    String ACHIEVEMENT_MISSED_ZOOM = "missed_zoom";

    String ACTION_CLAIM = "claim";

    /**
     * ACTION_CLICK and ACTION_CLICKED differ only by tense (click against clicked). ACTION_CLICKED
     * holds the same text as CLICKED and MESSAGE_CLICKED.
     */
    String ACTION_CLICK = "click";

    String ACTION_CLICKED = "clicked";

    String ACTION_CLICK_CONNECT = "click_connect";

    String ACTION_CLOSED = "closed";

    /**
     * ACTION_DISMISSED, ACTION_RECEIVED, ACTION_VIEWED, ACTION_YES and ACTION_NO hold the same
     * text as MESSAGE_DISMISSED, MESSAGE_RECEIVED, LOC_VIEWED, YES and NO respectively.
     */
    String ACTION_DISMISSED = "dismissed";

    String ACTION_DISPLAYED = "displayed";

    String ACTION_NO = "no";

    String ACTION_OPENED = "opened";

    String ACTION_RECEIVED = "received";

    String ACTION_VIEW = "view";

    String ACTION_VIEWED = "viewed";

    String ACTION_YES = "yes";

    /**
     * The three ADJUST_MOVES_TRACKING_* values that follow share its prefix. The solo game value,
     * solo_bot, is the same string as SOLO_PLAY_SOLO_BOT.
     */
    String ADJUST_MOVES_TRACKING = "adjust_moves_tracking";

    String ADJUST_MOVES_TRACKING_PVP_GAME = "pvp";

    String ADJUST_MOVES_TRACKING_SOLO_GAME = "solo_bot";

    String ADJUST_MOVES_TRACKING_SOLO_SERIES = "fast_solo_series";

    String ADM = "adm";

    String AD_ATTEMPT_INTERSTITIAL = "attemptInterstitial";

    String AD_CLICKED_BANNER = "clickedBanner";

    String AD_CLICKED_INTERSTITIAL = "clickedInterstitial";

    /**
     * AD_COUNTER and AD_TRACKING both hold ad_tracking, so either name produces identical output.
     * AD_TRACKING_OFFLINE is the only other value built on that stem.
     */
    String AD_COUNTER = "ad_tracking";

    String AD_DISMISSED_INTERSTITIAL = "dismissedInterstitial";

    String AD_DISPLAYED_BANNER = "displayedBanner";

    String AD_DISPLAYED_INTERSTITIAL = "displayedInterstitial";

    String AD_FAILED_BANNER = "failedBanner";

    String AD_FAILED_INTERSTITIAL = "failedInterstitial";

    /**
     * The two memory-threshold values put MemoryThreshold between failed and the ad kind. That
     * keeps them unequal to failedBanner and failedInterstitial, although a prefix match on failed
     * would catch all four.
     */
    String AD_FAILED_MEMORY_THRESHOLD_BANNER = "failedMemoryThresholdBanner";

    String AD_FAILED_MEMORY_THRESHOLD_INTERSTITIAL = "failedMemoryThresholdInterstitial";

    String AD_FAILED_TO_LOAD_INTERSTITIAL = "failedToLoadInterstitial";

    String AD_GAMEBOARD = "gameboard";

    String AD_INTIALIZED = "initialized";

    /**
     * A seven-character string, not a null reference.
     */
    String AD_NULL = "ad_null";

    String AD_SKIPPED_INTERSTITIAL = "skippedInterstitial";

    String AD_TRACKING = "ad_tracking";

    String AD_TRACKING_OFFLINE = "ad_tracking_offline";

    /**
     * The value ends in tracking, while the SNUID counterpart below ends in device_mapping, so
     * match on the values rather than on the constant names.
     */
    String ASSOCIATE_ADJUST_DEVICE_MAPPING = "adjust_device_tracking";

    String ASSOCIATE_LANGUAGE = "language";

    String ASSOCIATE_SNUID_DEVICE_MAPPING = "snuid_device_mapping";

    String ASSOCIATE_UPDATED_TOS = "updated_tos";

    String AUTH = "auth";

    /**
     * Two-character codes. The first letter is the same within each SUCCESS/FAILURE pair, and the
     * second is s for every SUCCESS constant and f for every FAILURE constant; for example, the FB
     * pair is Fs and Ff. The email entry has only a success code.
     */
    String AUTH_BREADCRUMB_EMAIL_SUCCESS = "Es";

    String AUTH_BREADCRUMB_FB_FAILURE = "Ff";

    String AUTH_BREADCRUMB_FB_SUCCESS = "Fs";

    String AUTH_BREADCRUMB_GUEST_FAILURE = "Uf";

    String AUTH_BREADCRUMB_GUEST_SUCCESS = "Us";

    String AUTH_BREADCRUMB_SSO_FAILURE = "Sf";

    String AUTH_BREADCRUMB_SSO_SUCCESS = "Ss";

    String AUTH_CLICKED_BACK = "clicked_back";

    String AUTH_CLICKED_CANCEL = "clicked_cancel";

    String AUTH_CLICKED_CONTINUE = "clicked_continue";

    String AUTH_CLICKED_EMAIL = "clicked_email";

    String AUTH_CLICKED_FB = "clicked_fb";

    String AUTH_CLICKED_FORGOT_PASSWORD = "clicked_forgot_pw";

    String AUTH_CLICKED_LOGOUT = "clicked_logout";

    String AUTH_CLICKED_NEXT = "clicked_next";

    String AUTH_CLICKED_NO = "clicked_no";

    /**
     * The value reads clicked_resend_email, not the password wording of the name.
     */
    String AUTH_CLICKED_RESEND_PASSWORD = "clicked_resend_email";

    String AUTH_CLICKED_RETRY = "clicked_retry";

    String AUTH_CLICKED_SWITCH = "clicked_switch";

    String AUTH_CLICKED_YES = "clicked_yes";

    /**
     * Among the AUTH_COMPLETION_* values, FAILURE holds failed while SUCCESS holds success.
     * MFS_FAILURE and PUSH_NOTIF_FAILURE hold failure instead, so a search for one spelling misses
     * the other.
     */
    String AUTH_COMPLETION = "auth_completion";

    String AUTH_COMPLETION_EMAIL = "email_connect";

    String AUTH_COMPLETION_FAILURE = "failed";

    String AUTH_COMPLETION_GUEST = "guest_connect";

    String AUTH_COMPLETION_SSO = "sso_connect";

    String AUTH_COMPLETION_SUCCESS = "success";

    String AUTH_CONNECT_FB = "fb_connect";

    String AUTH_FACEBOOK_LOGIN = "account_login";

    /**
     * These four values (already_attached, mismatch, other, retry) equal the four
     * FLOWS_CONNECT_ERROR_* values. AUTH_CONNECT_FB also equals FLOWS_CONNECT_FB (fb_connect).
     */
    String AUTH_FB_ALREADY_ATTACHED = "already_attached";

    String AUTH_FB_MISMATCH = "mismatch";

    String AUTH_FB_OTHER = "other";

    String AUTH_FB_RETRY = "retry";

    String AUTH_FORCED_LOGOUT = "forced_logout";

    String AUTH_FTUE = "auth_ftue";

    String AUTH_GWF_CACHED_FB_TOKEN_FAILED = "gwf_cached_fb_token_failed";

    String AUTH_GWF_CACHED_FB_TOKEN_NOT_FOUND = "gwf_cached_fb_token_not_found";

    String AUTH_GWF_CACHED_FB_TOKEN_SUCCESS = "gwf_cached_fb_token_success";

    String AUTH_GWF_CACHED_FB_TOKEN_ZLIVE_FAILED = "gwf_cached_fb_token_zlive_failed";

    String AUTH_GWF_CACHED_FB_TOKEN_ZLIVE_SUCCESS = "gwf_cached_fb_token_zlive_success";

    String AUTH_NEW = "new";

    String AUTH_RETURNING = "returning";

    /**
     * AUTH_TOP_OF_AUTH_FUNNEL and AUTH_TOP_OF_FUNNEL are different strings (top_of_auth_funnel
     * against top_of_funnel), so they do not compare equal.
     */
    String AUTH_TOP_OF_AUTH_FUNNEL = "top_of_auth_funnel";

    String AUTH_TOP_OF_FUNNEL = "top_of_funnel";

    /**
     * BADGE and CONTACTS_BADGE both hold badge. BADGES, BADGE_CASE and the other BADGE_* values
     * are distinct.
     */
    String BADGE = "badge";

    String BADGES = "badges";

    String BADGE_CASE = "badge_case";

    String BADGE_ICON = "badge_icon";

    String BADGE_SECTION = "badge_section";

    String BADGE_SECTION_FTUE_OVERLAY = "badge_section_ftue_overlay";

    String BLOCK = "block";

    /**
     * Each single-letter BREADCRUMB_* value is the leading letter of the SC_* value with the same
     * suffix. For example, BREADCRUMB_EMAIL_ENTER is h and SC_EMAIL_ENTER is h_sc_email_enter; all
     * seventeen pairs follow this rule.
     */
    String BREADCRUMB_CREATE_ACCOUNT = "p";

    String BREADCRUMB_EMAIL_ENTER = "h";

    String BREADCRUMB_EMAIL_ENTER_PASSWORD = "j";

    String BREADCRUMB_EMAIL_FORGOT_PASSWORD = "m";

    String BREADCRUMB_EMAIL_INVALID_FORMAT = "i";

    String BREADCRUMB_EMAIL_INVALID_PASSWORD = "k";

    String BREADCRUMB_EMAIL_NO_PASSWORD_SET = "l";

    String BREADCRUMB_FB_CONNECT_ERROR = "e";

    String BREADCRUMB_FIRST_LOGIN_ERROR = "c";

    String BREADCRUMB_GAMESLIST = "z";

    String BREADCRUMB_GUEST_LOGIN_EMAIL_EXISTS = "t";

    String BREADCRUMB_GUEST_LOGIN_EMAIL_INVALID = "s";

    String BREADCRUMB_HELP = "d";

    String BREADCRUMB_LOGGED_OUT = "u";

    String BREADCRUMB_STANDARD_LOGIN = "a";

    String BREADCRUMB_ZPID_FB = "f";

    String BREADCRUMB_ZPID_GWF = "g";

    String C2DM = "c2dm";

    String CHALLENGE_COMPLETED = "challenge_completed";

    String CHALLENGE_EXPIRED = "challenge_expired";

    String CHALLENGE_STARTED = "challenge_started";

    String CHAT = "chat";

    String CHAT_SCREEN = "chat_screen";

    String CHECK_STATUS = "check_status";

    String CLICKED = "clicked";

    String CLICKED_GREAT = "clicked_great";

    String CLICK_CANCEL = "click_cancel";

    String COMMON = "common";

    String CONNECTED = "connected";

    /**
     * CONTACTS holds create_game_contact. Of the CONTACTS_* values after it, badge and settings
     * are also held by other names, while settings_dialog and opt_out are held only here.
     */
    String CONTACTS = "create_game_contact";

    String CONTACTS_BADGE = "badge";

    String CONTACTS_DIALOG = "settings_dialog";

    String CONTACTS_OPT_OUT = "opt_out";

    String CONTACTS_SETTINGS = "settings";

    String COUNT = "count";

    String COUNTER_CURRENCY = "currency";

    /**
     * CURRLE_WAGON_ZTRACK_KEY, LAPSER_WAGON_ZTRACK_KEY, NUDGE_ZTRACK_KEY and
     * WELCOME_WAGON_ZTRACK_KEY hold just the lower-cased stem of their names. DEEP_LINK_ZTRACK_KEY
     * is the one *_ZTRACK_KEY value with an extra leading part.
     */
    String CURRLE_WAGON_ZTRACK_KEY = "currle_wagon";

    String D1_AUTH = "d1_auth";

    String D1_AUTH_CANCELLED = "cancelled";

    String D1_NOTIFICATION = "notification";

    String DAILY_DRIP = "daily_drip";

    String DATA_REQUEST = "data_request";

    String DATA_REQUEST_SCREEN = "data_request_screen";

    String DEBUG = "debug";

    String DECLINED_INVITE = "declined_invite";

    /**
     * All eight DEEP_LINKS_WF_* values are wf_ followed by the lower-cased last word of the name,
     * from wf_class through wf_value.
     */
    String DEEP_LINKS_WF_CLASS = "wf_class";

    String DEEP_LINKS_WF_COUNTER = "wf_counter";

    String DEEP_LINKS_WF_FAMILY = "wf_family";

    String DEEP_LINKS_WF_GENUS = "wf_genus";

    String DEEP_LINKS_WF_KINGDOM = "wf_kingdom";

    String DEEP_LINKS_WF_MILESTONE = "wf_milestone";

    String DEEP_LINKS_WF_PHYLUM = "wf_phylum";

    String DEEP_LINKS_WF_VALUE = "wf_value";

    String DEEP_LINK_ZTRACK_KEY = "wwf2_pn_deeplink";

    String DELETE_ALL = "delete_all";

    String DELETE_ALL_MESSAGES_CONFIRMATION = "delete_all_confirmation";

    String DELETE_MESSAGES_OKAY = "okay";

    /**
     * Games-list wording varies across values. It is games_list here and in SOURCE_GAMES_LIST,
     * gameslist in FLOWS_GAMESLIST, gamelist in SMS_INVITE_GAMELIST and solo_play_gameslist in
     * SOLO_PLAY_GAMELIST, and none of these spellings equals another.
     */
    String DISCOVER_GAMES_LIST = "games_list";

    String DISCOVER_WIDGET_POSITION_LOWER = "lower";

    String DISCOVER_WIDGET_POSITION_PRIORITY = "priority";

    String DISPLAY = "display";

    String DISPLAY_STANDARD = "standard";

    String FACEBOOK = "facebook";

    String FAQ_BUTTON = "faq_button";

    /**
     * The value is create_game_upsell, unlike FLOWS_CREATE_GAME and
     * FLOWS_CONNECT_SCREEN_CREATE_GAME, which hold plain create_game.
     */
    String FASTMODE_CREATE_GAME = "create_game_upsell";

    String FASTMODE_INTERACTIVE_DIALOG = "interactive_dialog";

    /**
     * Among the FASTMODE_UPSELL_FAILURE_* values, cooldown_period and not_qualified are bare
     * words, two begin with stop_, and two begin with fast_mode_. The MLG_FTUE_COOLDOWN_PERIOD
     * value reads fast_mode_loc_seen_recently rather than repeating its name.
     */
    String FASTMODE_UPSELL_FAILURE_COOLDOWN_PERIOD = "cooldown_period";

    String FASTMODE_UPSELL_FAILURE_DEFAULT_LANGUAGE = "fast_mode_unsupported_default_language";

    String FASTMODE_UPSELL_FAILURE_MLG_FTUE_COOLDOWN_PERIOD = "fast_mode_loc_seen_recently";

    String FASTMODE_UPSELL_FAILURE_NOT_QUALIFIED = "not_qualified";

    String FASTMODE_UPSELL_FAILURE_STOP_HIT_CREATED_GAMES = "stop_created_games_cap";

    String FASTMODE_UPSELL_FAILURE_STOP_HIT_VIEW = "stop_hit_view_cap";

    String FAST_MODE = "fast_mode";

    String FAST_MODE_CREATED = "fast_mode_created";

    String FAST_MODE_CREATE_GAME_INFO = "create_game_info";

    String FAST_MODE_GAME = "fast_mode_game";

    String FAST_MODE_INTERACTIVE_CHALLENGE = "challenge_friend";

    String FAST_MODE_INTERACTIVE_NOT_NOW = "not_now";

    /**
     * Holds smart+match with a plus sign. It therefore never equals the smart_match held by
     * FLOWS_SMART_MATCH, LOC_SMART_MATCH and the second element of FAMILY_SOCIAL_CELL.
     */
    String FAST_MODE_INTERACTIVE_SM = "smart+match";

    String FAST_MODE_NO_LOCALE_INTERSECTION = "no_locale_intersection";

    String FAST_MODE_OPPONENT_HIGHER_BUILD = "opponent_higher_build";

    String FAST_MODE_OPPONENT_SAME_BUILD = "opponent_same_build";

    String FAST_MODE_TOOLTIP_NORMAL = "normal";

    String FAST_MODE_TOOLTIP_UPSELL = "upsell";

    String FAST_PLAY_NOT_SUPPORTED = "fast_play_not_supported";

    String FAVORITE = "favorite";

    String FAVORITING = "favoriting";

    String FB_V2_CREATE_GAME_BUTTON = "create_game_button";

    String FB_V2_DENY = "deny";

    String FB_V2_GRANT = "grant";

    String FB_V2_PERMISSION_PROMPT = "permissionprompt";

    String FB_V2_PINCUS_BUTTON = "pincus_button";

    String FB_V2_SOCIAL_GRAPH = "socialgraph2";

    String FEATURE_CAROUSEL = "feature_carousel";

    String FEATURE_STATS = "feature_stats";

    String FLOWS = "flows";

    String FLOWS_BLOCK_LIST = "block_list";

    /**
     * FLOWS_BUTTON and FLOWS_CONNECT_BUTTON both hold button, and FLOWS_CONNECT_CLICK_NEGATIVE
     * holds the same cancel as FLOWS_CANCEL. FLOWS_CONNECT_CLICK_POSITIVE, by contrast, is
     * click_yes rather than a bare yes.
     */
    String FLOWS_BUTTON = "button";

    String FLOWS_CANCEL = "cancel";

    String FLOWS_CHAT_NOTIFS = "chat_notifs";

    String FLOWS_CONNECT_BUTTON = "button";

    String FLOWS_CONNECT_CLICK_CONNECT = "click_connect";

    String FLOWS_CONNECT_CLICK_DISCONNECT = "click_disconnect";

    String FLOWS_CONNECT_CLICK_NEGATIVE = "cancel";

    String FLOWS_CONNECT_CLICK_POSITIVE = "click_yes";

    String FLOWS_CONNECT_ERROR_ALREADY_ATTACHED = "already_attached";

    String FLOWS_CONNECT_ERROR_DIALOG = "error_dialog";

    String FLOWS_CONNECT_ERROR_MISMATCH = "mismatch";

    String FLOWS_CONNECT_ERROR_OTHER = "other";

    String FLOWS_CONNECT_ERROR_RETRY = "retry";

    String FLOWS_CONNECT_FB = "fb_connect";

    /**
     * create_game is held by FLOWS_CONNECT_SCREEN_CREATE_GAME, FLOWS_CREATE_GAME and
     * SMS_INVITE_CREATE_GAME alike. game_creation is held by FLOWS_GAME_CREATION,
     * LOC_SELECTOR_CREATE_GAME and SOLO_SERIES_GAME_CREATION, and is also the third element of
     * FAMILY_SOCIAL_CELL.
     */
    String FLOWS_CONNECT_SCREEN_CREATE_GAME = "create_game";

    String FLOWS_CREATE = "create";

    String FLOWS_CREATE_GAME = "create_game";

    String FLOWS_DEEP_LINK = "deeplink";

    String FLOWS_DICTIONARY = "dictionary";

    String FLOWS_DISCOVER = "discover";

    String FLOWS_EMAIL = "email";

    String FLOWS_ENTRY_NOTIFS = "entry_notifs";

    String FLOWS_ERROR = "error";

    String FLOWS_FACEBOOK = "facebook";

    String FLOWS_FACEBOOK_INVITE = "fb_invite";

    String FLOWS_FAIL = "fail";

    String FLOWS_FASTMODE_NOTIFS = "fast_reminders";

    String FLOWS_FB_MESSENGER = "fb_messenger";

    String FLOWS_FRIENDS = "friends";

    String FLOWS_FTUE = "ftue";

    String FLOWS_GAME = "game";

    String FLOWS_GAMESLIST = "gameslist";

    String FLOWS_GAMESLIST_STATES = "gameslist_states";

    String FLOWS_GAME_CREATION = "game_creation";

    String FLOWS_GAME_SETTINGS = "game_settings_screen";

    String FLOWS_GAME_STATES = "game_states";

    String FLOWS_HARD_GATE = "hard_gate";

    String FLOWS_INVITE = "invite";

    String FLOWS_LEADERBOARDS = "leaderboards";

    String FLOWS_LOGOUT = "logout";

    String FLOWS_LOGOUT_CONFIRM = "logout_confirm";

    String FLOWS_MOVE = "move";

    String FLOWS_NEW_GAME_CREATIONS = "new_game_creations";

    String FLOWS_NEW_GAME_CREATIONS_CLIENT = "new_game_creations_client";

    /**
     * on and off are each held by three names: FLOWS_ON, ON and STATUS_ON, and FLOWS_OFF, OFF and
     * STATUS_OFF. TURN_ON and TURN_OFF are distinct strings.
     */
    String FLOWS_OFF = "off";

    String FLOWS_ON = "on";

    String FLOWS_OTHER_BLOCK_CONFIRM = "other_block_confirm";

    String FLOWS_OTHER_OPTIONS_MENU = "other_options_menu";

    String FLOWS_OTHER_PROFILE_SCREEN = "other_profile_screen";

    String FLOWS_PLAY_NOW = "play_now";

    String FLOWS_PROFILE = "profiles";

    String FLOWS_READY_DIALOG = "ready_dialog";

    String FLOWS_RESULT = "result";

    String FLOWS_SETTINGS = "settings";

    String FLOWS_SETTINGS_BUTTON = "settings_button";

    String FLOWS_SETTINGS_SCREEN = "settings_screen";

    String FLOWS_SMART_MATCH = "smart_match";

    String FLOWS_SMS = "sms";

    String FLOWS_SOCIAL = "social";

    String FLOWS_SOLO_PLAY = "solo_play";

    String FLOWS_SOUNDS = "sounds";

    String FLOWS_START_GAME = "start_game";

    String FLOWS_SUCCESS = "success";

    String FLOWS_TRY_NOW = "try_now";

    String FLOWS_UPDATE_FORCED = "update_forced";

    String FLOWS_USERNAME = "username";

    String FLOWS_USERNAME_DIALOG = "username_dialog";

    String FLOWS_VERSION_GATING = "version_gating";

    String FLOWS_VIBRATION = "vibration";

    String FLOWS_VIEW = "view";

    /**
     * Holds plain challenge, which differs from CHALLENGE_COMPLETED, CHALLENGE_EXPIRED and
     * CHALLENGE_STARTED, whose values spell out the event.
     */
    String FLOWS_WEEKLY_CHALLENGE = "challenge";

    String FLOWS_WEEKLY_CHALLENGE_ZOOM_FAILURE = "zoom_failure";

    String FLOWS_WOTD = "wotd";

    String FLOWS_WOTD_NOTIFS = "wotd_notifs";

    String FRAGMENT_NOT_ADDED = "not_added";

    /**
     * Built from REFERRALS by qualified name even though that field is declared further down. This
     * compiles and yields referral because REFERRALS is a compile-time constant, so the result is
     * {referral, smart_match, game_creation}. The field is final but the array is not: writing an
     * element changes what this name, CREATE_GAME_FLOW_VALUES and FLOW_VALUES all see.
     */
    String[] FAMILY_SOCIAL_CELL = new String[]{Words2AnalyticsConstants.REFERRALS, "smart_match", FLOWS_GAME_CREATION};

    String GAME_ACTION = "game_action";

    String GAME_STATS = "game_stats";

    String GCM = "gcm";

    String GCM_GPS_NON_USER_RECOVERABLE = "gps_non_user_recoverable";

    String GCM_GPS_USER_RECOVERABLE = "gps_user_recoverable";

    String GLAD_YOU_LIKE_US = "glad_you_like_us";

    String GRANDFATHER_PAID = "grandfather_paid";

    String GRANDFATHER_UPP = "grandfather_upp";

    String GRANTED = "granted";

    /**
     * Holds clubs, and logged data carries clubs whatever this field is called.
     */
    String Guilds = "clubs";

    String HOUSE_AD = "house_ad";

    String HUD = "hud";

    String HUD_PROFILE = "profile";

    String INFO = "info";

    /**
     * INLINE_NOTIFS holds in_app_push_notifs. Its ENTRY value, entry_notif, equals LOC_ENTRY_NOTIF
     * but not FLOWS_ENTRY_NOTIFS, which is plural. Its NOTIFICATION value equals D1_NOTIFICATION
     * and SCREENSHOT_SHARING_NOTIFICATION.
     */
    String INLINE_NOTIFS = "in_app_push_notifs";

    String INLINE_NOTIFS_AGGREGATE_ENTRY = "aggregate_entry_notif";

    String INLINE_NOTIFS_DUAL_ENTRY = "dual_entry_notif";

    String INLINE_NOTIFS_ENTRY = "entry_notif";

    String INLINE_NOTIFS_NOTIFICATION = "notification";

    String INTRODUCTION = "introduction";

    String INVENTORY = "inventory";

    String LAPSER_WAGON_ZTRACK_KEY = "lapser_wagon";

    String LAST_TURNAROUND_TIME = "last_turnaround_time";

    String LOCAL_NOTIF = "local_notif";

    String LOCKED = "locked";

    String LOC_DESELECTED = "deselected";

    String LOC_DISCOVER = "discover";

    /**
     * The profile-card variants put profile_card after discover and the variant last. For example,
     * LOC_DISCOVER_ALPHA is discover_alpha, but LOC_DISCOVER_ALPHA_PROFILE_CARD is
     * discover_profile_card_alpha.
     */
    String LOC_DISCOVER_ALPHA = "discover_alpha";

    String LOC_DISCOVER_ALPHA_PROFILE_CARD = "discover_profile_card_alpha";

    String LOC_DISCOVER_PROFILE_CARD = "discover_profile_card";

    String LOC_DISCOVER_SECONDARY = "discover_secondary";

    String LOC_DISCOVER_SECONDARY_PROFILE_CARD = "discover_profile_card_secondary";

    String LOC_ENTRY_NOTIF = "entry_notif";

    String LOC_FRIENDS = "friends";

    /**
     * LOC_FRIEND_OFFLINE and LOC_FRIEND_ONLINE hold the same offline and online text as OFFLINE
     * and ONLINE.
     */
    String LOC_FRIEND_OFFLINE = "offline";

    String LOC_FRIEND_ONLINE = "online";

    String LOC_FTUE = "loc_ftue";

    String LOC_GAME_CREATION_CONFIRM = "game_creation_confirmation";

    String LOC_LEADERBOARD = "leaderboard";

    String LOC_LETS_GO = "lets_go";

    String LOC_MLGP_295 = "exp_mlgp_295";

    String LOC_MLGP_295_OUT = "out";

    String LOC_MULTI_LANGUAGE = "multi_language";

    String LOC_RECOMMENDED = "recommended";

    String LOC_SELECTED = "selected";

    String LOC_SELECTOR = "language_selector";

    String LOC_SELECTOR_CREATE_GAME = "game_creation";

    String LOC_SELECTOR_FTUE = "ftue";

    String LOC_SMART_MATCH = "smart_match";

    String LOC_SOLOPLAY = "soloplay";

    String LOC_VIEW = "view";

    String LOC_VIEWED = "viewed";

    String MAKE_REQUEST = "make_request";

    String MESSAGE_APP_CLOSED = "app_closed";

    String MESSAGE_APP_OPEN = "app_open";

    String MESSAGE_CLICKED = "clicked";

    String MESSAGE_DISMISSED = "dismissed";

    String MESSAGE_LOCAL = "local";

    String MESSAGE_NOTIF = "notif";

    String MESSAGE_OFFLINE_SOLO_PLAY = "offline_solo_play";

    String MESSAGE_OK = "ok";

    String MESSAGE_RECEIVED = "received";

    String MESSAGE_REMINDER = "reminder";

    /**
     * MFS_FAILURE and MFS_SUCCESS hold the same failure and success text as PUSH_NOTIF_FAILURE and
     * PUSH_NOTIF_SUCCESS. success also belongs to AUTH_COMPLETION_SUCCESS and FLOWS_SUCCESS.
     */
    String MFS_FAILURE = "failure";

    String MFS_SUCCESS = "success";

    String MIGRATION_DIALOG = "migration_dialog";

    String MIGRATION_DIALOG_CLICK_UPGRADE = "click_upgrade";

    /**
     * view is shared with ACTION_VIEW, FLOWS_VIEW and LOC_VIEW. The migration dialog's other
     * value, click_upgrade, is held only by MIGRATION_DIALOG_CLICK_UPGRADE.
     */
    String MIGRATION_DIALOG_VIEW = "view";

    String MYSTERY_BOX = "mystery_box";

    String NEW_WWF_MIGRATION = "new_wwf_migration";

    String NO = "no";

    String NOT_CONNECTED = "not_connected";

    String NOT_NOW = "not_now";

    String NO_AD = "no_ad";

    /**
     * settings is held by five names: CONTACTS_SETTINGS, FLOWS_SETTINGS, this one, SETTINGS and
     * STATUS_SETTINGS.
     */
    String NO_ADS_IAP_GAME_SETTING_KINGDOM = "settings";

    String NO_ADS_IAP_PHLYUM_REMOVE_ADS = "remove_ads";

    String NUDGE_ZTRACK_KEY = "nudge";

    String OFF = "off";

    String OFFLINE = "offline";

    String OK = "ok";

    String ON = "on";

    String ONLINE = "online";

    String OPPONENT_BADGE_CASE = "opp_badge_case";

    String OTHER_PROFILE = "other_profile";

    String PASSED = "passed";

    /**
     * The pre-prompt and system-prompt values share the dial_contact_ prefix and end in pre_prompt
     * and actual_prompt respectively.
     */
    String PERMISSION_PRE_PROMPT = "dial_contact_pre_prompt";

    String PERMISSION_SYSTEM_PROMPT = "dial_contact_actual_prompt";

    String PERSISTENT_INVITE_BUTTON = "invite_button";

    String PERSISTENT_INVITE_BUTTON_CREATEGAME_SCREEN = "gamecreate_screen";

    /**
     * Two PLAY_NEW_DIALOG_* values are shared with other names: cancelled with D1_AUTH_CANCELLED
     * and SS_NOTIF_CANCELLED, and viewed with ACTION_VIEWED and LOC_VIEWED. go_now is held by no
     * other name.
     */
    String PLAY_NEW_DIALOG = "play_new_dialog";

    String PLAY_NEW_DIALOG_CANCELLED = "cancelled";

    String PLAY_NEW_DIALOG_GO_NOW = "go_now";

    String PLAY_NEW_DIALOG_VIEWED = "viewed";

    String PRE_AUTH = "pre_auth";

    String PRE_AUTH_NEW_USER = "new_user";

    String PRIVACY_POLICY = "privacy";

    String PROFILES = "profiles";

    String PROFILE_FETCH_CONNECT = "connect";

    String PROFILE_FRAMES = "profile_frames";

    String PUSH_NOTIF_FAILURE = "failure";

    String PUSH_NOTIF_REGISTERATION = "registeration";

    String PUSH_NOTIF_SUCCESS = "success";

    String RARE = "rare";

    String RATE_THIS_APP = "rate_this_app";

    String RECONNECT = "reconnect";

    /**
     * The value is singular, referral. FAMILY_SOCIAL_CELL takes it as its first element.
     */
    String REFERRALS = "referral";

    String REFERRALS_INVENTORY_ACTIVE = "inventory_active";

    String REFERRALS_INVENTORY_INACTIVE = "inventory_inactive";

    String REFERRALS_INVITE_DIALOG = "invite_dialog";

    String REFERRALS_LEARN_MORE = "learn_more";

    String REFERRALS_NO_MFS = "no_mfs";

    String REFERRALS_RECIPIENT_DIALOG = "recipient_dialog";

    String REFERRALS_RECIPIENT_DIALOG_PLAY = "play";

    String REFERRALS_REDEMPTION_DIALOG_RECIPIENT = "redemption_dialog_recipient";

    String REFERRALS_REDEMPTION_DIALOG_SENDER = "redemption_dialog_sender";

    String REFERRALS_REWARDS_SYSTEM = "rewards_system";

    String REFERRALS_SENDER_DIALOG = "referrals_sender";

    String REFERRALS_YES_MFS = "yes_mfs";

    String REPORT = "report";

    String REQUEST_SENT = "request_sent";

    String RESIGNED = "resigned";

    String REWARDS_DRAWER = "rewards_drawer";

    String REWARD_DIALOG = "reward_dialog";

    String SCHEDULED = "scheduled";

    /**
     * The SCREENSHOT_SHARING_* values below overlap with other names. facebook matches FACEBOOK
     * and FLOWS_FACEBOOK, sms matches FLOWS_SMS, gameboard matches AD_GAMEBOARD, notification
     * matches two other notification constants, and other matches AUTH_FB_OTHER and
     * FLOWS_CONNECT_ERROR_OTHER.
     */
    String SCREENSHOT_SHARING = "screenshot_sharing";

    String SCREENSHOT_SHARING_COOLDOWN = "cooldown";

    String SCREENSHOT_SHARING_FACEBOOK = "facebook";

    String SCREENSHOT_SHARING_GAMEBOARD = "gameboard";

    String SCREENSHOT_SHARING_HANGOUTS = "hangouts";

    String SCREENSHOT_SHARING_INSTAGRAM = "instagram";

    String SCREENSHOT_SHARING_MAIL = "mail";

    String SCREENSHOT_SHARING_MESSENGER = "messenger";

    String SCREENSHOT_SHARING_NATIVE_SHARING_DIALOG = "native_sharing_dialog";

    String SCREENSHOT_SHARING_NOTIFICATION = "notification";

    String SCREENSHOT_SHARING_OTHER = "other";

    String SCREENSHOT_SHARING_PHOTO_ENABLEMENT = "photo_enablement";

    String SCREENSHOT_SHARING_POPUP = "popup";

    String SCREENSHOT_SHARING_SCREENSHOT = "screenshot";

    String SCREENSHOT_SHARING_SENT = "sent";

    String SCREENSHOT_SHARING_SMS = "sms";

    String SCREENSHOT_SHARING_TAKEN = "taken";

    String SCREENSHOT_SHARING_TWITTER = "twitter";

    /**
     * Each SC_* value starts with a letter and an underscore. Most of those letters match a
     * BREADCRUMB_* value, but no BREADCRUMB_* value here holds the q of SC_GUEST_LOGIN or the b of
     * SC_NEW_LOGIN.
     */
    String SC_CREATE_ACCOUNT = "p_dial_create_account_q";

    String SC_EMAIL_ENTER = "h_sc_email_enter";

    String SC_EMAIL_ENTER_PASSWORD = "j_sc_email_enter_pw";

    String SC_EMAIL_FORGOT_PASSWORD = "m_sc_email_forgot_pw";

    String SC_EMAIL_INVALID_FORMAT = "i_sc_email_invalid_format";

    String SC_EMAIL_INVALID_PASSWORD = "k_sc_email_invalid_pw";

    String SC_EMAIL_NO_PASSWORD_SET = "l_sc_email_no_pw_set";

    String SC_FB_CONNECT_ERROR = "e_dial_fb_connect_error";

    String SC_FIRST_LOGIN_ERROR = "c_sc_first_login_error";

    String SC_GAMESLIST = "z_sc_gameslist";

    String SC_GUEST_LOGIN = "q_sc_2nd_auth";

    String SC_GUEST_LOGIN_EMAIL_EXISTS = "t_sc_2nd_auth_email_exists";

    String SC_GUEST_LOGIN_EMAIL_INVALID = "s_sc_2nd_auth_email_invalid";

    String SC_HELP = "d_sc_help";

    String SC_LOGGED_OUT = "u_sc_logout_screen";

    String SC_NEW_LOGIN = "b_sc_new_login";

    String SC_STANDARD_LOGIN = "a_sc_standard_login";

    String SC_ZPID_FB = "f_sc_zpid_fb";

    String SC_ZPID_GWF = "g_sc_zpid_gwf";

    String SECURITY_OPTIONS = "security_options";

    String SESSION_APP_LANGUAGE = "app_language";

    String SESSION_CRASH = "crash";

    String SESSION_DEVICE_LANGUAGE = "device_language";

    String SESSION_ERROR = "error";

    String SESSION_PERFORMANCE = "performance";

    String SESSION_PLAYER_INFO = "player_info";

    String SESSION_SKU = "sku";

    String SESSION_STATS = "session_stats";

    String SESSION_STATS_MID_SESSION = "mid_session";

    String SESSION_STATS_SESSION_START = "session_start";

    String SESSION_TIME_GAMEBOARD = "time_in_game_board_screen";

    String SESSION_TIME_GAMESLIST = "time_in_gameslist_screen";

    String SESSION_WORDLIST_ENABLED = "wordlist_enabled";

    String SETTINGS = "settings";

    String SHOW_AD = "show_ad";

    String SMS_INVITE = "sms_invite";

    String SMS_INVITE_CREATE_GAME = "create_game";

    String SMS_INVITE_GAMELIST = "gamelist";

    String SMS_INVITE_REFERRALS_EMAIL = "referrals_email";

    String SMS_INVITE_REFERRALS_SMS = "referrals_sms";

    /**
     * These ids are held as strings of digits, not ints. They compare with String.equals, and an
     * int id has to be turned into its decimal string before it can match.
     */
    String SNID_FB = "1";

    String SNID_GPLUS = "21";

    String SNID_GWF = "22";

    String SNID_MELDELIX = "18";

    String SOCIAL_NETWORK = "social_network";

    String SOCIAL_SHARING_EOG = "end_of_game";

    String SOCIAL_SHARING_GAMEBOARD = "share_gameboard";

    String SOCIAL_SHARING_SHARE = "share";

    /**
     * SOLO_PLAY holds the same solo_play as FLOWS_SOLO_PLAY. SOLO_PLAY_GCS, SOLO_PLAY_LEADERBOARD
     * and the other solo_play_* values extend it with a suffix, but SOLO_PLAY_MAX_GAME_DIALOG
     * writes soloplay without the underscore.
     */
    String SOLO_PLAY = "solo_play";

    String SOLO_PLAY_COMPLETED = "completed";

    String SOLO_PLAY_GAMELIST = "solo_play_gameslist";

    String SOLO_PLAY_GAME_COMPLETION = "game_completion";

    String SOLO_PLAY_GCS = "solo_play_gcs";

    String SOLO_PLAY_LEADERBOARD = "solo_play_leaderboard";

    String SOLO_PLAY_LOST = "lost";

    String SOLO_PLAY_MAX_GAME_DIALOG = "soloplay_maxgame_dialog";

    String SOLO_PLAY_REMATCH_DIALOG = "solo_play_rematch_dialog";

    String SOLO_PLAY_SOLO_BOT = "solo_bot";

    String SOLO_PLAY_STATS_PAGE = "solo_play_stats_page";

    String SOLO_PLAY_TIED = "tied";

    String SOLO_PLAY_WON = "won";

    String SOLO_SERIES = "solo_series";

    String SOLO_SERIES_GAME_CREATION = "game_creation";

    String SOLO_SERIES_REMINDER = "reminder";

    /**
     * The SOURCE_* values below reuse strings held elsewhere: deeplink (FLOWS_DEEP_LINK), discover
     * (FLOWS_DISCOVER, LOC_DISCOVER, STATUS_DISCOVER), games_list (DISCOVER_GAMES_LIST),
     * leaderboard (LOC_LEADERBOARD) and profile (HUD_PROFILE).
     */
    String SOURCE_CHAT_REMATCH = "chat_rematch";

    String SOURCE_COOP_PROFILE = "coop_profile";

    String SOURCE_DEEP_LINK = "deeplink";

    String SOURCE_DISCOVER = "discover";

    String SOURCE_FAB_MENU = "fab_menu";

    String SOURCE_GAMES_LIST = "games_list";

    String SOURCE_LEADERBOARD = "leaderboard";

    String SOURCE_PROFILE = "profile";

    String SS_BADGE_GRANT_DIALOG = "badge_grant_overlay";

    String SS_LADDER = "ladder";

    String SS_MASTERY = "mastery";

    /**
     * The three mastery interval values share the _interval_completed suffix and differ only by
     * first, second and third.
     */
    String SS_MASTERY_FIRST_INTERVAL_COMPLETED = "first_interval_completed";

    String SS_MASTERY_FTUE = "ftue";

    String SS_MASTERY_SECOND_INTERVAL_COMPLETED = "second_interval_completed";

    String SS_MASTERY_THIRD_INTERVAL_COMPLETED = "third_interval_completed";

    String SS_NEW_CHALLENGE_DIALOG = "new_challenge_overlay";

    /**
     * SS_NOTIF_CANCELLED, SS_NOTIF_LOCAL_NOTIF and SS_NOTIF_SCHEDULED equal D1_AUTH_CANCELLED,
     * LOCAL_NOTIF and SCHEDULED. bot_unlocked is the one value held only by this group.
     */
    String SS_NOTIF_BOT_UNLOCKED = "bot_unlocked";

    String SS_NOTIF_CANCELLED = "cancelled";

    String SS_NOTIF_LOCAL_NOTIF = "local_notif";

    String SS_NOTIF_SCHEDULED = "scheduled";

    /**
     * The four-character text null, not a null reference. SS_NULL == null is false, and SS_NULL
     * equals what String.valueOf((Object) null) returns.
     */
    String SS_NULL = "null";

    String SS_TIER_COMPLETION = "tier_completed";

    String STARS_CLICKED = "stars_clicked";

    String STATUS = "status";

    /**
     * The STATUS_* values mostly repeat strings held under other names (on, off, settings, sounds,
     * vibration, leaderboards, discover). all_notifs, game_settings, hidden, motd and notif_sounds
     * appear only here.
     */
    String STATUS_ALL_NOTIFS = "all_notifs";

    String STATUS_DISCOVER = "discover";

    String STATUS_GAME_SETTINGS = "game_settings";

    String STATUS_HIDDEN = "hidden";

    String STATUS_LEADERBOARDS = "leaderboards";

    String STATUS_MATCH_OF_THE_DAY = "motd";

    String STATUS_NOTIFICATION_SOUNDS = "notif_sounds";

    String STATUS_OFF = "off";

    String STATUS_ON = "on";

    String STATUS_SETTINGS = "settings";

    String STATUS_SOUNDS = "sounds";

    String STATUS_VIBRATION = "vibration";

    String SWAPPED = "swapped";

    String TAP = "tap";

    String TELL_US_WHAT_YOU_THINK = "tell_us_what_you_think";

    String TEMP_NO_ADS = "temp_no_ads";

    String THANKS_FOR_YOUR_FEEDBACK = "thanks_for_your_feedback";

    String THIRD_PARTY_APP_TRACKING_DIALOG = "dialog";

    String TILES_FTUE = "tiles_ftue";

    String TILE_SETS = "tile_sets";

    String TILE_UNIVERSAL_SWITCH = "tile_universal_switch";

    String TOO_MANY_GAMES_LIMIT = "too_many_games_limit";

    String TOS = "tos";

    /**
     * The text true, equal to String.valueOf(true), not a boolean.
     */
    String TRUE = "true";

    String TURN_OFF = "turn_off";

    String TURN_ON = "turn_on";

    String UNCLAIMED = "unclaimed";

    /**
     * The only all-capitals value in the interface, so UNKNOWN.equals("unknown") is false.
     */
    String UNKNOWN = "UNKNOWN";

    String UNLOCKED = "unlocked";

    /**
     * Holds update rather than a word taken from the constant's name.
     */
    String UPGRADE_DIALOG = "update";

    String WAS_CONNECTED = "was_connected";

    /**
     * Writes soloplay with no underscore and adds a wc_ prefix. It therefore differs from
     * SOLO_PLAY_REMATCH_DIALOG (solo_play_rematch_dialog) by more than the prefix.
     */
    String WC_SOLO_PLAY_REMATCH_DIALOG = "wc_soloplay_rematch_dialog";

    String WELCOME_DIALOG = "welcome_dialog";

    String WELCOME_WAGON_ZTRACK_KEY = "welcome_wagon";

    String WORD_PLAYED = "word_played";

    String YES = "yes";

    String ZADE_NOT_STARTED = "zade_not_started";

    /**
     * The one value here with a ztrack_ prefix; none of the *_ZTRACK_KEY values carry it.
     */
    String ZT_NOTIF_TIME = "ztrack_notif_time";

    // The creation-flow entry points (referrals, smart match, game creation) under the names the cells read.
    String[] CREATE_GAME_FLOW_VALUES = FAMILY_SOCIAL_CELL;
    /**
     * A third name for the FAMILY_SOCIAL_CELL array, not a copy. FLOW_VALUES ==
     * CREATE_GAME_FLOW_VALUES is true, and an element written through any of the three names shows
     * through the others.
     */
    String[] FLOW_VALUES = FAMILY_SOCIAL_CELL;
}
