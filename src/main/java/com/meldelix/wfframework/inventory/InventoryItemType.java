/*
 * Catalogs inventory item kinds, each with a string key for lookups, an integer game-board key,
 * Android resource IDs for a store name, a display name and a description, and a tracking string.
 * Constants built with only a key get -1 for the integer key and for every resource, and null for
 * the tracking string. A static block runs once, after all constants exist, and builds two
 * synchronized lookup maps: one by string key and one by game-board key. fromKey and
 * fromGameboardKey read those maps and turn any miss into INVALID.
 */
package com.meldelix.wfframework.inventory;

import android.support.annotation.NonNull;
import android.support.annotation.StringRes;

import com.meldelix.wfframework.R;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public enum InventoryItemType {
  /**
   * INVALID is the fallback result of both lookups and is skipped when the maps are built.
   * fromKey("") still returns INVALID, because that lookup misses and falls through to the
   * fallback.
   */
  INVALID(""),
  /**
   * Only HINDSIGHT, WORD_RADAR and SWAP_PLUS set a game-board key other than -1 (0, 1 and 2), so
   * they are the only entries in gameboardKeyMap. They are also the only constants whose display
   * name IDs come from R.plurals.
   */
  HINDSIGHT("hindsight_product", 0, R.string.package_hindsight, R.plurals.hindsight_display_name, R.string.hindsight_description, "hindsight"),
  WORD_RADAR("heat_map_product", 1, R.string.package_word_radar, R.plurals.word_radar_display_name, R.string.word_radar_description, "heatmap"),
  SWAP_PLUS("tile_swap_plus", 2, R.string.package_swap_plus, R.plurals.swap_plus_display_name, R.string.swap_plus_description, "swap_plus"),
  PROFILE_FRAME_COFFEE("profile_frame_coffee", -1, R.string.profile_frame_coffee_display_name, R.string.profile_frame_coffee_display_name, -1, "profile_frame_coffee"),
  PROFILE_FRAME_KOALA("profile_frame_koala", -1, R.string.profile_frame_koala_display_name, R.string.profile_frame_koala_display_name, R.string.profile_frame_description, "profile_frame_koala"),
  PROFILE_FRAME_MONSTER("profile_frame_monster", -1, R.string.profile_frame_monster_display_name, R.string.profile_frame_monster_display_name, R.string.profile_frame_description, "profile_frame_monster"),
  PROFILE_FRAME_SPACE("profile_frame_space", -1, R.string.profile_frame_space_display_name, R.string.profile_frame_space_display_name, R.string.profile_frame_description, "profile_frame_space"),
  PROFILE_FRAME_ORANGE_TEXTURE("profile_frame_orange_texture", -1, R.string.profile_frame_orange_texture_display_name, R.string.profile_frame_orange_texture_display_name, R.string.profile_frame_description, "profile_frame_orange_texture"),
  PROFILE_FRAME_THIN_BLUE("profile_frame_thin_blue", -1, R.string.profile_frame_thin_blue_display_name, R.string.profile_frame_thin_blue_display_name, R.string.profile_frame_description, "profile_frame_thin_blue"),
  /**
   * Key-only constants such as this one leave every resource ID at -1. Callers must check for -1
   * before resolving one, because Android throws Resources.NotFoundException for an unknown ID.
   */
  COIN("coin"),
  MYSTERY_BOX_COIN("mystery_box_coin"),
  DAILY_LOGIN_BONUS_COIN("daily_login_bonus_coin"),
  WATCH_TO_EARN_COIN("watch_to_earn_coin"),
  /**
   * IAP_COIN has resources but a -1 game-board key, so fromGameboardKey never returns it.
   */
  IAP_COIN("wwf2_store_iap_coin", -1, R.string.package_coins, R.string.coins_display_name, R.string.coin_description, "coins"),
  NO_ADS("wwf_no_ads"),
  NO_ADS_ANDROID("no_ads_android"),
  NO_ADS_TEMP("wwf2_ads_free_item_expiring"),
  STORE_FTUE_FLAG("wwf2_store_ftue_flag"),
  HINDSIGHT_FTUE_FLAG("wwf2_hindsight_ftue_flag"),
  WORD_RADAR_FTUE_FLAG("wwf2_heat_map_ftue_flag"),
  SWAP_PLUS_FTUE_FLAG("wwf2_tile_swap_plus_ftue_flag"),
  WORD_FINDER("wwf3_word_finder"),
  COINS("coins"),
  POWER_UP("power_up"),
  CORE_PRODUCT("core_product"),
  CORE_POWERUP("core_powerup"),
  TILE_SWAP_PLUS("tile_swap_plus_product"),
  COIN_IAP("coin_iap"),
  CUSTOM_TILE("custom_tile"),
  TILESET("tileset"),
  GENERIC_PACKAGE("generic_package"),
  UNKNOWN("unknown"),
  // Server keys of the four ECONOMY_*/NO_ADS_OFFER constants are inferred from their names.
  ECONOMY_PRODUCT("economy_product"),
  ECONOMY_PACKAGE("economy_package"),
  ECONOMY_OFFER("economy_offer"),
  NO_ADS_OFFER("no_ads_offer"),
  ADS_FREE("ads_free"),
  NO_BANNER_ADS_TEMP("wwf3_no_banner_ads_expiring"),
  NO_ADS_PACK("wwf_no_ads_pack"),
  NO_THIRD_PARTY_ADS_GOOD_CODE("no_third_party_ads_good_code"),
  REFERRALS_NO_ADS("referrals_no_ads"),
  ULTIMATE_POWER_PACK("ultimate_power_pack"),
  MYSTERY_BOX_DOOBER("mystery_box_doober"),
  FIRST_PAID_SKU("first_paid_sku"),
  SECOND_PAID_SKU("second_paid_sku"),
  THIRD_PAID_SKU("third_paid_sku"),
  FOURTH_PAID_SKU("fourth_paid_sku"),
  RADAR_SWAP_BUNDLE("radar_swap_bundle"),
  RADAR_SWAP_BUNDLE_EXTRA("radar_swap_bundle_extra"),
  PROFILE_FRAME_FIRST("profile_frame_first"),
  PROFILE_FRAME_SECOND("profile_frame_second"),
  PROFILE_FRAME_THIRD("profile_frame_third"),
  PROFILE_FRAME_FOURTH("profile_frame_fourth"),
  PROFILE_FRAME_FIFTH("profile_frame_fifth"),
  PROFILE_FRAME_SIXTH("profile_frame_sixth"),
  PROFILE_FRAME_TYPE_1("profile_frame_type_1"),
  PROFILE_FRAME_TYPE_2("profile_frame_type_2"),
  PROFILE_FRAME_TYPE_3("profile_frame_type_3"),
  PROFILE_FRAME_TYPE_4("profile_frame_type_4"),
  PROFILE_FRAME_TYPE_5("profile_frame_type_5"),
  PROFILE_FRAME_TYPE_6("profile_frame_type_6"),
  PACKAGE_A_ID("wwf3_bundle_a"),
  PACKAGE_B_ID("wwf3_bundle_b"),
  PACKAGE_A_ITEM("wwf3_bundle_a_item"),
  PACKAGE_B_ITEM("wwf3_bundle_b_item"),
  BUNDLE_A("wwf3_bundle_package_a"),
  BUNDLE_B("wwf3_bundle_package_b"),
  BUNDLE_COOLDOWN_A("wwf3_bundle_cooldown_a"),
  BUNDLE_COOLDOWN_B("wwf3_bundle_cooldown_b"),
  STORE_FTUE_GRANT("wwf2_store_ftue"),
  HINDSIGHT_FTUE_GRANT("wwf2_hindsight_ftue"),
  WORD_RADAR_FTUE_GRANT("wwf2_heat_map_ftue"),
  SWAP_PLUS_FTUE_GRANT("wwf2_tile_swap_plus_ftue"),
  WORD_FINDER_FTUE_GRANT("wwf3_word_finder_ftue");

  /**
   * This sentinel is compared against each constant's game-board key in buildGameboardKeyMap. The
   * constants pass the literal -1 rather than reading this field, so the two must stay equal for
   * unset keys to be skipped. The field is declared before the static block, so it already holds
   * -1 when the maps are built.
   */
  public static int unsetGameboardKey = -1;

  /**
   * Filled once in the static block and then reached only through a Collections.synchronizedMap
   * wrapper, so each read takes the wrapper's lock.
   */
  private static Map<String, InventoryItemType> keyMap;
  private static Map<Integer, InventoryItemType> gameboardKeyMap;

  private String mKey;
  private int mGameboardKey;
  @StringRes private final int mStoreDisplayNameResource;
  private final int mDisplayNameResource;
  @StringRes private final int mDescriptionResource;
  private final String mZTrackString;

  /**
   * Key-only form: -1 for the game-board key and all three resources, and null for the tracking
   * string.
   */
  InventoryItemType(@NonNull String key) {
    this(key, -1, -1, -1, -1, null);
  }

  InventoryItemType(@NonNull String key, int gameboardKey, @StringRes int storeDisplayNameResource, int displayNameResource, @StringRes int descriptionResource, String zTrackString) {
    this.mKey = key;
    this.mGameboardKey = gameboardKey;
    this.mStoreDisplayNameResource = storeDisplayNameResource;
    this.mDisplayNameResource = displayNameResource;
    this.mDescriptionResource = descriptionResource;
    this.mZTrackString = zTrackString;
  }

  public final String getKey() { return mKey; }
  public final int getGameboardKey() { return mGameboardKey; }
  @StringRes public final int getStoreDisplayNameResource() { return mStoreDisplayNameResource; }
  public final int getDisplayNameResource() { return mDisplayNameResource; }
  @StringRes public final int getDescriptionResource() { return mDescriptionResource; }
  public final String getZTrackString() { return mZTrackString; }

  /**
   * An unknown key, the empty key and a null key (HashMap accepts a null lookup) all yield
   * INVALID, so the result is never null.
   */
  public static InventoryItemType fromKey(@NonNull String key) {
    InventoryItemType inventoryItemType = keyMap.get(key);
    return inventoryItemType == null ? INVALID : inventoryItemType;
  }

  /**
   * Example: fromGameboardKey(1) returns WORD_RADAR, while -1 or 3 returns INVALID because only 0,
   * 1 and 2 are mapped.
   */
  public static InventoryItemType fromGameboardKey(int key) {
    InventoryItemType inventoryItemType = gameboardKeyMap.get(key);
    return inventoryItemType == null ? INVALID : inventoryItemType;
  }

  static {
    // Each non-INVALID constant is stored under its key. If two constants ever shared a key, the
    // one declared later would win, because HashMap.put replaces the earlier value.
    Map<String, InventoryItemType> map = new HashMap<>();
    for(InventoryItemType type : InventoryItemType.values()) {
      if(type != InventoryItemType.INVALID) {
        map.put(type.getKey(), type);
      }
    }
    // After this line the plain HashMaps are reachable only through the synchronized wrappers.
    keyMap = Collections.synchronizedMap(map);
    gameboardKeyMap = Collections.synchronizedMap(buildGameboardKeyMap());
  }

  /**
   * Keeps only constants whose game-board key is set. The same later-wins rule applies if two
   * constants share an integer key.
   */
  private static Map<Integer, InventoryItemType> buildGameboardKeyMap() {
    Map<Integer, InventoryItemType> map = new HashMap<>();
    for(InventoryItemType type : InventoryItemType.values()) {
      if(type != InventoryItemType.INVALID && type.getGameboardKey() != unsetGameboardKey) {
        map.put(type.getGameboardKey(), type);
      }
    }
    return map;
  }
}
