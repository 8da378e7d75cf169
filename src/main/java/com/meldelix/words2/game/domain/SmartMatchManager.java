/*
 * Keeps a set of game ids in smart matching and announces changes on the event bus; their count
 * plus a server request counter is checked against a limit of three.
 */
package com.meldelix.words2.game.domain;

import androidx.collection.LongSparseArray;

import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class SmartMatchManager {
  private EventBus eventBus;
  /**
   * Used as a set: each value is true, so a repeated id keeps one entry.
   */
  private LongSparseArray<Boolean> gamesInMatching = new LongSparseArray<>();
  private int serverMatchRequestCount;

  @Inject
  SmartMatchManager(EventBus eventBus) {
    this.eventBus = eventBus;
  }

  public boolean hasExceededMaxMatchmakingGames() {
    // Inclusive bound: two games plus one server request gives 3, so this returns true.
    return getNumOfAllSmartMatchRequests() >= 3;
  }

  public void clearGamesInMatching() {
    clearGamesInMatching(true);
  }

  public synchronized void clearGamesInMatching(boolean dispatchEvents) {
    gamesInMatching.clear();
    // False clears without notifying listeners.
    if (dispatchEvents) {
      eventBus.dispatchEvent(new Event(Event.Type.GAMES_IN_MATCHING_CHANGED));
    }
  }

  public synchronized void addGameInMatching(Long gameId) {
    gamesInMatching.put(gameId, true);
    eventBus.dispatchEvent(new Event(Event.Type.GAMES_IN_MATCHING_CHANGED));
  }

  public synchronized void addAllGamesInMatching(List<Long> games) {
    for (Long game : games) {
      gamesInMatching.put(game, true);
    }
    // One event per batch, even for an empty list.
    eventBus.dispatchEvent(new Event(Event.Type.GAMES_IN_MATCHING_CHANGED));
  }

  public int getNumOfAllSmartMatchRequests() {
    return ((serverMatchRequestCount) + (gamesInMatching.size()));
  }
}
