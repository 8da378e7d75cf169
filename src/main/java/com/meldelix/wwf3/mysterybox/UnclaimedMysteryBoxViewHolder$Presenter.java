/*
 * Data and click contract that the unclaimed-box cell reads from its presenter; getText names a
 * plurals resource whose form is picked by the count.
 */
package com.meldelix.wwf3.mysterybox;

import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.PluralsRes;

public interface UnclaimedMysteryBoxViewHolder$Presenter {
  @PluralsRes int getText();

  @ColorRes int getTextColor();

  @DrawableRes int getIconResId();

  int getNumUnclaimedMysteryBoxes();

  void onClaimClicked();
}
