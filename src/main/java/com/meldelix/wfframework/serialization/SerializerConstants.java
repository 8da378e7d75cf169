/*
 * Lists the 39 statistic key names as one shared constant array; many entries come in pairs with a
 * "LastMonth" variant.
 */
package com.meldelix.wfframework.serialization;

public interface SerializerConstants {
    /**
     * As an interface field this is implicitly public, static and final, but only the reference is
     * final; the array elements themselves can still be reassigned by any caller.
     */
    String[] statNames = new String[]{
            "winLossCount",
            "gamesPlayed",
            "averageGameScore",
            "highestGameScore",
            "lowestGameScore",
            "currentWinStreak",
            "uniqueWordsCount",
            "distanceOfTiles",
            "playedAll7TilesCount",
            "unique2LetterWordsCount",
            "unique3LetterWordsCount",
            "uniqueScarceWordsCount",
            "longestWord",
            "longestWordLastMonth",
            "topMove",
            "topMoveLastMonth",
            "thirtyPointWordCount",
            "thirtyPointWordCountLastMonth",
            "fiftyPointWordCount",
            "fiftyPointWordCountLastMonth",
            "hundredPointWordCount",
            "hundredPointWordCountLastMonth",
            "dlPlayed",
            "tlPlayed",
            "dwPlayed",
            "twPlayed",
            "dlPlayedLastMonth",
            "tlPlayedLastMonth",
            "dwPlayedLastMonth",
            "twPlayedLastMonth",
            "totalScore",
            "totalMoves",
            "bestWinStreak",
            "currentGameBonusTiles",
            "lastGameBonusTiles",
            "currentGameScoreAgainst",
            "lastGameScoreAgainst",
            "moveScoreGraph",
            "moveScoreGraphLastMonth"
    };
}
