/*
 * Asks the move manager to resubmit pending actions for the solo series game whenever something
 * suggests they may be waiting. Triggers come from game observer callbacks registered in the
 * constructor, from GAME_DATA_UPDATED events on the event bus, and from the interstitial ad state
 * returning to not showing. Every trigger ends in publishSSNetworkUpdates, which acts only when
 * the current game is on the retry list. Observer callbacks work from construction; bus and ad
 * triggers begin only after startPolling.
 */
package com.meldelix.wwf3.soloseries.domain;

import androidx.annotation.NonNull;
import androidx.collection.LongSparseArray;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.base.eventbus.EventBus.IEventHandler;
import com.meldelix.words2.common.schedulers.W2Schedulers;
import com.meldelix.words2.game.data.Game;
import com.meldelix.words2.game.data.GameNotFoundException;
import com.meldelix.words2.game.domain.GameObservers;
import com.meldelix.words2.game.domain.GameOverReason;
import com.meldelix.words2.game.domain.SimpleGameCenterObserver;
import com.meldelix.words2.gameslist.ui.GameListCache;
import com.meldelix.wwf3.jni.Words2Callbacks;
import com.meldelix.words2.move.data.Move;
import com.meldelix.wwf3.move.domain.MoveManager;

import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Subscription;
import rx.functions.Actions;

@Singleton
public class SoloSeriesPollingManager implements IEventHandler {
  static final String TAG = SoloSeriesPollingManager.class.getSimpleName();

  SoloSeriesActiveGameManager activeGameManager;
  private Words2Application application;
  private EventBus eventBus;
  private GameListCache gameListCache;
  private MoveManager moveManager;

  boolean started = false;

  Subscription interstitialAdSubscription;
  private GameObservers gameObservers;

  @Inject
  SoloSeriesPollingManager(SoloSeriesActiveGameManager activeGameManager, Words2Application application,
                           EventBus eventBus, GameListCache gameListCache, MoveManager moveManager,
                           GameObservers gameObservers) {
    this.activeGameManager = activeGameManager;
    this.application = application;
    this.eventBus = eventBus;
    this.gameListCache = gameListCache;
    this.moveManager = moveManager;
    this.gameObservers = gameObservers;

    // Because the observer is registered here, its callbacks arrive even if startPolling is never
    // called.
    this.gameObservers.addObserver(
        new SimpleGameCenterObserver() {
          @Override
          public void onRefresh(@NonNull Set<Long> updatedGameIds, @NonNull Set<Long> updatedMoveIds, @NonNull Set<Long> removedGameIds, @NonNull LongSparseArray<GameOverReason> gameOverReasons, @NonNull Set<Long> deletedGameIds) {
            // A refresh with no updated games cannot concern the active game, so it returns before
            // the repository lookups in getActiveSoloSeriesGame.
            if (updatedGameIds == null || updatedGameIds.size() == 0) {
              return;
            }
            Game game = activeGameManager.getActiveSoloSeriesGame();
            if (game == null) {
              return;
            }
            // Only refreshes that include the active game's id update move notifications and
            // publish.
            if (updatedGameIds.contains(game.getGameId())) {
              Words2Callbacks.updateMoveNotifications();
              new StringBuilder("onRefresh start polling. num moves: ").append(updatedMoveIds.size()).append(" moves: ").append(updatedMoveIds);
              publishSSNetworkUpdates(false);
            }
          }

          @Override
          public void onSubmitMoveFinished(@NonNull Move move) {
            Game activeGame = activeGameManager.getActiveSoloSeriesGame();
            // Moves in other games are ignored, as is any move when no active game exists.
            if (activeGame != null && activeGame.getGameId() == move.getGameId()) {
              new StringBuilder("onSubmitMoveFinished start poll if required. is game over move? ").append(move.isGameOverMove());
              publishSSNetworkUpdates(true);
            }
          }

          @Override
          public void onGameCreated(@NonNull Game game) {
            // Fires for any new solo progression game, even one that is not yet the active ladder
            // game.
            if (game.isSoloProgression()) {
              publishSSNetworkUpdates(false);
            }
          }
        }
    );
  }

  /**
   * Bus events and ad-state changes trigger publishing only after this runs. Only
   * GAME_DATA_UPDATED has a case in onEventDispatched, and the filter passes only
   * NOT_SHOWING_INTERSTITIAL states. The subscription runs on the executor scheduler, and errors
   * go to an empty action.
   */
  final void startPolling() {
    started = true;
    eventBus.registerEvent(new Event.Type[]{
        Event.Type.APP_BACKGROUNDED,
        Event.Type.APP_FOREGROUNDED,
        Event.Type.GAME_DATA_UPDATED
    }, this);

    // Publish pending solo series updates whenever no interstitial ad is showing.
    interstitialAdSubscription = application.getInterstitialAdState()
        .filter(state -> isNotShowingInterstitial(state))
        .subscribeOn(W2Schedulers.executorScheduler())
        .subscribe(state -> onInterstitialAdStateChanged(state), Actions.empty());
  }

  private static Boolean isNotShowingInterstitial(Words2Application.InterstitialAdState interstitialAdState) {
    return interstitialAdState == Words2Application.InterstitialAdState.NOT_SHOWING_INTERSTITIAL;
  }

  /**
   * Reaching here already means no interstitial is showing, so it publishes without retry
   * presentation.
   */
  private void onInterstitialAdStateChanged(Words2Application.InterstitialAdState interstitialAdState) {
    publishSSNetworkUpdates(false);
  }

  @Override
  public void onEventDispatched(Event event) {
    switch (event.getEventType()) {
    case GAME_DATA_UPDATED:
      publishSSNetworkUpdates(false);
    }
  }

  /**
   * Does nothing unless getSoloSeriesGame yields a game on the retry list; then it reads the solo
   * series game again and submits that game's pending actions. Example: game 42 on the retry list
   * leads to submitPendingGameActionsForGame(42), while game 42 off the list leads to no call. A
   * GameNotFoundException ends the call quietly.
   */
  public void publishSSNetworkUpdates(boolean forPresentingRetry) {
    Game game = activeGameManager.getSoloSeriesGame();
    boolean retryGame = (game == null) ? false : gameListCache.isGameIdOnRetryList(game.getGameId());
    try {
      if (retryGame) {
        game = activeGameManager.getSoloSeriesGame();
        if (game != null) {
          moveManager.submitPendingGameActionsForGame(game.getGameId());
        }
      }
    } catch (GameNotFoundException e) {
    }
  }
}
