/*
 * Holds the table and column names shared by the storage classes, as string constants and as
 * column arrays. Because it is an interface, every field is implicitly a public static final
 * constant, and implementing classes can use the names without qualification. The COLUMNS_*_ALL
 * arrays are short lists built from the named constants. The arrays declared after them spell out
 * every column a storage creates, in creation order. Two arrays for the same table can therefore
 * differ in both length and position, and an index that is valid in one is not valid in the other.
 * The user and game examples below show this.
 */
package com.meldelix.wwf3.base.localstorage;

public interface LocalStorageConstants {
  // Users table
  public static final String TABLE_USER = "users";
  /**
   * "pk" is the primary key name in every table listed here. MESSAGE_COLUMNS refers to this
   * constant, so changing its value also changes the message table's column list.
   */
  public static final String COLUMN_USER_PRIMARY_KEY = "pk";
  /**
   * COLUMN_MOVE_USER_ID and COLUMN_PARTIAL_MOVE_USER_ID hold the same string, so a query joining
   * users with either move table has to qualify "user_id" with its table name or SQLite reports it
   * as ambiguous.
   */
  public static final String COLUMN_USER_USER_ID = "user_id";
  public static final String COLUMN_USER_NAME = "name";
  public static final String COLUMN_USER_LEVEL = "user_level";
  public static final String COLUMN_USER_CREATED_AT = "created_at";
  public static final String COLUMN_USER_LAST_GAME_ACTIVE_DATE = "last_game_active_date";
  public static final String COLUMN_USER_LAST_SYNC_GAME_DATE = "last_sync_game_date";
  public static final String COLUMN_USER_LAST_SYNC_MOVE_ID = "last_sync_move_id";
  public static final String COLUMN_USER_EMAIL_ADDRESS = "email_address";

  public static final String COLUMN_USER_EXTENDED_USER_DATA = "extended_user_data";
  public static final String COLUMN_USER_MELDELIX_ACCOUNT_ID = "meldelix_account_id";
  public static final String COLUMN_USER_ENCODED_AUTHENTICATION = "encoded_authentication";
  public static final String COLUMN_USER_FACEBOOK_ID = "facebook_id";
  public static final String COLUMN_USER_FACEBOOK_SHARE_FEED = "facebook_feed";
  public static final String COLUMN_USER_FACEBOOK_INVITE_FEED = "facebook_invite_feed";
  public static final String COLUMN_USER_FACEBOOK_NAME = "facebook_name";
  public static final String COLUMN_USER_GWF_COOKIE = "gwf_cookie";
  public static final String COLUMN_USER_ZID = "zid";
  /**
   * Server game ids are kept in three separate columns: all ids, your-turn ids and their-turn ids.
   * Each set is stored as a single column value.
   */
  public static final String COLUMN_USER_SERVER_GAME_IDS = "server_game_ids";
  public static final String COLUMN_USER_YOUR_TURN_SERVER_GAME_IDS = "your_turn_server_game_ids";
  public static final String COLUMN_USER_THEIR_TURN_SERVER_GAME_IDS = "their_turn_server_game_ids";
  public static final String COLUMN_USER_SUPPORTED_GAME_VERSION = "supported_game_version";
  public static final String COLUMN_USER_GOOGLE_ID = "google_id";

  // Moves Table
  public static final String TABLE_MOVE = "moves";
  /**
   * Moves reuse the strings "pk", "game_id" and "user_id", which also appear in the games and
   * users tables.
   */
  public static final String COLUMN_MOVE_PRIMARY_KEY = "pk";
  public static final String COLUMN_MOVE_MOVE_ID = "move_id";
  public static final String COLUMN_MOVE_X1 = "x1";
  public static final String COLUMN_MOVE_X2 = "x2";
  public static final String COLUMN_MOVE_Y1 = "y1";
  public static final String COLUMN_MOVE_Y2 = "y2";
  public static final String COLUMN_MOVE_GAME_ID = "game_id";
  /**
   * This value is camel case, while the users, partial moves, games and conversation messages
   * tables use "created_at". A query that spells it "created_at" will not find this column.
   */
  public static final String COLUMN_MOVE_CREATED_AT = "createdAt";
  public static final String COLUMN_MOVE_USER_ID = "user_id";
  /**
   * Partial moves carry both a move_index with this same name and a partial_move_index of their
   * own.
   */
  public static final String COLUMN_MOVE_MOVE_INDEX = "move_index";
  public static final String COLUMN_MOVE_TEXT = "move_text";
  /**
   * COLUMN_PARTIAL_MOVE_CHECKSUM holds this same "board_checksum" string, even though its constant
   * name drops the word BOARD.
   */
  public static final String COLUMN_MOVE_BOARD_CHECKSUM = "board_checksum";
  public static final String COLUMN_MOVE_CUSTOM_PROPERTIES = "custom_properties";
  public static final String COLUMN_MOVE_SERVER_CREATE_GAME_OVER_MOVE = "server_create_game_over_move";
  public static final String COLUMN_MOVE_STICKER_IDENTIFIER = "sticker_identifier";

