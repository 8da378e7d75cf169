/*
 * Lists the kinds of custom tile asset. Each constant pairs a URI scheme, a suffix appended to the
 * file name in URLs, and a dimension resource that sets its pixel size. fromScheme maps a scheme
 * string back to its constant.
 */
package com.meldelix.wwf3.customtile.domain;

import android.text.TextUtils;

import com.meldelix.wwf3.R;

public enum  CustomTileAssetType {
  /**
   * The empty scheme is never matched, because fromScheme returns INVALID for empty input before
   * it searches.
   */
  INVALID("", "", R.dimen.customtile_inventory_screen_tile_size), // For invalid URIs
  GAMESLIST_TILE("gameslisttile", "_tile", R.dimen.customtile_gameslist_tile_size),
  INVENTORY_TILE("inventorytile", "_tile", R.dimen.customtile_inventory_screen_tile_size),
  COMPLETION_TILE("completiontile", "_tile", R.dimen.customtile_completion_screen_tile_size),
  PROGRESS_TILE("progresstile", "_tile", R.dimen.customtile_progress_screen_tile_size),
  RACK_TILE("racktile", "_tile", R.dimen.customtile_tile_rack_tile_size),
  PICKER_TILE("pickertile", "_tile", R.dimen.customtile_tile_picker_tile_size),
  INVENTORY_DOOBER("inventorydoober", "_doober", R.dimen.customtile_inventory_doober_size),
  SUMMARY_DOOBER("summarydoober", "_doober", R.dimen.customtile_summary_screen_doober_size),
  PROGRESS_DOOBER("progressdoober", "_doober", R.dimen.customtile_progress_screen_doober_size),
  COMPLETION_DOOBER("completiondoober", "_doober", R.dimen.customtile_completion_screen_doober_size),
  /**
   * The two texture kinds have an empty URL suffix, so their file name is used without a tile or
   * doober suffix.
   */
  MELD_TEXTURE("meldtexture", "", R.dimen.customtile_meld_texture_size),
  PARTICLE_TEXTURE("particletexture", "", R.dimen.customtile_particle_texture_size);

  private String mUriScheme;
  private String mUrlSuffix;
  private int mSizeRes;

  CustomTileAssetType(String uriScheme, String urlSuffix, int sizeRes) {
    this.mUriScheme = uriScheme;
    this.mUrlSuffix = urlSuffix;
    this.mSizeRes = sizeRes;
  }

  public final String getUriScheme() {
    return mUriScheme;
  }

  public final String getUrlSuffix() {
    return mUrlSuffix;
  }

  public final int getSizeRes() {
    return mSizeRes;
  }

  /**
   * Searches the constants in declaration order with a case-sensitive equals. For example,
   * "racktile" gives RACK_TILE, while "RackTile", null or an unknown string gives INVALID. The
   * schemes are distinct, so at most one constant can match.
   */
  public static CustomTileAssetType fromScheme(String scheme) {
    if (TextUtils.isEmpty(scheme)) {
      return INVALID;
    }
    for (CustomTileAssetType assetType : CustomTileAssetType.values()) {
      if (scheme.equals(assetType.mUriScheme)) {
        return assetType;
      }
    }
    return INVALID;
  }

}
