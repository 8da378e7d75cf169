/*
 * Computes a GameSimulationResult for one game: both players' scores, the last word and its
 * points, and the number of moves made by the player who is not the opponent. It normally sums the
 * move list from MoveRepository. When that list is null, or when a cached full-board simulation is
 * both requested and enabled in GameListEOSConfig, it takes the totals from
 * GameLogicCallbacks.simulateEntireGame instead.
 */
package com.meldelix.wwf3.game.domain;

import com.meldelix.words2.game.domain.GameListEOSConfig;
import com.meldelix.words2.base.localstorage.ILocalStorage;
import com.meldelix.words2.game.data.GameNotFoundException;
import com.meldelix.wwf3.jni.GameLogicCallbacks;
import com.meldelix.words2.move.data.MoveRepository;
import com.meldelix.words2.game.GameSimulationResult;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class GameSimulator {
  private static final String TAG = "GameSimulator";

  private ILocalStorage localStorage;
  private GameListEOSConfig gameListEOSConfig;
  private MoveRepository moveRepository;

  @Inject
  GameSimulator(MoveRepository moveRepository, ILocalStorage localStorage, GameListEOSConfig gameListEOSConfig) {
    this.localStorage = localStorage;
    this.gameListEOSConfig = gameListEOSConfig;
    this.moveRepository = moveRepository;
  }

  public GameSimulationResult simulateGame(long gameId, long player2PlayerId, boolean useGameCache) {
    List<MoveGameSimulation> moves;
    try {
      moves = moveRepository.getMovesForGameSimulation(gameId);
    } catch (GameNotFoundException e) {
      // A game with no stored moves becomes an empty list, so the loop runs zero times and the
      // result has zero scores, zero moves and a null last word.
      moves = new ArrayList<MoveGameSimulation>();
    }

    int player1Moves = 0;
    int player2Score = 0;
    int player1Score = 0;
    String lastWord = null;
    int lastPlayedScore = 0;

    // && binds tighter than ||, so this reads moves == null || (useGameCache && enabled), and a
    // null list always takes the native path. On this path player1Moves stays 0.
    if (moves == null || useGameCache && gameListEOSConfig.isFullGameboardSimulationEnabled()) {
      GameLogicCallbacks.MoveSimulationResult moveSimulationResult = GameLogicCallbacks.simulateEntireGame(gameId);

      if (moveSimulationResult == null) {
        // Unlike the not-found case, a missing native result gives null rather than an empty
        // result, so callers must check for it.
        return null;
      }

      player2Score = moveSimulationResult.opponentScore;
      player1Score = moveSimulationResult.currentUserScore;
      lastWord = moveSimulationResult.lastWord;
      lastPlayedScore = moveSimulationResult.lastPlayedScore;
    } else {
      final int size = moves.size();
      for (int i = 0; i < size; i++) {
        MoveGameSimulation move = moves.get(i);

        // Every move not made by player2PlayerId counts for player 1. Example: moves (A,10,"CAT"),
        // (B,15,"DOG") with player2PlayerId B give player1Score 10, player2Score 15, player1Moves
        // 1, lastWord "DOG" and lastPlayedScore 15.
        boolean player2Move = move.playerId() == player2PlayerId;
        if (player2Move) {
          player2Score += move.points();
        } else {
          player1Score += move.points();
          player1Moves++;
        }

        if (i == size - 1) {
          lastPlayedScore = move.points();
          lastWord = move.wordPlayed();
        }
      }
    }

    return GameSimulationResult.builder()
        .currentUserScore(player1Score)
        .opponentScore(player2Score)
        .lastWordPlayed(lastWord)
        .lastWordPlayedScore(lastPlayedScore)
        .numberOfPlayerMoves(player1Moves)
        .build();
  }

  /**
   * Shorthand that takes the native full-game path only when the stored list is null.
   */
  public GameSimulationResult simulateGame(long gameId, long player2PlayerId) {
    return simulateGame(gameId, player2PlayerId, false);
  }
}
