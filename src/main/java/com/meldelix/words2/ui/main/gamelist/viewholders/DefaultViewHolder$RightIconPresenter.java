package com.meldelix.words2.ui.main.gamelist.viewholders;

/**
 * A DefaultViewHolder presenter whose cell shows an icon on its right side.
 */
public interface DefaultViewHolder$RightIconPresenter {
  int getRightImageIconResource();
}
