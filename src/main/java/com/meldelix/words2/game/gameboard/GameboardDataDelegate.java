/*
 * Bridges the native game board to the Java game layer by reacting to game-center refreshes,
 * submit errors, local move-notification events and image loads, and forwarding results to
 * Words2Callbacks or a dialog handler. A host calls initialize and shutdown once around the
 * object's life, and resume and pause around each visible session; resume subscribes to
 * game-center callbacks and starts polling, and pause unsubscribes and stops it. Polling state
 * lives in pollTimer, which restartSyncTimer, pause and the timer's own task change only while
 * holding this object's lock. Callbacks arriving off the main thread are moved to the UI thread
 * before any dialog is shown or the current game is refreshed.
 */
package com.meldelix.words2.game.gameboard;

import android.app.Activity;
import android.content.Intent;

import androidx.collection.LongSparseArray;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.Words2Application;
import com.meldelix.wwf3.analytics.domain.ZTrackManager;
import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.Event.Type;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.base.eventbus.EventBus.IEventHandler;
import com.meldelix.words2.utils.UIUtils;
import com.meldelix.words2.game.data.Game;
import com.meldelix.words2.game.data.GameBoardMode;
import com.meldelix.words2.game.data.GameLanguage;
import com.meldelix.words2.game.data.GameNotFoundException;
import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.words2.game.domain.GameOverReason;
import com.meldelix.words2.game.domain.IGameCenterObserver;
import com.meldelix.wwf3.game.domain.IGameManager;
import com.meldelix.words2.game.domain.ISubmitGameActionCallback;
import com.meldelix.words2.game.ui.W2GameFragmentHelper;
import com.meldelix.wwf3.game.gameboard.IGameModeDataHelper;
import com.meldelix.words2.jni.CocosDelegate;
import com.meldelix.words2.jni.Words2Callbacks;
import com.meldelix.words2.move.data.GameAction;
import com.meldelix.words2.move.data.Move;
import com.meldelix.wwf3.move.data.PartialMove;

import java.lang.ref.WeakReference;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.cocos2dx.lib.Cocos2dxHelper;

// Responsible for connecting UI-based error handlers.
@Singleton
public class GameboardDataDelegate implements IEventHandler, IGameCenterObserver, CocosDelegate {
  private static String logTag = null;

  private IGameModeDataHelper gameModeDataHelper;
  /**
   * Guarded by this object's monitor; a non-null value is the one live poll, and replacing it
   * makes any task scheduled on the old timer a no-op.
   */
  private Timer pollTimer;
  private W2GameFragmentHelper gameFragmentHelper;
  /**
   * Held weakly so this singleton does not keep the dialog owner alive; it is null until
   * setGameboardDialogHandler is called and yields null once the handler has been collected.
   */
  WeakReference<IGameboardDialogHandler> dialogHandlerRef;

  // SafeDK start-up measurement around the static initializer
  static {
    // Runs initLogTag inside a start-up time measurement, but only when DexBridge reports the SDK
    // as enabled.
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/game/gameboard/GameboardDataDelegate;-><clinit>()V");
    if (DexBridge.isSDKEnabled("com.adjust")) {
      StartTimeStats startTimeStats = StartTimeStats.getInstance();
      startTimeStats.startMeasure("com.adjust", "Lcom/meldelix/words2/game/gameboard/GameboardDataDelegate;-><clinit>()V");
      initLogTag();
      startTimeStats.stopMeasure("Lcom/meldelix/words2/game/gameboard/GameboardDataDelegate;-><clinit>()V");
    }
  }

  static void initLogTag() {
    logTag = GameboardDataDelegate.class.getSimpleName();
  }

  public interface IGameboardDialogHandler {
    void showCorruptGameMessage();
    void showErrorDialog(AppModelErrorCode code, String message);
    void showSubmitInvalidMoveDialog();
  }

  @Inject
  public GameboardDataDelegate(IGameModeDataHelper gameModeDataHelper) {
    this.gameModeDataHelper = gameModeDataHelper;
  }

  public void setGameboardDialogHandler(IGameboardDialogHandler gameboardDialogHandler) {
    dialogHandlerRef = new WeakReference<>(gameboardDialogHandler);
  }

  /**
   * Returns null once the weakly held handler has been collected.
   */
  public IGameboardDialogHandler getGameboardDialogHandler() {
    return dialogHandlerRef.get();
  }

  public void initialize() {
    // Only MOVE_NOTIFICATIONS_CHANGED is registered, which is the single case onEventDispatched
    // handles.
    EventBus.getInstance().registerEvent(Type.MOVE_NOTIFICATIONS_CHANGED, this);
  }

