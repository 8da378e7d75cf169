package com.meldelix.words2.move.data;

import com.meldelix.wwf3.base.localstorage.ModelObject;

/**
 * Something a player does in a game that is stored and sent to the server: a move or a partial
 * move.
 */
public abstract class GameAction extends ModelObject
{
  public GameAction()
  {
  }

  public GameAction(int primaryKey)
  {
    super(primaryKey);
  }

  public abstract long getGameId();
}
