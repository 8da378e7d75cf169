/*
 * Polls for progress on the Solo Series game while it is stuck, either with moves on the game list
 * cache's retry list or waiting for the opponent's move. Game center callbacks and returning to
 * the foreground call startPolling, which starts one Rx interval stream of four ticks if none is
 * running. Ticks 0 to 2 resubmit pending actions or request a sync poll. Tick 3 logs and tracks
 * the failure and shows an error dialog if the user is on the gameboard. The stream ends early
 * once neither condition holds, and backgrounding clears it while remembering whether it was
 * running.
 */
package com.meldelix.wwf3.soloseries;

import android.content.Context;
import android.support.v4.util.LongSparseArray;

import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.game.domain.GameOverReason;
import com.meldelix.wfframework.appmodel.game.SimpleGameCenterObserver;
import com.meldelix.wwf3.syncservice.domain.SyncService;
import com.meldelix.wwf3.syncservice.domain.SyncServiceManager;
import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.wfframework.datamodel.Move;
import com.meldelix.wfframework.debuggingtools.ExceptionLogger;
import com.meldelix.wfframework.exception.GameNotFoundException;
import com.meldelix.words2.Words2Application;
import com.meldelix.wwf3.Words2Application.InterstitialAdState;
import com.meldelix.words2.appmodel.Words2GameCenter;
import com.meldelix.words2.jni.Words2Callbacks;
import com.meldelix.words2.ui.common.Words2UXBaseActivity;
import com.meldelix.wwf3.Words2UXActivity;
import com.meldelix.words2.utils.UIUtils;
import com.meldelix.wwf3.soloseries.taxonomy.W3SoloProgressionTaxonomyHelper;
import com.meldelix.wwf3.soloseries.ui.errordialog.SoloSeriesErrorDialogNavigator;
import com.meldelix.wwf3.ui.main.gamelist.W3GameListCache;

import java.util.Set;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;
import rx.Subscription;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

@Singleton
public class SoloSeriesPollingManager implements EventBus.IEventHandler {

  static final String TAG = SoloSeriesPollingManager.class.getSimpleName();

  private Words2GameCenter gameCenter;
  private SyncServiceManager syncServiceManager;
  SoloSeriesActiveGameManager activeGameManager;
  private W3SoloSeriesEOSConfig eosConfig;
  Words2Application application;
  EventBus eventBus;
  private ExceptionLogger exceptionLogger;
  private W3SoloProgressionTaxonomyHelper taxonomyHelper;
  /**
   * Holds at most one polling stream, because startPolling returns while it has any subscription.
   */
  CompositeSubscription subscriptions = new CompositeSubscription();
  Subscription pollingSubscription;
  private W3GameListCache gameListCache;

  boolean pollingScheduled = false;
  boolean enabled;
  Subscription adStateSubscription;
  Words2Application adManager;
  /**
   * Set on APP_BACKGROUNDED from whether a stream was live, and read on APP_FOREGROUNDED to decide
   * whether to restart.
   */
  private boolean wasPollingOnBackground = false;

