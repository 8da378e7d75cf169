/*
 * Forwards Java-side gameboard events to native code and picks the thread or gate each event goes
 * through. Most methods post a lambda that calls a NativeWords2Callbacks (or Words2Bindings)
 * static onto the gameboard GL thread. That GL-thread route goes through the lifecycle delegate
 * from W2ComponentProvider and runs whether or not a board is registered. Image results, move
 * notifications and game loads instead go through the one statically registered
 * GameBoardCallBacksDelegate, and are dropped when none is set. Context setup and wrapper creation
 * or destruction call native code directly on the caller's thread.
 */
package com.meldelix.words2.jni;

import java.util.List;
import android.content.Context;

import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.game.data.GameNotFoundException;
import com.meldelix.wwf3.game.domain.IGameManager;
import com.meldelix.words2.game.gameboard.GameboardDataDelegate.IGameboardDialogHandler;

public class Words2Callbacks {
  /**
   * Shared by every delegate-gated method; null means no board is registered, and those events are
   * then discarded, not held for later.
   */
  private static GameBoardCallBacksDelegate sGameBoardCallBacksDelegate;

  /**
   * Overwrites any earlier delegate without a check, so the last caller to register wins.
   */
  public static void setGameBoardCallBacksDelegate(GameBoardCallBacksDelegate delegate) {
    sGameBoardCallBacksDelegate = delegate;
  }

  public static void unsetGameBoardCallBacksDelegate(GameBoardCallBacksDelegate delegate) {
    // Compares by identity, so a late unregister from an old board keeps a newer one: set A, set
    // B, unset A leaves B registered.
    if (sGameBoardCallBacksDelegate == delegate) {
      sGameBoardCallBacksDelegate = null;
    }
  }

  /**
   * Runs the given callback on the gameboard's GL thread.
   *
   * @param callback the callback to run
   */
  public static void runSetOfCallbacks(Runnable callback) {
    W2ComponentProvider.get().provideGameboardLifecycleDelegate().runOnGLThread(callback);
  }

  /**
   * Takes exactly the same path as loadCurrentGame.
   */
  public static void refreshCurrentGame() {
    loadCurrentGame();
  }

  /**
   * Called once the game center has moved on to the next your-turn game: the board loads that
   * game, now the current one.
   */
  public static void gotoNextYourTurnGame() {
    loadCurrentGame();
  }

  public static void loadCurrentGame() {
    // Copying the field to a local makes the null check and the call below use the same reference,
    // even if the field is cleared in between.
    GameBoardCallBacksDelegate delegate = sGameBoardCallBacksDelegate;
    if (delegate != null) {
      try {
        // The manager is fetched now, on the calling thread, but its description and id are read
        // only when the delegate later runs the lambda.
        final IGameManager gameManager = W2ComponentProvider.get().provideGameCenter().getCurrentGameManager();
        // Deferred until the delegate reports the gameboard is loaded, so native code is never
        // asked to load a game before a board exists.
        delegate.runWhenGameboardLoaded(() -> NativeWords2Callbacks.nativeLoadGameboard(gameManager.getGameBoardDescription(), gameManager.getGameId()));
      } catch (GameNotFoundException e) {
        // With no current game, nothing reaches native code; the player sees the corrupt-game
        // dialog only if a handler exists.
        IGameboardDialogHandler dialogHandler = W2ComponentProvider.get().provideGameboardDataDelegate().getGameboardDialogHandler();
        if (dialogHandler != null) {
          dialogHandler.showCorruptGameMessage();
        }
        // A new Exception with a fixed message is logged, not the caught one.
        W2ComponentProvider.get().provideExceptionLogger().caughtException(new Exception("GameNotFound in loadCurrentGame"));
      }
    }
  }

  public static void onBackButtonPressed() {
    // Not gated on the registered delegate; the event goes to the GL thread even with no board
    // attached.
    W2ComponentProvider.get().provideGameboardLifecycleDelegate().runOnGLThread(() -> NativeWords2Callbacks.nativeOnBackButtonPressed());
  }

  public static void imageFinishedLoading(final String imgURLString, final byte[] bitmapData, final int dataSize) {
    GameBoardCallBacksDelegate delegate = sGameBoardCallBacksDelegate;
    if (delegate != null) {
      // The lambda captures the array reference itself, so changes the caller makes before it runs
      // are what native code sees.
      delegate.queueAttachedToGameEvent(() -> NativeWords2Callbacks.nativeImageFinishedLoading(imgURLString, bitmapData, dataSize));
    }
  }

