package com.meldelix.words2.inlinenotifications.criteria;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.game.data.GameNotFoundException;
import com.meldelix.words2.inlinenotifications.domain.InlineNotification;

/**
 * Shows a game chat notification unless the user is on the gameboard of that game, where the chat
 * is already at hand.
 */
public class GWFChatInlineShowCriteria implements InlineNotification.ShowCriteria {
  private final long gameId;

  public GWFChatInlineShowCriteria(long gameId) {
    this.gameId = gameId;
  }

  @Override
  public boolean shouldShow() {
    try {
      return !(Words2Application.getInstance().isOnGameboard()
          && Words2Application.getInstance().getGameCenter().getCurrentGameId() == gameId);
    } catch (GameNotFoundException e) {
      // no current game
      return true;
    }
  }
}
