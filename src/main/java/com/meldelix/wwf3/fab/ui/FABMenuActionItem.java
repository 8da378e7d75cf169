/*
 * Base model for one floating action menu entry. Subclasses call the constructor with a cardinal
 * and then overwrite the protected display fields, and a cell reads them through the getters.
 * Items sort by cardinal. defaultIconResourceId marks the entries whose icon the cell loads from
 * iconImageUrl instead of a drawable.
 */
package com.meldelix.wwf3.fab.ui;

import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.wwf3.R;

public abstract class FABMenuActionItem implements Comparable<FABMenuActionItem> {

  /**
   * Sentinel -1 that FABMenuActionItemCell.updateCell compares against to choose between a
   * drawable and a URL-loaded icon.
   */
  public static int defaultIconResourceId = -1;

  /**
   * Sort key used by compareTo; lower values come first in an ascending sort.
   */
  protected int cardinal;

  @StringRes
  protected int titleId;
  @StringRes
  protected int subtitleId;
  @DrawableRes
  protected int iconResourceId;
  protected String overrideTitle; // title to override title id
  protected String overrideSubtitle; // subtitle to override subtitle id
  protected String iconImageUrl;
  protected boolean isNew = false;
  protected boolean showTryFree = false;
  protected String trackingId;


  protected OnClickListener clickListener;

  // SafeDK start-time measurement of the class initialization
  static {
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/fab/ui/FABMenuActionItem;-><clinit>()V");
    if (DexBridge.isSDKEnabled("com.adjust")) {
      StartTimeStats instance = StartTimeStats.getInstance();
      instance.startMeasure("com.adjust", "Lcom/meldelix/wwf3/fab/ui/FABMenuActionItem;-><clinit>()V");
      measuredStaticInit();
      instance.stopMeasure("Lcom/meldelix/wwf3/fab/ui/FABMenuActionItem;-><clinit>()V");
    }
  }

  static void measuredStaticInit() {
  }

  protected abstract void onClick();

  public void setCardinal(int cardinal) {
    this.cardinal = cardinal;
  }

  /**
   * Sets the defaults first, so a subclass constructor, which runs after this one, can overwrite
   * any of them.
   */
  public FABMenuActionItem(int cardinal) {
    this.cardinal = cardinal;
    this.iconResourceId = defaultIconResourceId;
    titleId = R.string.fab_default_menu_item_title;
    subtitleId = R.string.fab_default_menu_item_subtitle;
  }

  @DrawableRes
  public int getIconResourceId() {
    return iconResourceId;
  }

  @StringRes
  public int getTitleId() {
    return titleId;
  }

  @StringRes
  public int getSubtitleId() {
    return subtitleId;
  }

  public String getOverrideTitle() {
    return overrideTitle;
  }

  public String getOverrideSubtitle() {
    return overrideSubtitle;
  }

  public String getIconImageUrl() {
    return iconImageUrl;
  }

  public boolean getIsNew() {
    return isNew;
  }

  public boolean showTryFreeTag() {
    return showTryFree;
  }

  public String getTrackingId() {
    return trackingId;
  }

  public void setOnClickListener(OnClickListener onClickListener) {
    this.clickListener = onClickListener;
  }

  public interface OnClickListener {
    void onClick();
  }

  @Override
  public int compareTo(FABMenuActionItem menuActionItem) {
    // Compares with relational tests rather than subtraction, so extreme cardinals cannot
    // overflow. Equal cardinals give 0, which leaves their relative order to the sort.
    if (this.cardinal > menuActionItem.cardinal) {
      return 1;
    } else if (this.cardinal < menuActionItem.cardinal) {
      return -1;
    } else {
      return 0;
    }
  }
}
