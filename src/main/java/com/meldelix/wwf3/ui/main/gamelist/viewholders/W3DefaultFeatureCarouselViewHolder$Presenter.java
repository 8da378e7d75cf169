/*
 * Data that a default feature-carousel cell reads from its presenter, plus a click callback.
 */
package com.meldelix.wwf3.ui.main.gamelist.viewholders;

import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;

public interface W3DefaultFeatureCarouselViewHolder$Presenter {
  /**
   * Returns the group color.
   *
   * @return color res.
   */
  @ColorRes
  int getCellGroupColor();

  /**
   * Drawable resource id for the cell icon, passed straight to setImageResource.
   */
  @DrawableRes
  int getIconResource();

  /**
   * Drawable resource id for a background; the shown view holder does not read it.
   */
  @DrawableRes
  int getBackgroundResource();

  String getHeaderTitle();

  String getTitle();

  String getSubtitle();

  void onCellClicked();
}
