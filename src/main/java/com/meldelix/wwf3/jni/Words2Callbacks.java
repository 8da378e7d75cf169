/*
 * Relays game-board events from Java into static native entry points, choosing for each call how
 * the native call is scheduled. Most methods post their native call onto the GL thread through the
 * gameboard lifecycle delegate. Game loading, image results, move-notification updates and
 * partial-move requests instead hand a Runnable to the one registered GameBoardCallBacksDelegate,
 * which decides when it runs, and they are silently dropped while none is registered. The context
 * call and the wrapper create and destroy calls go straight to native on the caller's thread.
 * Registration is shared static state, so a delegate must be set before any delegate-routed event
 * it should receive arrives.
 */
package com.meldelix.wwf3.jni;

import com.meldelix.words2.jni.NativeWords2Callbacks;

import com.meldelix.words2.jni.Words2Bindings;
import android.content.Context;

import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.game.data.GameNotFoundException;
import com.meldelix.wwf3.game.domain.IGameManager;
import com.meldelix.words2.game.gameboard.GameboardDataDelegate;

public class Words2Callbacks {
    
    /**
     * The single registered delegate; while it is null, delegate-routed events are discarded
     * rather than queued.
     */
    private static GameBoardCallBacksDelegate sGameBoardCallBacksDelegate;

    /**
     * Replaces any earlier delegate without checking, so the last caller wins.
     */
    public static void setGameBoardCallBacksDelegate(GameBoardCallBacksDelegate gameBoardCallBacksDelegate) {
        sGameBoardCallBacksDelegate = gameBoardCallBacksDelegate;
    }

    /**
     * Clears only while the given delegate is still the registered one, so a stale owner that
     * unregisters after a newer one has registered leaves the newer one in place.
     */
    public static void unsetGameBoardCallBacksDelegate(GameBoardCallBacksDelegate gameBoardCallBacksDelegate) {
        if (sGameBoardCallBacksDelegate == gameBoardCallBacksDelegate) {
            sGameBoardCallBacksDelegate = null;
        }
    }

    /**
     * Posts a caller-supplied batch onto the GL thread, the same route the single-event methods
     * below use.
     */
    public static void runSetOfCallbacks(Runnable runMe) {
        W2ComponentProvider.get().provideGameboardLifecycleDelegate().runOnGLThread(runMe);
    }

    public static void refreshCurrentGame() {
        loadCurrentGame();
    }

    public static void loadCurrentGame() {
        // The static is read once, so an unset between the null check and the call cannot null the
        // delegate mid-use; every delegate-routed method below repeats this pattern.
        final GameBoardCallBacksDelegate localCopy = sGameBoardCallBacksDelegate;
        if (localCopy != null) {
            try {
                // The manager is resolved now, on the calling thread, and only the board
                // description and game id reads are deferred into the Runnable, so those values
                // reflect the manager's state when the board has loaded.
                final IGameManager currentGameManager = W2ComponentProvider.get().provideGameCenter().getCurrentGameManager();

                localCopy.runWhenGameboardLoaded(() -> NativeWords2Callbacks.nativeLoadGameboard(currentGameManager.getGameBoardDescription(), currentGameManager.getGameId()));
            } catch (GameNotFoundException e) {
                // The current game is missing: tell the user and log it.
                GameboardDataDelegate.IGameboardDialogHandler dialogHandler =
                    W2ComponentProvider.get().provideGameboardDataDelegate().getGameboardDialogHandler();
                // The dialog handler may be absent, in which case the failure is only logged.
                if (dialogHandler != null) {
                    dialogHandler.showCorruptGameMessage();
                }

                W2ComponentProvider.get().provideExceptionLogger().caughtException(new Exception("GameNotFound in loadCurrentGame"));
            }
        }
    }

    public static void onBackButtonPressed() {
        W2ComponentProvider.get().provideGameboardLifecycleDelegate().runOnGLThread(() -> NativeWords2Callbacks.nativeOnBackButtonPressed());
    }

    /**
     * Queued through the delegate, so image results wait for the board to be attached to a game.
     * byteArrayLength is forwarded as given, and Words3Bindings passes the full PNG array length.
     */
    public static void imageFinishedLoading(final String url, final byte[] pngByteArray, final int byteArrayLength) {
        final GameBoardCallBacksDelegate localCopy = sGameBoardCallBacksDelegate;
        if (localCopy != null) {
            localCopy.queueAttachedToGameEvent(() -> NativeWords2Callbacks.nativeImageFinishedLoading(url, pngByteArray, byteArrayLength));
        }
    }

    /**
     * Raw-pixel counterpart of the method above, queued the same way, with width, height and the
     * alpha flag passed through unchanged.
     */
    public static void nativeRawBitmapFinishedLoading(final String url, final byte[] bitmapPixelData, final int byteArrayLength, final int width, final int height, final boolean hasAlpha) {
        final GameBoardCallBacksDelegate localCopy = sGameBoardCallBacksDelegate;
        if (localCopy != null) {
            localCopy.queueAttachedToGameEvent(() -> NativeWords2Callbacks.nativeRawBitmapFinishedLoading(url, bitmapPixelData, byteArrayLength, width, height, hasAlpha));
        }
    }

