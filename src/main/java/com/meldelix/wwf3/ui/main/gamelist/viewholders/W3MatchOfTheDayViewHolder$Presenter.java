/*
 * Supplies the data and click action for a match-of-the-day cell: avatar, name, subtitle, reward
 * coins, and online and flag state.
 */
package com.meldelix.wwf3.ui.main.gamelist.viewholders;

import android.graphics.drawable.Drawable;
import android.support.annotation.StringRes;

public interface W3MatchOfTheDayViewHolder$Presenter {
  String getCoinsAmountString();

  String getDisplayName();

  String getProfilePicURL();

  Drawable getRewardsCoinDrawable();

  /**
   * Must be a real string resource, since the cell passes it to TextView.setText(int).
   */
  @StringRes
  int getRewardsCoinsText();

  String getSubtitle();

  boolean isOnline();

  String letterText();

  boolean flagImageVisible();

  void onClickCell();
}
