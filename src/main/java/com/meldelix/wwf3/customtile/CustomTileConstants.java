/*
 * Groups the string keys and identifiers used by custom-tile code, so readers and writers of the
 * same data share one spelling.
 */
package com.meldelix.wwf3.customtile;

public class CustomTileConstants {

  // Shared prefs file name for custom tile-related data.
  public static final String SHARED_PREFS_FILE_NAME = "CustomTilesPrefsV1";

  /**
   * Changing any value here changes the key itself, so data stored or served under the old string
   * would no longer be found.
   */
  public static final String GB_ID = "id";
  public static final String GB_INVENTORY_IMAGE_URI = "inventory_image_uri";
  public static final String GB_RARITY = "rarity";
  public static final String GB_RARITY_TEXT_COLOR = "rarity_text_color";
  public static final String GB_NAME = "name";

  // EOS keys
  public static final String EOS_CUSTOM_TILE_DISPLAY_TOGGLE_ENABLED = "display_toggle_enabled";
  public static final String EOS_CUSTOM_TILE_FAVORITING_ENABLED = "favoriting_enabled";
  public static final String EOS_REWARDS_FLOW_MB_CAP = "rewards_flow_mb_cap";
  public static final String EOS_REWARDS_FLOW_SHOW_GREAT_BUTTON = "rewards_flow_show_great_button";

  /**
   * Flag keys kept apart from the remote-config keys above; their values must stay stable for the
   * same reason.
   */
  public static final String INVENTORY_FTUE_SHOULD_SHOW = "TilesFtueShouldShow";
  public static final String INVENTORY_FAVORITING_FTUE_SHOULD_SHOW = "TilesFavoritingFtueShouldShow";

  // Packages
  public static final String CUSTOM_TILES_FTUE_PACKAGE = "wwf3_custom_tiles_ftue";

  // Constants
  public static final String DEFAULT_TILESET_ID = "default";

}