    /**
     * Words3Bindings calls this for a failed load, a cancelled load, and a null or recycled bitmap
     * alike, so native receives one failure signal in each of these cases.
     */
    public static void imageFailedToLoad(final String url) {
        final GameBoardCallBacksDelegate localCopy = sGameBoardCallBacksDelegate;
        if (localCopy != null) {
            localCopy.queueAttachedToGameEvent(() -> NativeWords2Callbacks.nativeImageFailedToLoad(url));
        }
    }

    /**
     * Uses runWhenAttachedToGame rather than the queueing method; how the two differ is up to the
     * delegate's implementation.
     */
    public static void updateMoveNotifications() {
        final GameBoardCallBacksDelegate localCopy = sGameBoardCallBacksDelegate;
        if (localCopy != null) {
            localCopy.runWhenAttachedToGame(() -> NativeWords2Callbacks.nativeUpdateMoveNotifications());
        }
    }

    public static void onAdFinished() {
        W2ComponentProvider.get().provideGameboardLifecycleDelegate().runOnGLThread(() -> Words2Bindings.nativeOnAdFinished());
    }

    public static void onHiddenChanged(final boolean hidden) {
        W2ComponentProvider.get().provideGameboardLifecycleDelegate().runOnGLThread(() -> NativeWords2Callbacks.nativeOnHiddenChanged(hidden));
    }

    /**
     * This call and the two wrapper calls below bypass both the delegate and GL posting and run on
     * the caller's thread.
     */
    public static void setJniContext(Context context) {
        NativeWords2Callbacks.nativeSetContext(context);
    }

    public static void createGameBoardWrapper() {
        NativeWords2Callbacks.nativeCreateGameBoardWrapper();
    }

    public static void destroyGameBoardWrapper() {
        NativeWords2Callbacks.nativeDestroyGameBoardWrapper();
    }

    public static void onNavigatedToGameboard() {
        W2ComponentProvider.get().provideGameboardLifecycleDelegate().runOnGLThread(() -> NativeWords2Callbacks.nativeOnNavigatedToGameboard());
    }

    public static void onFatalError(final long errorCode, final String message) {
        W2ComponentProvider.get().provideGameboardLifecycleDelegate().runOnGLThread(() -> NativeWords2Callbacks.nativeOnFatalError(errorCode, message));
    }

    public static void onWarmLaunch() {
        W2ComponentProvider.get().provideGameboardLifecycleDelegate().runOnGLThread(() -> NativeWords2Callbacks.nativeOnWarmLaunch());
    }

    /**
     * Waits for the board to load, then picks the native request from eventType. For example,
     * "tile_swap_plus" calls nativeRequestSwapPlusRN with every other argument passed through
     * unchanged.
     */
    public static void nativeRequestPartialMoveWithTileIdsRN(final String eventType, final long firstPosition, final long firstTileId, final long secondPosition, final long secondTileId, final String failedMoveJSON, final boolean loadTileSwapGame, final int flag) {
        final GameBoardCallBacksDelegate localCopy = sGameBoardCallBacksDelegate;
        if (localCopy != null) {
            localCopy.runWhenGameboardLoaded(() -> {
                // There is no default branch, so an eventType other than the three listed causes
                // no native call.
                switch (eventType) {
                    case "tile_boost_powerup":
                        NativeWords2Callbacks.nativeRequestTileBoostPowerupRN(firstPosition, firstTileId, secondPosition, secondTileId, failedMoveJSON, loadTileSwapGame, flag);
                        break;
                    case "tile_swap_plus":
                        NativeWords2Callbacks.nativeRequestSwapPlusRN(firstPosition, firstTileId, secondPosition, secondTileId, failedMoveJSON, loadTileSwapGame, flag);
                        break;
                    case "tile_boost_streaks":
                        NativeWords2Callbacks.nativeRequestTileBoostStreaksRN(firstPosition, firstTileId, secondPosition, secondTileId, failedMoveJSON, loadTileSwapGame, flag);
                        break;
                }
            });
        }
    }

    public static void forceNativeCrash() {
        W2ComponentProvider.get().provideGameboardLifecycleDelegate().runOnGLThread(() -> NativeWords2Callbacks.forceNativeCrash());
    }

    public static void onLevelUp() {
        W2ComponentProvider.get().provideGameboardLifecycleDelegate().runOnGLThread(() -> NativeWords2Callbacks.nativeOnLevelUp());
    }

    /**
     * Both React Native entry points forward their strings unchanged on the GL thread; this one
     * tags the payload with an int id, and the next one with an event name.
     */
    public static void callbackfromReactNative(final int callbackId, final String somethingFromReact) {
        W2ComponentProvider.get().provideGameboardLifecycleDelegate().runOnGLThread(() -> NativeWords2Callbacks.nativeCallbackFromReactNative(callbackId, somethingFromReact));
    }

    public static void callfromReactNative(final String eventName, final String somethingFromReact) {
        W2ComponentProvider.get().provideGameboardLifecycleDelegate().runOnGLThread(() -> NativeWords2Callbacks.nativeCallFromReactNative(eventName, somethingFromReact));
    }

    public static void onLowMemory() {
        W2ComponentProvider.get().provideGameboardLifecycleDelegate().runOnGLThread(() -> NativeWords2Callbacks.nativeOnLowMemory());
    }

    /**
     * Implemented by the game-board host, which decides when each deferred Runnable runs.
     */
    public interface GameBoardCallBacksDelegate {
        void runWhenAttachedToGame(Runnable gameEvent);

        void runWhenGameboardLoaded(Runnable gameBoardEvent);

        void queueAttachedToGameEvent(Runnable gameBoardEvent);
    }
}