  // Partial Moves Table
  public static final String TABLE_PARTIAL_MOVE = "partial_moves";
  /**
   * Partial moves repeat the move table's "pk", "game_id", "move_index", "user_id",
   * "board_checksum" and "custom_properties" names.
   */
  public static final String COLUMN_PARTIAL_MOVE_PRIMARY_KEY = "pk";
  public static final String COLUMN_PARTIAL_MOVE_PARTIAL_MOVE_ID = "partial_move_id";
  public static final String COLUMN_PARTIAL_MOVE_GAME_ID = "game_id";
  public static final String COLUMN_PARTIAL_MOVE_MOVE_INDEX = "move_index";
  public static final String COLUMN_PARTIAL_MOVE_PARTIAL_MOVE_INDEX = "partial_move_index";
  public static final String COLUMN_PARTIAL_MOVE_TEXT = "partial_move_text";
  public static final String COLUMN_PARTIAL_MOVE_TYPE = "partial_move_type";
  public static final String COLUMN_PARTIAL_MOVE_USER_ID = "user_id";
  /**
   * The constant name says CHECKSUM, but the stored column is "board_checksum". Code that builds
   * column names from the constant name would get the wrong column.
   */
  public static final String COLUMN_PARTIAL_MOVE_CHECKSUM = "board_checksum";
  public static final String COLUMN_PARTIAL_MOVE_CREATED_AT = "created_at";
  public static final String COLUMN_PARTIAL_MOVE_CUSTOM_PROPERTIES = "custom_properties";

  // Games Table
  public static final String TABLE_GAME = "games";
  /**
   * Games share "pk" and "game_id" with the move tables, and "created_at" with users and partial
   * moves.
   */
  public static final String COLUMN_GAME_PRIMARY_KEY = "pk";
  public static final String COLUMN_GAME_GAME_ID = "game_id";
  public static final String COLUMN_GAME_OPPONENT_ID = "opponent_id";
  public static final String COLUMN_GAME_CREATED_AT = "created_at";
  public static final String COLUMN_GAME_UPDATED_AT = "updated_at";
  public static final String COLUMN_GAME_DISPLAY_STATE = "display_state";
  public static final String COLUMN_GAME_NUM_NUDGES_SENT_SINCE_LAST_DISPLAY_STATE_CHANGE = "num_nudges_sent_since_last_display_state_change";
  public static final String COLUMN_GAME_OPPONENT_NAME = "opponent_name";
  public static final String COLUMN_GAME_RANDOM_SEED = "random_seed";
  public static final String COLUMN_GAME_ACCEPTED_INVITE = "accepted_invite";
  public static final String COLUMN_GAME_CREATE_TYPE = "create_type";
  public static final String COLUMN_GAME_GAME_DATA = "game_data";
  public static final String COLUMN_GAME_CUSTOM_DATA = "custom_data";
  /**
   * The constant says MODE_VERSION, but the column value is "game_version". Look this column up by
   * its value, not by the constant's wording.
   */
  public static final String COLUMN_GAME_MODE_VERSION = "game_version";
  /**
   * Although it is declared near the end, this column sits at index 3 in both COLUMNS_GAME_ALL and
   * GAME_COLUMNS.
   */
  public static final String COLUMN_GAME_CREATED_BY_USER_ID = "created_by_user_id";
  public static final String COLUMN_GAME_GAME_LANGUAGE = "game_language";

  // Inventory Table
  public static final String TABLE_INVENTORY = "inventory";
  /**
   * Inventory has only these four columns, and COLUMNS_INVENTORY_ALL lists every one of them.
   */
  public static final String COLUMN_INVENTORY_PRIMARY_KEY = "pk";
  public static final String COLUMN_INVENTORY_INVENTORY_KEY = "inventory_key";
  public static final String COLUMN_INVENTORY_COUNT = "count";
  public static final String COLUMN_INVENTORY_EXPIRY = "expiry";

