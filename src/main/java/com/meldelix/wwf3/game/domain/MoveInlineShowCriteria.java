/*
 * Decides whether an inline notification about a game's move should appear. It is hidden only
 * while the user is on the gameboard viewing that same game, and shown in every other case.
 */
package com.meldelix.wwf3.game.domain;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.game.data.GameNotFoundException;
import com.meldelix.words2.inlinenotifications.domain.InlineNotification;

public class MoveInlineShowCriteria implements InlineNotification.ShowCriteria{
  private long gameId;

  public MoveInlineShowCriteria(long gameId) {
    this.gameId = gameId;
  }

  @Override
  public boolean shouldShow() {
    boolean shouldShow = true;
    try {
      // The && short-circuits, so the current game id is read only when the gameboard is open.
      if (Words2Application.getInstance().isOnGameboard()
          && Words2Application.getInstance().getGameCenter().getCurrentGameId() == gameId) {
        shouldShow =  false;
      }
    } catch (GameNotFoundException e) {
      // no current game, so the notification is shown
    }
    return shouldShow;
  }
}