  @Inject
  SoloSeriesPollingManager(Words2GameCenter gameCenter,
                           SyncServiceManager syncServiceManager,
                           SoloSeriesActiveGameManager activeGameManager,
                           W3SoloSeriesEOSConfig eosConfig,
                           Words2Application application,
                           EventBus eventBus,
                           ExceptionLogger exceptionLogger,
                           W3SoloProgressionTaxonomyHelper taxonomyHelper,
                           W3GameListCache gameListCache) {
    this.gameCenter = gameCenter;
    this.syncServiceManager = syncServiceManager;
    this.activeGameManager = activeGameManager;
    this.eosConfig = eosConfig;
    this.application = application;
    this.eventBus = eventBus;
    this.exceptionLogger = exceptionLogger;
    this.taxonomyHelper = taxonomyHelper;
    this.gameListCache = gameListCache;
    this.adManager = application;

    // Registered in the constructor, so the manager listens from the moment it is built; it is not
    // removed here.
    this.gameCenter.addObserver(new SimpleGameCenterObserver() {
      @Override
      public void onRefresh(Set<Long> updated, Set<Long> moves, Set<Long> inboxAdds, Set<Long> inboxRemoves, LongSparseArray<GameOverReason> reasons, Set<Long> removedPushFromInbox) {
        // A refresh with no updated games cannot concern the active game.
        if (updated == null || updated.size() == 0) {
          return;
        }

        Game activeGame = SoloSeriesPollingManager.this.activeGameManager.getActiveSoloSeriesGame();
        // Only a refresh that includes the active game's id updates move notifications and polls;
        // startPolling(false) leaves a running stream in place.
        if (activeGame != null && updated.contains(activeGame.getGameId())) {
          Words2Callbacks.updateMoveNotifications();

          new StringBuilder("onRefresh start polling. num moves: ").append(moves.size()).append(" moves: ").append(moves);
          startPolling(false);
        }
      }

      @Override
      public void onSubmitMoveFinished(Move move) {
        Game activeGame = SoloSeriesPollingManager.this.activeGameManager.getActiveSoloSeriesGame();
        if (activeGame != null &&
            activeGame.getGameId() == move.getGameId()) {
          new StringBuilder("onSubmitMoveFinished start poll if required. is game over move? ").append(move.isGameOverMove());
          // true stops any running stream first, so each move submitted on the active game
          // restarts the four-tick schedule. If the game then needs no polling, the old stream
          // stays stopped.
          startPolling(true);
        }
      }

      @Override
      public void onGameCreated(Game game) {
        // A new solo progression game starts polling only if startPolling's own conditions hold
        // for the polling game.
        if (game.isSoloProgression()) {
          startPolling(false);
        }
      }
    });
  }


  // Whether no interstitial ad is currently shown.
  public static Boolean shouldHandleAdState(InterstitialAdState interstitialAdState) {
    return interstitialAdState == InterstitialAdState.NOT_SHOWING_INTERSTITIAL;
  }

  // Once no interstitial is shown any more, polling that the ad held up starts again.
  void onInterstitialAdStateChanged(InterstitialAdState interstitialAdState) {
    if (enabled) {
      startPolling(false);
    }
  }

  /**
   * Starts only if the polling game is on the retry list or waiting for the opponent, and only
   * when no stream is already held.
   */
  void startPolling(boolean reinitiate) {
    if (reinitiate) {
      stopPolling();
    }

    if (!(isGameOnRetryList() || isWaitingForOpponent())) {
      return;
    }

    if (subscriptions.hasSubscriptions()) {
      return;
    }

    // interval emits tick 0 after 2 s and then one tick every pollingTime seconds, and take(4)
    // keeps ticks 0 to 3. For example, with a polling time of 5 s the ticks land at 2, 7, 12 and
    // 17 s. takeWhile completes the stream as soon as shouldPoll is false, either completion runs
    // stopPolling, and errors go to doNothing.
    Subscription pollingMove = Observable.interval(2, eosConfig.getPollingTime(), TimeUnit.SECONDS)
        .take(4)
        .takeWhile(aTimeout -> shouldPoll())
        .subscribeOn(Schedulers.io())
        .doOnCompleted(() -> stopPolling())
        .subscribe((attempt) -> onPollAttempt(attempt), (t) -> doNothing());

    subscriptions.add(pollingMove);
  }

  private static void doNothing() {
    // do nothing
  }

  public Boolean shouldPoll() {
    return isGameOnRetryList() || isWaitingForOpponent();
  }

