/*
 * Declares Java-to-native entry points into the game board's native code; every member is a static
 * native method with no Java body. They fall into groups: game data and board lifecycle, open and
 * dismiss pairs for screens, image load results, React Native bridge calls, notification and
 * connectivity updates, and the tile powerup requests. The native library that implements them has
 * to be loaded before any call, or the JVM throws UnsatisfiedLinkError.
 */
package com.meldelix.words2.jni;

import android.content.Context;

public class NativeWords2Callbacks {
    /**
     * Tells native code that the data for the game with this id changed.
     */
    public static native void nativeGameDataUpdated(long gameId);

    public static native boolean isGameboardDialogShowing();

    /**
     * Hands native code the game data string together with its game id for the board to load.
     */
    public static native void nativeLoadGameboard(String gameData, long gameId);

    public static native void nativeOnBackButtonPressed();

    /**
     * Reports a fatal error to native code as a numeric code plus a free-text detail string.
     */
    public static native void nativeOnFatalError(long errorCode, String errorDetails);

    public static native void nativeCreateGameBoardWrapper();

    public static native void nativeDestroyGameBoardWrapper();

    public static native void nativeOnLevelUp();

    public static native void nativeOnWarmLaunch();

    public static native void nativeOnLowMemory();

    public static native void nativeOnChatOpened();

    public static native void nativeOnChatDismissed();

    public static native void nativeOnNoTurnUXOpened();

    public static native void nativeOnNoTurnUXDismissed();

    public static native void nativeOnDictionaryOpened();

    public static native void nativeOnDictionaryDismissed();

    public static native void nativeOnDictionaryPreviewOpened();

    public static native void nativeOnDictionaryPreviewDismissed();

    /**
     * Delivers raw bitmap bytes with their pixel width and height; requestHash lets native code
     * match the result to its request, and mask is passed through unchanged.
     */
    public static native void nativeRawBitmapFinishedLoading(String url,
                                                            byte[] bitmapBytes,
                                                            int width,
                                                            int height,
                                                            int requestHash,
                                                            boolean mask);

    /**
     * Same shape as the raw bitmap callback but for profile images, with success in place of mask
     * so the outcome travels with the request hash.
     */
    public static native void nativeProfileImageFinishedLoading(String url,
                                                               byte[] bitmapBytes,
                                                               int width,
                                                               int height,
                                                               int requestHash,
                                                               boolean success);

    public static native void nativeImageFinishedLoading(String imageType,
                                                         byte[] data,
                                                         int requestHash);

    /**
     * The failure callbacks carry only the url or image type and no request hash, so native code
     * can match them by that key alone.
     */
    public static native void nativeProfileImageFailedToLoad(String url);

    public static native void nativeImageFailedToLoad(String imageType);

    public static native void forceNativeCrash();

    public static native void nativeCallFromReactNative(String type, String jsonString);

    /**
     * Returns a reply to native code for an earlier React Native call; callbackId identifies the
     * call and args carries the payload as a string.
     */
    public static native void nativeCallbackFromReactNative(int callbackId, String args);

    public static native void nativeUpdateChatNotifications();

    public static native void nativeUpdateMoveNotifications();

    public static native void nativeOnNetworkConnectivityChanged(boolean isConnected);

    /**
     * Passes an Android Context across to native code.
     */
    public static native void nativeSetContext(Context context);

    public static native void nativeOnHiddenChanged(boolean hidden);

    public static native void nativeOnNavigatedToGameboard();

    /**
     * Partial moves requested from React Native: the two tiles (position and id), the failed move
     * JSON, whether to load the tile swap game, and a flag.
     */
    public static native void nativeRequestTileBoostPowerupRN(long firstPosition, long firstTileId, long secondPosition, long secondTileId, String failedMoveJSON, boolean loadTileSwapGame, int flag);

    /**
     * Same parameter layout as nativeRequestTileBoostPowerupRN, for the Swap Plus request.
     */
    public static native void nativeRequestSwapPlusRN(long firstPosition, long firstTileId, long secondPosition, long secondTileId, String failedMoveJSON, boolean loadTileSwapGame, int flag);

    /**
     * Same parameter layout again, for the tile boost streaks request.
     */
    public static native void nativeRequestTileBoostStreaksRN(long firstPosition, long firstTileId, long secondPosition, long secondTileId, String failedMoveJSON, boolean loadTileSwapGame, int flag);
}