  /**
   * Despite its native-style name this is the Java entry point; it forwards all six values
   * unchanged to the native method of the same name.
   */
  public static void nativeRawBitmapFinishedLoading(final String imgURLString,
                                                    final byte[] bitmapData,
                                                    final int bitmapWidth,
                                                    final int bitmapHeight,
                                                    final int textureFormat,
                                                    final boolean isPremultiplied) {
    GameBoardCallBacksDelegate delegate = sGameBoardCallBacksDelegate;
    if (delegate != null) {
      delegate.queueAttachedToGameEvent(() -> NativeWords2Callbacks.nativeRawBitmapFinishedLoading(imgURLString, bitmapData, bitmapWidth, bitmapHeight, textureFormat, isPremultiplied));
    }
  }

  public static void imageFailedToLoad(final String imgURLString) {
    GameBoardCallBacksDelegate delegate = sGameBoardCallBacksDelegate;
    if (delegate != null) {
      delegate.queueAttachedToGameEvent(() -> NativeWords2Callbacks.nativeImageFailedToLoad(imgURLString));
    }
  }

  public static void profileImageFinishedLoading(final String dataURI,
                                                 final byte[] imageData,
                                                 final int imageDataLength,
                                                 final int bitmapHeight,
                                                 final int textureFormat,
                                                 final boolean isPremultiplied) {
    GameBoardCallBacksDelegate delegate = sGameBoardCallBacksDelegate;
    if (delegate != null) {
      // Arguments reach native code in the same order as received.
      delegate.queueAttachedToGameEvent(() -> NativeWords2Callbacks.nativeProfileImageFinishedLoading(dataURI,
                                                                                                      imageData,
                                                                                                      imageDataLength,
                                                                                                      bitmapHeight,
                                                                                                      textureFormat,
                                                                                                      isPremultiplied));
    }
  }

  public static void profileImageFailedToLoad(final String dataURI) {
    GameBoardCallBacksDelegate delegate = sGameBoardCallBacksDelegate;
    if (delegate != null) {
      delegate.queueAttachedToGameEvent(() -> NativeWords2Callbacks.nativeProfileImageFailedToLoad(dataURI));
    }
  }

  public static void onFatalError(final long errorCode, final String errorString) {
    W2ComponentProvider.get().provideGameboardLifecycleDelegate().runOnGLThread(() -> NativeWords2Callbacks.nativeOnFatalError(errorCode, errorString));
  }

  /**
   * A Swap+ on one tile went through; the board reloads the game's data to show the new tiles.
   */
  public static void onModifyTileResult(final long gameId, final int tileIndex, final int swapPlusExpireTime, final List<Integer> replacedTileIndices) {
    // Sends the same native update as onGameDataUpdated, for this game id only.
    W2ComponentProvider.get().provideGameboardLifecycleDelegate().runOnGLThread(() -> NativeWords2Callbacks.nativeGameDataUpdated(gameId));
  }

  public static void onWarmLaunch() {
    W2ComponentProvider.get().provideGameboardLifecycleDelegate().runOnGLThread(() -> NativeWords2Callbacks.nativeOnWarmLaunch());
  }

  public static void onGameDataUpdated(final long gameId) {
    W2ComponentProvider.get().provideGameboardLifecycleDelegate().runOnGLThread(() -> NativeWords2Callbacks.nativeGameDataUpdated(gameId));
  }

  public static void updateChatNotifications() {
    W2ComponentProvider.get().provideGameboardLifecycleDelegate().runOnGLThread(() -> NativeWords2Callbacks.nativeUpdateChatNotifications());
  }

  public static void updateMoveNotifications() {
    GameBoardCallBacksDelegate delegate = sGameBoardCallBacksDelegate;
    if (delegate != null) {
      // Uses runWhenAttachedToGame instead of the queue used for image events; which of the two
      // the delegate applies is its own choice.
      delegate.runWhenAttachedToGame(() -> NativeWords2Callbacks.nativeUpdateMoveNotifications());
    }
  }

  public static void onAdFinished() {
    // The only GL-thread event here that calls Words2Bindings rather than NativeWords2Callbacks.
    W2ComponentProvider.get().provideGameboardLifecycleDelegate().runOnGLThread(() -> Words2Bindings.nativeOnAdFinished());
  }

  public static void onChatOpened() {
    W2ComponentProvider.get().provideGameboardLifecycleDelegate().runOnGLThread(() -> NativeWords2Callbacks.nativeOnChatOpened());
  }

  public static void onChatDismissed() {
    W2ComponentProvider.get().provideGameboardLifecycleDelegate().runOnGLThread(() -> NativeWords2Callbacks.nativeOnChatDismissed());
  }

  public static void onNoTurnUXOpened() {
    W2ComponentProvider.get().provideGameboardLifecycleDelegate().runOnGLThread(() -> NativeWords2Callbacks.nativeOnNoTurnUXOpened());
  }