  /**
   * attempt is the interval tick, 0 to 3. Tick 3 runs only if shouldPoll still held at that point.
   */
  public void onPollAttempt(Long attempt) {
    new StringBuilder("retry - attempt ").append(attempt);

    if (attempt < 3) {
      // not the last attempt then poll, the last attempt is just to display failure if required
      if (isGameOnRetryList()) {
        try {
          Game game = getPollingGame();
          if (game != null) {
            // Resubmits only this game's pending actions. A GameNotFoundException is ignored, and
            // the next tick tries again.
            gameCenter.submitPendingGameActionsForGame(game.getGameId());
          }
        } catch (GameNotFoundException e) {
          // ignore
        }
      } else if (isWaitingForOpponent()) {
        // trigger a manual sync poll
        Context applicationContext = Words2Application.getInstance().getApplicationContext();
        syncServiceManager.doSync(applicationContext, SyncService.SyncServicePollType.SSPoll);
      }
    } else {
      // last attempt made in polling then we track and show the error dialog if not resolved
      if (isGameOnRetryList()) {
        // The retry list is checked again, so the logged message and tracked error name whichever
        // condition still held.
        exceptionLogger.caughtException(new Throwable("Solo Series polling completed with moves still pending"));
        taxonomyHelper.trackError("polling_completed_with_pending_moves");
      } else {
        exceptionLogger.caughtException(new Throwable("Solo Series polling completed without moving game to MOVE_USER state"));
        taxonomyHelper.trackError("polling_completed_without_state_change");
      }

      // display error on the main thread
      UIUtils.runOnUIThread(() -> showErrorDialogOnGameboard());
    }
  }

  /**
   * Falls back to the gameboard game only when it is not for the current challenge and level, for
   * example a game from an earlier level still on the board. A gameboard game that matches the
   * current challenge and level but isn't active gives null.
   */
  private Game getPollingGame() {
    Game game = activeGameManager.getActiveSoloSeriesGame();

    // without an active game fall back to the gameboard game, unless it is for the current challenge and level
    if (game == null) {
      game = activeGameManager.getCurrentSoloSeriesGameboardGame();
      if (game != null && activeGameManager.isGameForCurrentChallengeAndLevel(game)) {
        game = null;
      }
    }

    return game;
  }

  /**
   * Each call resolves the polling game again, rerunning getActiveSoloSeriesGame with its possible
   * simulation. shouldPoll and onPollAttempt can therefore resolve it several times per tick.
   */
  private boolean isGameOnRetryList() {
    boolean isGameOnRetryList = false;

    Game game = getPollingGame();
    if (game != null) {
      long gameId = game.getGameId();
      isGameOnRetryList = gameListCache.isGameIdOnRetryList(gameId);
    }

    return isGameOnRetryList;
  }

  private boolean isWaitingForOpponent() {
    boolean isWaitingForOpponent = false;

    Game game = getPollingGame();
    if (game != null) {
      // Only MOVE_OPPONENT counts; any other display state ends polling at the next tick.
      isWaitingForOpponent = (game.getDisplayState() == Game.DisplayState.MOVE_OPPONENT);
    }

    return isWaitingForOpponent;
  }

  /**
   * Runs on the UI thread. The dialog appears only when the current activity is a live
   * Words2UXActivity showing the gameboard; otherwise the failure is only logged and tracked.
   */
  private void showErrorDialogOnGameboard() {
    android.app.Activity currentActivity = application.getCurrentActivity();

    if (currentActivity == null || currentActivity.isFinishing()) {
      return;
    }

    if (!(currentActivity instanceof Words2UXActivity)
        || !((Words2UXActivity) currentActivity).isOnGameboard()) {
      return;
    }

    SoloSeriesErrorDialogNavigator navigator = new SoloSeriesErrorDialogNavigator((Words2UXActivity) currentActivity);
    navigator.execute(true);
  }

  /**
   * clear unsubscribes the running stream but keeps the container usable, so a later startPolling
   * can add a new one.
   */
  public final void stopPolling() {
    if (subscriptions != null) {
      subscriptions.clear();
    }
  }

  @Override
  public void onEventDispatched(Event event) {
    switch (event.getEventType()) {
      case APP_BACKGROUNDED: {
        if (subscriptions != null) {
          wasPollingOnBackground = subscriptions.hasSubscriptions();
          subscriptions.clear();
        } else {
          wasPollingOnBackground = false;
        }
        break;
      }

      case APP_FOREGROUNDED: {
        if (wasPollingOnBackground) {
          startPolling(false);
        }
        break;
      }

      default:
        break;
    }
  }

}
