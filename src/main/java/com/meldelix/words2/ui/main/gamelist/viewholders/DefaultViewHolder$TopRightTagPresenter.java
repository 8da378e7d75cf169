package com.meldelix.words2.ui.main.gamelist.viewholders;

/**
 * The interface used to set a String as the content of the top right TAG shown in the cell. If the
 * text is null or empty, the tag is hidden.
 */
public interface DefaultViewHolder$TopRightTagPresenter {
  /**
   * Null or empty hides the tag. DefaultViewHolder calls this twice per bind, so both calls must
   * return the same text.
   */
  String getTopRightTagText();
}
