/*
 * Holds the string keys and values used when building ZTrack analytics events, plus a few counters
 * and reason codes. As interface fields, all of them are implicitly public, static and final. The
 * groups cover notifications, new-game requests, OOS game states and their reasons, game
 * statistics, development events, popup flow stages, Android push tracking and wordlist reporting.
 * Renaming a constant is safe for callers that compile against it, but changing a value changes
 * the literal string that gets recorded.
 */
package com.meldelix.wwf3.analytics;

public interface WFZTrackConstants {
  String ZT_NOTIFICATION = "notification";
  String ZT_NEW_GAME_REQUEST = "new_game_request";

  String ZT_PLATFORM = "android";

  String STATE_INFO_ACTIVE_GAMES_OOS = "state_info: active_games: oos";

  String KEY_DESCRIPTION = "Description";

  String OOS_REASON_MOVES_OUT_OF_ORDER="moves_out_of_order";
  /**
   * The expected and unexpected reasons end in an underscore, so they are written as prefixes
   * rather than complete values.
   */
  String OOS_REASON_EXPECTED="expected_game_in_section_";
  String OOS_REASON_UNEXPECTED="unexpected_game_in_section_";
  String OOS_REASON_UNEXPECTED_GAME_OVER="game_over";
  String OOS_REASON_UNEXPECTED_THEIR_TURN="their_turn";
  String OOS_REASON_UNEXPECTED_YOUR_TURN="your_turn";
  String OOS_REASON_FIRST_MOVE_NON_ZERO="first_move_non_zero_index";
  String OOS_REASON_GAME_SIMULATION = "OOS from game simulation";

  String COUNTER_OOS = "oos_games";
  String ZT_GAME = "game";
  /**
   * Its value is new_user, not the new_user_priority held by ZT_NEW_USER, so the two are easy to
   * confuse.
   */
  String ZT_FAMILY_NEW_FRIEND="new_user";
  String ZT_GAME_STATS="game_stats";
  String ZT_SUCCEEDED="succeeded";
  String ZT_CHAT="chat";
  String ZT_NEW_USER = "new_user_priority";
  String ZT_RETURNED_USER = "returned_user_priority";
  String ZT_CURRENT_USER = "current_user_priority";
  String ZT_TIME_TO_RESPOND="time_to_respond";
  String ZT_GAMES_RESIGNED="games_resigned";
  String ZT_GAMES_OPENED="games_opened";
  String ZT_MOVES_MADE="moves_made";

  // Events we track for ZTrack
  String ZT_FIRST_MOVE = "first_move";
  String ZT_DEV="wf_dev";
  String ZT_DEV_SOLO_PLAY="solo_play";
  String ZT_DEV_OOS_PURGE="oos_purge";
  String ZT_SENT="sent";
  String ZT_FAILED="failed";
  String ZT_STATUS="status";
  String ZT_NOTIF="notif";
  String ZT_NUDGE="nudge";

  String ZT_SERVER_PERFORMANCE_TRACKING="server_performance_tracking";

  String ZT_POP_UP_CONFIG="popup_config";
  String ZT_FLOWS="flows";
  String NUKE = "nuke";
  /**
   * The three popup stage values use an ftue_ prefix rather than the popup wording of the constant
   * names.
   */
  String ZT_POP_UP_QUEUED="ftue_queued";
  String ZT_POP_UP_STARTED="ftue_started";
  String ZT_POP_UP_COMPLETED="ftue_completed";

  String ZT_NOTIFICATION_ANDROID="notification_android";
  String ZT_OFF="off";
  String ZT_C2DM="c2dm";
  String ZT_C2DM_RECEIVED_PHYLUM="received";
  String ZT_C2DM_ZTRACK_NOTIFICATION_TYPE_KEY="ztrack_key";

  // Anonymous SNID
  int SNID_ANONYMOUS = 24;

  // Notification tracking
  String ZT_NOTIF_SENDER_ZID = "sender_zid";
  String ZT_NOTIF_SENDKEY = "sendkey";
  String ZT_NOTIF_MESSAGING_SERVICE = "messaging_service";
  String ZT_NOTIF_SUPPRESSED = "suppressed";

  String ZT_OVERALL = "overall";
  String ZT_WORDLIST = "wordlist";
}
