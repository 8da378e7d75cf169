/*
 * Classifies store items and packages as profile frames and builds the image URLs for a frame
 * asset. Both URL builders join the configured frame base URL, the device's screen density string,
 * the asset id and a suffix chosen by the circular_profile_image boolean resource. Both return an
 * empty string for a null or empty id.
 */
package com.meldelix.words2.store.ui;

import android.text.TextUtils;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.utils.UIUtils;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.wfframework.economy.StoreSubtab;
import com.meldelix.wfframework.inventory.InventoryItemType;

public class ProfileFrameUtils
{

  /**
   * True only for the six PROFILE_FRAME_TYPE constants; any other value, including null, gives
   * false, and the order of the tests does not matter.
   */
  public static boolean isProfileFrame(InventoryItemType itemType) {
    return (
      itemType == InventoryItemType.PROFILE_FRAME_TYPE_1
      || itemType == InventoryItemType.PROFILE_FRAME_TYPE_2
      || itemType == InventoryItemType.PROFILE_FRAME_TYPE_6
      || itemType == InventoryItemType.PROFILE_FRAME_TYPE_5
      || itemType == InventoryItemType.PROFILE_FRAME_TYPE_4
      || itemType == InventoryItemType.PROFILE_FRAME_TYPE_3
    );
  }

  public static boolean isProfileFrame(com.meldelix.wfframework.economy.Package pkg) {
    // Matches by store subtab rather than by item type; a null pkg throws NullPointerException
    // here.
    return pkg.subtab() == StoreSubtab.PROFILE_FRAMES;
  }

  public static String getSmallImageUrl(final String assetId)
  {
    if (TextUtils.isEmpty(assetId))
    {
      return ""; // return an invalid path
    }

    // For asset id "frame7" this builds base + density + "/frame7_small", and the steps below
    // append the optional "_w3" and then ".png".
    StringBuilder sb = new StringBuilder()
        .append(Words2Config.getProfileFrameBaseImageUrl())
        .append(UIUtils.getScreenDensityString(Words2Application.getInstance())).append("/")
        .append(assetId).append("_small");

    // The resource flag adds "_w3" before the extension, so "frame7_small.png" becomes
    // "frame7_small_w3.png".
    if (Words2Application.getInstance().getResources().getBoolean(
            com.meldelix.wwf2.free.R.bool.circular_profile_image)) {
      sb.append("_w3");
    }
    sb.append(".png");
    return sb.toString();
  }

  public static String getImageUrl(final String assetId)
  {

    if (TextUtils.isEmpty(assetId))
    {
      return ""; // return an invalid path
    }

    // Same layout as getSmallImageUrl but without "_small", giving ".../frame7.png" or
    // ".../frame7_w3.png".
    StringBuilder sb = new StringBuilder()
        .append(Words2Config.getProfileFrameBaseImageUrl())
        .append(UIUtils.getScreenDensityString(Words2Application.getInstance())).append("/")
        .append(assetId);
    if (Words2Application.getInstance().getResources().getBoolean(
          com.meldelix.wwf2.free.R.bool.circular_profile_image)) {
      sb.append("_w3");
    }
    sb.append(".png");
    return sb.toString();
  }
}