  public void shutdown() {
    EventBus.getInstance().deregisterHandler(this);
  }

  //////////////////////////////////////////////////////////   EVENT SOURCE LIFECYCLE CALLS

  public void pause() {
    // Unsubscribing first means a refresh arriving during shutdown cannot restart the timer after
    // it is cancelled below.
    W2ComponentProvider.get().provideGameObservers().removeObserver(this);

    // Stop polling
    synchronized(this) {
      if (pollTimer != null) {
        pollTimer.cancel();
        pollTimer = null;
      }
    }
  }

  public void resume() {
    final GameCenter gameCenter = Words2Application.getInstance().getGameCenter();
    // Subscribing before restartSyncTimer lets later refreshes of the current game restart
    // polling.
    W2ComponentProvider.get().provideGameObservers().addObserver(this);
    restartSyncTimer();
    final ZTrackManager ztm = W2ComponentProvider.get().provideZTrackManager();
    ztm.ztSessionStatCounterIncrement("games_opened", "overall");
    // The game lookup runs off the UI thread; a FAST board counts the language as a milestone, any
    // other mode as a plain value, and a missing game records nothing beyond the overall counter.
    UIUtils.runOnBackgroundThread(() -> {
      try {
        Game game = gameCenter.getGame(gameCenter.getCurrentGameId());
        String language = GameLanguage.toLanguageAndCountryCode(game.getGameLanguage());
        if (game.getGameBoardMode() == GameBoardMode.FAST) {
          ztm.ztSessionStatCounterIncrementMilestone(
              "games_opened", "wordlist", language);
        } else {
          ztm.ztSessionStatCounterIncrementValue(
              "games_opened", "wordlist", language);
        }
      } catch (GameNotFoundException e) {
        // Swallow
      }
    });
  }

  //////////////////////////////////////////////////////////   WATCH POPS AND PUSHES
  public void onAttachToGame() {
    // Detaching any previous helper first keeps onAttached and onDetached calls paired when the
    // board is reattached.
    detachFragmentHelper();
    try {
      GameBoardMode mode = W2ComponentProvider.get().provideGameCenter().getCurrentGameManager().getGameBoardMode();
      // The helper depends on the current game's board mode and may be null, in which case nothing
      // is attached.
      gameFragmentHelper = this.gameModeDataHelper.getGameFragmentHelper(mode);
      if (gameFragmentHelper != null) {
        gameFragmentHelper.onAttached();
      }
    } catch (GameNotFoundException notFoundException) {
      W2ComponentProvider.get().provideExceptionLogger().caughtException(notFoundException);
    }
  }

  public void onGameboardPopped() {
    detachFragmentHelper();
  }

  public ISubmitGameActionCallback onCreateSendMoveCallback() {
    return new ISubmitGameActionCallback() {

      @Override
      public final void onSubmitStarted(GameAction gameAction) {

      }

      @Override
      public final void onSubmitFinished(GameAction gameAction) {
        // Only full moves are reported back; other game actions leave the activity result
        // untouched.
        if (gameAction instanceof Move) {
          Move move = (Move)gameAction;
          Intent data = new Intent();
          // The move and game ids go into the result intent so the activity that opened the board
          // can see which move was just played.
          putLongExtra(data, "LAST_MOVE_PLAYED", move.getMoveId());
          putLongExtra(data, "LAST_MOVE_GAME_ID", move.getGameId());
          Words2Callbacks.updateMoveNotifications();
          Activity gameboard = Cocos2dxHelper.getActivity();
          // The board activity can already be gone when the submit finishes, so the result is set
          // only if it still exists.
          if (gameboard != null) {
            gameboard.setResult(Activity.RESULT_OK, data);
          }
        }
      }

      @Override
      public final void onSubmitFailed(AppModelErrorCode errorCode, String errorDescription) {

      }
    };
  }

  // Puts a long extra into the intent, logging the call for SafeDK
  private static Intent putLongExtra(Intent intent, String name, long value) {
    Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Intent;->putExtra(Ljava/lang/String;J)Landroid/content/Intent;");
    // When the intent is null a placeholder Intent from DexBridge is returned instead of calling
    // putExtra; the callers here always pass a fresh Intent.
    if (intent == null) {
      return (Intent) DexBridge.generateEmptyObject("Landroid/content/Intent;");
    }
    return intent.putExtra(name, value);
  }

  public AppModelCallback<IGameManager> onCreateSetCurrentGameCallback() {
    return new AppModelCallback<IGameManager>() {

      @Override
      public final void onError(AppModelErrorCode errorCode, String errorDescription) {
        // Callbacks may complete on a background thread, so both outcomes hop to the UI thread
        // before touching dialogs or the board.
        UIUtils.runOnUIThread(() -> showError(errorCode, errorDescription));
      }

      @Override
      public final void onComplete(IGameManager response) {
        UIUtils.runOnUIThread(Words2Callbacks::refreshCurrentGame);
      }
    };
  }