  // Conversation Message table
  public static final String COLUMN_CONVERSATION_MESSAGE_ID = "message_id";
  /**
   * The message constants take the COLUMN_CONVERSATION_ prefix. MESSAGE_COLUMNS lists them after
   * "pk", which it takes from COLUMN_USER_PRIMARY_KEY.
   */
  public static final String COLUMN_CONVERSATION_MESSAGE_TEXT = "text";
  public static final String COLUMN_CONVERSATION_MESSAGE_TYPE = "type";
  /**
   * The name drops MESSAGE, but this is a message column. Its value, "created_at", matches the
   * created_at columns of other tables.
   */
  public static final String COLUMN_CONVERSATION_CREATED_AT = "created_at";
  public static final String COLUMN_CONVERSATION_MESSAGE_USER_MELDELIX_ID = "user_meldelix_id";
  /**
   * "conv_id" is also the second column of CONVERSATION_COLUMNS, so both the message table and the
   * conversation table use this name.
   */
  public static final String COLUMN_CONVERSATION_MESSAGE_CONVERSATION_ID = "conv_id";
  public static final String COLUMN_CONVERSATION_MESSAGE_META_DATA = "metadata";

  /**
   * Holds a subset of the user table: every name here appears in USERS_TABLE_COLUMNS, but at other
   * positions. For example, created_at is index 4 here, and index 5 in USERS_TABLE_COLUMNS because
   * phone_number comes first there. A cursor index is only valid with the array the query used.
   */
  public static final String[] COLUMNS_USER_ALL = {COLUMN_USER_PRIMARY_KEY,
      COLUMN_USER_USER_ID,
      COLUMN_USER_EMAIL_ADDRESS,
      COLUMN_USER_NAME,
      COLUMN_USER_CREATED_AT,
      COLUMN_USER_ENCODED_AUTHENTICATION,
      COLUMN_USER_LEVEL,
      COLUMN_USER_EXTENDED_USER_DATA,
      COLUMN_USER_LAST_SYNC_GAME_DATE,
      COLUMN_USER_LAST_SYNC_MOVE_ID,
      COLUMN_USER_LAST_GAME_ACTIVE_DATE,
      COLUMN_USER_FACEBOOK_ID,
      COLUMN_USER_FACEBOOK_SHARE_FEED,
      COLUMN_USER_FACEBOOK_INVITE_FEED,
      COLUMN_USER_FACEBOOK_NAME,
      COLUMN_USER_GWF_COOKIE,
      COLUMN_USER_ZID,
      COLUMN_USER_MELDELIX_ACCOUNT_ID,
      COLUMN_USER_GOOGLE_ID,
      COLUMN_USER_SERVER_GAME_IDS,
      COLUMN_USER_YOUR_TURN_SERVER_GAME_IDS,
      COLUMN_USER_THEIR_TURN_SERVER_GAME_IDS,
      COLUMN_USER_SUPPORTED_GAME_VERSION
  };

  /**
   * Lists every move constant declared above, in declaration order. No longer move list appears in
   * this interface.
   */
  public static final String[] COLUMNS_MOVE_ALL = {COLUMN_MOVE_PRIMARY_KEY,
      COLUMN_MOVE_MOVE_ID,
      COLUMN_MOVE_X1,
      COLUMN_MOVE_X2,
      COLUMN_MOVE_Y1,
      COLUMN_MOVE_Y2,
      COLUMN_MOVE_GAME_ID,
      COLUMN_MOVE_CREATED_AT,
      COLUMN_MOVE_USER_ID,
      COLUMN_MOVE_MOVE_INDEX,
      COLUMN_MOVE_TEXT,
      COLUMN_MOVE_BOARD_CHECKSUM,
      COLUMN_MOVE_CUSTOM_PROPERTIES,
      COLUMN_MOVE_SERVER_CREATE_GAME_OVER_MOVE,
      COLUMN_MOVE_STICKER_IDENTIFIER
  };

  /**
   * Lists every partial move constant, in declaration order. PARTIAL_MOVE_COLUMNS refers to this
   * same array object. final fixes only the reference, so writing an element through either name
   * changes both.
   */
  public static final String[] COLUMNS_PARTIAL_MOVE_ALL = {COLUMN_PARTIAL_MOVE_PRIMARY_KEY,
      COLUMN_PARTIAL_MOVE_PARTIAL_MOVE_ID,
      COLUMN_PARTIAL_MOVE_GAME_ID,
      COLUMN_PARTIAL_MOVE_MOVE_INDEX,
      COLUMN_PARTIAL_MOVE_PARTIAL_MOVE_INDEX,
      COLUMN_PARTIAL_MOVE_TEXT,
      COLUMN_PARTIAL_MOVE_TYPE,
      COLUMN_PARTIAL_MOVE_USER_ID,
      COLUMN_PARTIAL_MOVE_CHECKSUM,
      COLUMN_PARTIAL_MOVE_CREATED_AT,
      COLUMN_PARTIAL_MOVE_CUSTOM_PROPERTIES
  };

