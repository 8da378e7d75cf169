/*
 * Turns the server's stats JSON into UserStats objects. Each top-level key holds two
 * underscore-joined ids, for example "42_7", and maps to an object of stat fields. The two public
 * map builders wrap each entry in its own single-key JSONObject and hand it to parseBigData, which
 * reads the leading id as the server id and copies the fields. Fields are read with org.json opt
 * getters, so a missing integer reads as 0 and a missing double reads as NaN. Fractions are turned
 * into whole percentages by toPercent, and findLongestWord picks one word from a move.
 */
package com.meldelix.wwf3.serialization;

import android.util.Log;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.words2.user.data.UserStats;

import java.util.HashMap;
import java.util.Iterator;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Words2Serializer extends Serializer implements IWords2Serializer
{
    @Inject public Words2Serializer(ExceptionLogger exceptionLogger)
    {
        super(exceptionLogger);
    }

    /**
     * Passes the whole object through, so only the first key's entry is parsed; any further keys
     * are ignored.
     */
    @Override
    public UserStats parseBigDataUserStats(JSONObject json) throws JSONException
    {
        return this.parseBigData(json);
    }

    /**
     * Keeps only entries whose two ids are equal, stored under that id. For example "42_42" is
     * kept under 42 and "42_7" is dropped. An entry whose value is not an object makes
     * getJSONObject throw JSONException, which ends the whole parse.
     */
    @Override
    public HashMap<Long, UserStats> parseBigDataUsersStats(JSONObject json) throws JSONException
    {
        HashMap<Long, UserStats> usersStats = new HashMap<Long, UserStats>();

        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            String[] keySplit = key.split("_");

            JSONObject value = json.getJSONObject(key);
            // Wrapping the entry alone makes its key the first and only key that parseBigData
            // sees.
            JSONObject entryJson = new JSONObject();
            entryJson.put(key, value);

            UserStats currentUserStats = this.parseBigData(entryJson);
            try {
                // A non-numeric id throws here, so the entry is skipped even if parseBigData
                // already returned null for it.
                long firstPlayer = Long.parseLong(keySplit[0]);
                long secondPlayer = Long.parseLong(keySplit[1]);
                if (firstPlayer == secondPlayer){
                    usersStats.put(firstPlayer, currentUserStats);
                }
            } catch (NumberFormatException e) {
                // keys without numeric player ids are skipped
            }
        }

        return usersStats;
    }

    /**
     * Labels each pair relative to the signed-in user's id, which comes from the application
     * singleton. With my id 42: "42_42" becomes user_user, "42_7" becomes user_opponent, "7_42"
     * becomes opponent_user, and "9_7" becomes opponent_opponent. Several keys with the same label
     * overwrite one another, so only the last one iterated remains. Returns null after reporting
     * the exception when no user id is available.
     */
    @Override
    public HashMap<String, UserStats> parseBigDataRivalStats(JSONObject json) throws JSONException
    {
        HashMap<String, UserStats> rivalStats = new HashMap<String, UserStats>();

        long myId = 0L;
        String myIdString;
        try {
            myId = Words2Application.getInstance().getUserCenter().getUserId();

        } catch (UserNotFoundException e) {
            Words2Application.getInstance().caughtException(e);
            return null;
        }

        // Ids are matched as strings, so a key part must be written exactly as String.valueOf
        // prints the id to match.
        myIdString = String.valueOf(myId);

        Iterator<String> keys = json.keys();
        while(keys.hasNext())
        {
            String key = keys.next();
            String[] keySplit = key.split("_");

            JSONObject value = json.getJSONObject(key);
            JSONObject entryJson = new JSONObject();
            entryJson.put(key, value);

            // Unlike parseBigDataUsersStats, a null result from parseBigData is stored here under
            // its label.
            UserStats currentUserStats = this.parseBigData(entryJson);

            // I'm the 1st player
            if( keySplit[0].equals(myIdString) ) {
                // Is this my stats or opp stats?
                if( keySplit[1].equals(myIdString) )
                {
                    rivalStats.put("user_user", currentUserStats);
                }
                else
                {
                    rivalStats.put("user_opponent", currentUserStats);
                }
            }
            // i'm the 2nd player
            else if(keySplit[1].equals(myIdString))
            {
                rivalStats.put("opponent_user", currentUserStats);
            }
            // neither of us is me
            else
            {
                rivalStats.put("opponent_opponent", currentUserStats);
            }
        }

        return rivalStats;
    }

    /**
     * Reads only the first key. Its part before the first underscore becomes the server id; a
     * non-numeric part is logged and null is returned. An empty object yields a UserStats with no
     * server id and no fields set. Nested objects that are absent leave their fields at whatever
     * UserStats starts with.
     */
    protected UserStats parseBigData(JSONObject json) throws JSONException
    {
        UserStats userStats = new UserStats();

        String userIdString=null;
        JSONObject userJsonStats = null;

        // get user id and the stats by iterating their keys
        Iterator<String> keys = json.keys();
        if(keys.hasNext())
        {
            String key = keys.next();
            String[] keySplit = key.split("_");

            userIdString = keySplit[0];
            userJsonStats = json.getJSONObject(key);

            try {
                userStats.setServerId(Long.parseLong(userIdString));
            } catch (NumberFormatException e) {
                Log.e(Words2Serializer.class.getName(), "Could not parse user id from json");
                return null;
            }
        }

        // Parsing individual fields in the data
        if(userJsonStats != null)
        {
            JSONObject winLossCount = userJsonStats.optJSONObject("winLossCount");
            if(winLossCount != null)
            {
                userStats.numWins = winLossCount.optInt("winCount");
                userStats.numLosses = winLossCount.optInt("lossCount");
                userStats.numTies = winLossCount.optInt("tieCount");
            }

            userStats.numGames = userJsonStats.optInt("gamesPlayed");

            userStats.averageGameScore = userJsonStats.optDouble("averageGameScore");

            JSONObject highestGameScore = userJsonStats.optJSONObject("highestGameScore");
            if(highestGameScore != null)
            {
                userStats.highestGameScore = highestGameScore.optInt("score");
            }

            JSONObject lowestGameScore = userJsonStats.optJSONObject("lowestGameScore");
            if(lowestGameScore != null)
            {
                userStats.lowestGameScore = lowestGameScore.optInt("score");
            }

            userStats.currentWinStreak = userJsonStats.optInt("currentWinStreak");

            userStats.bestWinStreak = userJsonStats.optInt("bestWinStreak");

            userStats.uniqueWordsCount = userJsonStats.optInt("uniqueWordsCount");

            userStats.distanceOfTiles = userJsonStats.optInt("distanceOfTiles");

            userStats.playedAll7TilesCount = userJsonStats.optInt("playedAll7TilesCount");

            userStats.unique2LetterWordsCount = userJsonStats.optInt("unique2LetterWordsCount");

            userStats.unique3LetterWordsCount = userJsonStats.optInt("unique3LetterWordsCount");

            // The JSON key "uniqueScarceWordsCount" differs from the field name it fills.
            userStats.uniqueJQXZWordsCount = userJsonStats.optInt("uniqueScarceWordsCount");

            JSONObject moveScoreGraph = userJsonStats.optJSONObject("moveScoreGraph");
            if( moveScoreGraph != null)
            {
                // Keeps the raw graph as its JSON text, and takes averageMoveScore from its
                // "bucket5" entry, defaulting to 0.0.
                userStats.moveScoreGraph = moveScoreGraph.toString();

                userStats.averageMoveScore = moveScoreGraph.optDouble("bucket5", 0.0);
            }

            JSONObject moveScoreGraphLastMonth = userJsonStats.optJSONObject("moveScoreGraphLastMonth");
            if( moveScoreGraphLastMonth != null)
            {
                userStats.moveScoreGraphLastMonth = moveScoreGraphLastMonth.toString();

                userStats.averageMoveScoreLastMonth = moveScoreGraphLastMonth.optDouble("bucket5", 0.0);
            }

            JSONObject longestWord = userJsonStats.optJSONObject("longestWord");
            if(longestWord != null)
            {
                userStats.longestWord = longestWord.optString("word");

                userStats.longestWordScore = longestWord.optInt("score");
            }

            JSONObject longestWordLastMonth = userJsonStats.optJSONObject("longestWordLastMonth");
            if(longestWordLastMonth != null)
            {
                userStats.longestWordLastMonth = longestWordLastMonth.optString("word");

                userStats.longestWordLastMonthScore = longestWordLastMonth.optInt("score");
            }

            JSONObject topMove = userJsonStats.optJSONObject("topMove");
            if(topMove != null)
            {
                // topWord becomes the longest string in wordsInMove and stays unset when the array
                // is missing or empty. The score is read either way.
                JSONArray wordsInMove = topMove.optJSONArray("wordsInMove");
                if(wordsInMove != null && wordsInMove.length() > 0)
                {
                    userStats.topWord = findLongestWord(wordsInMove);
                }
                userStats.topWordScore = topMove.optInt("score");
            }

            JSONObject topMoveLastMonth = userJsonStats.optJSONObject("topMoveLastMonth");
            if(topMoveLastMonth != null)
            {
                JSONArray wordsInMove = topMoveLastMonth.optJSONArray("wordsInMove");
                if(wordsInMove != null && wordsInMove.length() > 0)
                {
                    userStats.topWordLastMonth = findLongestWord(wordsInMove);
                }

                userStats.topWordLastMonthScore = topMoveLastMonth.optInt("score");
            }

            userStats.numAbove30 = userJsonStats.optInt("thirtyPointWordCount");

            userStats.numAbove30LastMonth = userJsonStats.optInt("thirtyPointWordCountLastMonth");

            userStats.numAbove50 = userJsonStats.optInt("fiftyPointWordCount");

            userStats.numAbove50LastMonth = userJsonStats.optInt("fiftyPointWordCountLastMonth");

            userStats.numAbove100 = userJsonStats.optInt("hundredPointWordCount");

            userStats.numAbove100LastMonth = userJsonStats.optInt("hundredPointWordCountLastMonth");

            // A missing key gives NaN, which toPercent turns into 0.
            userStats.percentDL = toPercent(userJsonStats.optDouble("dlPlayed"));
            userStats.percentTL = toPercent(userJsonStats.optDouble("tlPlayed"));
            userStats.percentDW = toPercent(userJsonStats.optDouble("dwPlayed"));
            userStats.percentTW = toPercent(userJsonStats.optDouble("twPlayed"));

            userStats.percentDLLastMonth = toPercent(userJsonStats.optDouble("dlPlayedLastMonth"));
            userStats.percentTLLastMonth = toPercent(userJsonStats.optDouble("tlPlayedLastMonth"));
            userStats.percentDWLastMonth = toPercent(userJsonStats.optDouble("dwPlayedLastMonth"));
            userStats.percentTWLastMonth = toPercent(userJsonStats.optDouble("twPlayedLastMonth"));

            userStats.totalScoreAllTime = userJsonStats.optInt("totalScore");

            userStats.totalMovesAllTime = userJsonStats.optInt("totalMoves");

            JSONObject currentGameScoreAgainst = userJsonStats.optJSONObject("currentGameScoreAgainst");
            if(currentGameScoreAgainst != null)
            {
                userStats.currentGameUserScore = currentGameScoreAgainst.optInt("score");

                userStats.currentGameOpponentScore = currentGameScoreAgainst.optInt("oppScore");
            }

            JSONObject lastGameScoreAgainst = userJsonStats.optJSONObject("lastGameScoreAgainst");
            if(lastGameScoreAgainst != null)
            {
                userStats.lastGameUserScore = lastGameScoreAgainst.optInt("score");

                userStats.lastGameOpponentScore = lastGameScoreAgainst.optInt("oppScore");
            }

            JSONObject currentGameBonusTiles = userJsonStats.optJSONObject("currentGameBonusTiles");
            if(currentGameBonusTiles != null)
            {
                userStats.percentCurrentGameDLPlayed = toPercent(currentGameBonusTiles.optDouble("dlPlayed"));
                userStats.percentCurrentGameDWPlayed = toPercent(currentGameBonusTiles.optDouble("dwPlayed"));
                userStats.percentCurrentGameTLPlayed = toPercent(currentGameBonusTiles.optDouble("tlPlayed"));
                userStats.percentCurrentGameTWPlayed = toPercent(currentGameBonusTiles.optDouble("twPlayed"));
            }

            JSONObject lastGameBonusTiles = userJsonStats.optJSONObject("lastGameBonusTiles");
            if(lastGameBonusTiles != null)
            {
                userStats.percentLastGameDLPlayed = toPercent(lastGameBonusTiles.optDouble("dlPlayed"));
                userStats.percentLastGameDWPlayed = toPercent(lastGameBonusTiles.optDouble("dwPlayed"));
                userStats.percentLastGameTLPlayed = toPercent(lastGameBonusTiles.optDouble("tlPlayed"));
                userStats.percentLastGameTWPlayed = toPercent(lastGameBonusTiles.optDouble("twPlayed"));
            }

        }

        return userStats;
    }

    /**
     * Clamps a fraction to the range 0 to 100 and rounds it. For example 1.5 gives 100, -0.2 gives
     * 0, and 0.456 gives round(45.6) = 46. NaN fails both comparisons, and Math.round of a float
     * NaN returns 0.
     */
    private static int toPercent(double val) {
        if (val > 1) {
            return 100;
        } else if (val < 0) {
            return 0;
        } else {
            return Math.round((float) val * 100.0f);
        }
    }

    /**
     * Uses a strict greater-than test, so the first of equally long words wins. For example
     * ["CAT","DOG"] gives "CAT" and ["AB","HORSE"] gives "HORSE". A null array, or one with no
     * non-empty word, gives "".
     */
    private static String findLongestWord(JSONArray arr) throws JSONException {
        String longestWordSoFar="";
        if(arr != null) {
            int size = arr.length();
            for(int i=0; i < size; i++) {
                String word = arr.getString(i);
                if(word.length() > longestWordSoFar.length()) {
                    longestWordSoFar = word;
                }
            }
        }

        return longestWordSoFar;
    }
}
