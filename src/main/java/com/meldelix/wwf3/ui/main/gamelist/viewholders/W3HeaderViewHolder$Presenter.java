/*
 * Defines what a section header cell asks of its presenter: colours, bottom margin, title, two
 * optional buttons and their click handling. Colour and dimension getters return resource ids.
 */
package com.meldelix.wwf3.ui.main.gamelist.viewholders;

import com.meldelix.wwf3.ui.main.gamelist.celldata.W3HeaderPresenter;
import android.support.annotation.ColorRes;
import android.support.annotation.DimenRes;

import com.meldelix.wwf3.ui.main.gamelist.celldata.W3HeaderPresenter.W3HeaderCellButton;

public interface W3HeaderViewHolder$Presenter {
  @ColorRes
  int colorIdentifier();

  /**
   * The header cell treats -1 here and from getTextColor() as "use the default colour".
   */
  @ColorRes
  int getBackgroundColor();

  @DimenRes
  int getMarginBottomResource();

  W3HeaderPresenter.W3HeaderCellButton getButtonOne();

  W3HeaderPresenter.W3HeaderCellButton getButtonTwo();

  @ColorRes
  int getTextColor();

  String getTitle();

  void handleButtonOneClick();

  void handleButtonTwoClick();
}
