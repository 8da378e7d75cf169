package com.meldelix.wwf2.free;

import com.meldelix.wwf3.soloseries.protocol.W3SoloSeriesProtocol;

/**
 * Runnable that hands a game id written to the goal meta data on to the game board.
 */
public final class OnGameIdWrittenToGoalMetaDataCallback implements Runnable {
  private final long gameId;

  private OnGameIdWrittenToGoalMetaDataCallback(long gameId) {
    this.gameId = gameId;
  }

  public static Runnable lambdaFactory$(long gameId) {
    return new OnGameIdWrittenToGoalMetaDataCallback(gameId);
  }

  @Override
  public void run() {
    W3SoloSeriesProtocol.dispatchGameIdWrittenToGoalMetaData(gameId);
  }
}
