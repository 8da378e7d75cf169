/*
 * Bridges Java to native game logic through static native methods. The public wrappers take a game
 * id and fetch that game's data string from the application's game data factory. They then pass
 * the string to a native simulate, bot-move, pass or resign call. Each wrapper does both steps
 * inside the same lock, so no two of these wrappers run at once. The word list, alphabet and board
 * setup natives are called directly, without the lock.
 */
package com.meldelix.wwf3.jni;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.game.ui.Words2GameData;

import java.nio.ByteBuffer;

public class GameLogicCallbacks
{
    private static final String LOG_TAG = "GameLogicCallbacks";
    /**
     * This lock is shared by all four game-data wrappers, which serialises both the data lookup
     * and the native call.
     */
    private static final Object SYNC_ROOT = new Object();
    public static native String getAlphabetsSummary();
    public static native boolean isValidWord(String word);
    public static native void setWordListOverrides(String easyModeWordlist, String normalModeWordlist);
    private static native MoveSimulationResult simulateEntireGameInternal(String gameData);
    public static native void InitGameBoardLoc();
	private static native void internalAutomateBotMove(String gameData, ByteBuffer gameMoveByteBuffer);
	private static native void internalAutomatePlayerResignMove(String gameData);
	private static native void internalAutomatePlayerPassMove(String gameData);
    /**
     * Returns whatever result object the native simulation produces from the game's full data
     * string.
     */
    public static MoveSimulationResult simulateEntireGame(long gameId) {
        synchronized(SYNC_ROOT) {

            String gameDataPlaybackString = Words2GameData.
                    getGameDataForGame(Words2Application.getInstance().getGameDataFactory(), gameId)
                    .getGameDataString();

            return simulateEntireGameInternal(gameDataPlaybackString);
        }
    }

    /**
     * Holds the scores and last word from a simulation in public, mutable fields.
     */
    public static class MoveSimulationResult {
        public int currentUserScore;
        public int opponentScore;
        public int lastPlayedScore;
        public String lastWord;

        public MoveSimulationResult(int currentUserScore, int opponentScore, int lastPlayedScore, String lastWord) {
            this.currentUserScore = currentUserScore;
            this.opponentScore = opponentScore;
            this.lastPlayedScore = lastPlayedScore;
            this.lastWord = lastWord;
        }

        @Override
        public String toString() {
            // For example, scores 120, 95 and 14 with the word QUIZ print as [120,95,14,QUIZ], and
            // a null word prints as null.
            return "["+currentUserScore+","+opponentScore+","+lastPlayedScore+","+lastWord+"]";
        }
    }

    /**
     * The caller's buffer is passed to native code unchanged, together with the game's data
     * string.
     */
    public static void automateMoveForBot(long gameId, ByteBuffer gameMoveFromClientBuffer) {
    	synchronized(SYNC_ROOT) {
    		String gameDataPlaybackString = Words2GameData.getGameDataForGame(Words2Application.getInstance().getGameDataFactory(),gameId).getGameDataString();
            internalAutomateBotMove(gameDataPlaybackString, gameMoveFromClientBuffer);	    		
    	}
    }

    /**
     * Automate a player pass move.
     */
	public static void automatePassMoveForPlayer(long gameId) {
    	// Uses the same lookup and lock as the other wrappers, and only the native call differs.
    	synchronized(SYNC_ROOT) {
    		String gameDataPlaybackString = Words2GameData.getGameDataForGame(Words2Application.getInstance().getGameDataFactory(),gameId).getGameDataString();
    		internalAutomatePlayerPassMove(gameDataPlaybackString);	    		
    	}
	}
    
    public static void automateResignMoveForPlayer(long gameId)
    {
        // Holds the shared lock while the game's data is fetched and the native resign call runs.
        synchronized (SYNC_ROOT)
        {
        	String gameDataPlaybackString = Words2GameData.getGameDataForGame(Words2Application.getInstance().getGameDataFactory(),gameId).getGameDataString();
    		internalAutomatePlayerResignMove(gameDataPlaybackString);
        }
    }
}