  public static void onNoTurnUXDismissed() {
    W2ComponentProvider.get().provideGameboardLifecycleDelegate().runOnGLThread(() -> NativeWords2Callbacks.nativeOnNoTurnUXDismissed());
  }

  public static void onHiddenChanged(final boolean isHidden) {
    W2ComponentProvider.get().provideGameboardLifecycleDelegate().runOnGLThread(() -> NativeWords2Callbacks.nativeOnHiddenChanged(isHidden));
  }

  public static void setJniContext(final Context context) {
    // Runs at once on the caller's thread, with no GL-thread hop and no delegate check.
    NativeWords2Callbacks.nativeSetContext(context);
  }

  public static void createGameBoardWrapper() {
    // Like setJniContext, called synchronously on the caller's thread.
    NativeWords2Callbacks.nativeCreateGameBoardWrapper();
  }

  public static void destroyGameBoardWrapper() {
    // Synchronous as well, so the native wrapper is torn down before this returns, while queued
    // GL-thread runnables may still be pending.
    NativeWords2Callbacks.nativeDestroyGameBoardWrapper();
  }

  public static void onNetworkConnectivityChanged(final boolean isConnected) {
    W2ComponentProvider.get().provideGameboardLifecycleDelegate().runOnGLThread(() -> NativeWords2Callbacks.nativeOnNetworkConnectivityChanged(isConnected));
  }

  public static void onNavigatedToGameboard() {
    W2ComponentProvider.get().provideGameboardLifecycleDelegate().runOnGLThread(() -> NativeWords2Callbacks.nativeOnNavigatedToGameboard());
  }

  public static void forceNativeCrash() {
    // Posted to the GL thread, so the native crash happens there, not on the caller's thread.
    W2ComponentProvider.get().provideGameboardLifecycleDelegate().runOnGLThread(() -> NativeWords2Callbacks.forceNativeCrash());
  }

  public static void onLowMemory() {
    W2ComponentProvider.get().provideGameboardLifecycleDelegate().runOnGLThread(() -> NativeWords2Callbacks.nativeOnLowMemory());
  }

  public static void onLevelUp() {
    W2ComponentProvider.get().provideGameboardLifecycleDelegate().runOnGLThread(() -> NativeWords2Callbacks.nativeOnLevelUp());
  }

  public static void callbackfromReactNative(final int callBackID, final String messageBody) {
    // The id and body pass through unchanged; matching the id to a pending request is left to
    // native code.
    W2ComponentProvider.get().provideGameboardLifecycleDelegate().runOnGLThread(() -> NativeWords2Callbacks.nativeCallbackFromReactNative(callBackID, messageBody));
  }

  public static void callfromReactNative(final String methodName, final String messageBody) {
    W2ComponentProvider.get().provideGameboardLifecycleDelegate().runOnGLThread(() -> NativeWords2Callbacks.nativeCallFromReactNative(methodName, messageBody));
  }

  /**
   * Implemented by the board side; this class picks the method per event: image results are
   * queued, move notifications use runWhenAttachedToGame, and game loads use
   * runWhenGameboardLoaded.
   */
  public interface GameBoardCallBacksDelegate {
    void queueAttachedToGameEvent(final Runnable runnable);

    void runWhenAttachedToGame(final Runnable runnable);

    void runWhenGameboardLoaded(final Runnable runnable);
  }

  /**
   * True while a gameboard delegate is registered.
   */
  public static boolean hasWords2CallbacksDelegate() {
    // Reads the field once with no locking, so the answer can be stale by the time the caller acts
    // on it.
    return sGameBoardCallBacksDelegate != null;
  }

  public static void onDictionaryOpened() {
    // The four dictionary events below follow the ungated GL-thread pattern and only tell native
    // code that a view opened or closed.
    W2ComponentProvider.get().provideGameboardLifecycleDelegate().runOnGLThread(() -> NativeWords2Callbacks.nativeOnDictionaryOpened());
  }

  public static void onDictionaryDismissed() {
    W2ComponentProvider.get().provideGameboardLifecycleDelegate().runOnGLThread(() -> NativeWords2Callbacks.nativeOnDictionaryDismissed());
  }

  public static void onDictionaryPreviewOpened() {
    W2ComponentProvider.get().provideGameboardLifecycleDelegate().runOnGLThread(() -> NativeWords2Callbacks.nativeOnDictionaryPreviewOpened());
  }

  public static void onDictionaryPreviewDismissed() {
    W2ComponentProvider.get().provideGameboardLifecycleDelegate().runOnGLThread(() -> NativeWords2Callbacks.nativeOnDictionaryPreviewDismissed());
  }
}
