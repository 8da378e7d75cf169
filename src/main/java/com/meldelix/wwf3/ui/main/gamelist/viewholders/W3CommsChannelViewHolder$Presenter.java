/*
 * Data and click handling that a comms channel cell needs from its presenter.
 */
package com.meldelix.wwf3.ui.main.gamelist.viewholders;

import android.support.annotation.ColorRes;

public interface W3CommsChannelViewHolder$Presenter {
  @ColorRes
  int getCellGroupColor();

  String getHeaderTitle();

  String getCommsChannelImageUrl();

  String getCommsChannelId();

  boolean hasRedirectUrl();

  void onCellClicked();
}