  public AppModelCallback<Game> onCreateRematchGameCallback() {
    return new AppModelCallback<Game>() {

      @Override
      public final void onError(AppModelErrorCode errorCode, String errorDescription) {
        UIUtils.runOnUIThread(() -> showError(errorCode, errorDescription));
      }

      @Override
      public final void onComplete(Game newGame) {
        // A finished rematch makes the new game current, and that request carries a set-current
        // callback that refreshes the board or shows an error.
        UIUtils.runOnUIThread(() -> setCurrentGame(newGame));
      }

      private void setCurrentGame(Game newGame) {
        AppModelCallback<IGameManager> gameManagerCallback =
            GameboardDataDelegate.this.onCreateSetCurrentGameCallback();
        Words2Application.getInstance().getGameCenter()
            .setCurrentGame(newGame.getGameId(), gameManagerCallback);
      }
    };
  }

  //////////////////////////////////////////////////////////   HANDLE LOCAL EVENTS

  @Override
  public void onEventDispatched(Event event) {
    // Events are ignored while no board activity exists.
    if (Cocos2dxHelper.getActivity() == null) {
      return; // Don't do anything, not in game
    }
    switch (event.getEventType()) {
      case MOVE_NOTIFICATIONS_CHANGED:
        Words2Callbacks.updateMoveNotifications();
        break;
    }
  }

  //////////////////////////////////////////////////////////   HANDLE GAMECENTER CALLBACKS

  @Override
  public void onGameCreated(Game game) {

  }

  @Override
  public void onRefresh(Set<Long> updatedGameIds, Set<Long> newGameIds,
                        Set<Long> newMoveGameIds,
                        LongSparseArray<GameOverReason> gamesGameOverSet,
                        Set<Long> deletedGameIds) {
    try {
      // Used only as an existence check; without a current game there is nothing to sync.
      Words2Application.getInstance().getGameCenter().getCurrentGameManager();
    } catch (GameNotFoundException e) {
      // This method doesn't care if there is no current game
      return;
    }

    boolean showGameboardSyncImage = false;
    if (updatedGameIds != null) {
      try {
        // Polling restarts only when the current game is among the updated games; new, deleted or
        // game-over sets are not consulted.
        showGameboardSyncImage = updatedGameIds.contains(getCurrentGameId2());
      } catch (GameNotFoundException e) {
        Words2Application.getInstance().caughtException(e);
      }
    }

    if (showGameboardSyncImage) {
      restartSyncTimer();
    }
  }

  @Override
  public void onRefreshError(AppModelErrorCode errorCode, String errorDescription) {

  }

  @Override
  public void onSubmitMoveStarted(Move move) {

  }

  @Override
  public void onSubmitMoveFinished(Move move) {
  }

  @Override
  public void onSubmitMoveError(Move move, AppModelErrorCode errorCode, String errorMessage) {
    try {
      long gameId = getCurrentGameId2();
      // Errors for moves in other games are dropped, so only the open board reacts.
      if (move.getGameId() == gameId) {
        UIUtils.runOnUIThread(() -> handleSubmitError(errorCode));
      }
    } catch (GameNotFoundException e) {
      Words2Application.getInstance().caughtException(e);
    }
  }

  @Override
  public void onSubmitPartialMoveError(PartialMove partialMove, AppModelErrorCode errorCode, String errorMessage) {
    // A rejected exchange is reported as a fatal error for the game
    if (errorCode == AppModelErrorCode.PARTIAL_MOVE_REJECTED ||
        errorCode == AppModelErrorCode.PARTIAL_MOVE_FAILED) {
      Words2Callbacks.onFatalError(partialMove.getGameId(), "game_error_swap_plus_rejected");
    }
  }

  @Override
  public void onAllGameActionsSubmitted(long gameId) {

  }

  ////////////////////////////////////////////////////////// EVENT HANDLING METHODS

  private void handleSubmitError(AppModelErrorCode errorCode) {
    IGameboardDialogHandler gameboardDialogHandler = null;
    try {
      Words2Application.getInstance().getGameCenter().getCurrentGameManager();
    } catch (GameNotFoundException e) {
      Words2Application.getInstance().caughtException(e);
      return;
    }

    // Only INVALID_MOVE produces a dialog; every other submit error code is ignored after the
    // current-game check.
    if (errorCode == AppModelErrorCode.INVALID_MOVE) {
      if (dialogHandlerRef != null) {
        gameboardDialogHandler = dialogHandlerRef.get();
      }
      if (gameboardDialogHandler != null) {
        gameboardDialogHandler.showSubmitInvalidMoveDialog();
      }
    }
  }

