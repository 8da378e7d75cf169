package com.meldelix.words2.gameslist.ui;

/**
 * The part of the game list a game cell stands in.
 */
public enum GameSection
{
    YOUR_MOVE,
    THEIR_MOVE,
    GAME_OVER,
    RESULTS,
    SEE_WHO_WON,
    COMPLETED,
    ACTIVE,
    DELETABLE
}
