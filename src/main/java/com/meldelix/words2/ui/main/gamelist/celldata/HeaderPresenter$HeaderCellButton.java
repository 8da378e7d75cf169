/*
 * Lists the header buttons, each with a string resource for a text label and a drawable resource
 * for an image; in every constant one of the two is 0, so each button is either text or image.
 */
package com.meldelix.words2.ui.main.gamelist.celldata;

import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;

import com.meldelix.wwf2.free.R;

public enum HeaderPresenter$HeaderCellButton {
  EDIT(R.string.gamelist_edit, 0),
  CLOSE(R.string.gamelist_close, 0),
  SETTINGS(0, R.drawable.btn_img_playnow_settings),
  REFRESH(0, R.drawable.btn_img_playnow_refresh),
  DONE(R.string.gamelist_done, 0),
  /** The referrals widget's header mark: the no-ads reward icon, no text. */
  REFERRALS(0, R.drawable.icon_noads_referrals);

  /**
   * Stays 0 on the image-only buttons.
   */
  @StringRes public final int mStringRes;
  @DrawableRes public final int mDrawableRes;

  HeaderPresenter$HeaderCellButton(@StringRes int stringRes,@DrawableRes int drawableRes) {
    mStringRes = stringRes;
    mDrawableRes = drawableRes;
  }
}
