/*
 * Rebuilds a game's scores from its recorded moves. simulateGame reads the move list from local
 * storage and sums points per player; when storage returns no list at all, it asks the native game
 * logic to simulate the whole game instead. Both paths feed the same result builder, so callers
 * see one shape whichever source was used.
 */
package com.meldelix.words2.game;

import android.support.annotation.Nullable;

import com.meldelix.wfframework.datamodel.MoveGameSimulation;
import com.meldelix.wfframework.exception.GameNotFoundException;
import com.meldelix.wfframework.localstorage.ILocalStorage;
import com.meldelix.words2.jni.GameLogicCallbacks;
import com.meldelix.words2.jni.GameLogicCallbacks$MoveSimulationResult;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class GameSimulator {
  private static final String TAG = GameSimulator.class.getSimpleName();

  private ILocalStorage localStorage;

  @Inject
  GameSimulator(ILocalStorage localStorage) {
    this.localStorage = localStorage;
  }

  /**
   * Returns null only when local storage yields no move list and the native simulation also
   * returns nothing. opponentId is the opponent's user id: their moves count for opponentScore,
   * every other move for the current user.
   */
  @Nullable
  public GameSimulationResult simulateGame(long gameId, long opponentId) {
    List<MoveGameSimulation> simulations;
    String lastWordPlayed;
    int opponentScore;
    int currentUserScore;
    int lastWordPlayedScore;
    int numberOfPlayerMoves;
    try {
      simulations = localStorage.getMovesForGameSimulation(gameId);
    } catch (GameNotFoundException e) {
      // A game missing from storage is treated as having no moves. It therefore takes the summing
      // path and yields an all-zero result with a null last word, not a null result.
      simulations = new ArrayList<>();
    }

    // Without stored moves, fall back to the native game logic simulation
    if (simulations == null) {
      opponentScore = 0;
      currentUserScore = 0;
      // The native result carries no move count, so numberOfPlayerMoves stays zero on this path.
      numberOfPlayerMoves = 0;
      lastWordPlayedScore = 0;
      lastWordPlayed = null;
      GameLogicCallbacks$MoveSimulationResult simulationResult = GameLogicCallbacks.simulateEntireGame(gameId);
      if (simulationResult == null) {
        return null;
      }
      opponentScore = simulationResult.opponentScore;
      currentUserScore = simulationResult.currentUserScore;
      lastWordPlayed = simulationResult.lastWord;
      lastWordPlayedScore = simulationResult.lastPlayedScore;
    } else {
      opponentScore = 0;
      currentUserScore = 0;
      numberOfPlayerMoves = 0;
      lastWordPlayedScore = 0;
      lastWordPlayed = null;
      int size = simulations.size();
      for (int i = 0; i < size; ++i) {
        MoveGameSimulation moveSim = simulations.get(i);

        boolean isOpponentMove = moveSim.playerId() == opponentId;
        if (isOpponentMove) {
          opponentScore += moveSim.points();
        } else {
          currentUserScore += moveSim.points();
          numberOfPlayerMoves++;
        }

        // The final list entry sets the last word and its score, whichever player made it.
        // Example: opponent 10, user 15, then user 7 for CAT gives opponentScore 10,
        // currentUserScore 22, two user moves, and last word CAT scoring 7.
        if (i == size - 1) {
          lastWordPlayedScore = moveSim.points();
          lastWordPlayed = moveSim.wordPlayed();
        }
      }
    }

    return GameSimulationResult.builder()
        .currentUserScore(currentUserScore)
        .opponentScore(opponentScore)
        .lastWordPlayed(lastWordPlayed)
        .lastWordPlayedScore(lastWordPlayedScore)
        .numberOfPlayerMoves(numberOfPlayerMoves)
        .build();
  }
}
