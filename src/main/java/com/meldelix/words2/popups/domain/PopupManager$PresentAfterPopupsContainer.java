package com.meldelix.words2.popups.domain;

/**
 * Something to show once the queued popups are done.
 */
public abstract class PopupManager$PresentAfterPopupsContainer
{
  public abstract void onShow();

  public abstract String getDebugName();

  /**
   * Whether it may show while the game board is up; by default it waits for the board to close.
   */
  public boolean canShowOnGameboard()
  {
    return false;
  }
}
