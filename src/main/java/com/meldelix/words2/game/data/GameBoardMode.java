package com.meldelix.words2.game.data;

/**
 * The board a game is played on. The stored value is one below the constant's index in values(),
 * so values()[value + 1] reads a stored mode back.
 */
public enum GameBoardMode
{
  INVALID(-1, null),
  CLASSIC(0, "classic"),
  FAST(1, "fast"),
  COOP(2, "coop"),
  LIGHTNING_DUEL(3, "lightning_duel"),
  c(4, "c"),
  DAILY_CHALLENGE(5, null),
  WORD_RIVALS(6, null);

  public final int value;
  public final String description;

  GameBoardMode(int value, String boardName)
  {
    this.value = value;
    this.description = boardName;
  }

  /**
   * The mode whose board name the game data carries; null or an unknown name gives INVALID.
   */
  public static GameBoardMode fromBoardName(String boardName)
  {
    for (GameBoardMode mode : values())
    {
      if (mode.description != null && mode.description.equalsIgnoreCase(boardName))
      {
        return mode;
      }
    }
    return INVALID;
  }
}
