package com.meldelix.words2.ui.main.gamelist.viewholders;

/**
 * A DefaultViewHolder presenter whose title carries a clickable icon on its right.
 */
public interface DefaultViewHolder$TitleIconPresenter {
  int getTitleRightDrawableResource();

  void onTitleRightDrawableClicked();
}