  /**
   * Moves created_by_user_id and game_version up next to opponent_id, and puts create_type and
   * game_language last. GAME_COLUMNS adds five columns, so positions diverge from index 9:
   * opponent_name is 9 here but 10 there.
   */
  public static final String[] COLUMNS_GAME_ALL = {COLUMN_GAME_PRIMARY_KEY,
      COLUMN_GAME_GAME_ID,
      COLUMN_GAME_OPPONENT_ID,
      COLUMN_GAME_CREATED_BY_USER_ID,
      COLUMN_GAME_MODE_VERSION,
      COLUMN_GAME_CREATED_AT,
      COLUMN_GAME_UPDATED_AT,
      COLUMN_GAME_DISPLAY_STATE,
      COLUMN_GAME_NUM_NUDGES_SENT_SINCE_LAST_DISPLAY_STATE_CHANGE,
      COLUMN_GAME_OPPONENT_NAME,
      COLUMN_GAME_RANDOM_SEED,
      COLUMN_GAME_ACCEPTED_INVITE,
      COLUMN_GAME_GAME_DATA,
      COLUMN_GAME_CUSTOM_DATA,
      COLUMN_GAME_CREATE_TYPE,
      COLUMN_GAME_GAME_LANGUAGE
  };

  /**
   * INVENTORY_TABLE_COLUMNS refers to this same array object, so both names always show the same
   * four entries.
   */
  public static final String[] COLUMNS_INVENTORY_ALL = {COLUMN_INVENTORY_PRIMARY_KEY,
      COLUMN_INVENTORY_INVENTORY_KEY,
      COLUMN_INVENTORY_COUNT,
      COLUMN_INVENTORY_EXPIRY
  };

  /**
   * The inventory table as InventoryDatabaseStorage creates it.
   */
  public static final String[] INVENTORY_TABLE_COLUMNS = COLUMNS_INVENTORY_ALL;

  /**
   * The partial moves table as PartialMoveDatabaseStorage creates it.
   */
  public static final String[] PARTIAL_MOVE_COLUMNS = COLUMNS_PARTIAL_MOVE_ALL;

  /**
   * "pk" and the conversation message columns, in the order ConversationMessageDatabaseStorage creates them.
   */
  public static final String[] MESSAGE_COLUMNS = {COLUMN_USER_PRIMARY_KEY,
      COLUMN_CONVERSATION_MESSAGE_ID,
      COLUMN_CONVERSATION_MESSAGE_TYPE,
      COLUMN_CONVERSATION_MESSAGE_CONVERSATION_ID,
      COLUMN_CONVERSATION_CREATED_AT,
      COLUMN_CONVERSATION_MESSAGE_META_DATA,
      COLUMN_CONVERSATION_MESSAGE_USER_MELDELIX_ID,
      COLUMN_CONVERSATION_MESSAGE_TEXT
  };

  /**
   * "pk" and the columns its storage class creates, in that order.
   */
  public static final String[] USERS_TABLE_COLUMNS = {
      "pk",
      "user_id",
      "email_address",
      "name",
      "phone_number",
      "created_at",
      "last_signed_eula_date",
      "encoded_authentication",
      "custom_data",
      "user_xp",
      "user_xp_for_current_level",
      "user_level",
      "user_coin",
      "extended_user_data",
      "recent_opponents",
      "last_sync_game_date",
      "last_sync_chat_message_id",
      "last_sync_move_id",
      "last_game_active_date",
      "facebook_id",
      "facebook_feed",
      "facebook_invite_feed",
      "facebook_name",
      "facebook_is_new_game_started",
      "facebook_is_new_display_count",
      "facebook_is_new_first_display_date",
      "twitter_invite_text",
      "twitter_invite_brag",
      "twitter_brag_text",
      "twitter_brag_link",
      "custom_server_dialog",
      "word_game_active_game_count",
      "dapi_session_token",
      "gwf_cookie",
      "zid",
      "meldelix_account_id",
      "google_id",
      "last_sync_read_chats_date",
      "reactivated_time",
      "was_shown_on_featured_new",
      "server_game_ids",
      "your_turn_server_game_ids",
      "their_turn_server_game_ids",
      "user_chat_feature_state",
      "supported_game_version"
  };

