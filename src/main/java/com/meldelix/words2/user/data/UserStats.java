/*
 * Holds one player's statistics as plain public fields, plus a private server id with a getter and
 * setter and setters for gamesPlayed and gamesWon. A new instance holds 0 in every number field
 * and null in every String, so a fresh UserStats shows as zeros. The profile sections here read
 * gamesPlayed, gamesWon, gamesTied and the score fields directly. They do not read numGames,
 * numWins or numTies.
 */
package com.meldelix.words2.user.data;

/**
 * A player's statistics as the stats service reports them: results, scores, words and bonus
 * squares, overall and for the last month, and against one opponent. Counts are whole numbers and
 * percentages run from 0 to 100.
 */
public class UserStats
{
  /**
   * The only private field, reached through getServerId and setServerId.
   */
  private long serverId;

  public int numWins;
  public int numLosses;
  public int numTies;
  public int numGames;
  public int highestGameScore;
  public int lowestGameScore;
  public int currentWinStreak;
  public int bestWinStreak;
  public int uniqueWordsCount;
  public int distanceOfTiles;
  public int playedAll7TilesCount;
  public int unique2LetterWordsCount;
  public int unique3LetterWordsCount;
  public int uniqueJQXZWordsCount;
  public int longestWordScore;
  public int longestWordLastMonthScore;
  public int topWordScore;
  public int topWordLastMonthScore;
  public int numAbove30;
  public int numAbove30LastMonth;
  public int numAbove50;
  public int numAbove50LastMonth;
  public int numAbove100;
  public int numAbove100LastMonth;
  /**
   * Percentages are stored as whole numbers.
   */
  public int percentDL;
  public int percentTL;
  public int percentDW;
  public int percentTW;
  public int percentDLLastMonth;
  public int percentTLLastMonth;
  public int percentDWLastMonth;
  public int percentTWLastMonth;
  /**
   * The all-time total is shown side by side for both players under the head-to-head toggle's
   * default case.
   */
  public int totalScoreAllTime;
  public int totalMovesAllTime;
  /**
   * The current and last game scores hold both players' points, so one object covers both sides of
   * those rows.
   */
  public int currentGameUserScore;
  public int currentGameOpponentScore;
  public int lastGameUserScore;
  public int lastGameOpponentScore;
  public int percentCurrentGameDLPlayed;
  public int percentCurrentGameDWPlayed;
  public int percentCurrentGameTLPlayed;
  public int percentCurrentGameTWPlayed;
  public int percentLastGameDLPlayed;
  public int percentLastGameDWPlayed;
  public int percentLastGameTLPlayed;
  public int percentLastGameTWPlayed;
  public int wins;
  public int ties;
  public int losses;
  public int gamesPlayed;
  public int winStreak;
  public int numberOfWins;
  /**
   * Read as the wins value in both the overall and head-to-head sections.
   */
  public int gamesWon;
  public int gamesLost;
  public int gamesTied;
  public double averageGameScore;
  /**
   * A double that the sections format to one decimal with "%.1f".
   */
  public double averageMoveScore;
  public double averageMoveScoreLastMonth;
  public double averageScore;
  /**
   * The String fields start as null; none of the profile sections read them.
   */
  public String moveScoreGraph;
  public String moveScoreGraphLastMonth;
  public String longestWord;
  public String longestWordLastMonth;
  public String topWord;
  public String topWordLastMonth;
  public String moveScoresJson;

  public long getServerId()
  {
    return this.serverId;
  }

  public void setServerId(long serverId)
  {
    this.serverId = serverId;
  }

  /**
   * This has the same effect as writing the public field directly.
   */
  public void setGamesPlayed(int gamesPlayed)
  {
    this.gamesPlayed = gamesPlayed;
  }

  /**
   * This also just assigns the public field; there is no validation.
   */
  public void setGamesWon(int gamesWon)
  {
    this.gamesWon = gamesWon;
  }
}
