/*
 * Keeps the native game list in step with the React Native layer and the server. Bus events,
 * connectivity changes and game-center callbacks mostly lead into refreshGamesAsync. That method
 * reloads the top games plus solo games with pending moves into the list cache on a serial
 * background task, and pushes any changed out-of-sync ids to RN. Back on the main thread it
 * decides whether to start a sync-service poll, then retries one pending game. The shared fields
 * needsInitialLoad and lastRefreshTime choose between a Load poll and a Force poll, and logout
 * resets both. Move-submission errors decide whether a game stays on the retry list.
 */
package com.meldelix.wwf3.reactnative.bridge;

import android.content.Intent;
import android.os.AsyncTask;
import android.util.Log;

import androidx.collection.LongSparseArray;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeMap;
import com.meldelix.wwf3.W3ComponentProvider;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.Words3UXActivity;
import com.meldelix.words2.auth.domain.ZisAuthEOSConfig;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.wwf3.common.Words2UXBaseActivity;
import com.meldelix.words2.common.utils.SetUtils;
import com.meldelix.words2.utils.UIUtils;
import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.wfframework.eos.EOSManager;
import com.meldelix.wfframework.eos.Optimization;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.game.data.Game;
import com.meldelix.words2.game.data.GameNotFoundException;
import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.words2.game.domain.GameObservers;
import com.meldelix.words2.game.domain.GameOverReason;
import com.meldelix.wwf3.game.domain.GameSyncManager;
import com.meldelix.words2.game.domain.IGameCenterObserver;
import com.meldelix.words2.gameslist.ui.GameListCache;
import com.meldelix.wwf3.inlinenotifications.domain.NotificationManager;
import com.meldelix.wwf3.localization.domain.LocalizationManager;
import com.meldelix.words2.move.data.Move;
import com.meldelix.wwf3.move.data.PartialMove;
import com.meldelix.wwf3.move.domain.MoveManager;
import com.meldelix.words2.popups.domain.PopupManager;
import com.meldelix.words2.popups.domain.PopupManager$PopupEvent;
import com.meldelix.words2.reactnative.RNHelper;
import com.meldelix.words2.reactnative.RNObservableBoolean;
import com.meldelix.wwf3.reactnative.ReactNativeEOSConfig;
import com.meldelix.wwf3.syncservice.domain.SyncService;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.wwf3.utility.domain.UtilityCenter;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@Singleton
public class RNDataSyncHelper implements
    EventBus.IEventHandler,
    Words2ConnectivityManager.ConnectionChangedListener,
    IGameCenterObserver,
    RNHelper.RNDataSyncHelper {
  /**
   * Event names sent to RN through rnHelper.sendEvent.
   */
  public static final String RN_SET_OUT_OF_SYNC_GAME_IDS = "setOutOfSyncGameIds";
  public static final String RN_LOCAL_GAME_DATA_UPDATED = "localGameDataUpdated";

  private static final String LOG_TAG = "RNGLDataSyncHelper";
  private static final int REFRESH_COUNT = 10;
  /**
   * 2 * 60 * 1000 = 120000 ms. A refresh older than this triggers a Force poll.
   */
  private static final long SYNC_TIME_OFFSET = 2 * 60 * 1000;

  @Inject public Words2Application mApplication;
  @Inject public EventBus mEventBus;
  @Inject public GameCenter mGameCenter;
  @Inject public ExceptionLogger mExceptionLogger;
  @Inject public MoveManager mMoveManager;
  @Inject public GameSyncManager mGameSyncManager;
  @Inject RNHelper rnHelper;
  @Inject public Words2ConnectivityManager mConnectivityManager;
  @Inject public GameListCache mGamesCache;
  @Inject public NotificationManager mNotificationManager;
  @Inject public PopupManager mPopupManager;
  @Inject public UtilityCenter mUtilityCenter;
  @Inject public GameObservers mGameObservers;
  @Inject public W3RNConverter mRNConverter;

  @Inject protected ZisAuthEOSConfig zisAuthEOSConfig;

  @Inject protected EOSManager eosManager;

  /**
   * Cleared to false whenever a refresh finishes or fails.
   */
  private RNObservableBoolean refreshingObservable;

  /**
   * True until the first onPostExecute runs a Load poll. logout sets it back to true.
   */
  private boolean needsInitialLoad = true;

  /**
   * Server-adjusted time of the last onRefresh. It is compared against SYNC_TIME_OFFSET.
   */
  private long lastRefreshTime;

  @Inject public ReactNativeEOSConfig mReactNativeEOSConfig;


  /**
   * The last id list sent to RN. A new event goes out only when a recomputed list differs from it.
   */
  private List<Long> outOfSyncGameIds = new ArrayList<>();

  @Inject RNDataSyncHelper() {
    // Must run first, because every collaborator used below is null until injection fills it.
    W3ComponentProvider.get().inject(this);

    mEventBus.registerEvent(new Event.Type[] {
        Event.Type.BUNDLE_BOUGHT,
    }, this);

    mConnectivityManager.addConnectivityListener(this, false);
    mGameObservers.addObserver(this);

    refreshingObservable = new RNObservableBoolean("gamelist.refreshing", Boolean.FALSE);

    // Each optimization emitted for this key resends the ZIS flags. The work is subscribed on the
    // computation scheduler and delivered on the main thread.
    eosManager.
        getOptimizationObservable("wwf3_zis_auth").
        subscribeOn(Schedulers.computation()).
        observeOn(AndroidSchedulers.mainThread()).
        subscribe(this::onZisAuthOptimization);
  }

  /**
   * The emitted optimization is ignored; the flags are read fresh from zisAuthEOSConfig.
   */
  private void onZisAuthOptimization(Optimization optimization) {
    sendEventZisPreAuthExperiment();
  }

  public void handleGameListAppeared() {
    refreshGamesAsync(false);
    mNotificationManager.clearLocalNotifications();
  }

  /**
   * Only BUNDLE_BOUGHT is handled, and it forces a sync regardless of how recent the last refresh
   * was.
   */
  @Override
  public void onEventDispatched(Event event) {
    switch (event.getEventType()) {
      case BUNDLE_BOUGHT:
        refreshGamesAsync(true);
        break;
      default:
        break;
    }
  }

  /**
   * On reconnect, at most one game from the retry list is resubmitted.
   */
  @Override public void onConnected() {
    submitNextRetryGame();
  }

  @Override public void onDisconnected() {

  }

  /**
   * The JSON is built on the calling thread and sent on the UI thread. If serialization fails, the
   * failure is only logged and no event is sent.
   */
  @Override public void onSubmitMoveStarted(Move move) {
    try {
      final JSONObject moveJSON = new JSONObject();
      moveJSON.put("move", mRNConverter.convertMoveToRN(move));
      UIUtils.runOnUIThread(new Runnable() {
        @Override
        public void run() {
          sendMoveSubmittedEvent(moveJSON);
        }
      });
    } catch (JSONException e) {
      Log.w(LOG_TAG, "Error serializing move for RN", e);
    }
  }

  private void sendMoveSubmittedEvent(JSONObject moveJSON) {
    rnHelper.sendEvent("POST gwf/moves", moveJSON.toString());
  }

  @Override
  public void onSubmitMoveFinished(Move move) {
  }

  /**
   * The refreshing flag is cleared before the early return, so every refresh ends the spinner.
   * Inserted ids are checked too, so a refresh that only inserts games rebuilds the list.
   */
  @Override
  public void onRefresh(Set<Long> removedGameIds, Set<Long> updatedGameIds, Set<Long> insertedGameIds, LongSparseArray<GameOverReason> gameOverReasons, Set<Long> outOfSyncGameIds) {
    if (refreshingObservable.get()) {
      refreshingObservable.set(Boolean.FALSE);
    }

    // Stamped before the early return, so even a refresh with no changes restarts the two-minute
    // window.
    lastRefreshTime = Words2Application.getInstance().getClientServerAdjustedTime();

    // gameOverReasons is checked for null separately, because it is a LongSparseArray rather than
    // a Set.
    if (SetUtils.isEmpty(removedGameIds) &&
        SetUtils.isEmpty(updatedGameIds) &&
        SetUtils.isEmpty(insertedGameIds) &&
        (gameOverReasons == null || gameOverReasons.size() == 0) &&
        SetUtils.isEmpty(outOfSyncGameIds)) {
      return;
    }

    refreshGamesAsync(false);

    Words2UXBaseActivity activity = mApplication.getCurrentActivity();
    // Only a Words3UXActivity is told about the sync; any other activity type, or none, is
    // skipped.
    if (activity != null && activity instanceof Words3UXActivity) {
      Words3UXActivity w3Activity = (Words3UXActivity) activity;

      if (mUtilityCenter.isClientUpgradeRequired() || LocalizationManager.doesLocalUserRequireLanguageUpgrade()) {
        w3Activity.onShowUpgradeDialog();
      }

      w3Activity.onGamelistSynced(needsInitialLoad);
    }
  }

  /**
   * Even on failure the list is rebuilt from local data, and a sync may still start if one is due.
   */
  @Override
  public void onRefreshError(AppModelErrorCode error, String desc) {
    if (refreshingObservable.get()) {
      refreshingObservable.set(Boolean.FALSE);
    }

    refreshGamesAsync(false);
  }

  /**
   * Network, server, timeout and auth errors keep the game queued for retry. Invalid moves and
   * unexpected failures drop it. Any other code falls to default and is retried.
   */
  @Override
  public void onSubmitMoveError(Move move, AppModelErrorCode error, String desc) {
    switch (error) {
    case NoConnection:
    case UnknownServerFailure:
    case Timeout:
    case UnauthorizedAccess:
      mGamesCache.addGameIdToRetryList(move.getGameId());
      break;
    case InvalidMove:
    case UnexpectedFailure:
      mGamesCache.removeGameIdFromRetryList(move.getGameId());
      break;
    default:
      mGamesCache.addGameIdToRetryList(move.getGameId());
      break;
    }
  }
  /**
   * Same policy as full moves, except InvalidPartialMove is the code that drops the game.
   */
  @Override
  public void onSubmitPartialMoveError(PartialMove move, AppModelErrorCode error, String desc) {
    switch (error) {
    case NoConnection:
    case UnknownServerFailure:
    case Timeout:
    case UnauthorizedAccess:
      mGamesCache.addGameIdToRetryList(move.getGameId());
      break;
    case UnexpectedFailure:
    case InvalidPartialMove:
      mGamesCache.removeGameIdFromRetryList(move.getGameId());
      break;
    default:
      mGamesCache.addGameIdToRetryList(move.getGameId());
      break;
    }
  }

  /**
   * Once a game has nothing left to submit, it leaves the retry list and the list is refreshed.
   */
  @Override public void onAllGameActionsSubmitted(long gameId) {
    mGamesCache.removeGameIdFromRetryList(gameId);
    refreshGamesAsync(false);
  }

  /**
   * Every new game refreshes the list. Only offline games are also pushed to RN as a created game.
   */
  @Override public void onGameCreated(Game game) {
    refreshGamesAsync(false);

    if (game.isOfflineGame()) {
      final JSONObject gameJSON = mRNConverter.convertGameToRN(game);
      UIUtils.runOnUIThread(new Runnable() {
        @Override
        public void run() {
          sendGameCreatedEvent(gameJSON);
        }
      });
    }
  }

  private void sendGameCreatedEvent(JSONObject gameJSON) {
    rnHelper.sendEvent("POST gwf/games", gameJSON.toString());
  }

  /**
   * Compares the top REFRESH_COUNT local games with the map sent from RN. The promise resolves
   * with the diff as a string.
   */
  public void detectDiffInGames(ReadableMap readableMap, Promise promise) {
    List<Game> games = mGameCenter.getGames(REFRESH_COUNT, true);

    promise.resolve(mRNConverter.calculateGamesDiff(games, readableMap).toString());
  }

  /**
   * A missing game is only logged, and in that case no event reaches RN.
   */
  public void onLocalGameDataUpdated(long gameId) {
    try {
      List<Game> games = new ArrayList<>();
      games.add(mGameCenter.getGame(gameId));
      JSONArray gamesJSON = mRNConverter.convertGamesLocalDataToRN(games);
      rnHelper.sendEvent(RN_LOCAL_GAME_DATA_UPDATED, gamesJSON.toString());
    } catch (GameNotFoundException e) {
      Log.w(LOG_TAG, "Error updated local games for RN", e);
    }
  }

  /**
   * Runs the same cache rebuild as refreshGamesAsync, but synchronously on the caller's thread. It
   * neither notifies the activity nor starts a sync poll.
   */
  public void prePullToRefresh() {
    // Cache the top games
    List<Game> games = mGameCenter.getGames(REFRESH_COUNT, true);

    // Include solo challenge games that have pending moves
    List<Game> soloGames = mGameCenter.getSoloChallengeGamesWithPendingMoves();
    // Solo games not already present are appended, so the list can exceed REFRESH_COUNT; for
    // example, 10 top games plus 2 new solo games gives 12.
    for (Game game : soloGames) {
      if (!games.contains(game)) {
        games.add(game);
      }
    }

    mGamesCache.parseOutGames(games);
    updateOutOfSyncGameIds(games);

    submitNextRetryGame();
  }

  /**
   * SERIAL_EXECUTOR makes overlapping refresh requests run one at a time, in submission order.
   * onPostExecute then runs on the main thread.
   */
  private void refreshGamesAsync(final boolean forceSync) {
    AsyncTask<Void, Void, Boolean> task = new AsyncTask<Void, Void, Boolean>() {
      @Override
      protected final Boolean doInBackground(Void... params) {
        // Cache the top games
        List<Game> games = mGameCenter.getGames(REFRESH_COUNT, true);

        // Include solo challenge games that have pending moves
        List<Game> soloGames = mGameCenter.getSoloChallengeGamesWithPendingMoves();
        for (Game game : soloGames) {
          if (!games.contains(game)) {
            games.add(game);
          }
        }

        mGamesCache.parseOutGames(games);
        updateOutOfSyncGameIds(games);

        Words2UXBaseActivity activity = mApplication.getCurrentActivity();
        if (activity != null && activity instanceof Words3UXActivity) {
          Words3UXActivity w3Activity = (Words3UXActivity) activity;
          w3Activity.onGamelistSynced(needsInitialLoad);
        }
        return true;
      }

      @Override
      protected final void onPostExecute(Boolean success) {
        // A sync starts if it is forced, if the list is stale, or if it is the first load.
        // Example: lastRefreshTime 1,000,000 and now 1,130,000 gives a difference of 130,000,
        // which exceeds 120,000, so a Force poll starts.
        if (forceSync ||
            (Words2Application.getInstance().getClientServerAdjustedTime() - lastRefreshTime > SYNC_TIME_OFFSET) ||
            needsInitialLoad) {

          // The first pass uses a Load poll and clears the flag, so the loading and popup steps
          // run once per login.
          if (needsInitialLoad) {
            doGameSync(SyncService.SyncServicePollType.Load);
            needsInitialLoad = false;
            mPopupManager.tryFinishLoading();
            mPopupManager.tryToShowPopup(PopupManager$PopupEvent.ON_GAMES_LIST_ENTERED);
          } else {
            doGameSync(SyncService.SyncServicePollType.Force);
          }
        }

        // Runs after every refresh, whether or not a sync started.
        submitNextRetryGame();
      }
    };
    task.executeOnExecutor(AsyncTask.SERIAL_EXECUTOR);
  }

  /**
   * Each call starts a new named thread, so startSyncService never blocks the caller.
   */
  public void doGameSync(final SyncService.SyncServicePollType syncType) {
    Thread syncThread = new Thread(new Runnable() {
      @Override public void run() {
        startSyncService(syncType);
      }
    });
    syncThread.setName("gameslist_refresh");
    syncThread.start();
  }

  private void startSyncService(SyncService.SyncServicePollType syncType) {
    try {
      Intent intent = new Intent(mApplication.getBaseContext(), SyncService.class);
      // The poll type goes into the intent as its enum name string.
      intent.putExtra("PollType", syncType.toString());

      mGameSyncManager.refreshState(syncType, intent);
    } catch (UserNotFoundException e) {
      mExceptionLogger.caughtException(e);
    }
  }

  /**
   * Submits the pending actions of at most one game per call. Nothing happens while offline or
   * when the cache returns a negative id.
   */
  private void submitNextRetryGame() {
    if (!mConnectivityManager.isConnected()) {
      return;
    }

    final long gameId = mGamesCache.getNextGameIdFromRetryList();
    if (gameId < 0) {
      return;
    }

    try {
      mMoveManager.submitPendingGameActionsForGame(gameId);
    } catch (GameNotFoundException e) {
      Log.e("Game List Bridge", "ERROR: Unable to retrieve game for gameId: " + gameId, e);
      mExceptionLogger.caughtException("Game List Bridge", e);
      // A game that no longer exists is removed, so later calls do not keep picking the same id.
      mGamesCache.removeGameIdFromRetryList(gameId);
    }
  }

  /**
   * synchronized because both the background refresh task and prePullToRefresh call it. Order
   * matters in the comparison: a previous list [5, 7] against a new [7, 5] is not equal, so the
   * event is sent again.
   */
  private synchronized void updateOutOfSyncGameIds(List<Game> games) {
    List<Long> newOutOfSyncGameIds = new ArrayList<>();
    for (Game game : games) {
      if (game.isGameOutOfSync()) {
        newOutOfSyncGameIds.add(game.getGameId());
      }
    }

    if (!newOutOfSyncGameIds.equals(outOfSyncGameIds)) {
      outOfSyncGameIds = newOutOfSyncGameIds;

      // Inform RN
      JSONArray outOfSyncGamesJSON = new JSONArray(outOfSyncGameIds);
      rnHelper.sendEvent(RN_SET_OUT_OF_SYNC_GAME_IDS, outOfSyncGamesJSON.toString());
    }
  }

  /**
   * Reads both flags at call time and sends them to RN as a map.
   */
  public void sendEventZisPreAuthExperiment() {
    WritableMap userInfo = new WritableNativeMap();
    userInfo.putBoolean("enabled", zisAuthEOSConfig.isZisEnabled());
    userInfo.putBoolean("newCreativeEnabled", zisAuthEOSConfig.isNewLoginCreativeEnabled());
    rnHelper.sendEvent("updateZisPreAuthExperiment", userInfo);
  }

  /**
   * Makes the next refresh count as a first load, so it runs a Load poll and the popups again.
   */
  @Override public void logout() {
    lastRefreshTime = 0;
    needsInitialLoad = true;
  }
}
