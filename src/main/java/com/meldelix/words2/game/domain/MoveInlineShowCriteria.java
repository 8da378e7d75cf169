package com.meldelix.words2.game.domain;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.game.data.GameNotFoundException;
import com.meldelix.words2.inlinenotifications.domain.InlineNotification;

/**
 * Hides a move notification while the user is on the gameboard of that same game.
 */
public class MoveInlineShowCriteria implements InlineNotification.ShowCriteria {
  private final long gameId;

  MoveInlineShowCriteria(long gameId) {
    this.gameId = gameId;
  }

  @Override
  public boolean shouldShow() {
    boolean shouldShow = true;
    try {
      // The && short-circuits, so getCurrentGameId is only called while on the gameboard.
      if (Words2Application.getInstance().isOnGameboard()
          && Words2Application.getInstance().getGameCenter().getCurrentGameId() == gameId) {
        shouldShow = false;
      }
    } catch (GameNotFoundException e) {
      // no current game, so the notification is shown
    }
    return shouldShow;
  }
}