  // Shows the error dialog if a dialog handler is still attached
  private void showError(AppModelErrorCode errorCode, String errorDescription) {
    IGameboardDialogHandler gameboardDialogHandler = null;
    if (dialogHandlerRef != null) {
      gameboardDialogHandler = dialogHandlerRef.get();
    }
    // With no handler set, or one already collected, the error is dropped silently.
    if (gameboardDialogHandler != null) {
      gameboardDialogHandler.showErrorDialog(errorCode, errorDescription);
    }
  }

  // Get the current gameID
  static private long getCurrentGameId2() throws GameNotFoundException {
    // Throws GameNotFoundException when there is no current game, which callers either log or
    // treat as a reason to stop.
    return Words2Application.getInstance().getGameCenter().getCurrentGameId();
  }

  // Starts (or restarts) the sync timer.
  synchronized final void restartSyncTimer()
  {
    try
    {
      IGameManager gameManager = Words2Application.getInstance().getGameCenter().getCurrentGameManager();
      // Returning here leaves any existing timer running, since cancellation happens only below.
      if(null == gameManager || gameManager.isPassAndPlay())
      {
        // We don't need to poll for pass-and-play
        return;
      }

      // If the other player is waiting on us, check again after a short delay
      if (pollTimer != null) {
        // Cancelling before scheduling ensures at most one poll is pending at a time.
        pollTimer.cancel();
        pollTimer = null;
      }
      if(!gameManager.isYourTurn())
      {
        // If it's their turn, just start a normal poll
        pollTimer = W2ComponentProvider.get().provideSyncServiceManager().doSyncAfterDelay(Cocos2dxHelper.getActivity(), getCurrentGameId2());
      }
      else
      {
        long smallTick = W2ComponentProvider.get().provideSyncServiceManager().getShortPollTime();
        pollTimer = new Timer();
        // The captured timer lets the task check whether it is still the current poll.
        final Timer timer = pollTimer;
        pollTimer.schedule(new TimerTask() {
          @Override public final void run() {
            synchronized (GameboardDataDelegate.this) {
              // A task from a timer that pause cancelled or a later restart replaced finds
              // pollTimer changed and does nothing, so stale tasks cannot start a second polling
              // chain.
              if (pollTimer == timer) {
                // Rerunning restartSyncTimer re-reads whose turn it is, so short polling repeats
                // every cycle while it is the local player's turn and switches to the service poll
                // once it is not.
                GameboardDataDelegate.this.restartSyncTimer();
              }
            }
          }
        }, (smallTick << 1)*1000);
      }
    }
    catch(GameNotFoundException e)
    {
    }
  }

  /**
   * The field is not cleared, so the same helper receives onDetached again if detach runs twice
   * before a new attach.
   */
  private void detachFragmentHelper() {
    if (gameFragmentHelper != null) {
      gameFragmentHelper.onDetached();
    }
  }

  @Override
  public void onProfileImageLoaded(String imageUri, int[] pixels, int width, int height) {
    // The native side receives both the byte array and its length, four bytes per pixel.
    byte[] bytes = toRgbaBytes(pixels);
    Words2Callbacks.profileImageFinishedLoading(imageUri, bytes, bytes.length, width, height, false);
  }

  @Override
  public void onImageLoaded(String url, int[] pixels, int width, int height) {
    byte[] bytes = toRgbaBytes(pixels);
    Words2Callbacks.nativeRawBitmapFinishedLoading(url, bytes, bytes.length, width, height, false);
  }

  /**
   * Packed ARGB ints to R, G, B, A bytes, four per pixel, the layout the board reads.
   */
  private static byte[] toRgbaBytes(int[] pixels) {
    // An empty pixel array yields an empty byte array; pixel i occupies bytes 4i to 4i+3.
    byte[] bytes = new byte[pixels.length * 4];
    for (int i = 0; i < pixels.length; i++) {
      // Casting to byte keeps the low eight bits, so 0x80FF4020 yields FF, 40, 20 and then alpha
      // 80 from the unsigned shift by 24.
      bytes[i << 2] = (byte) (pixels[i] >> 16);
      bytes[(i << 2) + 1] = (byte) (pixels[i] >> 8);
      bytes[(i << 2) + 2] = (byte) pixels[i];
      bytes[(i << 2) + 3] = (byte) (pixels[i] >>> 24);
    }
    return bytes;
  }
} // end GameboardDataDelegate
