/*
 * Forwards Swap+ partial-move requests received through the MoveProtocol interface to the injected
 * MoveManager, and passes results back through Words2Callbacks static calls. A missing game or
 * lacking Swap+ inventory is caught and written to Log and the ExceptionLogger, and only the
 * inventory case also reports a fatal error for the game. The static initializer sets TAG before
 * any instance exists, timing that step when DexBridge reports the measured SDK enabled.
 */
package com.meldelix.words2.move.ui;

import android.util.Log;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.game.data.GameNotFoundException;
import com.meldelix.words2.inventory.data.InsufficientInventoryException;
import com.meldelix.words2.jni.Words2Callbacks;
import com.meldelix.words2.move.domain.MoveManager;

import java.util.List;

import javax.inject.Inject;

/**
 * Passes move requests on to the MoveManager.
 */
public class W2MoveProtocol implements MoveProtocol {
    /**
     * Set by the static block through initTag, whether or not the measured SDK is enabled.
     */
    private static String TAG = null;
    private final ExceptionLogger exceptionLogger;
    private MoveManager moveManager;

    static {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/move/ui/W2MoveProtocol;-><clinit>()V");
        // the tag is set under measurement only while the measured SDK is enabled
        if (DexBridge.isSDKEnabled("com.adjust")) {
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.adjust", "Lcom/meldelix/words2/move/ui/W2MoveProtocol;-><clinit>()V");
            initTag();
            instance.stopMeasure("Lcom/meldelix/words2/move/ui/W2MoveProtocol;-><clinit>()V");
        } else {
            initTag();
        }
    }

    static void initTag() {
        TAG = W2MoveProtocol.class.getSimpleName();
    }

    /**
     * Both collaborators are supplied by the injector; neither is created here.
     */
    @Inject
    W2MoveProtocol(ExceptionLogger exceptionLogger, MoveManager moveManager) {
        this.exceptionLogger = exceptionLogger;
        this.moveManager = moveManager;
    }

    @Override
    public void addSwapPlusPartialMove(long gameId,
                                       String modQuery,
                                       int currentMoveIndex,
                                       int tileIndex,
                                       long tileIdWord) {
        try {
            moveManager.addSwapPlusPartialMove(gameId, modQuery, currentMoveIndex, tileIndex, tileIdWord, new MoveManager.SwapPlusPartialResultCallback() {
                @Override
                public void onSwapPlusPartialResult(long resultGameId, int resultTileIndex, int swapPlusExpireTime, List<Integer> replacedTileIndices) {
                    Words2Callbacks.onModifyTileResult(resultGameId, resultTileIndex, swapPlusExpireTime, replacedTileIndices);
                }
            });
        } catch (GameNotFoundException e) {
            Log.e(TAG, "ERROR: Unable to retrieve game for specified gameId", e);
            exceptionLogger.caughtException(TAG, e);
        } catch (InsufficientInventoryException e) {
            Log.e(TAG, "ERROR: Insufficient Swap+ inventory", e);
            exceptionLogger.caughtException(TAG, e);
            // The fatal error uses the requested gameId with the key
            // "game_error_swap_plus_no_inventory".
            Words2Callbacks.onFatalError(gameId, "game_error_swap_plus_no_inventory");
        }
    }

    @Override
    public void detach() {

    }

    @Override
    public String getProtocolName() {
        return "MoveProtocol";
    }
}
