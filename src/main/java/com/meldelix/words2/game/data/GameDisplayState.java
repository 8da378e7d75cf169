package com.meldelix.words2.game.data;

/**
 * Where a game stands for the local user, as the games list shows it. The index is what the games
 * table stores.
 */
public enum GameDisplayState
{
  UNKNOWN(0),
  PENDING(1),
  MATCHMAKING(2),
  MOVE_USER(3),
  MOVE_OPPONENT(4),
  WON_USER(5),
  WON_OPPONENT(6),
  DRAW(7),
  RESIGNED_USER(8),
  RESIGNED_OPPONENT(9),
  INVITE_DECLINED_USER(10),
  INVITE_DECLINED_OPPONENT(11),
  OUT_OF_SYNC(12),
  HIDDEN(13),
  g(14);

  private final int index;

  GameDisplayState(int index)
  {
    this.index = index;
  }

  public int index()
  {
    return this.index;
  }

  /**
   * An index no constant has gives UNKNOWN.
   */
  public static GameDisplayState valueByIndex(int index)
  {
    for (GameDisplayState state : values())
    {
      if (state.index == index)
      {
        return state;
      }
    }
    return UNKNOWN;
  }

  /**
   * Won, lost, drawn, resigned or declined.
   */
  public boolean isGameOver()
  {
    switch (this)
    {
      case WON_USER:
      case WON_OPPONENT:
      case DRAW:
      case RESIGNED_USER:
      case RESIGNED_OPPONENT:
      case INVITE_DECLINED_USER:
      case INVITE_DECLINED_OPPONENT:
        return true;
      default:
        return false;
    }
  }
}