  /**
   * "pk" and the columns its storage class creates, in that order.
   */
  public static final String[] GAME_COLUMNS = {
      "pk",
      "game_id",
      "opponent_id",
      "created_by_user_id",
      "game_version",
      "created_at",
      "updated_at",
      "display_state",
      "num_nudges_sent_since_last_display_state_change",
      "current_display_state_viewed",
      "opponent_name",
      "was_match_making",
      "random_seed",
      "unread_message_count",
      "display_string",
      "accepted_invite",
      "game_data",
      "custom_data",
      "unviewed_nudge",
      "create_type",
      "game_language"
  };

  /**
   * "pk" and the columns its storage class creates, in that order.
   */
  public static final String[] BADGE_COLUMNS = {
      "pk",
      "id",
      "type",
      "name",
      "image_name",
      "custom_attributes"
  };

  /**
   * "pk" and the columns its storage class creates, in that order.
   */
  public static final String[] BADGE_META_DATA_COLUMNS = {
      "pk",
      "user_id",
      "num_badges"
  };

  /**
   * "pk" and the columns its storage class creates, in that order.
   */
  public static final String[] CHALLENGE_COLUMNS = {
      "pk",
      "challenge_id",
      "challenge_state",
      "challenge_type",
      "state_time",
      "end_time",
      "updated_time",
      "is_hidden",
      "custom_attributes",
      "visible_time",
      "name",
      "claimable_reward_id",
      "challenge_status",
      "win_conditions"
  };

  /**
   * "pk" and the columns its storage class creates, in that order.
   */
  public static final String[] CHALLENGE_GOAL_COLUMNS = {
      "pk",
      "unique_id",
      "goal_index",
      "challenge_id",
      "goal_state",
      "goal_type",
      "current_progress",
      "target_progress",
      "custom_attributes",
      "subtype",
      "completed",
      "attempts_may_fail",
      "next_attempt_at",
      "attempt_wait_interval",
      "last_attempt_failed",
      "bypass_attempt_wait_coin_cost",
      "rewards",
      "attempt_meta",
      "claimable_reward_id",
      "repeatable",
      "num_times_completed",
      "completion_score",
      "star_thresholds"
  };

  /**
   * "pk" and the columns its storage class creates, in that order.
   */
  public static final String[] CHALLENGE_REWARD_COLUMNS = {
      "pk",
      "unique_id",
      "reward_index",
      "challenge_id",
      "challenge_goal_id",
      "reward_type",
      "unique_id_for_reward_type",
      "reward_state",
      "custom_attributes"
  };

  /**
   * "pk" and the columns its storage class creates, in that order.
   */
  public static final String[] CHALLENGE_INTERVAL_REWARD_COLUMNS = {
      "pk",
      "unique_id",
      "challenge_id",
      "reward_type",
      "unique_id_for_reward_type",
      "interval",
      "win_condition_index",
      "state",
      "badge_id"
  };

  /**
   * "pk" and the columns its storage class creates, in that order.
   */
  public static final String[] TILESET_COLUMNS = {
      "pk",
      "tileset_id",
      "rarity",
      "tile_roll_group",
      "collection_target",
      "name",
      "name_localizations",
      "doober_name_localizations",
      "theme_color",
      "text_color",
      "tile_colors",
      "tile_color_intervals",
      "meld_texture",
      "particle_texture",
      "is_seen"
  };

  /**
   * "pk" and the columns its storage class creates, in that order.
   */
  public static final String[] TILESET_META_DATA_COLUMNS = {
      "pk",
      "user_id",
      "equipped_tileset_id",
      "display_toggle"
  };

  /**
   * "pk" and the columns its storage class creates, in that order.
   */
  public static final String[] TILESET_USER_DATA_COLUMNS = {
      "pk",
      "unique_id",
      "tileset_id",
      "user_id",
      "collection_progress",
      "completed_at"
  };

  /**
   * "pk" and the columns its storage class creates, in that order.
   */
  public static final String[] CONVERSATION_COLUMNS = {
      "pk",
      "conv_id",
      "creator_meldelix_id",
      "created_at",
      "modified_at",
      "unread_count",
      "is_muted"
  };

  /**
   * "pk" and the columns its storage class creates, in that order.
   */
  public static final String[] MYSTERY_BOX_COLUMNS = {
      "pk",
      "claimable_id",
      "package_id",
      "taxonomy_clazz",
      "taxonomy_genus",
      "is_collected",
      "title_override",
      "subtitle_override"
  };
}
