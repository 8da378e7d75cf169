package com.meldelix.words2.ui.main.gamelist.viewholders;

/**
 * A DefaultViewHolder presenter whose cell shows a ribbon image in its top right corner.
 */
public interface DefaultViewHolder$TopRightRibbonPresenter {
  int getRibbonImageResource();
}
