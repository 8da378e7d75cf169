package com.meldelix.words2.ui.main.gamelist.viewholders;

/**
 * A DefaultViewHolder presenter whose avatar is downloaded from a URL.
 */
public interface DefaultViewHolder$ImageUrlPresenter {
  String getImageUrl();
}
