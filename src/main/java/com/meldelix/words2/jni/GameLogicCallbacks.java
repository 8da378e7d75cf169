package com.meldelix.words2.jni;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.game.ui.Words2GameData;

import java.nio.ByteBuffer;

/**
 * These are Java entry points into the native game logic. The public game-id methods serialize on
 * SYNC_ROOT.
 */
public class GameLogicCallbacks {
    private static final String LOG_TAG = GameLogicCallbacks.class.getSimpleName();
    // Serializes access to the native game logic.
    private static Object SYNC_ROOT = new Object();

    static {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/jni/GameLogicCallbacks;-><clinit>()V");
        // SYNC_ROOT is created at its declaration and created again by initStatics() when this
        // check passes, so the synchronized blocks below always have a lock.
        if (DexBridge.isSDKEnabled("com.adjust")) {
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.adjust", "Lcom/meldelix/words2/jni/GameLogicCallbacks;-><clinit>()V");
            initStatics();
            instance.stopMeasure("Lcom/meldelix/words2/jni/GameLogicCallbacks;-><clinit>()V");
        }
    }

    static void initStatics() {
        SYNC_ROOT = new Object();
    }

    /**
     * Simulates the whole game with the given id.
     * @param gameId id of the game to simulate
     * @return the simulation result
     */
    public static GameLogicCallbacks$MoveSimulationResult simulateEntireGame(final long gameId) {
        // The lock covers both loading the game data string and the native call, so two
        // simulations or automated moves never overlap.
        synchronized (SYNC_ROOT) {
            final Words2GameData gameData = Words2GameData.getGameDataForGame(Words2Application.getInstance().getGameDataFactory(), gameId);
            return simulateEntireGameInternal(gameData.getGameDataString());
        }
    }

    /**
     * Automates the bot's move in the given game, passing the buffer to the native side.
     */
    public static void automateMoveForBot(final long gameId, final ByteBuffer buffer) {
        synchronized (SYNC_ROOT) {
            final Words2GameData gameData = Words2GameData.getGameDataForGame(Words2Application.getInstance().getGameDataFactory(), gameId);
            // The buffer is passed straight to native with no checks here.
            internalAutomateBotMove(gameData.getGameDataString(), buffer);
        }
    }

    /**
     * Automates a pass move for the player in the given game.
     */
    public static void automatePassMoveForPlayer(final long gameId) {
        synchronized (SYNC_ROOT) {
            final Words2GameData gameData = Words2GameData.getGameDataForGame(Words2Application.getInstance().getGameDataFactory(), gameId);
            internalAutomatePlayerPassMove(gameData.getGameDataString());
        }
    }

    /**
     * Automates a resign move for the player in the given game.
     */
    public static void automateResignMoveForPlayer(final long gameId) {
        synchronized (SYNC_ROOT) {
            final Words2GameData gameData = Words2GameData.getGameDataForGame(Words2Application.getInstance().getGameDataFactory(), gameId);
            internalAutomatePlayerResignMove(gameData.getGameDataString());
        }
    }

    /**
     * These native calls take no lock, so they can run at the same time as the locked methods
     * above.
     */
    public static native String getAlphabetsSummary();

    public static native boolean isValidWord(String word);

    public static native void setWordListOverrides(String removedWords, String addedWords);

    public static native void InitGameBoardLoc();

    /////////////////native game logic internal methods///////////////////////////
    private static native GameLogicCallbacks$MoveSimulationResult simulateEntireGameInternal(String gameData);

    private static native void internalAutomateBotMove(String gameData,
                                                      ByteBuffer requestedMoveBuffer);

    private static native void internalAutomatePlayerPassMove(String gameData);

    private static native void internalAutomatePlayerResignMove(String gameData);
}
