package com.meldelix.words2.ui.main.gamelist.viewholders;

/**
 * A DefaultViewHolder presenter whose cell shows a count badge; zero or less hides it.
 */
public interface DefaultViewHolder$BadgingPresenter {
  int getBadgeCount();
}
