package com.meldelix.wwf3.ui.main.gamelist.viewholders;

/**
 * The cell renders getDescription as HTML. When shouldShowTryFreeTag is false, the tag is hidden
 * and leaves no gap.
 */
public interface W3CoopCarouselCellViewHolder$Presenter {
  /**
   * Returns the header name.
   *
   * @return header string.
   */
  String getHeader();

  /**
   * Returns the title string.
   *
   * @return title string.
   */
  String getTitle();

  /**
   * Returns the description string.
   *
   * @return description string.
   */
  String getDescription();

  /**
   * Returns whether or not we should show the Try Me Free text view.
   *
   * @return boolean flag on whether to show or not.
   */
  boolean shouldShowTryFreeTag();

  /**
   * Triggered when the user interacts with the cell.
   */
  void onCellClicked();
}
